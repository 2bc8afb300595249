// Stand-in for Minecraft's EntityType: spawn group, factory and dimensions of one kind of entity.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * Null spawn group here; Minecraft puts both players and items in the misc group.
     */
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, null, class_4048.method_18385(0.6f, 1.8f));
    public static final class_1299<class_1542> ITEM = new class_1299<>(null, null, class_4048.method_18385(0.25f, 0.25f));

    public final class_1311 group;
    public final class_4048 dimensions;
    private final class_4049<T> factory;

    public class_1299(class_1311 group, class_4049<T> factory, class_4048 dimensions) {
        this.group = group;
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
