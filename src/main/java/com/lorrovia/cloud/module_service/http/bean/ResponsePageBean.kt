/*
 * Response whose data is a page holding one T and paging.
 */
package com.lorrovia.cloud.module_service.http.bean

class ResponsePageBean<T> : ResponseBean<BasePagerBean<T>>()
