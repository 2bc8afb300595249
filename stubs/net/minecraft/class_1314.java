// Stand-in for Minecraft's PathAwareEntity with its MobEntity part: goals, target and melee attack.
package net.minecraft;

public class class_1314 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private class_1309 target;

    public class_1314(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
        if (!world.method_8608()) {
            method_5959();
        }
    }

    /**
     * Only max health and follow range; Minecraft's mob attributes also include movement speed,
     * armor and knockback resistance.
     */
    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23717, 16.0);
    }

    protected void method_5959() {
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public boolean method_6121(class_1297 target) {
        return target instanceof class_1309 living
            && living.method_5643(new class_1282(this), (float) getAttributeValue(class_5134.field_23721));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6185.tick();
        field_6201.tick();
    }
}
