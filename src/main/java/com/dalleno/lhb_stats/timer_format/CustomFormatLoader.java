/*
 * Reads the user's custom timer format from a text file under ./mods/stats/, creating that file
 * with a description line and an example line when it is missing, and installs the result as the
 * pattern of TimerFormat.CUSTOM. init must run first, because it sets the shared fileHandler that
 * load relies on before calling load itself. load picks the format line and passes the text after
 * "::" to createFormatPattern, which detects the tokens and builds the pattern.
 */
package com.dalleno.lhb_stats.timer_format;

import com.dalleno.lhb_stats.Main;
import com.dalleno.lhb_stats.file_handler.FileHandler;
import com.dalleno.lhb_stats.file_handler.FileHandlerFindReturn;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CustomFormatLoader {

    static FileHandler fileHandler;
    /**
     * Starts with every flag false and an empty format, and is replaced only when a format line is
     * parsed.
     */
    static TimerFormatPattern timerFormatPattern = new TimerFormatPattern(false, false, false, false, false, "");

    public static void init() {
        final String fileFolder = "./mods/stats/";
        final String fileName = "custom-format.txt";
        fileHandler = new FileHandler(fileFolder, fileName);

        // Check if file exists and create it if it doesnt
        if (!fileHandler.exists()) {
            fileHandler.createFolder();

            final String descriptionLine = "# This is where you can add a custom format";
            fileHandler.writeLine(descriptionLine);
            // This line matches KEY in load, so a new file already gives a working format:
            // parts[1] becomes " <PREFIX>: <DAY>, <HOUR>, <MINUTE>, <SECOND>", leading space
            // included.
            final String dataPreview = "custom_format:: <PREFIX>: <DAY>, <HOUR>, <MINUTE>, <SECOND>";
            fileHandler.writeLine(dataPreview);

            fileHandler.save();
        }
        load();
    }

    private static void load() {
        // Load data
        fileHandler.load();

        // The description line never matches, because it says "custom format" with a space instead
        // of an underscore.
        String KEY = "custom_format";
        String formatLine = "";
        final List<FileHandlerFindReturn> foundData = fileHandler.findAllLinesContaining(KEY);

        // Only the first matching line is used, and any later ones are ignored.
        if (!foundData.isEmpty())
            formatLine = foundData.getFirst().line();
        else
            Main.HpStatsLogger.logger.info("Stats data empty!");

        // Without a "::" separator there is no format to read
        String[] parts = formatLine.split("::");
        // An empty line, or one without "::", leaves CUSTOM with its previous pattern. For
        // "custom_format::a::b" only "a" is used.
        if (parts.length < 2)
            return;

        createFormatPattern(parts[1]);
    }
    
    private static void createFormatPattern(String formatString) {
        // Upper-casing only affects token detection, so "<day>" counts as DAY, while the stored
        // format keeps the text exactly as written.
        String upperCaseFormat = formatString.toUpperCase(Locale.ROOT);
        
        final Map<FormatElement, Boolean> includes = Arrays.stream(FormatElement.values())
            .collect(Collectors.toMap(
                key -> key, 
                value -> upperCaseFormat.contains(value.getElement())));

        timerFormatPattern = new TimerFormatPattern(
            includes.get(FormatElement.PREFIX), 
            includes.get(FormatElement.DAY), 
            includes.get(FormatElement.HOUR), 
            includes.get(FormatElement.MINUTE), 
            includes.get(FormatElement.SECOND), 
            formatString);
        
        TimerFormat.CUSTOM.setCustomFormatPattern(timerFormatPattern);

        Main.HpStatsLogger.logger.info("Custom Format Created! #####");
    }
}
