/*
 * Carries a suggestion's comment text and its list of image strings.
 */
package com.lorrovia.cloud.main.bean

data class SuggestionParamsBean(val comment: String, val image: List<String>)
