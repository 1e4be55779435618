package com.lorrovia.cloud.module_service.dialog

import android.app.Dialog
import android.content.Context
import com.lorrovia.cloud.main.R

/*
 * 自定义Dialog基类
 */
abstract class BaseDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle)
