/*
 * Holds one row of the COURSE_DATA_BEAN table. CourseDataBeanDao reads and writes it through the
 * no-argument constructor and the getters and setters. Every column is a String, the file size
 * included. isSelect is transient, so Java serialization skips it, and the DAO binds no column for
 * it. It is false on every entity the DAO builds.
 */
package com.lorrovia.cloud.main.db.bean;

import java.io.Serializable;

/**
 * 已下载的课程资料文件 (greenDAO entity, table COURSE_DATA_BEAN); id is the server's data id.
 */
public class CourseDataBean implements Serializable {
    /**
     * Maps to the ID primary key column, TEXT NOT NULL; the DAO uses it as the entity key.
     */
    private String id;
    private String courseId;
    private String fileName;
    private String fileTrueName;
    private String filePath;
    private String fileSize;

    /** 是否选中 (not stored) */
    private transient boolean isSelect;

    /**
     * Arguments follow the table's column order.
     */
    public CourseDataBean(String id, String courseId, String fileName, String fileTrueName,
            String filePath, String fileSize) {
        this.id = id;
        this.courseId = courseId;
        this.fileName = fileName;
        this.fileTrueName = fileTrueName;
        this.filePath = filePath;
        this.fileSize = fileSize;
    }

    public CourseDataBean() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileTrueName() {
        return this.fileTrueName;
    }

    public void setFileTrueName(String fileTrueName) {
        this.fileTrueName = fileTrueName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
