/*
 * Tests the idle pause. Each test sets the AFK delay, joins a local world and lets ticks pass.
 * Instead of waiting, it winds the session's afkTimer back past the delay, then checks
 * StatsManager's pause flag before and after some activity.
 */
package com.dalleno.lhb_stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AfkTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    /**
     * Leaving after each test means the next test starts from a fresh join.
     */
    @AfterEach
    void leave() {
        Host.client.method_73360();
    }

    /** Joins, lets the first check see the new player and the second start the idle clock, then idles past one minute. */
    private static void idleAfterJoining(String world) {
        // A delay of one minute, so moving afkTimer back by 61 seconds puts the player just past
        // it.
        Main.modOptions.getAfkDelay().method_41748(1);
        Host.joinLocal(world);
        Host.ticks(20);
        StatsManager.getSessionTimeData().afkTimer -= 61;
        Host.ticks(10);
    }

    @Test
    void idlePausesAndSavesThenActivityResumesWithoutTheTimeAway() throws Exception {
        idleAfterJoining("Idle World");
        assertTrue(StatsManager.getPauseStatus());
        // The world folder "Idle World" is saved under the id Idle_World, and column 1 holds its
        // total.
        long saved = Long.parseLong(Host.row("Idle_World")[1]);

        // Moves the timers back 100 seconds while paused. If the total stays within 1 of the saved
        // value, those 100 seconds were not counted.
        Host.play(100);
        Host.client.field_1724.moveTo(3, 64, 0);
        Host.ticks(10);
        assertFalse(StatsManager.getPauseStatus());
        Host.frame();
        assertEquals(saved, StatsManager.getTimeData().total, 1);
    }

    @Test
    void mouseMoveStepAndChatLineEachCountAsActivity() {
        List<Runnable> activities = List.of(() -> Host.client.field_1729.moveTo(10, 20),
                () -> Host.client.field_1724.moveTo(1, 64, 1), () -> Host.client.field_1705.method_1743().send("back"));
        // Each activity runs after a fresh join and a fresh idle stretch, so no activity depends
        // on the one before it.
        for (Runnable activity : activities) {
            idleAfterJoining("Active World");
            assertTrue(StatsManager.getPauseStatus());
            activity.run();
            Host.ticks(10);
            assertFalse(StatsManager.getPauseStatus());
        }
    }

    @Test
    void delayOfZeroNeverPauses() {
        Main.modOptions.getAfkDelay().method_41748(0);
        Host.joinLocal("Zero World");
        Host.ticks(20);
        // A thousand seconds idle, far more than any delay from 1 to 30 minutes, still doesn't
        // pause when the delay is 0.
        StatsManager.getSessionTimeData().afkTimer -= 1000;
        Host.ticks(20);
        assertFalse(StatsManager.getPauseStatus());
    }
}
