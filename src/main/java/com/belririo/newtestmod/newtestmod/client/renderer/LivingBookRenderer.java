/*
 * Draws the living book by giving GeckoLib's entity renderer a new LivingBookModel, which supplies
 * the geometry, texture and animation paths.
 */
package com.belririo.newtestmod.newtestmod.client.renderer;

import com.belririo.newtestmod.newtestmod.client.model.LivingBookModel;
import com.belririo.newtestmod.newtestmod.entity.LivingBookEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LivingBookRenderer extends GeoEntityRenderer<LivingBookEntity> {

    public LivingBookRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new LivingBookModel());
    }
}
