package app.event

/**
 * 手机号已更换：个人信息页重新显示手机号。
 */
class PhoneUpdateEvent
