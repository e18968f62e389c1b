/*
 * Tests what the mod tracks and saves. Each test joins a world, server or realm, often over rows
 * it has already added to the CSV. Host.play then winds the session timers back to stand in for
 * seconds played. The tests check StatsManager's live TimeData and the saved rows: ids, 10-second
 * saves, one save per leave, period resets by date and Monday-to-Sunday weeks.
 */
package com.dalleno.lhb_stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import net.minecraft.class_3248;
import net.minecraft.class_433;
import net.minecraft.class_4877;
import net.minecraft.class_4902;
import net.minecraft.class_4905;
import net.minecraft.class_500;
import net.minecraft.class_639;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TrackingTest {
    /**
     * Dates in the rows use this pattern, so TODAY can be written straight into a row.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yy");
    private static final String TODAY = LocalDate.now().format(DAY);
    private static final Path OPTIONS = Path.of("config/lhb_stats/options.txt");

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @AfterEach
    void leave() {
        Host.client.method_73360();
    }

    private static long column(String id, int index) throws Exception {
        return Long.parseLong(Host.row(id)[index]);
    }

    @Test
    void localWorldIsCountedSavedAndContinuedBesideOtherRows() throws Exception {
        // Row layout: id, total, then the year, month, week and day totals, then the year, month,
        // week and day dates.
        Host.saveRow("Other_World,100,100,100,100,100," + TODAY + "," + TODAY + "," + TODAY + "," + TODAY + ",");
        Host.joinLocal("My World");
        Host.play(15);
        assertEquals(15, column("My_World", 1), 1, "saved after 10 seconds of play");
        Host.client.method_73360();

        Host.joinLocal("My World");
        Host.play(5);
        // 15 seconds from the first visit plus 5 from this one gives 20; the tolerance of 2 allows
        // for rounding on both visits.
        assertEquals(20, StatsManager.getTimeData().total, 2);
        assertEquals(20, StatsManager.getTimeData().this_day_total, 2);
        Host.client.method_73360();
        assertEquals(20, column("My_World", 1), 2);
        assertEquals("100", Host.row("Other_World")[1]);
    }

    @Test
    void serverIsTrackedByItsIpAndPort() throws Exception {
        Host.joinServer("play.example.net", 25565);
        // A server is saved by its resolved address and port, not its host name. getByAddress
        // gives play.example.net the address 127.0.0.1.
        assertEquals("127.0.0.1:25565", StatsManager.getTimeData().server_ip);
    }

    @Test
    void realmIsTrackedByItsHost() {
        // For a realm only the host is kept, and port 443 is dropped.
        new class_4902().connect(new class_4877(), new class_639("eu.example.net", 443));
        assertTrue(StatsManager.getActiveStatus());
        assertEquals("eu.example.net", StatsManager.getTimeData().server_ip);
    }

    @Test
    void eachLeaveStopsSavesAndWritesOptionsOnce() throws Exception {
        // Six ways of leaving are tried, each with its own world, Leave0 to Leave5.
        List<Runnable> leaves = List.of(Host.client::close, Host.client::method_73360, class_433::disconnect,
                () -> new class_4905(null), () -> new class_3248().onDisconnected(), () -> new class_500(null));
        for (int i = 0; i < leaves.size(); i++) {
            String world = "Leave" + i;
            Host.joinLocal(world);
            Host.play(3);
            leaves.get(i).run();
            assertFalse(StatsManager.getActiveStatus(), world);
            assertEquals(3, column(world, 1), 1, world);
            assertTrue(Files.exists(OPTIONS), world);

            // With options.txt deleted, running the same leave again must create no file and leave
            // the CSV as it was, which shows the first leave was the only save.
            Files.delete(OPTIONS);
            List<String> saved = Files.readAllLines(Host.CSV);
            leaves.get(i).run();
            assertFalse(Files.exists(OPTIONS), world + ": a second leave writes nothing");
            assertEquals(saved, Files.readAllLines(Host.CSV), world);
        }
    }

    @Test
    void periodsFromAnEarlierDateRestartWhileTheTotalGrows() throws Exception {
        // Dates from 2020 are all past, so every period total restarts at 0 and takes today's
        // date, while the total goes on from 1000 to 1005.
        Host.saveRow("Old_World,1000,500,400,300,200,01-01-20,01-01-20,01-01-20,01-01-20,");
        Host.joinLocal("Old World");
        Host.play(5);
        TimeData data = StatsManager.getTimeData();
        assertEquals(1005, data.total, 1);
        assertEquals(List.of(0L, 0L, 0L, 0L), List.of(data.this_year_total, data.this_month_total, data.this_week_total, data.this_day_total));
        assertEquals(List.of(TODAY, TODAY, TODAY, TODAY), List.of(data.this_year, data.this_month, data.this_week, data.this_day));
        Host.play(5);
        assertEquals(5, data.this_day_total, 1);
    }

    @Test
    void aWeekRunsFromMondayToSunday() throws Exception {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        Host.saveRow("This_Week,1000,500,400,300,200," + TODAY + "," + TODAY + "," + monday.format(DAY) + "," + TODAY + ",");
        // The Sunday before this Monday belongs to last week, so that row's week total restarts at
        // 0. The This_Week row is dated Monday, so it goes on from 300 to 305.
        Host.saveRow("Last_Week,1000,500,400,300,200," + TODAY + "," + TODAY + "," + monday.minusDays(1).format(DAY) + "," + TODAY + ",");
        Host.joinLocal("This Week");
        Host.play(5);
        assertEquals(305, StatsManager.getTimeData().this_week_total, 1);
        assertEquals(205, StatsManager.getTimeData().this_day_total, 1);
        Host.joinLocal("Last Week");
        Host.play(5);
        assertEquals(0, StatsManager.getTimeData().this_week_total);
    }

    @Test
    void savesAfterEach10SecondsOfPlayInEveryWorld() throws Exception {
        // The long world has 100000 seconds saved, yet the 10-second save clock starts again for
        // the next world, as the test message says.
        Host.saveRow("Long_World,100000,100000,100000,100000,100000," + TODAY + "," + TODAY + "," + TODAY + "," + TODAY + ",");
        Host.joinLocal("Long World");
        Host.play(12);
        Host.client.method_73360();

        Host.joinLocal("Short World");
        Host.play(5);
        assertNull(Host.row("Short_World"), "not saved before 10 seconds");
        Host.play(7);
        assertNotNull(Host.row("Short_World"), "saved after 10 seconds, though the world before had played longer");
    }

    @Test
    void aSavedRowMatchesItsIdWhateverTheCase() throws Exception {
        Host.saveRow("case_world,50,50,50,50,50," + TODAY + "," + TODAY + "," + TODAY + "," + TODAY + ",");
        // "CASE World" matches the saved lower-case row, so the total goes on from 50 to 51.
        Host.joinLocal("CASE World");
        Host.play(1);
        assertEquals(51, StatsManager.getTimeData().total, 1);
        Host.client.method_73360();
        // Only one row starts with that id in any case, so the matched row was updated rather than
        // a second one added.
        assertEquals(1, Files.readAllLines(Host.CSV).stream().filter(line -> line.toLowerCase().startsWith("case_world,")).count());
    }
}
