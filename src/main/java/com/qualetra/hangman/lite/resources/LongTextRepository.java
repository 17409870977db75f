/*
 * Reads a text asset into a String line by line, ending every line with '\n'. readText opens the
 * stream, reads it through a buffered reader and closes it. IO errors are logged under logTag
 * rather than thrown, so a missing asset gives an empty string and a read error part-way gives the
 * lines read so far.
 */
package com.qualetra.hangman.lite.resources;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LongTextRepository {

    private static final String logTag = "BC." + LongTextRepository.class.getSimpleName();
    private final AssetManager assetManager;

    public LongTextRepository(AssetManager assetManager) {
        assert assetManager != null : "L'asset manager non può essere null";

        this.assetManager = assetManager;
    }

    public final String readText(String assetFileName) {
        assert assetFileName != null : "L'asset filename non può essere null";

        String assetText;

        InputStream assetStream = openStream(assetFileName);
        // A null stream means the open failed and was already logged, so the result is the empty
        // string.
        if (assetStream == null) {
            assetText = "";
        } else {
            StringBuilder assetContent = readLines(assetStream);
            closeQuietly(assetStream);
            assetText = assetContent.toString();
        }

        return assetText;
    }

    private InputStream openStream(String assetFileName) {
        InputStream assetStream = null;
        boolean isError = false;

        try {
            assetStream = this.assetManager.open(assetFileName);
        } catch (IOException ioEx) {
            Log.e(logTag, Log.getStackTraceString(ioEx));
            isError = true;
        }

        // In case of error, releases any stream associated to the file
        if (isError) {
            closeQuietly(null);
        }

        // Returns null on IOException so that readText can test for failure without catching.
        return (isError) ? null : assetStream;
    }

    private static void closeQuietly(InputStream target) {
        // A null target is ignored; a failing close is logged and swallowed.
        if (target != null) {
            try {
                target.close();
            } catch (IOException closeEx) {
                Log.e(logTag, Log.getStackTraceString(closeEx));
            }
        }

        return;
    }

    private static StringBuilder readLines(InputStream inputStream) {
        StringBuilder assetContent = new StringBuilder();
        BufferedReader textReader = null;

        // Wraps the stream in reader and starts reading
        try {
            // The reader decodes with the platform default charset and buffers 5 * 1024 = 5120
            // chars. readLine strips '\r\n', '\n' or '\r', so "a\r\nb" becomes "a\nb\n", and a
            // file without a final newline gains one.
            textReader = new BufferedReader(new InputStreamReader(inputStream), 5 * 1024);
            String line;
            while ((line = textReader.readLine()) != null) {
                assetContent.append(line).append('\n');
            }
        } catch (IOException textEx) {
            Log.e(logTag, Log.getStackTraceString(textEx));
        } finally {

            // Cleanup after the read is finished or an error occurred
            if (textReader != null) {
                // Closing the reader also closes the wrapped input stream.
                try {
                    textReader.close();
                } catch (IOException cleanupEx) {
                    Log.e(logTag, Log.getStackTraceString(cleanupEx));
                }
            }
        }

        return assetContent;
    }
}
