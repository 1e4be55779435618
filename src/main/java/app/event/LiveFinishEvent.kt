package app.event

/**
 * 直播已结束：答疑列表重新加载。
 */
class LiveFinishEvent
