package app.event

/**
 * 收货地址已修改：个人信息页重新显示地址。
 */
class AddressUpdateEvent
