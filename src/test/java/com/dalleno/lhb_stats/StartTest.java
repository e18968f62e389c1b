/*
 * Checks what starting the game and the mod leaves on disk: a CSV holding its header line and
 * today's log file.
 */
package com.dalleno.lhb_stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @Test
    void startThroughTheLoaderCreatesTheCsvWithItsHeader() throws Exception {
        // Host.start empties the mods folder first, so the header is the only line.
        assertEquals(List.of("server_ip, total, this_year_total, this_month_total, this_week_total, this_day_total, this_year, this_month, this_week, this_day"),
                Files.readAllLines(Host.CSV));
    }

    @Test
    void logFileIsWrittenUnderTheWorkingDirectory() {
        assertTrue(Files.exists(Path.of("logs/hp_logs/hp_stats_mod/" + LocalDate.now() + ".log")));
    }
}
