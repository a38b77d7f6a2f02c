/*
 * Loads the club tree for the app's org id and exposes it read-only through clubListData. Items
 * delivered to onSuccess are gathered into a local list, which onComplete then posts.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllClubBean
import javax.inject.Inject

class XllMainModel @Inject constructor(private var httpRepository: GalaxyHttpRepository) : CommonViewModel() {
    private val _clubListData = MutableLiveData<List<XllClubBean>>()
    val clubListData: LiveData<List<XllClubBean>> = _clubListData


    fun getAllClubTree() {
        launchAndCollect(
            {
                httpRepository.getAllClubTree(app.orgid)
            },
            {
                // A new list is made for each call, so every call posts only its own results and
                // never adds to those of an earlier call.
                val list = ArrayList<XllClubBean>()
                onSuccess = {
                    list.addAll(it)
                }
                // posts the collected list once the request finishes, even if it stayed empty
                onComplete = {
                    _clubListData.postValue(list)
                }
            })
    }

}
