/*
 * Builds the mod's menu options from stored values and reads them back for saving. init must run
 * first: loadValues replaces the defaults with the options file's contents when that file exists,
 * then initialiseOptions creates one option object per setting, seeded from those values, and
 * collects them for getSimpleOptions. getOptionValues and saveData read the option objects'
 * current values, so calling them before init fails on the still-null option fields.
 */
package com.dalleno.lhb_stats;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_7172;

//This class generates the mod's menu options
@Environment(EnvType.CLIENT)
public class CustomGameOptions {
	/**
	 * Holds the defaults until loadValues replaces it, and is only read to seed the options.
	 */
	private static CustomGameOptionValues values = new CustomGameOptionValues(); // stores all values for the options
	/**
	 * Empty until initialiseOptions runs, so getSimpleOptions returns a zero-length array if
	 * called before init.
	 */
	private static class_7172<?>[] simpleOption = new class_7172[0]; // stores a list of options generated
	private static class_7172<Boolean> showStats, timerFormat, showSession, showDaily, showWeekly, showMonthly, showYearly, showTotal; // initialise boolean options
	private static class_7172<Integer> afkDelay; // initialise afk delay option
	
	public static void init() {
		loadValues();
		initialiseOptions();
	}
	
	private static void loadValues() {
		if (OptionDataHandler.exist()) { 
			values = OptionDataHandler.load();
		} 
	}
	
	public static void saveData() {
		OptionDataHandler.save(CustomGameOptions.getOptionValues());
	}
	
	private static void initialiseOptions() {
		// The AFK option's change callback passes the minute count times 60 to StatsManager, so a
		// value of 10 becomes 600, and its range argument spans 0 to 30.
		simpleOption = new class_7172[]{
				showStats = class_7172.method_42402("Show Stats", values.showStatsValue),
				timerFormat = class_7172.method_42402("Timer Format", values.timerFormatValue),
				showSession = class_7172.method_42402("Show Session", values.showSessionValue),
				showDaily = class_7172.method_42402("Show Daily", values.showDailyValue),
				showWeekly = class_7172.method_42402("Show Weekly", values.showWeeklyValue),
				showMonthly = class_7172.method_42402("Show Monthly", values.showMonthlyValue),
				showYearly = class_7172.method_42402("Show Yearly", values.showYearlyValue),
				showTotal = class_7172.method_42402("Show Total", values.showTotalValue),
				afkDelay = new class_7172<Integer>("Afk Delay", class_7172.method_42399(), (optionText, value) -> 
				{
					String optionValueText;
					// Zero means the AFK delay is disabled and shows "Off", while 5 shows "~5
					// Minutes".
					if (value > 0) {
						optionValueText = "~" + value.toString() + " Minutes";
					} else {
						optionValueText = "Off";
					}
					return class_315.method_41783(optionText, class_2561.method_43470(optionValueText));
					}, new class_7172.class_7174(0, 30), values.afkDelayValue, value -> StatsManager.setAfkDelayAmount(value * 60))
			};
	}
	
	// Returns the current value of each option
	public static CustomGameOptionValues getOptionValues() {
		// Starts from the defaults, but every field is then overwritten from the live options.
		CustomGameOptionValues currentValues = new CustomGameOptionValues();
		currentValues.showStatsValue = showStats.method_41753();
		currentValues.timerFormatValue = timerFormat.method_41753();
		currentValues.showSessionValue = showSession.method_41753();
		currentValues.showDailyValue = showDaily.method_41753();
		currentValues.showWeeklyValue = showWeekly.method_41753();
		currentValues.showMonthlyValue = showMonthly.method_41753();
		currentValues.showYearlyValue = showYearly.method_41753();
		currentValues.showTotalValue = showTotal.method_41753();
		currentValues.afkDelayValue = afkDelay.method_41753();
		return currentValues;
	}
	
	// get the array of simple options
	public static class_7172<?>[] getSimpleOptions() {
		return simpleOption;
	}
}
