package app.event

/**
 * 机构关注状态已改变。
 */
class OrgFollowChangedEvent
