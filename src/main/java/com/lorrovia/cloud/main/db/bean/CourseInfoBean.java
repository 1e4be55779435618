/*
 * Plain Serializable bean holding a course's id, name, cover picture and video count, with the
 * constructors and accessors of a greenDAO entity. courseVideoCount is an int and stays 0 when the
 * empty constructor is used.
 */
package com.lorrovia.cloud.main.db.bean;

import java.io.Serializable;

/**
 * 已下载课程 (greenDAO entity, table COURSE_INFO_BEAN).
 */
public class CourseInfoBean implements Serializable {
    private String courseId;
    private String courseName;
    private String coverPic;
    private int courseVideoCount;

    /**
     * Arguments keep the field order.
     */
    public CourseInfoBean(String courseId, String courseName, String coverPic, int courseVideoCount) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.coverPic = coverPic;
        this.courseVideoCount = courseVideoCount;
    }

    public CourseInfoBean() {
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoverPic() {
        return this.coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getCourseVideoCount() {
        return this.courseVideoCount;
    }

    public void setCourseVideoCount(int courseVideoCount) {
        this.courseVideoCount = courseVideoCount;
    }
}
