// Stand-in for the Tencent LiteAV SDK's TXVodDownloadManager (the SDK can't run here): fetches a
// video URL over HTTP into the download path on a thread of its own and reports start, progress,
// finish, stop and errors to the listener on the main thread.
package com.tencent.rtmp.downloader;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TXVodDownloadManager {
    private static final TXVodDownloadManager INSTANCE = new TXVodDownloadManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String downloadPath;
    private ITXVodDownloadListener listener;
    private int lastTaskId;

    public static TXVodDownloadManager getInstance() {
        return INSTANCE;
    }

    public void setDownloadPath(String path) {
        downloadPath = path;
    }

    public void setListener(ITXVodDownloadListener listener) {
        this.listener = listener;
    }

    public synchronized TXVodDownloadMediaInfo startDownloadUrl(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        TXVodDownloadMediaInfo info = new TXVodDownloadMediaInfo(++lastTaskId, url, new File(downloadPath, name).getPath());
        new Thread(() -> download(info), "txvod-download-" + info.taskId).start();
        return info;
    }

    public void stopDownload(TXVodDownloadMediaInfo info) {
        info.stopped = true;
    }

    private void download(TXVodDownloadMediaInfo info) {
        File file = new File(info.playPath);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(info.url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                info.size = connection.getContentLength();
                report(l -> l.onDownloadStart(info));
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (info.stopped) {
                        report(l -> l.onDownloadStop(info));
                        return;
                    }
                    out.write(buffer, 0, n);
                    info.downloadSize += n;
                    report(l -> l.onDownloadProgress(info));
                }
            } finally {
                connection.disconnect();
            }
            info.size = info.downloadSize;
            report(l -> l.onDownloadFinish(info));
        } catch (IOException e) {
            file.delete();
            report(l -> l.onDownloadError(info, -1, String.valueOf(e.getMessage())));
        }
    }

    private void report(Callback callback) {
        main.post(() -> {
            if (listener != null) callback.call(listener);
        });
    }

    private interface Callback {
        void call(ITXVodDownloadListener listener);
    }
}
