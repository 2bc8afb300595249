/*
 * Runs fresh copies of the launcher's night scene, a player at 0 64 0 beside a bookshelf, for
 * TICKS ticks with a fixed seed and counts the living books that appear. One test expects exactly
 * one book near the player. The other changes one condition in each world (daytime, a spectator
 * player, no bookshelf, a book already placed) and expects no new book.
 */
package com.belririo.newtestmod.newtestmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.belririo.newtestmod.newtestmod.entity.LivingBookEntity;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BookshelfSpawnTest {
    // With this seed the launcher's scene gets its book within TICKS
    private static final long SEED = 7;
    private static final int TICKS = 400;

    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
    }

    /**
     * Ticks the world TICKS times, then returns the LivingBookEntity list from the world's query
     * with no box and an accept-all filter.
     */
    private static List<LivingBookEntity> run(class_3218 world) {
        for (int i = 0; i < TICKS; i++) {
            world.tick();
        }
        return world.method_8390(LivingBookEntity.class, null, e -> true);
    }

    @Test
    void spawnsOneBookNearPlayerByBookshelfAtNight() {
        class_3218 world = Launcher.createWorld(SEED);
        List<LivingBookEntity> books = run(world);
        assertEquals(1, books.size());
        class_2338 pos = books.get(0).method_24515();
        // Only x and z are bounded, to 12 either way of the player's block column.
        assertTrue(Math.abs(pos.x()) <= 12 && Math.abs(pos.z()) <= 12);
        assertFalse(world.method_8320(pos.method_10074()).method_26215());
        assertTrue(world.method_8320(pos).method_26215() && world.method_8320(pos.method_10084()).method_26215());
    }

    @Test
    void refusesByDayForSpectatorsWithoutBookshelfAndNearAnotherBook() {
        class_3218 day = Launcher.createWorld(SEED);
        day.setTimeOfDay(1000);
        class_3218 spectator = Launcher.createWorld(SEED);
        spectator.method_18456().get(0).spectator = true;
        class_3218 noBookshelf = Launcher.createWorld(SEED);
        // Clears the block where createWorld places the bookshelf.
        noBookshelf.setBlock(new class_2338(2, 64, 0), class_2246.AIR);
        for (class_3218 world : List.of(day, spectator, noBookshelf)) {
            assertEquals(List.of(), run(world));
        }

        class_3218 bookNear = Launcher.createWorld(SEED);
        LivingBookEntity other = NewTestMod.LIVING_BOOK.method_5883(bookNear);
        other.method_5725(new class_2338(20, 64, 0), 0f, 0f);
        bookNear.method_8649(other);
        // The book placed 20 blocks from the player must be the only one afterwards, so its
        // presence alone must stop a spawn.
        assertEquals(List.of(other), run(bookNear));
    }
}
