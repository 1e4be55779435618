package com.lorrovia.cloud.main.bean

/**
 * 课程目录
 */
data class CourseMenuBean(
    val chapters: List<VideoBean>
)
