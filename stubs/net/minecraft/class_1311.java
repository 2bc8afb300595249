// Stand-in for Minecraft's SpawnGroup.
package net.minecraft;

public enum class_1311 {
    field_6302("monster");

    public final String id;

    class_1311(String id) {
        this.id = id;
    }
}
