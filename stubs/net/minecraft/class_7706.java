// Stand-in for Minecraft's ItemGroups: the key of the spawn-eggs tab.
package net.minecraft;

public class class_7706 {
    public static final class_2960 field_40205 = class_2960.method_43902("minecraft", "spawn_eggs");
}
