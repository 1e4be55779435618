package com.dranorix.lib.ui.mvvm;

import androidx.lifecycle.LiveData;

/**
 * Liv数据管理器 通用类
 *
 */
public class CommonLiveData<T> extends LiveData<T> {

}
