/*
 * Loads the complaint list from the HTTP repository into LiveData and builds the RecyclerView
 * adapter whose row clicks open the complaint detail route. The two methods share no state, so the
 * caller must hand the observed list to the returned adapter.
 */
package com.elmemex.mvvm.ui.myself.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.myself.bean.ComplaintListBean
import javax.inject.Inject

class ComplaintListModel @Inject constructor(
    var httpRepository: GalaxyHttpRepository,
) : CommonViewModel() {

    private val _complaintListData = MutableLiveData<List<ComplaintListBean>>()
    val complaintListData: LiveData<List<ComplaintListBean>> = _complaintListData

    fun getAdapterData(){
        launchAndCollect({ httpRepository.getComplainList() }) {
            onSuccess {
                _complaintListData.postValue(it)
            }
        }
    }

    /**
     * Gives ry a linear layout manager and maps ComplaintListBean rows to the item_complaint_list
     * layout.
     */
    fun getAdapter(ry: RecyclerView): BindingAdapter {
        return  ry.linear().setup {
            addType<ComplaintListBean> { R.layout.item_complaint_list }
            onClick(R.id.item) {
                // Sends the clicked row's id as a String extra named "id", the same type
                // getComplainInfo takes.
                ARouter.getInstance().build("/complaint/detail").withString("id",getModel<ComplaintListBean>().id.toString()).navigation()
            }
        }
    }

}
