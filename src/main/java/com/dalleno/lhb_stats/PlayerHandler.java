/*
 * Detects AFK players by sampling the player position, the mouse position and the chat size on
 * every tenth call and comparing them with the previous sample. Any change resumes tracking
 * through StatsManager.continueTracking; no change asks StatsManager.pauseTracking, which pauses
 * only after the configured delay. The references to the player, the mouse and the chat are
 * refreshed while the player is not connected.
 */
package com.dalleno.lhb_stats;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_338;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class PlayerHandler {

    private static LoopTimer tickTimer = new LoopTimer();
    public static boolean isConnected = false;
    public static boolean isAfk = false;
    /**
     * These read class_310 state when the class loads and can be null then, which is why
     * afkManager and checkConnected fetch them again.
     */
    public static class_746 player = class_310.method_1551().field_1724;
    public static class_312 mouse = class_310.method_1551().field_1729;
    public static class_338 chat = class_310.method_1551().field_1705.method_1743();
    public static class_243 playerPos;
    public static int playerChatLength;
    public static double mousePosX;
    public static double mousePosY;

    public static void checkConnected() {
        /* Get sensible default values
         */
        PlayerHandler.player = class_310.method_1551().field_1724;
        PlayerHandler.mouse = class_310.method_1551().field_1729;
        PlayerHandler.chat = class_310.method_1551().field_1705.method_1743();
    }

    public static void afkManager() {
        PlayerHandler.player = class_310.method_1551().field_1724;
        // Only every tenth call goes on; the other nine return right after refreshing player.
        if (!tickTimer.runAfterLoops(10)) {
            return;
        }
        // While disconnected, the sample values are not updated, so the first connected check
        // compares against old or default values; a null playerPos makes isMovementActive true and
        // resumes tracking.
        if (!isConnected || player == null) {
            checkConnected();
        } else {
            // A change in the chat's method_1809 size counts as activity, just as cursor or player
            // movement does.
            if (isCursorActive() || isMovementActive() || chat.method_1809().size() != playerChatLength) {
                isAfk = false;
                StatsManager.continueTracking();
            } else if (!StatsManager.getPauseStatus()) {
                isAfk = StatsManager.pauseTracking();
            }
            /* Update values for next func call
             */
            playerPos = player.method_19538();
            mousePosX = mouse.method_1603();
            mousePosY = mouse.method_1604();
            playerChatLength = chat.method_1809().size();
        }


    }

    public static boolean isCursorActive() {
        /* Check to see if the game-window cursor has been moved since the last check
         */
        return (mouse.method_1603() != mousePosX || mouse.method_1604() != mousePosY);
    }

    public static boolean isMovementActive() {
        /* Check to see if the player has updated his position since the last check
         */
        return !player.method_19538().equals(playerPos);
    }
}
