// Stand-in for Minecraft's SpawnEggItem: an item that spawns its entity type where it is used.
package net.minecraft;

public class class_1826 extends class_1792 {
    public final class_1299<?> type;
    public final int primaryColor;
    public final int secondaryColor;

    public class_1826(class_1299<? extends class_1314> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public class_1297 use(class_1937 world, class_2338 pos) {
        class_1297 entity = type.method_5883(world);
        entity.method_5725(pos, 0f, 0f);
        world.method_8649(entity);
        return entity;
    }
}
