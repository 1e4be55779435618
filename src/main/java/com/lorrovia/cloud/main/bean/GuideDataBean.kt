/*
 * Declares an empty class with no fields or behaviour.
 */
package com.lorrovia.cloud.main.bean

class GuideDataBean {
}
