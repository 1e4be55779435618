package app.event

/**
 * 课程详情需要重新获取。
 */
class CourseRefreshEvent
