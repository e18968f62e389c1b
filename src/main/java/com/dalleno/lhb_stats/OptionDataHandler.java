/*
 * Persists the option values as a plain "key: value" text file under ./config/lhb_stats. save
 * makes sure the folder and file exist, then overwrites the file with one line per setting. load
 * parses the file into a key map and copies the values into a fresh CustomGameOptionValues only
 * when all nine keys are present. When the file is missing or a line cannot be split,
 * handleInvalidFile copies the current file to a .backup beside it and rewrites it with defaults
 * through save.
 */
package com.dalleno.lhb_stats;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Scanner;

public class OptionDataHandler {

	public static String configFolder = "./config/lhb_stats";
	public static String optionsPath = configFolder + "/options.txt";
	private static File file = new File(optionsPath);
	private static File folder = new File(configFolder);

	// Create config folders
	public static void createOptionsFolder() {
		try {
			folder.mkdir();
		} catch (SecurityException e) {
			System.out.print("Folder was not created...");
		}
	}

	public static void create() {
		try {
			file.createNewFile();
		} catch (IOException e) {
		}
	}

	/**
	 * The folder is checked first because the file cannot be created inside a missing folder.
	 */
	public static void validateFiles() {
		if (!folder.exists()) {
			createOptionsFolder();
		}
		if (!file.exists()) {
			create();
		}
	}

	// writes the given option values to the options file
	public static void save(CustomGameOptionValues values) {
		validateFiles();
		// FileWriter truncates the file, so each save replaces the previous contents. The line
		// order differs from the field order, which load tolerates because it looks values up by
		// key.
		try (FileWriter writer = new FileWriter(file)) {
			writer.write("show_stats_value" + ": " + values.showStatsValue + "\n");
			writer.write("timer_format_value" + ": " + values.timerFormatValue + "\n");
			writer.append("afk_delay_value" + ": " + values.afkDelayValue + "\n");
			writer.append("show_session_value" + ": " + values.showSessionValue + "\n");
			writer.append("show_daily_value" + ": " + values.showDailyValue + "\n");
			writer.append("show_weekly_value" + ": " + values.showWeeklyValue + "\n");
			writer.append("show_monthly_value" + ": " + values.showMonthlyValue + "\n");
			writer.append("show_yearly_value" + ": " + values.showYearlyValue + "\n");
			writer.append("show_total_value" + ": " + values.showTotalValue + "\n");
			writer.close();
			Main.log.info(file.getPath() + " successfully saved!");
		} catch (IOException e) {
			Main.log.error(e.getMessage());
			Main.log.info(file.getPath() + " failed to save...");
		}
	}

	public static CustomGameOptionValues load() {
		HashMap<String, String> tmpOptions = new HashMap<String, String>();
		String tmpLine = "";
		try (Scanner scanner = new Scanner(file)) {
			while (scanner.hasNext()) {
				tmpLine = scanner.nextLine();
				// removes spaces and sets string to lowercase
				String[] tmpCurrentOptions = tmpLine.toLowerCase().replace(" ", "").split(":");
				tmpOptions.put(tmpCurrentOptions[0], tmpCurrentOptions[1]); // adds to hashmap
			}
			scanner.close();

		} catch (FileNotFoundException e) {
			Main.log.info(file.getPath() + " failed to load...");
			handleInvalidFile();
		} catch (ArrayIndexOutOfBoundsException e) {
			Main.log.info(file.getPath() + " failed to load...");
			handleInvalidFile();
		}
		// Assign loaded option to CGOV object
		CustomGameOptionValues loadValues = new CustomGameOptionValues();

		// If any of the nine keys is absent, the defaults are returned and the file is left as it
		// is.
		if (tmpOptions.containsKey("show_stats_value") && tmpOptions.containsKey("timer_format_value")
				&& tmpOptions.containsKey("afk_delay_value") && tmpOptions.containsKey("show_session_value") 
				&& tmpOptions.containsKey("show_daily_value") && tmpOptions.containsKey("show_weekly_value")
				&& tmpOptions.containsKey("show_monthly_value") && tmpOptions.containsKey("show_yearly_value") && tmpOptions.containsKey("show_total_value")) {
			try {
				// parseBoolean never throws, and any text other than "true" gives false.
				loadValues.showStatsValue = Boolean.parseBoolean(tmpOptions.get("show_stats_value"));
				loadValues.timerFormatValue = Boolean.parseBoolean(tmpOptions.get("timer_format_value"));
				loadValues.showSessionValue = Boolean.parseBoolean(tmpOptions.get("show_session_value"));
				loadValues.showDailyValue = Boolean.parseBoolean(tmpOptions.get("show_daily_value"));
				loadValues.showWeeklyValue  = Boolean.parseBoolean(tmpOptions.get("show_weekly_value"));
				loadValues.showMonthlyValue  = Boolean.parseBoolean(tmpOptions.get("show_monthly_value"));
				loadValues.showYearlyValue  = Boolean.parseBoolean(tmpOptions.get("show_yearly_value"));
				loadValues.showTotalValue  = Boolean.parseBoolean(tmpOptions.get("show_total_value"));
				// This is parsed last, so if it throws, the booleans above stay loaded while
				// afkDelayValue keeps its default of 10.
				loadValues.afkDelayValue = Integer.parseInt(tmpOptions.get("afk_delay_value"));
			} catch (NumberFormatException e) {
				handleInvalidFile();
			}
		}
		return loadValues;
	}
	
	public static Boolean exist() {
		if (file.exists()) {
			return true;
		}
		return false;
	}

	private static void handleInvalidFile() {
		Main.log.info(file.getPath() + " is invalid, file has been backed-up and replaced...");
		File bkFile = new File(file.getPath() + ".backup");
		try {
			// When the file is missing, this copy fails and only logs, and save then recreates the
			// file.
			Files.copy(file.toPath(), bkFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			Main.log.info("Old options failed to backup...");
		}
		save(new CustomGameOptionValues());
	}
}
