/*
 * Holds a mutable list of string ids that starts empty.
 */
package com.lorrovia.cloud.main.bean

class InterestParamsBean {
    var ids: MutableList<String> = ArrayList()
}
