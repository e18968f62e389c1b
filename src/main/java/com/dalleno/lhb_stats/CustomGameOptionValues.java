package com.dalleno.lhb_stats;

//This class is to create an object to store option file values
public class CustomGameOptionValues {

	public Boolean showStatsValue;
	public Boolean timerFormatValue;
	public Boolean showSessionValue;
	public Boolean showDailyValue;
	public Boolean showWeeklyValue;
	public Boolean showMonthlyValue;
	public Boolean showYearlyValue;
	public Boolean showTotalValue;
	public Integer afkDelayValue;
	
	/**
	 * Defaults used when the option file is missing or lacks any of the nine keys. afkDelayValue
	 * is in minutes, and 0 means off.
	 */
	public CustomGameOptionValues() {
		// Default Values
		this.showStatsValue = true;
		this.timerFormatValue = true;
		this.showSessionValue = true;
		this.showDailyValue = true;
		this.showWeeklyValue = true;
		this.showMonthlyValue = true;
		this.showYearlyValue = true;
		this.showTotalValue = true;
		this.afkDelayValue = 10;
		
	}
}
