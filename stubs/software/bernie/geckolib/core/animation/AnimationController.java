// Stand-in for GeckoLib's AnimationController: plays triggered animations, else what its handler sets.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoEntity> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation triggered, current;
    private int ticks;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        // The stub ignores transitionTicks, so animations switch at once, unlike GeckoLib, which
        // blends over that many ticks.
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public boolean isPlayingTriggeredAnimation() {
        return triggered != null;
    }

    public void setAnimation(RawAnimation animation) {
        if (animation != current) {
            play(animation);
        }
    }

    public void tryTriggerAnimation(String name) {
        if (triggerableAnimations.containsKey(name)) {
            play(triggered = triggerableAnimations.get(name));
        }
    }

    private void play(RawAnimation animation) {
        current = animation;
        ticks = 0;
    }

    public String getCurrentAnimationName() {
        return current == null ? null : current.name;
    }

    /** Steps one tick; lengths holds each animation of the animation file, in seconds. */
    public void process(Map<String, Double> lengths) {
        // A triggered animation ends once it has played for its length
        if (triggered != null && played(lengths)) {
            triggered = null;
        }
        if (triggered == null) {
            handler.handle(new AnimationState<>(this));
        }
        if (current != null && !played(lengths)) {
            ticks++;
        }
    }

    private boolean played(Map<String, Double> lengths) {
        Double seconds = lengths.get(current.name);
        if (seconds == null) {
            throw new IllegalStateException("No animation named " + current.name + " in the animation file");
        }
        return !current.loop && ticks >= Math.round(seconds * 20);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
