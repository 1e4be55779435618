// Stand-in for the Tencent LiteAV SDK's ITXVodDownloadListener (the SDK can't run here).
package com.tencent.rtmp.downloader;

public interface ITXVodDownloadListener {
    void onDownloadStart(TXVodDownloadMediaInfo info);

    void onDownloadProgress(TXVodDownloadMediaInfo info);

    void onDownloadStop(TXVodDownloadMediaInfo info);

    void onDownloadFinish(TXVodDownloadMediaInfo info);

    void onDownloadError(TXVodDownloadMediaInfo info, int code, String msg);

    int hlsKeyVerify(TXVodDownloadMediaInfo info, String url, byte[] data);
}
