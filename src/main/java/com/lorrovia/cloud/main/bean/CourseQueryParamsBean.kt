/*
 * Collects course-list query parameters in a string map that callers read through queryMap. Most
 * setters return the same instance so calls can chain. The nullable setters remove their key on
 * null, or on empty for typeId, so that filter is left out rather than sent blank. Boolean filters
 * are stored as "true" or "false" text, and the getters parse them back.
 */
package com.lorrovia.cloud.main.bean

import android.text.TextUtils

class CourseQueryParamsBean {
    val queryMap = hashMapOf<String, String>()
    fun setLimit(limit: String): CourseQueryParamsBean {
        queryMap["limit"] = limit
        return this
    }

    fun setPage(page: String): CourseQueryParamsBean {
        queryMap["page"] = page
        return this
    }

    /**
     * Unlike the other setters, this returns nothing, so it cannot sit in the middle of a chain.
     */
    fun setSort(sortStr: String) {
        queryMap["sort"] = sortStr
    }

    fun getPage() = queryMap["page"]

    fun setTypeId(typeId: String?): CourseQueryParamsBean {
        if (TextUtils.isEmpty(typeId)) {
            queryMap.remove("type_id")
        } else {
            queryMap["type_id"] = typeId!!
        }
        return this
    }


    fun setTitle(title: String): CourseQueryParamsBean {
        queryMap["title"] = title
        return this
    }

    fun setIsFree(free: Boolean?): CourseQueryParamsBean {
        if (free == null) {
            queryMap.remove("isFree")
        } else {
            queryMap["isFree"] = free.toString()
        }
        return this
    }

    fun getIsFree() = queryMap["isFree"]?.toBoolean()
    fun setHasData(hasData: Boolean?): CourseQueryParamsBean {
        if (hasData == null) {
            queryMap.remove("has_data")
        } else {
            queryMap["has_data"] = hasData.toString()
        }
        return this
    }

    /**
     * A missing key reads as false here, whereas getIsFree returns null in that case.
     */
    fun getHasData() = queryMap["has_data"]?.toBoolean() ?: false

    fun setTrySee(trySee: Boolean?): CourseQueryParamsBean {

        if (trySee == null) {
            queryMap.remove("try_see")
        } else {
            queryMap["try_see"] = trySee.toString()
        }
        return this
    }

    fun getTrySee() = queryMap["try_see"]?.toBoolean() ?: false

    /**
     * Only the three boolean filters are dropped; limit, page, sort, type_id and title keep their
     * values.
     */
    fun reset() {
        setHasData(null).setTrySee(null).setIsFree(null)
    }

}
