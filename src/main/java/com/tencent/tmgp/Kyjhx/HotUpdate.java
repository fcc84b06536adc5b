/*
 * Fetches a per-game code zip on a background thread, unpacks it into files/egret/<gameId> and
 * only then asks the activity, on the main thread, to start the engine with the base URL it used.
 * The download reports percent through showProgress, which posts each value to the main thread,
 * where progressBar is set and read. An IOException from the download or the unpacking leaves the
 * engine unstarted and shows the activity's toast with the exception message instead.
 */
package com.tencent.tmgp.Kyjhx;

import android.util.Log;
import android.widget.ProgressBar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the game's code zip from the update server off the main thread, unpacks it under the
 * engine's root and then starts the engine through runGameAfterHotUpdate.
 */
public class HotUpdate {
    private static final String TAG = "HotUpdate";
    /** The game's update server. Runs and tests point it at 127.0.0.1. */
    public static String UPDATE_URL = "http://update.example/";
    private final DuoBaoKyjhx activity;
    private final String gameId;
    /** Set and read on the main thread only; it arrives after doLoadGame has started. */
    private ProgressBar progressBar;

    public HotUpdate(DuoBaoKyjhx activity, String gameId) {
        this.activity = activity;
        this.gameId = gameId;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Returns at once; all network and disk work runs on the new thread, and the two outcomes come
     * back to the main thread through runOnUiThread.
     */
    public void doLoadGame() {
        // Read once, so the zip's URL and the URL passed to runGameAfterHotUpdate are the same
        // even if UPDATE_URL changes while the thread runs.
        final String updateUrl = UPDATE_URL;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] zip = download(updateUrl + gameId + ".zip");
                    // The same files/egret root the engine is given as its root option, with one
                    // folder per gameId.
                    unzip(zip, new File(new File(activity.getFilesDir(), "egret"), gameId));
                    // Posted only after unzip has returned, so the engine starts on a fully
                    // written folder.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.runGameAfterHotUpdate(updateUrl);
                        }
                    });
                } catch (final IOException e) {
                    Log.e(TAG, "hot update failed", e);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showToastTips("游戏更新失败: " + e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Reads the whole body into memory and returns it; any status other than 200 becomes an
     * IOException.
     */
    private byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // -1 when the server sends no length; then percent stays 0 in the loop and only the
            // final 100 is shown.
            long length = connection.getContentLengthLong();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            int shown = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                // With length 100000, after the first 8192 bytes this gives 100 * 8192 / 100000 =
                // 8.
                int percent = length > 0 ? (int) (100 * out.size() / length) : 0;
                // Posts only when the percent rises, so at most about a hundred posts reach the
                // main thread, not one per buffer.
                if (percent > shown) {
                    shown = percent;
                    showProgress(percent);
                }
            }
            // Always shown at the end, so the bar reads 100 even when the length was unknown.
            showProgress(100);
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private void showProgress(final int percent) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null until setProgressBar is called; posts that run before then are dropped.
                if (progressBar != null) {
                    progressBar.setProgress(percent);
                }
            }
        });
    }

    /**
     * Writes each entry under dir by its name in the archive; entries flagged as directories only
     * create folders.
     */
    private static void unzip(byte[] zip, File dir) throws IOException {
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        byte[] buffer = new byte[8192];
        for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
            File file = new File(dir, entry.getName());
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            // Archives need not list directory entries, so each file's parent folders are made
            // here.
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                // copies exactly one entry.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        }
    }
}
