// Stand-in for Minecraft's SpawnRestriction.
package net.minecraft;

public class class_1317 {
    /** No type has a restriction registered here, and a type without one may spawn. */
    public static boolean method_20638(class_1299<?> type, class_1937 world, class_3730 reason, class_2338 pos, class_5819 random) {
        return true;
    }
}
