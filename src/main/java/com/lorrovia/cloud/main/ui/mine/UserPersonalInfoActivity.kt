/*
 * Shows the personal info screen by inflating its layout when the activity is created, keeping no
 * other state.
 */
package com.lorrovia.cloud.main.ui.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.resource.ResourceIdsPrimary

class UserPersonalInfoActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.activityUserPersonalInfo)
    }
}
