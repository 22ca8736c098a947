/*
 * Writes timestamped messages to logcat and, once startLog has opened a file, also appends them to
 * it. Log is synchronized, so only one thread at a time uses the shared date formatter and writer;
 * a failed file write is rethrown unchecked.
 */
package com.lorsano.yctc;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HzhkLog {
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static FileWriter writer;
    private static boolean logOn;

    public static synchronized void Log(String str) {

        Date date = new Date();
        String dateString = sdf.format(date);
        Log.d("hzhk_log:", dateString + " " + str + "\n");
        if (!logOn)
            return;
        try {
            writer.write("hzhk_log " + dateString + " " + str + "\n");
            writer.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Opens the file in append mode; if opening fails, logOn stays false and messages reach only
     * logcat.
     */
    public static void startLog(String path) {
        try {
            File file = new File(path);
            if (!file.exists())
                file.createNewFile();
            writer = new FileWriter(file, true);
            logOn = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
