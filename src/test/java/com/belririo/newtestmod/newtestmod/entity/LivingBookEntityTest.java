/*
 * Spawns one living book at 0 64 0 in a bare world and steps it tick by tick. It checks chasing
 * and hitting a near player, sneezing beside a class_1802.field_8153 item, reacting to damage, a
 * burst on death and dropping a far target. JUnit builds a new instance for each test, so each
 * test gets its own world and player, and place must run before any ticking. Particle bursts are
 * told apart only by their count.
 */
package com.belririo.newtestmod.newtestmod.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.belririo.newtestmod.newtestmod.NewTestMod;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class LivingBookEntityTest {
    private final class_3218 world = new class_3218(0);
    private final class_1657 player = new class_1657(world);
    private LivingBookEntity book;

    /**
     * The block-centre offset puts the book at 0.5 64 0.5 and a player at playerX + 0.5, so
     * playerX is the distance between them; a playerX of 0 adds no player.
     */
    private void place(int playerX, boolean feather) throws Exception {
        Launcher.load();
        book = NewTestMod.LIVING_BOOK.method_5883(world);
        book.method_5725(new class_2338(0, 64, 0), 0f, 0f);
        world.method_8649(book);
        if (playerX != 0) {
            player.method_5725(new class_2338(playerX, 64, 0), 0f, 0f);
            world.method_8649(player);
        }
        if (feather) {
            world.method_8649(new class_1542(world, 1.5, 64, 0.5, new class_1799(class_1802.field_8153)));
        }
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    private String animation() {
        return book.getAnimatableInstanceCache().getControllers().get("controller").getCurrentAnimationName();
    }

    private List<class_3218.Particles> particles(int count) {
        return world.particles.stream().filter(p -> p.count() == count).toList();
    }

    @Test
    void jumpsAtNearPlayerAndHitsOncePerJumpWithinReach() throws Exception {
        place(1, false);
        // The first jump waits out the 80-tick delay; its attack window opens on its 5th tick
        tick(83);
        assertSame(player, book.method_5968());
        // With pitch 0, method_5720 gives the sine and cosine of -yaw, so a first component of 1
        // means yaw -90: the book faces the player on +x.
        assertEquals(1, book.method_5720().field_1352, 1e-6);
        // Velocity is only recorded, so the book stays put and the player stays 1 block away for
        // the hit below.
        assertEquals(0.6, book.getVelocity().field_1352);
        assertEquals(0.42, book.getVelocity().field_1351);
        assertEquals("animation_attack_in_the_jump", animation());
        assertEquals(20, player.getHealth());
        tick(1);
        // The drop from 20 to 17 matches the book's attack attribute of 3, which method_6121
        // passes to method_5643 whole.
        assertEquals(17, player.getHealth());
        tick(10);
        assertEquals(17, player.getHealth());

        // Two blocks off, the next jumps land no hit
        player.method_5725(new class_2338(2, 64, 0), 0f, 0f);
        tick(60);
        assertEquals(17, player.getHealth());
    }

    @Test
    void featherMakesItSneezeDarkBlueDust() throws Exception {
        place(0, true);
        tick(10);
        assertEquals("animation_living_book_sneeze", animation());
        assertEquals(List.of(), particles(12));
        tick(1);
        class_3218.Particles sneeze = particles(12).get(0);
        assertEquals(new class_2390(new Vector3f(0.03f, 0.05f, 0.20f), 1.2f), sneeze.effect());
        assertEquals(64.45, sneeze.pos().field_1351, 1e-6);
        // These are 0.45 and 0.65 past the book's 64 and 0.5 from place.
        assertEquals(1.15, sneeze.pos().field_1350, 1e-6);

        // The next sneeze starts 100 ticks after this one did
        tick(99);
        // The first sneeze began on tick 10 and burst on tick 11; the next begins on tick 110 and
        // bursts on tick 111.
        assertEquals(1, particles(12).size());
        tick(1);
        assertEquals(2, particles(12).size());
    }

    @Test
    void hurtPlaysAnimationSpawnsParticlesAndHoldsOffJumps() throws Exception {
        place(1, false);
        tick(81);
        assertTrue(book.method_5643(new class_1282(player), 1));
        assertEquals(9, book.getHealth());
        assertEquals("animation_living_book_hurt", animation());
        assertEquals(class_2398.field_11204, particles(10).get(0).effect());
        // The cancelled jump would have hit on tick 84
        tick(13);
        assertEquals(20, player.getHealth());

        // Hurt again just before the next jump, due on tick 101, which would have hit on tick 105
        tick(6);
        book.method_5643(new class_1282(player), 1);
        tick(15);
        assertEquals(20, player.getHealth());
    }

    @Test
    void deathBurstsParticles() throws Exception {
        place(0, false);
        book.method_5643(new class_1282(null), 10);
        assertFalse(book.method_5805());
        // No item was placed, so the only count-12 burst is the death's.
        assertEquals(class_2398.field_11204, particles(12).get(0).effect());
    }

    @Test
    void dropsTargetsBeyondTenBlocksAndHopsWithoutOne() throws Exception {
        place(12, false);
        tick(1);
        assertNull(book.method_5968());
        player.spectator = true;
        tick(79);
        assertEquals(0, book.getVelocity().field_1351);
        tick(1);
        // The hop is recorded on tick 81 while the player is a spectator, so it is the hop without
        // a target.
        assertEquals(0.55, book.getVelocity().field_1350, 1e-6);
    }

}
