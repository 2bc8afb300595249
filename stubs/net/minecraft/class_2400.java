// Stand-in for Minecraft's DefaultParticleType: a particle with no parameters.
package net.minecraft;

public record class_2400(String name) implements class_2394 {
}
