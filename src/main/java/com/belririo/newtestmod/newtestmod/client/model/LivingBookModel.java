/*
 * Tells GeckoLib where the living book's geometry, texture and animation assets are, each as an
 * identifier in the mod's namespace. The animatable argument is ignored by all three methods, so
 * every living book shares the same three assets.
 */
package com.belririo.newtestmod.newtestmod.client.model;

import com.belririo.newtestmod.newtestmod.NewTestMod;
import com.belririo.newtestmod.newtestmod.entity.LivingBookEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class LivingBookModel extends GeoModel<LivingBookEntity> {

    // Links the model file (.geo.json)
    @Override
    public class_2960 getModelResource(LivingBookEntity animatable) {
        // Paths are relative to the mod namespace, so renaming MOD_ID or moving the file under the
        // assets folder breaks this lookup.
        return class_2960.method_43902(NewTestMod.MOD_ID, "geo/living_book.geo.json");
    }

    // Links the entity texture
    @Override
    public class_2960 getTextureResource(LivingBookEntity animatable) {
        return class_2960.method_43902(NewTestMod.MOD_ID, "textures/entity/living_book.png");
    }

    // Links the animation file (.animation.json)
    @Override
    public class_2960 getAnimationResource(LivingBookEntity animatable) {
        return class_2960.method_43902(NewTestMod.MOD_ID, "animations/living_book.animation.json");
    }
}
