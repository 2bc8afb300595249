// Stand-in for GeckoLib's GeoEntityRenderer: loads the model's resources and steps the animations; draws nothing.
package software.bernie.geckolib.renderer;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends class_1297 & GeoEntity> extends class_897<T> {
    private final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public void render(T entity) {
        read(model.getModelResource(entity));
        read(model.getTextureResource(entity));
        JsonObject animations = JsonParser.parseString(read(model.getAnimationResource(entity))).getAsJsonObject().getAsJsonObject("animations");
        Map<String, Double> lengths = new HashMap<>();
        for (String name : animations.keySet()) {
            JsonElement length = animations.getAsJsonObject(name).get("animation_length");
            lengths.put(name, length == null ? 0 : length.getAsDouble());
        }
        entity.getAnimatableInstanceCache().getControllers().values().forEach(controller -> controller.process(lengths));
    }

    private static String read(class_2960 id) {
        // Resources are read from the classpath on every render, unlike GeckoLib, which loads them
        // through the resource manager and caches them.
        InputStream in = GeoEntityRenderer.class.getResourceAsStream("/assets/" + id.namespace() + "/" + id.path());
        if (in == null) {
            throw new IllegalStateException("Missing resource " + id);
        }
        try (Scanner scanner = new Scanner(in, StandardCharsets.ISO_8859_1)) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
