/*
 * Keeps a text file as an in-memory list of lines. load() reads the file into the list, callers
 * search or edit it by zero-based index, and save() writes the whole list back. Nothing reaches
 * disk between those calls, so edits are lost unless save() follows them. Failures to open the
 * file are printed to standard output, not thrown.
 */
package com.dalleno.lhb_stats.file_handler;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class FileHandler {

  private String fileFolder;
  private String fileName;
  private File file;

  private ArrayList<String> fileLines = new ArrayList<>();

  public FileHandler(String _fileFolder, String _fileName) {
    fileFolder = _fileFolder;
    fileName = _fileName;
    // The path is plain concatenation, so the folder needs a trailing separator: "config/" +
    // "stats.txt" gives "config/stats.txt", but "config" would give "configstats.txt".
    file = new File(fileFolder + fileName);
  }

  public boolean exists() {
    return file.exists();
  }

  public boolean createFolder() {

    boolean folderCreated = false;

    if (!file.exists()) {
      try {
        File folder = new File(fileFolder);
        if (!folder.exists()) {
          folderCreated = folder.mkdirs();
        }
      } catch (Exception e) {

        this.logError("Folder was not created...");
      }
    }

    // True only when the file was missing, the folder was missing, and mkdirs succeeded; an
    // existing folder yields false.
    return folderCreated;
  }

  public void save() {

    // FileWriter truncates, so the file is replaced by exactly the current list.
    try (FileWriter fileWriter = new FileWriter(file);
        BufferedWriter bFileWriter = new BufferedWriter(fileWriter)) {

      fileLines.forEach(
          line -> {
            try {
              bFileWriter.write(line);
              bFileWriter.newLine();
            } catch (IOException e) {
              // forEach lambdas cannot throw checked exceptions, so a write failure is wrapped and
              // escapes save() without reaching the catch below, once the writer is closed.
              throw new RuntimeException(e);
            }
          });
      bFileWriter.close(); // This must close & flush otherwise nothing will be saved
      this.logInfo("File Saved " + file.getPath());

    } catch (IOException ex) {
      this.logError("Save did not occur, invalid path: " + file.getPath());
    }
  }

  public void load() {
    // Clearing first keeps repeated loads from duplicating lines.
    fileLines.clear();

    try (Scanner statsReader = new Scanner(file)) {

      // hasNext() looks for a token, so a remainder of only blank lines ends the loop and those
      // lines are dropped.
      while (statsReader.hasNext()) {

        String data = statsReader.nextLine();
        fileLines.add(data);
      }
    } catch (FileNotFoundException e) {
      this.logError(e.getLocalizedMessage());
    }
  }

  public void removeLine(int index) {

    if (checkIndex(index)) {
      fileLines.remove(index);
    }
  }

  public int writeLine(String line, int index) {

    int result = -1;

    // An index equal to size() is rejected, so appending must go through writeLine(String).
    if (checkIndex(index)) {
      fileLines.add(index, line);
      result = index;
    }

    return result;
  }

  public int writeLine(String line) {

    // The size before adding is where the new line lands: with 3 lines it returns 3.
    int result = fileLines.size();
    fileLines.add(line);

    return result;
  }

  private boolean checkIndex(int index) {

    boolean result = false;

    // Only the upper bound is tested here.
    if (index < fileLines.size()) {
      result = true;
    } else {
      this.logError("Index too large to exist in file");
    }

    return result;
  }

  public List<FileHandlerFindReturn> findAllLinesContaining(String search) {

    List<FileHandlerFindReturn> results = new ArrayList<>();

    for (int i = 0; i < fileLines.size(); i++) {

      String line = fileLines.get(i);

      // Lines starting with "#" are treated as comments and never match.
      if (!line.startsWith("#")) {
        if (line.contains(search)) {
          // The index points into fileLines and goes stale after any insert or removal before it.
          results.add(new FileHandlerFindReturn(line, i));
        }
      }
    }
    return results;
  }

  private void logError(String error) {
    System.out.println(error);
  }

  private void logInfo(String info) {
    System.out.println(info);
  }
}
