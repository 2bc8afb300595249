// Stand-in for GeckoLib's AnimatableInstanceCache: the controllers of one animatable, built once.
package software.bernie.geckolib.core.animatable.instance;

import java.util.Map;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private AnimatableManager.ControllerRegistrar registrar;

    public AnimatableInstanceCache(GeoEntity animatable) {
        this.animatable = animatable;
    }

    /**
     * Controllers are registered once, on first call; GeckoLib keeps them in a manager obtained
     * per instance id.
     */
    public Map<String, AnimationController<?>> getControllers() {
        if (registrar == null) {
            registrar = new AnimatableManager.ControllerRegistrar();
            animatable.registerControllers(registrar);
        }
        return registrar.controllers;
    }
}
