/*
 * Holds the settings VodPlayerPresenter applies to the player. With only getters, every instance
 * keeps these defaults: cache off with five items, smooth bitrate switching on, the app cache
 * directory, and null headers.
 */
package com.dranorix.lib_media.vod;

import java.util.Map;

import app.storage.FileStorage;

public class VodPlayerConfig {

    private boolean cacheEnabled = false;
    private int maxCacheItems = 5;
    private boolean smoothSwitch = true;
    /**
     * The path is read when the config is constructed.
     */
    private String cacheFolder = FileStorage.INSTANCE.getCacheDirectory().getAbsolutePath();
    private Map<String, String> headers;

    public String getCacheFolder() {
        return cacheFolder;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getMaxCacheItems() {
        return maxCacheItems;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isSmoothSwitch() {
        return smoothSwitch;
    }
}
