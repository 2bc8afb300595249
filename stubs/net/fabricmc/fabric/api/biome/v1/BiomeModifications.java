// Stand-in for Fabric API's BiomeModifications: spawn entries added to the selected biomes.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

public final class BiomeModifications {
    private static final List<SpawnEntry> SPAWNS = new ArrayList<>();

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new SpawnEntry(selector, group, type, weight, minGroupSize, maxGroupSize));
    }

    /**
     * Fabric API has no such query; here entries are matched on each call and never applied to
     * biomes.
     */
    public static List<SpawnEntry> spawnsFor(BiomeSelectionContext biome) {
        return SPAWNS.stream().filter(s -> s.selector().test(biome)).toList();
    }

    public record SpawnEntry(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
    }
}
