/*
 * Builds a java.util.logging logger, named by the given id, that appends plain-text records to a
 * per-day file at logs/hp_logs/<id>/<date>.log under the working directory.
 */
package com.dalleno.lhb_stats;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HpLogger {

	public Logger logger;
	private String directoryName = "hp_logs";

	public HpLogger(String loggerId) {
		logger = Logger.getLogger(loggerId);
		try {

			// The date is read only once, here, so a logger kept past midnight goes on writing to
			// the file of the day it was built; LocalDate.toString gives the yyyy-MM-dd form.
			LocalDate currentDate = LocalDate.now();
			String currentDateString = currentDate.toString();

			String hpLogsDirPath = String.format("%s/logs/%s", System.getProperty("user.dir"), directoryName);
			String loggerIdDirPath = String.format("%s/%s", hpLogsDirPath, loggerId);
			String path = String.format("%s/%s.log",loggerIdDirPath, currentDateString);

			// mkdirs creates any missing parent folders too, and its result is ignored.
			new File(loggerIdDirPath).mkdirs();
			FileHandler fh = new FileHandler(path, true);
			logger.addHandler(fh);
			SimpleFormatter formatter = new SimpleFormatter();
			fh.setFormatter(formatter);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
