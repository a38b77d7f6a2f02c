/*
 * Holds the "page/total" counter text that the image viewer fragment posts while paging.
 */
package com.elmemex.mvvm.ui.forum.model

import androidx.lifecycle.MutableLiveData

import com.elmemex.mvvm.ui.base.CommonViewModel

class ShowImageViewModel :CommonViewModel(){

    /*** 标题文字，格式为 "当前页/总页数" */
    val titleText=MutableLiveData<String>()
}
