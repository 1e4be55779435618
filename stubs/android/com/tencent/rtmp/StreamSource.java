// Part of the stand-in for the Tencent LiteAV players (the SDK needs native code that can't run here):
// opens what a player is given, a local file or an http(s) URL, off the main thread, and hands its
// length in bytes (or the failure) to the main thread. Nothing is decoded.
package com.tencent.rtmp;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class StreamSource {
    interface Result {
        void onOpened(long bytes);

        void onFailed(boolean network);
    }

    private StreamSource() {
    }

    static void open(String url, Result result) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                long bytes = url.startsWith("http") ? fetch(url) : local(url);
                main.post(() -> result.onOpened(bytes));
            } catch (IOException e) {
                main.post(() -> result.onFailed(!(e instanceof FileNotFoundException) && url.startsWith("http")));
            }
        }, "txplayer-source").start();
    }

    private static long local(String path) throws IOException {
        File file = new File(path.startsWith("file://") ? path.substring(7) : path);
        if (!file.isFile()) throw new FileNotFoundException(path);
        return file.length();
    }

    private static long fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            long bytes = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes += n;
            return bytes;
        } finally {
            connection.disconnect();
        }
    }
}
