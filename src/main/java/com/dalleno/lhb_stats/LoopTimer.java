/*
 * Counts calls and reports every Nth one, letting a caller do work on only some of many repeated
 * calls.
 */
package com.dalleno.lhb_stats;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class LoopTimer {
    public long totalLoops = 0;
    public long currentLoop = 0;

    public boolean runAfterLoops(long loops) {
        /* Returns true once every given number of calls
         */
        totalLoops++;
        currentLoop++;
        // With loops set to 10, calls 10, 20 and 30 return true; a value of 0 or less makes every
        // call return true.
        if (currentLoop >= (loops)) {
            currentLoop = 0;
            return true;
        }
        return false;
    }
}
