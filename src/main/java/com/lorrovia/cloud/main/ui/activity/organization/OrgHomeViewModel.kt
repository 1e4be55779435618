/*
 * Declares a view model that adds no members to its base class.
 */
package com.lorrovia.cloud.main.ui.activity.organization

import android.app.Application

import com.dranorix.lib.ui.mvvm.BaseViewModel

class OrgHomeViewModel(app: Application) : BaseViewModel(app)
