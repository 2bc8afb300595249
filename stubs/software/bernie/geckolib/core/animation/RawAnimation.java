// Stand-in for GeckoLib's RawAnimation: one named animation, played once or looped (the mod chains none).
package software.bernie.geckolib.core.animation;

public final class RawAnimation {
    String name;
    boolean loop;

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        name = animationName;
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        loop = true;
        return thenPlay(animationName);
    }
}
