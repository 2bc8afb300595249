// Stand-in for Minecraft's World: blocks, time, random, players and entities; no physics.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    private final boolean client;
    private final class_5819 random;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected long time;
    protected long timeOfDay;

    protected class_1937(boolean client, long seed) {
        this.client = client;
        this.random = new class_5819(seed);
    }

    public boolean method_8608() {
        return client;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.state);
    }

    public void setBlock(class_2338 pos, class_2248 block) {
        blocks.put(pos, block.state);
    }

    /** One above the column's highest non-air block, or the world's bottom, -64. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The heightmap type is ignored here, unlike Minecraft, where the type decides which
        // blocks count toward the column's height.
        return blocks.entrySet().stream()
            .filter(e -> e.getKey().x() == x && e.getKey().z() == z && !e.getValue().method_26215())
            .mapToInt(e -> e.getKey().y() + 1).max().orElse(-64);
    }

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public class_5819 method_8409() {
        return random;
    }

    public List<class_1657> method_18456() {
        return method_8390(class_1657.class, null, e -> true);
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && (box == null || box.intersects(entity.method_5829())) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
}
