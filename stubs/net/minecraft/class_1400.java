// Stand-in for Minecraft's ActiveTargetGoal: targets the nearest living entity of a class within follow range.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1314 mob;
    private final Class<T> targetClass;

    /**
     * Ignores checkVisibility and searches every tick, unlike Minecraft's one-in-ten random
     * chance.
     */
    public class_1400(class_1314 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public boolean method_6264() {
        if (mob.method_5968() != null) return false;
        double range = mob.getAttributeValue(class_5134.field_23717);
        mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range),
                e -> e.method_5805() && !(e instanceof class_1657 p && p.method_7325()) && mob.method_5858(e) <= range * range)
            .stream().min(Comparator.comparingDouble(mob::method_5858)).ifPresent(mob::method_5980);
        return mob.method_5968() != null;
    }
}
