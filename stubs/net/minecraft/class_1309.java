// Stand-in for Minecraft's LivingEntity: attributes, health, damage and death.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public static final Map<class_1299<?>, class_5132.class_5133> DEFAULT_ATTRIBUTES = new HashMap<>(
        Map.of(class_1299.PLAYER, new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0)));

    private final Map<class_1320, Double> attributes;
    private float health;
    private boolean dead;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        class_5132.class_5133 builder = DEFAULT_ATTRIBUTES.get(type);
        if (builder == null) {
            throw new IllegalStateException("No attributes for " + class_7923.field_41177.getId(type));
        }
        attributes = new HashMap<>(builder.values);
        health = (float) getAttributeValue(class_5134.field_23716);
    }

    public double getAttributeValue(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public float getHealth() {
        return health;
    }

    public boolean method_5805() {
        return !dead && health > 0;
    }

    /**
     * Subtracts the full amount with no armor and no hurt-invulnerability ticks, unlike Minecraft,
     * where a hit soon after another is reduced or ignored.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805() || method_37908().method_8608()) return false;
        health = Math.max(0, health - amount);
        if (health == 0) {
            method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        dead = true;
    }

    public void method_6104(class_1268 hand) {
        // Swinging only moves the arm, which this host does not draw.
    }
}
