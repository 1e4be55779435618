/*
 * Runs download requests on the IntentService worker thread. The intent carries a DownloadInfoBean
 * under the key "url", which is turned into a system DownloadManager request. The enqueued
 * download's id is sent back through a local broadcast with action "DOWNLOAD_SERVICE" and extra
 * "id". Callers fill the bean's public fields, put it in the intent and start the service;
 * listeners registered with LocalBroadcastManager receive the id.
 */
package com.dranorix.lib.download;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 后台服务下载类
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("downloadService");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        DownloadInfoBean info = intent.getParcelableExtra("url");
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.downloadUrl));
        // Headers are copied entry by entry, and a null map adds none.
        HashMap<String, String> headers = info.requestHeaders;
        if (headers != null) {
            //添加请求头
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.addRequestHeader(entry.getKey(), entry.getValue());
            }
        }
        //设置通知栏的可见性
        request.setNotificationVisibility(info.notificationVisibility);
        //设置通知栏的描述
        request.setDescription(info.description);
        //设置通知栏的标题
        request.setTitle(info.title);
        //设置下载路径
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, info.fileName);
        // Roaming is always disallowed, whatever the bean asks for.
        request.setAllowedOverRoaming(false);
        //如果仅仅在wifi下载
        int requestFlag = info.wifiOnly ? DownloadManager.Request.NETWORK_WIFI : DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI;
        //设置网络下载模式下载
        request.setAllowedNetworkTypes(requestFlag);
        //在广播中取出下载任务的id
        long id = downloadManager.enqueue(request);
        // The enqueue id identifies this download in DownloadManager; because the broadcast is
        // local, only receivers in this app's process get it.
        Intent localIntent = new Intent("DOWNLOAD_SERVICE");
        localIntent.putExtra("id", id);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
    }

    /**
     * Parcelable carrier for one download request; every field is public and is set directly by
     * the caller.
     */
    public static class DownloadInfoBean implements Parcelable{

        public String title,description,downloadUrl,fileName;
        public int notificationVisibility;
        public boolean wifiOnly;
        public HashMap<String,String> requestHeaders;

        public DownloadInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order that differs from their declaration order. The
            // Parcel constructor below must read them in exactly this order, for example
            // notificationVisibility as the third value, or later fields receive the wrong data.
            dest.writeString(this.title);
            dest.writeString(this.description);
            dest.writeInt(this.notificationVisibility);
            dest.writeString(this.downloadUrl);
            dest.writeByte(this.wifiOnly ? (byte) 1 : (byte) 0);
            dest.writeString(this.fileName);
            dest.writeMap(this.requestHeaders);
        }

        protected DownloadInfoBean(Parcel in) {
            this.title = in.readString();
            this.description = in.readString();
            this.notificationVisibility = in.readInt();
            this.downloadUrl = in.readString();
            this.wifiOnly = in.readByte() != 0;
            this.fileName = in.readString();
            this.requestHeaders = in.readHashMap(HashMap.class.getClassLoader());
        }

        public static final Creator<DownloadInfoBean> CREATOR = new Creator<DownloadInfoBean>() {
            @Override
            public DownloadInfoBean createFromParcel(Parcel source) {
                return new DownloadInfoBean(source);
            }

            @Override
            public DownloadInfoBean[] newArray(int size) {
                return new DownloadInfoBean[size];
            }
        };
    }

}
