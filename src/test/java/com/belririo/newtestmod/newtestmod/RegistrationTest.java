/*
 * Loads the mod, then checks the registry entries of the living book and its spawn egg, and the
 * book's starting health and two attributes. It also checks the egg's creative-tab entry and its
 * use, and that the biome spawn entry covers overworld plains but not the nether.
 */
package com.belririo.newtestmod.newtestmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.belririo.newtestmod.newtestmod.entity.LivingBookEntity;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class RegistrationTest {
    @Test
    void registersBookEggAttributesTabEntryAndOverworldSpawn() throws Exception {
        // Only the first call in the process runs the entrypoints, so each test may call it
        // without adding entries twice.
        Launcher.load();
        assertSame(NewTestMod.LIVING_BOOK, class_7923.field_41177.entries.get(class_2960.method_43902("newtestmod", "living_book")));
        assertSame(NewTestMod.LIVING_BOOK_SPAWN_EGG, class_7923.field_41178.entries.get(class_2960.method_43902("newtestmod", "living_book_spawn_egg")));

        class_3218 world = new class_3218(0);
        LivingBookEntity book = NewTestMod.LIVING_BOOK.method_5883(world);
        // class_1309 sets health from the class_5134.field_23716 attribute, so 10 here is that
        // attribute's value.
        assertEquals(10, book.getHealth());
        assertEquals(0.30, book.getAttributeValue(class_5134.field_23719));
        assertEquals(3, book.getAttributeValue(class_5134.field_23721));

        assertTrue(Launcher.tabEntries(class_7706.field_40205).contains(NewTestMod.LIVING_BOOK_SPAWN_EGG));
        ((class_1826) NewTestMod.LIVING_BOOK_SPAWN_EGG).use(world, new class_2338(0, 64, 0));
        // The book made above was never added with method_8649, so the single book found is the
        // egg's.
        assertEquals(1, world.method_8390(LivingBookEntity.class, null, e -> true).size());

        BiomeModifications.SpawnEntry spawn = BiomeModifications.spawnsFor(new BiomeSelectionContext("minecraft:plains", "minecraft:overworld")).get(0);
        assertEquals(List.of(class_1311.field_6302, NewTestMod.LIVING_BOOK, 10, 1, 1),
            List.of(spawn.group(), spawn.type(), spawn.weight(), spawn.minGroupSize(), spawn.maxGroupSize()));
        assertEquals(List.of(), BiomeModifications.spawnsFor(new BiomeSelectionContext("minecraft:nether_wastes", "minecraft:the_nether")));
    }
}
