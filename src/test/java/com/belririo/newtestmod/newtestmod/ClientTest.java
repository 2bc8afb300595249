/*
 * Checks that the living book's registered renderer is a LivingBookRenderer. It also checks that
 * the book's "controller" animation follows its state frame by frame: idle, hurt for ten frames
 * after one point of damage, idle again, the jump attack, then a sneeze once a
 * class_1802.field_8153 item lies in the world.
 */
package com.belririo.newtestmod.newtestmod;

import static org.junit.jupiter.api.Assertions.*;

import com.belririo.newtestmod.newtestmod.client.renderer.LivingBookRenderer;
import com.belririo.newtestmod.newtestmod.entity.LivingBookEntity;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class ClientTest {
    @Test
    void rendererLoadsResourcesAndPlaysTheBooksAnimations() throws Exception {
        Launcher.load();
        // The entrypoints run by Launcher.load must already have registered the factory this
        // lookup reads.
        class_897<class_1297> renderer = EntityRendererRegistry.createRenderer(NewTestMod.LIVING_BOOK, new class_5617.class_5618());
        assertInstanceOf(LivingBookRenderer.class, renderer);

        class_3218 world = new class_3218(0);
        LivingBookEntity book = NewTestMod.LIVING_BOOK.method_5883(world);
        world.method_8649(book);
        var controller = book.getAnimatableInstanceCache().getControllers().get("controller");
        // One game tick, then one frame
        Runnable frame = () -> {
            world.tick();
            renderer.render(book);
        };
        frame.run();
        assertEquals("animation_living_book_idle", controller.getCurrentAnimationName());

        // Hurt lasts ten frames: each one is checked inside the loop, and the frame after them
        // must be idle.
        book.method_5643(new class_1282(null), 1);
        for (int i = 0; i < 10; i++) {
            frame.run();
            assertEquals("animation_living_book_hurt", controller.getCurrentAnimationName());
        }
        frame.run();
        assertEquals("animation_living_book_idle", controller.getCurrentAnimationName());

        book.startJump();
        world.method_8649(new class_1542(world, 0, 0, 0, new class_1799(class_1802.field_8153)));
        // Rendered without a tick: the jump attack must show first, and the item starts the sneeze
        // only after the next tick.
        renderer.render(book);
        assertEquals("animation_attack_in_the_jump", controller.getCurrentAnimationName());
        frame.run();
        assertEquals("animation_living_book_sneeze", controller.getCurrentAnimationName());
    }
}
