/*
 * Extends the AndroidX FileProvider with no overrides, so all its behaviour is inherited
 * unchanged.
 */
package com.lorrovia.cloud.module_service.provider

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider() {
}
