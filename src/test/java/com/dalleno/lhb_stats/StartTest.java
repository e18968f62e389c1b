package com.dalleno.lhb_stats;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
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
        assertEquals(List.of("server_ip, total, this_year_total, this_month_total, this_week_total, this_day_total, this_year, this_month, this_week, this_day"),
                Files.readAllLines(Host.CSV));
    }
}
