/*
 * Holds one downloaded recorded resource. Its stored fields are the ids that place it in a course
 * and section, plus its file name, duration, source URL, size, local playback path, completion
 * flag and owner. It has a full constructor, a no-argument one and accessors. Two transient
 * fields, videoDownloadInfo and isSelect, carry progress and selection state, and Java
 * serialization skips both. initVideoDownloadInfo attaches the progress object to this row's ids.
 */
package com.lorrovia.cloud.main.db.bean;

import com.lorrovia.cloud.main.bean.VideoDownloadInfo;

import java.io.Serializable;

/**
 * 下载的录播资源 (greenDAO entity, table DOWNLOAD_RES_BEAN); resId is the section id.
 */
public class DownloadResBean implements Serializable {
    /**
     * Copied into the progress object as its video id.
     */
    private String resId;
    /** 1 = 录播视频 */
    private int resType;
    private String courseId;
    private String sectionId;
    private String fileName;
    private int duration;
    private String downloadUrl;
    private long resSize;
    /** 下载后的本地播放路径 */
    private String path;
    /**
     * Read through getIsDownloadFinish, not isDownloadFinish.
     */
    private boolean isDownloadFinish;
    private String ownerId;

    /** 下载进度信息 (not stored) */
    private transient VideoDownloadInfo videoDownloadInfo;
    /** 是否选中 (not stored) */
    private transient boolean isSelect;

    public DownloadResBean(String resId, int resType, String courseId, String sectionId,
            String fileName, int duration, String downloadUrl, long resSize, String path,
            boolean isDownloadFinish, String ownerId) {
        this.resId = resId;
        this.resType = resType;
        this.courseId = courseId;
        this.sectionId = sectionId;
        this.fileName = fileName;
        this.duration = duration;
        this.downloadUrl = downloadUrl;
        this.resSize = resSize;
        this.path = path;
        this.isDownloadFinish = isDownloadFinish;
        this.ownerId = ownerId;
    }

    public DownloadResBean() {
    }

    /**
     * Gives the row a VideoDownloadInfo for its course, section and resource when it has none.
     */
    public void initVideoDownloadInfo() {
        // Created only when absent, so progress already recorded on an existing object is kept.
        if (videoDownloadInfo == null) {
            videoDownloadInfo = new VideoDownloadInfo();
        }
        // The three ids are written on every call, also onto an object set earlier through
        // setVideoDownloadInfo.
        videoDownloadInfo.setCourseId(courseId);
        videoDownloadInfo.setSectionId(sectionId);
        videoDownloadInfo.setVideoId(resId);
    }

    public String getResId() {
        return this.resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public int getResType() {
        return this.resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSectionId() {
        return this.sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getResSize() {
        return this.resSize;
    }

    public void setResSize(long resSize) {
        this.resSize = resSize;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getIsDownloadFinish() {
        return this.isDownloadFinish;
    }

    public void setIsDownloadFinish(boolean isDownloadFinish) {
        this.isDownloadFinish = isDownloadFinish;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public VideoDownloadInfo getVideoDownloadInfo() {
        return this.videoDownloadInfo;
    }

    /**
     * The new object keeps whatever ids it already carries until initVideoDownloadInfo runs again.
     */
    public void setVideoDownloadInfo(VideoDownloadInfo videoDownloadInfo) {
        this.videoDownloadInfo = videoDownloadInfo;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
