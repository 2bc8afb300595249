package com.belririo.newtestmod.newtestmod;

import com.belririo.newtestmod.newtestmod.entity.LivingBookEntity;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

/**
 * Handles living book spawning:
 * - Natural overworld spawning
 * - Special bookshelf-based spawning (at night, near a bookshelf)
 */
public class LivingBookSpawn {

    // How likely a naturally spawned living book group is vs. all other entities
    private static final int NATURAL_SPAWN_WEIGHT = 10;

    // Group size (always 1, they are not a pack mob)
    private static final int MIN_GROUP_SIZE = 1;
    /**
     * MIN and MAX are both 1, so every natural spawn places a single book.
     */
    private static final int MAX_GROUP_SIZE = 1;

    // Range around a player to check for bookshelves
    private static final int BOOKSHELF_RADIUS = 4;

    // Maximum horizontal offset from the player for the spawned living book
    private static final int SPECIAL_SPAWN_RADIUS = 12;

    /** One in this many eligible checks spawns a book */
    private static final int SPECIAL_SPAWN_CHANCE = 100;

    /**
     * Registers all spawn logic. Call once during mod initialization.
     * Natural overworld spawning plus custom server-tick logic for bookshelf-triggered spawning.
     */
    public static void register() {
        // Weight 10 competes against the other entries of the same spawn group in each overworld
        // biome. The group matches the one the entity type is built with in NewTestMod.
        BiomeModifications.addSpawn(
            BiomeSelectors.foundInOverworld(),
            class_1311.field_6302,
            NewTestMod.LIVING_BOOK,
            NATURAL_SPAWN_WEIGHT,
            MIN_GROUP_SIZE,
            MAX_GROUP_SIZE
        );
        // Runs after every tick of every server world, so the modulo check in
        // specialBookshelfSpawn is what limits the cost.
        ServerTickEvents.END_WORLD_TICK.register(LivingBookSpawn::specialBookshelfSpawn);
    }

    /**
     * Checks every 20 ticks per world if a player is near a bookshelf during night.
     * Has a small random chance to actually spawn the book, so it's a special event.
     */
    private static void specialBookshelfSpawn(class_3218 world) {
        // Only check every 20 ticks (1 second) to save performance
        if (world.method_8510() % 20 != 0) return;

        // Each player gets an independent chance; the break below caps it at one book per world
        // per check.
        for (class_1657 player : world.method_18456()) {
            // Skip spectators
            if (player.method_7325()) continue;

            // Only spawn at night (time between 13000 and 23000)
            long timeOfDay = world.method_8532() % 24000;
            // Wraps the running day count, e.g. 37000 % 24000 = 13000, the start of night. Night
            // covers 13000 through 22999.
            boolean isNight = timeOfDay >= 13000 && timeOfDay < 23000;
            if (!isNight) continue;

            class_5819 random = world.method_8409();

            // Roll the chance - only spawn sometimes
            if (random.method_43048(SPECIAL_SPAWN_CHANCE) != 0) continue;

            // Look for a bookshelf within BOOKSHELF_RADIUS of the player
            class_2338 bookshelfPos = findNearbyBookshelf(world, player.method_24515());
            // Reached only after a 1-in-100 roll, so the 729-block scan runs on about one check in
            // a hundred. The found position is only tested for null; the book spawns near the
            // player, not at the shelf.
            if (bookshelfPos == null) continue;

            // Find a spawnable position near the player
            class_2338 spawnPos = findSpawnPosition(world, player.method_24515(), random);
            // Null when all 10 random columns failed; this player is then skipped until the next
            // check.
            if (spawnPos == null) continue;

            // Check there are no other living books within 32 blocks of the spawn point
            class_238 checkBox = new class_238(spawnPos).method_1014(32);
            // Only living books count. The box reaches 32 blocks from spawnPos along each axis, so
            // it is a cube rather than a sphere.
            boolean bookAlreadyNearby = !world.method_8390(
                LivingBookEntity.class,
                checkBox,
                entity -> entity.method_5805()
            ).isEmpty();
            if (bookAlreadyNearby) continue;

            // Check the spawn restrictions for this position
            if (!class_1317.method_20638(
                    NewTestMod.LIVING_BOOK,
                    world,
                    class_3730.field_16459,
                    spawnPos,
                    random)) {
                continue;
            }

            // Spawn the living book
            LivingBookEntity book = NewTestMod.LIVING_BOOK.method_5883(world);
            // If creation returns null, the loop moves on to the next player instead of stopping.
            if (book != null) {
                // Random yaw so the book doesn't always face the same way
                book.method_5725(
                    spawnPos,
                    random.method_43057() * 360F,
                    0f
                );
                world.method_8649(book);
                // Only spawn one book per tick
                break;
            }
        }
    }

    /**
     * Searches a cube around the given position for a bookshelf block.
     */
    private static class_2338 findNearbyBookshelf(class_3218 world, class_2338 center) {
        // Scans a 9x9x9 cube (729 positions) starting from the lowest x, y, z corner and returns
        // the first match, not the nearest.
        for (int dx = -BOOKSHELF_RADIUS; dx <= BOOKSHELF_RADIUS; dx++) {
            for (int dy = -BOOKSHELF_RADIUS; dy <= BOOKSHELF_RADIUS; dy++) {
                for (int dz = -BOOKSHELF_RADIUS; dz <= BOOKSHELF_RADIUS; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);

                    if (world.method_8320(pos).method_27852(class_2246.field_10504)) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Tries to find a valid air block to spawn the living book at.
     */
    private static class_2338 findSpawnPosition(class_3218 world, class_2338 center, class_5819 random) {
        // At most 10 random columns are tried. Each offset is 0..24 minus 12, giving -12..12 on x
        // and z.
        for (int attempt = 0; attempt < 10; attempt++) {
            // Random position within 12 blocks horizontally of the player
            int spawnX = center.method_10263()
                    + random.method_43048(SPECIAL_SPAWN_RADIUS * 2 + 1) - SPECIAL_SPAWN_RADIUS;
            int spawnZ = center.method_10260()
                    + random.method_43048(SPECIAL_SPAWN_RADIUS * 2 + 1) - SPECIAL_SPAWN_RADIUS;

            // Get the surface height at this column
            int surfaceY = world.method_8624(class_2902.class_2903.field_13203, spawnX, spawnZ);

            // Uses the column's heightmap value as the feet position, so the spawn may be far
            // above or below a player who is underground.
            class_2338 spawnPos = new class_2338(spawnX, surfaceY, spawnZ);

            // Need solid ground below + air at feet + air at head level
            if (!world.method_8320(spawnPos.method_10074()).method_26215()
                    && world.method_8320(spawnPos).method_26215()
                    && world.method_8320(spawnPos.method_10084()).method_26215()) {
                return spawnPos;
            }
        }
        return null;
    }
}
