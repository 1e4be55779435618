/*
 * Same as ResponsePageBean, but each page holds a list of T.
 */
package com.lorrovia.cloud.module_service.http.bean

open class ResponsePageBean2<T> : ResponseBean<BasePagerBean<List<T>>>()
