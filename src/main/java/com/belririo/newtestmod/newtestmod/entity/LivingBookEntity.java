/*
 * Defines a book mob that targets players, hops at them, sneezes near a certain dropped item, and
 * plays GeckoLib animations for each action. The per-tick update advances three timer-driven
 * states (jump, sneeze, hurt) and scans for that item, while the nested AI goal decides when to
 * jump and sets the velocity. Each action sets a flag and a timer and triggers a named clip on the
 * single controller called "controller". The jumping flag is shared between the goal and the
 * entity: the goal waits while it is set, and taking damage clears it early.
 */
package com.belririo.newtestmod.newtestmod.entity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1400;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LivingBookEntity extends class_1314 implements GeoEntity {

    /**
     * Holds this entity's animation state for GeckoLib; it is created once per instance and
     * getAnimatableInstanceCache returns the same object on every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // animations
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin()
            .thenLoop("animation_living_book_idle");

    /**
     * These three clips play once rather than loop; each is registered as a triggerable animation,
     * and when one finishes the predicate puts the idle loop back.
     */
    private static final RawAnimation JUMP_ATTACK_ANIMATION = RawAnimation.begin()
            .thenPlay("animation_attack_in_the_jump");

    private static final RawAnimation HURT_ANIMATION = RawAnimation.begin()
            .thenPlay("animation_living_book_hurt");

    private static final RawAnimation SNEEZE_ANIMATION = RawAnimation.begin()
            .thenPlay("animation_living_book_sneeze");

    // Jump attempt control
    private boolean jumping = false;
    /**
     * Counts up from 0 while jumping is true; the AI goal reads jumping directly to avoid starting
     * overlapping jumps.
     */
    private int jumpTimer = 0;

    /**
     * The hit may land on any tick from 5 to 10 inclusive of a 15-tick jump, and at most once per
     * jump.
     */
    private static final int JUMP_DURATION = 15;
    private static final int ATTACK_START_TICK = 5;
    private static final int ATTACK_END_TICK = 10;

    /**
     * Stops a second hit inside the attack window; it is reset both when a jump starts and when it
     * ends.
     */
    private boolean attackPerformed = false;

    // Sneeze control
    private boolean sneezing = false;
    /**
     * Counts down from SNEEZE_DURATION, while sneezeCooldown counts down separately and blocks a
     * new sneeze for 100 ticks from the start of the last one.
     */
    private int sneezeTimer = 0;
    private int sneezeCooldown = 0;

    private static final int SNEEZE_DURATION = 20;
    /**
     * Particles fire when sneezeTimer has fallen to 10, halfway through the 20-tick sneeze.
     */
    private static final int SNEEZE_PARTICLE_TICK = 10;
    private static final int SNEEZE_COOLDOWN = 100;  // 5 seconds cooldown

    // Hurt control
    private boolean hurtAnimation = false;
    /**
     * Counts down from HURT_DURATION; while hurtAnimation is set, startJump refuses to begin a
     * jump, so a hit blocks new jumps for 10 ticks.
     */
    private int hurtTimer = 0;

    private static final int HURT_DURATION = 10;


    public LivingBookEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Builds the attribute set registered for this entity type, overriding three attribute values
     * on top of the parent's defaults.
     */
    public static class_5132.class_5133 createLivingBookAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23719, 0.30)
                .method_26868(class_5134.field_23721, 3.0);
    }

    /**
     * The priority-1 goal on the target selector picks a player; the jump goal on the other
     * selector reads that target through method_5968.
     */
    @Override
    protected void method_5959() {

        // Target nearby players
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));

        // Jump attack goal
        this.field_6201.method_6277(2, new BookJumpAttackGoal(this));
    }

    // TICK (GLOBAL ENTITY UPDATE)
    @Override
    public void method_5773() {
        super.method_5773();

        // The timers and the item scan run only past this check, so on the client world the jump,
        // sneeze and hurt flags are never advanced here.
        if (this.method_37908().method_8608()) return;

        // The item check runs last, so a sneeze started this tick is first advanced on the next
        // tick.
        updateJump();
        updateSneeze();
        updateHurt();
        checkForFeather();
    }

    // JUMP CONTROL
    public void startJump() {

        // Don't start jump if sneezing or hurting
        if (jumping || sneezing || hurtAnimation) return;

        this.jumping = true;
        this.jumpTimer = 0;
        this.attackPerformed = false;

        // The name must match a triggerableAnim registered in registerControllers on the
        // controller named "controller".
        this.triggerAnim("controller", "jump_attack");
    }

    private void updateJump() {
        if (!jumping) return;

        // Example: jumpTimer reaches 5 on the fifth tick after startJump, so attack attempts run
        // on ticks 5 to 10 until one lands, and on tick 15 the jump ends.
        jumpTimer++;

        // Only attack at certain times during the jump animation
        if (jumpTimer >= ATTACK_START_TICK
                && jumpTimer <= ATTACK_END_TICK
                && !attackPerformed) {

            // If the attack fails (no live target, out of reach, or rejected), it is tried again
            // on the next tick while the window lasts.
            performAttack();
        }

        // Finish jump
        if (jumpTimer >= JUMP_DURATION) {
            jumping = false;
            jumpTimer = 0;
            attackPerformed = false;
        }
    }

    private void performAttack() {

        if (attackPerformed) return;

        class_1309 target = this.method_5968();

        if (target == null || !target.method_5805()) return;

        // Squared distance against 2.25 means a reach of 1.5 blocks without taking a square root.
        double squaredDistance = this.method_5858(target);

        // Only attack if in close range
        if (squaredDistance <= 2.25 && this.method_6121(target)) {
            attackPerformed = true;
            this.method_6104(class_1268.field_5808);
        }
    }

    // FEATHER DETECTOR TO SNEEZE
    private void checkForFeather() {
        // The cooldown keeps counting during a sneeze, so the 100-tick cooldown overlaps the
        // 20-tick sneeze and leaves about 80 ticks after it ends.
        if (sneezeCooldown > 0) {
            sneezeCooldown--;
        }

        if (sneezing || sneezeCooldown > 0) return;

        // Expanded radius for easier detection
        class_238 searchBox = this.method_5829().method_1014(2.0);

        List<class_1542> items = this.method_37908().method_8390(
                class_1542.class, searchBox,
                item -> item.method_6983().method_31574(class_1802.field_8153)
        );

        // A single matching item stack is enough to start a sneeze.
        if (items.isEmpty()) return;

        startSneeze();
    }

    private void startSneeze() {
        sneezing = true;
        sneezeTimer = SNEEZE_DURATION;
        sneezeCooldown = SNEEZE_COOLDOWN;

        this.triggerAnim("controller", "sneeze");
    }

    private void updateSneeze() {
        if (!sneezing) return;

        sneezeTimer--;
        // currentTick runs 1, 2, … 20 as the timer falls, so with SNEEZE_PARTICLE_TICK of 10
        // particles spawn exactly once per sneeze.
        int currentTick = SNEEZE_DURATION - sneezeTimer;

        if (currentTick == SNEEZE_PARTICLE_TICK) {
            spawnSneezeParticles();
        }

        if (sneezeTimer <= 0) {
            sneezing = false;
            sneezeTimer = 0;
        }
    }

    private void spawnSneezeParticles() {
        if (!(this.method_37908() instanceof class_3218 serverWorld)) return;

        // Particles appear 0.65 blocks ahead along the normalized look direction and 0.45 blocks
        // above the entity's position.
        class_243 direction = this.method_5720().method_1029();
        class_243 spawnPos = this.method_19538()
                .method_1019(direction.method_1021(0.65))
                .method_1031(0, 0.45, 0);

        // Particle options built from a dark RGB triple with components from 0 to 1 and a size of
        // 1.2.
        class_2390 darkBlue = new class_2390(new Vector3f(0.03f, 0.05f, 0.20f), 1.2f);

        // Sends 12 particles spread by 0.15 on each axis with speed 0.02.
        serverWorld.method_14199(
                darkBlue,
                spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350,
                12, 0.15, 0.15, 0.15, 0.02
        );
    }

    // HURT / WHEN LIVING BOOK IS HURT, SPAWN PARTICLES
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Hurt handling runs only if the parent accepted the damage, so ignored hits start no
        // animation and spawn no particles.
        boolean damaged = super.method_5643(source, amount);

        if (!damaged) return false;

        // Start hurt animation
        this.hurtAnimation = true;
        this.hurtTimer = HURT_DURATION;

        // Interrupt jump if hurt
        this.jumping = false;
        // Clearing jumping ends the current jump and its attack window at once; attackPerformed is
        // reset by startJump before the next jump.
        this.jumpTimer = 0;

        this.triggerAnim("controller", "hurt");

        // Particles are only sent when the world is the server world.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            spawnHurtParticles(serverWorld);
        }

        return true;
    }

private void updateHurt() {
    if (!hurtAnimation) return;

    // Reaches zero 10 updates after the hit, and only then can startJump succeed again.
    hurtTimer--;

    if (hurtTimer <= 0) {
        hurtAnimation = false;
        hurtTimer = 0;
    }
}

/**
 * Sends 10 particles centered 0.45 blocks above the entity's position, spread 0.2 on each axis.
 */
private void spawnHurtParticles(class_3218 world) {
    world.method_14199(
            class_2398.field_11204,
            this.method_23317(), this.method_23318() + 0.45, this.method_23321(),
            10, 0.2, 0.2, 0.2, 0.04
    );
}

    // DEATH / WHEN LIVING BOOK DIES, BIG PARTICLE BURST
    @Override
    public void method_6078(class_1282 source) {
        // The parent's death handling runs first; the burst then uses a wider 0.3 spread and a
        // faster 0.10 speed than the hurt puff.
        super.method_6078(source);

        if (this.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(
                    class_2398.field_11204,
                    this.method_23317(),
                    this.method_23318() + 0.45,
                    this.method_23321(),
                    12,
                    0.3, 0.3, 0.3,
                    0.10
            );
        }
    }

    // ANIMATION CONTROLLER
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 2 is the transition time in ticks when switching clips; predicate picks the clip
        // whenever no triggered one is running.
        AnimationController<LivingBookEntity> controller =
                new AnimationController<>(this, "controller", 2, this::predicate);

        // Register triggerable animations
        controller.triggerableAnim("jump_attack", JUMP_ATTACK_ANIMATION);
        controller.triggerableAnim("hurt", HURT_ANIMATION);
        controller.triggerableAnim("sneeze", SNEEZE_ANIMATION);

        controllers.add(controller);
    }

    private <T extends GeoEntity> PlayState predicate(AnimationState<T> event) {
        // A running triggered clip is left alone; otherwise the looping idle clip is set, which
        // resumes idling after a jump, hurt or sneeze clip ends.
        if (event.getController().isPlayingTriggeredAnimation()) {
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(IDLE_ANIMATION);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }


    // CUSTOM GOAL
    private static class BookJumpAttackGoal extends class_1352 {

        /**
         * jumpDelay counts down on each goal tick: 80 between idle forward hops, and 20 between
         * attack jumps once a target is in range.
         */
        private final LivingBookEntity book;
        private int jumpDelay = 80;

        public BookJumpAttackGoal(LivingBookEntity book) {
            this.book = book;
            // Declares the controls this goal claims, so goals that claim the same controls do not
            // run alongside it.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Can always start and never asks to stop, so the goal does not end by itself.
            return true;
        }

        @Override
        public boolean method_6266() {
            return true;
        }

        @Override
        public void method_6268() {
            // Waits while a jump is in progress; jumpDelay does not count down during that time.
            if (book.jumping) return;

            class_1309 target = book.method_5968();

            // With no live target the book hops forward every 80 ticks in the direction it faces.
            if (target == null || !target.method_5805()) {
                jumpDelay--;
                if (jumpDelay <= 0) {
                    jumpForward();
                    jumpDelay = 80;
                }
                return;
            }

            double squaredDistance = book.method_5858(target);

            // Only perform jump attacks when close (within 10 blocks)
            if (squaredDistance > 100) {
                // Reset target if it's too far away
                book.method_5980(null);
                // Squared distance over 100 means farther than 10 blocks; the target is cleared,
                // so the next tick takes the no-target branch.
                return;
            }

            // Rotate towards target
            turnTowardsTarget(target);

            // jumpDelay carries over from the idle branch, so the first attack jump can take up to
            // 80 ticks; after that, 20 ticks are counted, and only while no jump is running.
            jumpDelay--;

            if (jumpDelay <= 0) {
                jumpTowardsTarget(target);
                jumpDelay = 20;
            }
        }

        // Keep the book facing the target
        private void turnTowardsTarget(class_1309 target) {
            double dx = target.method_23317() - book.method_23317();
            double dz = target.method_23321() - book.method_23321();

            // atan2 measures the angle from the +X axis; subtracting 90 gives a yaw where 0 faces
            // +Z. Example: dx 0 and dz 1 give 90 degrees, so yaw 0.
            float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90f;

            // The same angle goes into all three rotation values so they stay in step.
            book.method_36456(yaw);
            book.method_5636(yaw);
            book.method_5847(yaw);
        }

        private void jumpTowardsTarget(class_1309 target) {
            double dx = target.method_23317() - book.method_23317();
            double dz = target.method_23321() - book.method_23321();

            class_243 direction = new class_243(dx, 0, dz);
            // No jump when the target is almost straight above or below (horizontal squared length
            // under 0.001), because a near-zero vector has no usable direction; the caller still
            // resets jumpDelay to 20.
            if (direction.method_1027() < 0.001) return;

            direction = direction.method_1029();

            // Rotate towards target
            turnTowardsTarget(target);

            // 0.60 horizontal speed toward the target plus a 0.42 upward push; for a target due +X
            // the velocity is (0.60, 0.42, 0).
            book.method_18800(
                    direction.field_1352 * 0.60,
                    0.42,
                    direction.field_1350 * 0.60
            );

            book.field_6037 = true;
            // startJump refuses during a sneeze or hurt; the velocity is then already applied, but
            // no jump timer or attack window starts.
            book.startJump();
        }

        private void jumpForward() {
            // Uses the look vector flattened to the horizontal, and falls back to +Z when the book
            // looks straight up or down.
            class_243 direction = book.method_5720();

            // Remove vertical component to keep horizontal direction
            direction = new class_243(direction.field_1352, 0, direction.field_1350);
            if (direction.method_1027() < 0.001) {
                direction = new class_243(0, 0, 1);
            } else {
                direction = direction.method_1029();
            }

            // A smaller 0.55 horizontal push with the same 0.42 lift; it still starts a jump, so
            // the goal pauses until the jump ends, and performAttack finds no target.
            book.method_18800(
                    direction.field_1352 * 0.55,
                    0.42,
                    direction.field_1350 * 0.55
            );

            book.field_6037 = true;
            book.startJump();
        }
    }
}
