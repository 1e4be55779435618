/*
 * Plain Serializable bean that names a section and the course it belongs to, with the empty
 * constructor, full constructor and accessors of a greenDAO entity.
 */
package com.lorrovia.cloud.main.db.bean;

import java.io.Serializable;

/**
 * 已下载小节所在的章节 (greenDAO entity, table SECTION_INFO_BEAN).
 */
public class SectionInfoBean implements Serializable {
    private String sectionId;
    private String courseId;
    private String sectionName;

    /**
     * Arguments keep the field order: section id, then course id, then name.
     */
    public SectionInfoBean(String sectionId, String courseId, String sectionName) {
        this.sectionId = sectionId;
        this.courseId = courseId;
        this.sectionName = sectionName;
    }

    public SectionInfoBean() {
    }

    public String getSectionId() {
        return this.sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSectionName() {
        return this.sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
