/*
 * Carries a phone number and code for a login.
 */
package com.lorrovia.cloud.main.bean

data class PhoneLoginBean(var phone:String, var code:String) {
    /**
     * Declared in the body, so it stays fixed and is left out of equals, hashCode, toString and
     * copy.
     */
    val from="android";


}
