/*
 * Holds the start points of one tracking run as epoch seconds; elapsed time is now minus a start
 * point, through StatsManager.getCurrentPlayTime.
 */
package com.dalleno.lhb_stats;

import java.time.Instant;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SessionTimeData {
    private long defaultEpoch = Instant.now().getEpochSecond();
    /**
     * 0 means no AFK wait has begun; pauseTracking sets it on its first idle call.
     */
    public long afkTimer = 0;
    public long sessionTimer = defaultEpoch;
    public long dayTimer = defaultEpoch;
    public long weekTimer = defaultEpoch;
    public long monthTimer = defaultEpoch;
    public long yearTimer = defaultEpoch;
    public long totalTimer = defaultEpoch;

}
