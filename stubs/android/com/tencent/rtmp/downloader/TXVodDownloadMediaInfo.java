// Stand-in for the Tencent LiteAV SDK's TXVodDownloadMediaInfo (the SDK can't run here): one download
// task of TXVodDownloadManager, its file and how far it got.
package com.tencent.rtmp.downloader;

public class TXVodDownloadMediaInfo {
    final int taskId;
    final String url;
    final String playPath;
    volatile int size;
    volatile int downloadSize;
    volatile boolean stopped;

    TXVodDownloadMediaInfo(int taskId, String url, String playPath) {
        this.taskId = taskId;
        this.url = url;
        this.playPath = playPath;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getPlayPath() {
        return playPath;
    }

    public int getSize() {
        return size;
    }

    public int getDownloadSize() {
        return downloadSize;
    }

    /** Downloaded share, 0 to 1. */
    public float getProgress() {
        return size > 0 ? (float) downloadSize / size : 0f;
    }
}
