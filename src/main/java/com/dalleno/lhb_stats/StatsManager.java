package com.dalleno.lhb_stats;

import com.dalleno.lhb_stats.option.ModOptions;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Scanner;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * Keeps one CSV row per server. fileLines holds every other row, so a save rewrites the whole file
 * with the current row appended.
 */
@Environment(EnvType.CLIENT)
public class StatsManager {

    private static boolean timerActive = false;
    private static boolean paused = false;
    private static long lastSaveTime = 0;
    private static String saveFolder = "./mods/stats";
    private static String saveFile = "time-data.csv";
    private static File statsFile;
    private static ArrayList<String> fileLines = new ArrayList<String>();
    private static TimeData timeData;
    private static SessionTimeData sessionTimeData;
    private static TimeData timeDataOnFile;
    private static boolean visibility = false;
    private static class_332 drawContext;
    /**
     * This is copied when the class loads, so Main.modOptions must already be set by then.
     */
    private static ModOptions modOptions = Main.modOptions;

    public static void init() {
        // The path is relative to the working directory: ./mods/stats/time-data.csv.
        statsFile = new File(saveFolder + "/" + saveFile);

        if (!statsFile.exists()) {
            try {
                File statsFolder = new File(saveFolder);
                if (!statsFolder.exists()) {
                    statsFolder.mkdirs();
                }
            } catch (Exception e) {
                System.out.print("Folder was not created...");
            }
            // The column order must match TimeData.asLine and the indexes parsed in startTracking.
            // getSavedData keeps this header among the other rows.
            fileLines.add("server_ip, total, this_year_total, this_month_total, this_week_total, this_day_total, this_year, this_month, this_week, this_day");
            saveData();
        }
    }

    public static void startTracking(String trackingId) {
        startTracking(trackingId, false);
    }


    /**
     * When shouldContinue is true, an active session resumes without stopTracking, so the saved
     * row is not rewritten first.
     */
    public static void startTracking(String trackingId, boolean shouldContinue) {
        if (timerActive && !shouldContinue) {
            stopTracking();
        }

        // Both records are rebuilt from the file on each start. timeDataOnFile is the saved
        // baseline that update adds elapsed time to.
        timeData = new TimeData();
        timeDataOnFile = new TimeData();
        timeData.server_ip = trackingId;
        // This also reloads fileLines with every other row and leaves this server's row out, so
        // saving does not duplicate it.
        String data = getSavedData(trackingId);

        // An empty string means the server has no row: totals stay 0 and the dates stay
        // "00-00-00". A found row needs at least 10 fields.
        if (data.length() > 0) {
            String[] dataArr = data.split(",");
            timeData.total = Long.parseLong(dataArr[1]);
            timeData.this_year_total = Long.parseLong(dataArr[2]);
            timeData.this_month_total = Long.parseLong(dataArr[3]);
            timeData.this_week_total = Long.parseLong(dataArr[4]);
            timeData.this_day_total = Long.parseLong(dataArr[5]);
            timeData.this_year = dataArr[6];
            timeData.this_month = dataArr[7];
            timeData.this_week = dataArr[8];
            timeData.this_day = dataArr[9];

            timeDataOnFile.server_ip = dataArr[0];
            timeDataOnFile.total = Long.parseLong(dataArr[1]);
            timeDataOnFile.this_year_total = Long.parseLong(dataArr[2]);
            timeDataOnFile.this_month_total = Long.parseLong(dataArr[3]);
            timeDataOnFile.this_week_total = Long.parseLong(dataArr[4]);
            timeDataOnFile.this_day_total = Long.parseLong(dataArr[5]);
            timeDataOnFile.this_year = dataArr[6];
            timeDataOnFile.this_month = dataArr[7];
            timeDataOnFile.this_week = dataArr[8];
            timeDataOnFile.this_day = dataArr[9];
        }
        // The 10-second save counts from this row's saved total, not another world's.
        lastSaveTime = timeData.total;

        timerActive = true;
        // The session start survives an AFK resume. All other timers restart now, paired with the
        // totals just read from the file.
        if (sessionTimeData != null) {
            long currentSessionTimer = sessionTimeData.sessionTimer;
            sessionTimeData = new SessionTimeData();
            sessionTimeData.sessionTimer = currentSessionTimer;
        } else {
            sessionTimeData = new SessionTimeData();
        }
        Main.HpStatsLogger.logger.info("STARTED TRACKING: TIMER STARTED ##");
    }

    public static void continueTracking() {
        // Any activity clears the AFK clock, even when not paused, so the full delay must pass
        // again from the next idle check.
        sessionTimeData.afkTimer = 0;
        if (paused) {
            paused = false;
            // This re-reads the row saved at the pause and restarts the timers, so time spent
            // after the pause is not added.
            startTracking(timeData.server_ip, true);
            Main.HpStatsLogger.logger.info("RESUMED TRACKING: TIME SAVED ##");
        }
    }

    public static boolean pauseTracking() {
        boolean durationPast = false;
        // A value of 0 means no idle period yet. The first idle call only records the start and
        // returns false.
        if (sessionTimeData.afkTimer == 0) {
            /* Set the initial afk time
             */
            sessionTimeData.afkTimer = Instant.now().getEpochSecond();
        } else {
            /* Check to see if the specified afk time window has passed
             */
            int afkDelayToSeconds = (modOptions.getAfkDelay().method_41753() * 60);
            durationPast = (getCurrentPlayTime(sessionTimeData.afkTimer) > afkDelayToSeconds);
            if (durationPast) {
                paused = true;
                saveData();
                Main.HpStatsLogger.logger.info("PAUSED TRACKING: TIME SAVED ##");
            }
        }
        return durationPast;
    }

    public static void stopTracking() {
        // Clearing sessionTimeData makes the next startTracking begin a new session. timeData is
        // kept for this final save.
        timerActive = false;
        sessionTimeData = null;
        saveData();
        Main.HpStatsLogger.logger.info("STOPPED TRACKING: TIME SAVED ##");
    }

    public static boolean getActiveStatus() {
        return timerActive;
    }

    public static boolean getPauseStatus() {
        return paused;
    }

    /**
     * Matches the first column case-insensitively. If several rows match, the last one is returned
     * and all matching rows are left out of fileLines.
     */
    private static String getSavedData(String trackingId) {
        fileLines.clear();
        String savedData = "";
        try (Scanner statsReader = new Scanner(statsFile)) {
            while(statsReader.hasNext()) {
                String data = statsReader.nextLine();
                if (!data.toLowerCase(Locale.ROOT).split(",")[0].equals(trackingId.toLowerCase(Locale.ROOT))) {
                    fileLines.add(data);
                } else {
                    savedData = data;
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return savedData;
    }

    /**
     * Recomputes each total as the file baseline plus elapsed seconds. It does nothing while
     * paused.
     */
    public static void update() {
        if (paused) {
            return;
        }
        String today = getFormattedDate();
        Calendar calendarToday;
        Calendar calendarWeekStart;
        Calendar calendarWeekEnd;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy");
        calendarToday = Calendar.getInstance();
        calendarWeekStart = Calendar.getInstance();
        calendarWeekEnd = Calendar.getInstance();
        try {
            // Dates are dd-MM-yy strings. If a parse fails, that calendar keeps the current time
            // and the exception is only printed.
            calendarToday.setTime(sdf.parse(getFormattedDate()));
            calendarWeekStart.setTime(sdf.parse(timeData.this_week));
            calendarWeekEnd.setTime(sdf.parse(timeData.this_week));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        /* If Monday is not set, then fire-up a loop to decrement until it is.
         */
        while (calendarWeekStart.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendarWeekStart.add(Calendar.DAY_OF_WEEK, -1);
        }
        /* If Sunday is not set, then fire-up a loop to increment until it is.
         */
        while (calendarWeekEnd.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendarWeekEnd.add(Calendar.DAY_OF_WEEK, 1);
        }
        // The grand total never rolls over. The period totals below follow the same
        // baseline-plus-elapsed pattern.
        timeData.total = getCurrentPlayTime(sessionTimeData.totalTimer) + timeDataOnFile.total;

        // Rollover is skipped while the saved total is 0. The block at the end stamps today's date
        // instead.
        if (!timeData.this_day.equals(today) && timeDataOnFile.total != 0) {
            /* If saved date is not today's date and the total time spent is not zero, then stats for day have changed
             * - Set the day timer to now and drop the saved day time
             * - Save today
             */
            sessionTimeData.dayTimer = Instant.now().getEpochSecond();
            timeData.this_day_total = getCurrentPlayTime(sessionTimeData.dayTimer);
            timeDataOnFile.this_day_total = 0;
            timeData.this_day = today;
        } else {
            /* Else it is still the same day, so add the current play time to the day's saved time.
             */
            timeData.this_day_total = getCurrentPlayTime(sessionTimeData.dayTimer) + timeDataOnFile.this_day_total;
        }

        // This is strictly between Monday and Sunday. The equals checks below cover the two end
        // days.
        boolean todayInThisWeek = calendarToday.after(calendarWeekStart) && calendarToday.before(calendarWeekEnd);

        if (!calendarToday.equals(calendarWeekStart) && !calendarToday.equals(calendarWeekEnd) && !todayInThisWeek
            && timeDataOnFile.total != 0) {
            /* If today is not within the saved week and the total time spent is not zero, then stats for week have
             * changed
             * - Set the week timer to now and drop the saved week time
             * - Save today
             */
            sessionTimeData.weekTimer = Instant.now().getEpochSecond();
            timeData.this_week_total = getCurrentPlayTime(sessionTimeData.weekTimer);
            timeDataOnFile.this_week_total = 0;
            timeData.this_week = today;
        } else {
            /* Else it is still the same week, so add the current play time to the week's saved time.
             */
            timeData.this_week_total = getCurrentPlayTime(sessionTimeData.weekTimer) + timeDataOnFile.this_week_total;
        }


        // substring(3) compares "MM-yy", so "15-03-24" and "01-03-24" count as the same month.
        if (!timeData.this_month.substring(3).equals(today.substring(3)) && timeDataOnFile.total != 0) {
            /* If saved month not today's date's month, and the total time spent is not zero then stats for month have
             * changed
             * - Set the month timer to now and drop the saved month time
             * - Save today
             */
            sessionTimeData.monthTimer = Instant.now().getEpochSecond();
            timeData.this_month_total = getCurrentPlayTime(sessionTimeData.monthTimer);
            timeDataOnFile.this_month_total = 0;
            timeData.this_month = today;
        } else {
            /* Else it is still the same month, so add the current play time to the month's saved time.
             */
            timeData.this_month_total = getCurrentPlayTime(sessionTimeData.monthTimer) + timeDataOnFile.this_month_total;
        }

        // substring(6) compares only the two-digit year.
        if (!timeData.this_year.substring(6).equals(today.substring(6)) && timeDataOnFile.total != 0) {
            /* If saved year not today's date's year, and the total time spent is not zero then stats for year have
             * changed
             * - Set the year timer to now and drop the saved year time
             * - Save today
             */
            sessionTimeData.yearTimer = Instant.now().getEpochSecond();
            timeData.this_year_total = getCurrentPlayTime(sessionTimeData.yearTimer);
            timeDataOnFile.this_year_total = 0;
            timeData.this_year = today;
        } else {
            /* Else it is still the same year, so add the current play time to the year's saved time.
             */
            timeData.this_year_total = getCurrentPlayTime(sessionTimeData.yearTimer) + timeDataOnFile.this_year_total;
        }

        // A server with no saved time gets today's date for every period, so the next rollover
        // checks start from today.
        if (timeDataOnFile.total == 0) {
            /* If there is no saved time for this server yet, set the current dates to today's date.
             */
            timeData.this_day = today;
            timeData.this_week = today;
            timeData.this_month = today;
            timeData.this_year = today;
        }

        /* To limit file writes, only save every 10 seconds of play time
        */
        if (timeData.total - lastSaveTime >= 10) {
            lastSaveTime = timeData.total;
            saveData();
        }
    }

    public static String getFormattedDate() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yy");
        LocalDateTime timeNow = LocalDateTime.now();
        return formatter.format(timeNow);
    }

    /**
     * Returns the seconds elapsed since an epoch-second start.
     */
    public static long getCurrentPlayTime(long startValue) {
        return Instant.now().getEpochSecond() - startValue;
    }

    public static SessionTimeData getSessionTimeData() {
        return sessionTimeData;
    }

    public static boolean getVisibility() {
        return visibility;
    }

    public static TimeData getTimeData() {
        return timeData;
    }

    public static void setVisibility(boolean value) {
        visibility = value;
    }

    public static void setDrawContext(class_332 context) {
        drawContext = context;
    }

    /**
     * The AFK delay is kept in minutes by modOptions.getAfkDelay().
     */
    public static void setAfkDelayAmount(int seconds) {
        modOptions.getAfkDelay().method_41748(seconds / 60);
    }

    /**
     * The current row is appended only for this write and removed afterwards, so between saves
     * fileLines holds only the other rows. FileWriter truncates the file.
     */
    private static void saveData() {
        if (timeData != null) {
            fileLines.add(timeData.asLine());
        }

        try (FileWriter fileWriter = new FileWriter(statsFile);
             BufferedWriter bFileWriter = new BufferedWriter(fileWriter)) {
            fileLines.forEach(line -> {
                try {
                    bFileWriter.write(line);
                    bFileWriter.newLine();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            });
            bFileWriter.close();
            Main.HpStatsLogger.logger.info("File Saved " + statsFile.getPath());
        } catch (IOException ex){
            System.out.println("Save did not occur, invalid path: " + statsFile.getPath());
        } finally {
            if (timeData != null) {
                // remove drops the first equal line. asLine gives the same string as above because
                // timeData does not change in between.
                fileLines.remove(timeData.asLine());
            }
        }
    }
}
