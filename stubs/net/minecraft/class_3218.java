// Stand-in for Minecraft's ServerWorld: its tick, and the particles it was asked to spawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    public final List<Particles> particles = new ArrayList<>();

    public class_3218(long seed) {
        super(false, seed);
    }

    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(effect, new class_243(x, y, z), count));
        // This stub returns the count asked for, unlike Minecraft, which returns how many players
        // the particles were sent to. It only records the call, so the spread and speed arguments
        // are dropped.
        return count;
    }

    public void tick() {
        time++;
        timeOfDay++;
        for (class_1297 entity : List.copyOf(entities)) {
            entity.method_5773();
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    public record Particles(class_2394 effect, class_243 pos, int count) {
    }
}
