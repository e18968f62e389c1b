/*
 * One CSV row of play-time totals, in seconds, for a single server id, plus the dd-MM-yy dates
 * that each period total belongs to; formatForDisplay turns a seconds count into the text shown.
 */
package com.dalleno.lhb_stats;

import java.time.Duration;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TimeData {
    public String server_ip = "";
    public long total = 0;
    public long this_year_total = 0;
    public long this_month_total = 0;
    public long this_week_total = 0;
    public long this_day_total = 0;
    public String this_year = "00-00-00";
    public String this_month = "00-00-00";
    public String this_week = "00-00-00";
    public String this_day = "00-00-00";
    /**
     * The field order must match the indices that StatsManager.startTracking parses (0 to 9); the
     * trailing comma adds an empty tenth split element that split drops.
     */
    public String asLine() {
        return server_ip + "," + total + "," + this_year_total + "," + this_month_total + "," + this_week_total
                + "," + this_day_total + "," + this_year + "," + this_month + "," + this_week + "," + this_day + ",";
    }

    public static String formatForDisplay(long _seconds) {
        // The days, hours, minutes and seconds are peeled off in turn: 90061 seconds gives 1, 1, 1
        // and 1.
        Duration dur = Duration.ofSeconds(_seconds);
        long days = dur.toDays();
        dur = dur.minusDays(days);
        long hours = dur.toHours();
        dur = dur.minusHours(hours);
        long minutes = dur.toMinutes();
        dur = dur.minusMinutes(minutes);
        long seconds = dur.toSeconds();

        // The chosen TimerFormats pattern gets the four values in the order days, hours, minutes,
        // seconds.
        return String.format( Main.modOptions.getTimerFormat().method_41753().getTimerFormat(), days, hours, minutes, seconds);

    }
}
