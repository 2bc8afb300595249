// Stand-in for Minecraft's Blocks: air, stone and the bookshelf.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248();
    public static final class_2248 STONE = new class_2248();
    public static final class_2248 field_10504 = new class_2248();
}
