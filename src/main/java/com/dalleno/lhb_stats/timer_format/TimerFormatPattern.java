/*
 * Holds one timer layout: five flags telling which FormatElement tokens appear, plus the template
 * text that contains them.
 */
package com.dalleno.lhb_stats.timer_format;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public record TimerFormatPattern(
    boolean includePrefix,
    boolean includeDays,
    boolean includeHours,
    boolean includeMinutes,
    boolean includeSeconds,
    String format){}
