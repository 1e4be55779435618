/*
 * Empty placeholder type in the live model, with no members at all.
 */
package com.lorrovia.cloud.main.module.live.model

class LiveHandle {
    
}
