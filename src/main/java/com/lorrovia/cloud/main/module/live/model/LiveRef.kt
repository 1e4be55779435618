/*
 * Immutable holder pairing a live id string with an optional integer extra.
 */
package com.lorrovia.cloud.main.module.live.model

class LiveRef(
    val liveId: String,
    val extra: Int?
) {
    
}
