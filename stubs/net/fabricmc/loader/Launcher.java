// Stand-in for Fabric Loader and the game: loads the mod's entrypoints, then runs a small overworld server world.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import software.bernie.geckolib.animatable.GeoEntity;

public final class Launcher {
    private static boolean loaded;

    /** Runs the main, then the client entrypoints of fabric.mod.json, once a process. */
    public static synchronized void load() throws Exception {
        // Fabric Loader runs entrypoints once at startup; here the first call runs them and later
        // calls return at once.
        if (loaded) return;
        loaded = true;
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json")))
            .getAsJsonObject().getAsJsonObject("entrypoints");
        // Reads only plain class-name strings; Fabric Loader also accepts object entries naming a
        // language adapter.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints always run here; Fabric Loader runs them only on a physical client.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    /** The launcher's scene: a stone floor at y 63, a survival player at 0 64 0 beside a bookshelf, at night. */
    public static class_3218 createWorld(long seed) {
        class_3218 world = new class_3218(seed);
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.setBlock(new class_2338(x, 63, z), class_2246.STONE);
            }
        }
        world.setBlock(new class_2338(2, 64, 0), class_2246.field_10504);
        class_1657 player = new class_1657(world);
        player.method_5725(new class_2338(0, 64, 0), 0f, 0f);
        world.method_8649(player);
        world.setTimeOfDay(13000);
        return world;
    }

    public static List<class_1792> tabEntries(class_2960 tab) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries);
        return entries.items;
    }

    public static void main(String[] args) throws Exception {
        load();
        class_2378<class_1299<?>> types = class_7923.field_41177;
        System.out.println("Entity types: " + types.entries.keySet());
        System.out.println("Items: " + class_7923.field_41178.entries.keySet());
        System.out.println("Spawn eggs tab: " + tabEntries(class_7706.field_40205).stream().map(class_7923.field_41178::getId).toList());
        for (BiomeModifications.SpawnEntry s : BiomeModifications.spawnsFor(new BiomeSelectionContext("minecraft:plains", "minecraft:overworld"))) {
            System.out.println("Overworld spawn: " + types.getId(s.type()) + ", " + s.group().id + " group, weight " + s.weight()
                + ", group size " + s.minGroupSize() + " to " + s.maxGroupSize());
        }

        // The client makes each registered type's renderer once, then renders its entities every tick
        Map<class_1299<?>, class_897<class_1297>> renderers = types.entries.values().stream()
            .collect(Collectors.toMap(type -> type, type -> EntityRendererRegistry.createRenderer(type, new class_5617.class_5618())));
        class_3218 world = createWorld(7);
        for (int tick = 0; tick < Integer.parseInt(args[0]); tick++) {
            world.tick();
            world.method_8390(class_1297.class, null, e -> renderers.containsKey(e.type)).forEach(e -> renderers.get(e.type).render(e));
        }

        System.out.println("After " + args[0] + " ticks:");
        for (class_1309 e : world.method_8390(class_1309.class, null, e -> renderers.containsKey(e.type))) {
            System.out.printf("%s at %.1f %.1f %.1f, health %.1f%n", types.getId(e.type), e.method_23317(), e.method_23318(), e.method_23321(), e.getHealth());
            if (e instanceof GeoEntity geo) {
                geo.getAnimatableInstanceCache().getControllers().values().forEach(c -> System.out.println("  " + c.getName() + " plays " + c.getCurrentAnimationName()));
            }
        }
        System.out.println("Particles: " + world.particles.stream().collect(Collectors.groupingBy(p -> p.effect(), Collectors.summingInt(p -> p.count()))));
    }
}
