/*
 * Immutable holder for a single boolean enabled flag, with nothing else inside.
 */
package com.lorrovia.cloud.main.module.live.model

class ToggleState(
    val enabled: Boolean
) {

}
