/*
 * Loads two paged payment histories, property orders and reservation records, from the repository
 * and exposes each one as LiveData that accumulates across pages. Each loader works out which page
 * to request and runs the call through launchAndCollect. Its success or empty callback then either
 * starts a new list on refresh or appends to a copy of the current list, and posts a new bean
 * carrying a has-more flag. A page counter changes only when a result is applied, so it always
 * holds the last page shown. Both loaders use the same pageSize.
 */
package com.elmemex.mvvm.ui.payrecord.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sytenia.neighborhood.NeighborApplication
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.payrecord.bean.PropertyPayRecordBean
import com.elmemex.mvvm.ui.xll.bean.XllReservePayRecordRefreshData
import javax.inject.Inject

class PropertyPayRecordFrgViewModel  @Inject constructor(private var httpRepository: GalaxyHttpRepository) : CommonViewModel(){

    private val _propertyPayRecordData = MutableLiveData<PropertyPayRecordBean>()
    var propertyPayRecordData :LiveData<PropertyPayRecordBean> = _propertyPayRecordData
    /**
     * Last property page applied to the list, starting at 1.
     */
    private var page = 1
    private val pageSize = 10
    fun doPayRecord(isRefresh:Boolean){
        // A refresh always asks for page 1. Otherwise it asks for the page after the last applied
        // one, so after page 2 it requests page 3.
        val currentPage = if(isRefresh) 1 else page+1
        launchAndCollect(
            block = {
                 httpRepository.findHistoryOrder(currentPage,pageSize)
            } ,
            builderBlock = {
                onSuccess = onSuccess@{
                     // ignore a result for a page that has already been applied
                     if(!isRefresh && this@PropertyPayRecordFrgViewModel.page == currentPage){
                         return@onSuccess
                     }
                     this@PropertyPayRecordFrgViewModel.page = currentPage
                     // Copies the current list so the new bean gets its own list. On refresh, or
                     // when there is no prior data, it starts from an empty list.
                     val tmpPropertyPayRecordBean = if(!isRefresh && _propertyPayRecordData.value != null && !(_propertyPayRecordData.value!!.list).isNullOrEmpty()) ArrayList(_propertyPayRecordData.value!!.list!!) else ArrayList()
                     tmpPropertyPayRecordBean.addAll(it)
                     // There are more pages only when this page came back full. With pageSize 10,
                     // ten items gives true and seven gives false.
                     _propertyPayRecordData.postValue(PropertyPayRecordBean(it.isNotEmpty() && it.size >= pageSize,tmpPropertyPayRecordBean))
                }
                onDataEmpty = onDataEmpty@{
                    // Guards the empty result against duplicates the same way the success path
                    // does.
                    if(!isRefresh && this@PropertyPayRecordFrgViewModel.page == currentPage){
                        return@onDataEmpty
                    }
                    this@PropertyPayRecordFrgViewModel.page = currentPage
                     val tmp = if(!isRefresh && _propertyPayRecordData.value != null && !(_propertyPayRecordData.value!!.list).isNullOrEmpty()) ArrayList(_propertyPayRecordData.value!!.list!!) else ArrayList()
                    // An empty page keeps what has loaded so far and marks the end. On refresh it
                    // posts an empty list.
                    _propertyPayRecordData.postValue(PropertyPayRecordBean(false,tmp))
                }
            }
        )
    }

    private val _reservePayRecordData = MutableLiveData<XllReservePayRecordRefreshData>()
    var reservePayRecordData :LiveData<XllReservePayRecordRefreshData> = _reservePayRecordData
    /**
     * This counter is separate from page, so the reservation list pages on its own.
     */
    private var reservePage = 1
    fun doPayReserveRecord(isRefresh:Boolean){
        val currentPage = if(isRefresh) 1 else reservePage+1
        launchAndCollect(
            block = {
                val username = NeighborApplication.getInstance().user_2.username
                httpRepository.getReservePayRecord(username,currentPage,pageSize)
            } ,
            builderBlock = {
                onSuccess = onSuccess@{
                    // ignore a result for a page that has already been applied
                    if(!isRefresh && this@PropertyPayRecordFrgViewModel.reservePage == currentPage){
                        return@onSuccess
                    }
                    this@PropertyPayRecordFrgViewModel.reservePage = currentPage
                    val tmpPropertyPayRecordBean = if(!isRefresh && _reservePayRecordData.value != null && !(_reservePayRecordData.value!!.list).isNullOrEmpty()) ArrayList(_reservePayRecordData.value!!.list!!) else ArrayList()
                    // If content is null, nothing is appended.
                    it.content?.apply {
                        tmpPropertyPayRecordBean.addAll(this)
                    }
                    // A null or short content gives false; exactly ten records gives true.
                    _reservePayRecordData.postValue(XllReservePayRecordRefreshData(it.content?.isNotEmpty() == true && it.content!!.size >=pageSize,tmpPropertyPayRecordBean))
                }
                onDataEmpty = onDataEmpty@{
                    if(!isRefresh && this@PropertyPayRecordFrgViewModel.reservePage == currentPage){
                        return@onDataEmpty
                    }
                    this@PropertyPayRecordFrgViewModel.reservePage = currentPage
                    val tmp = if(!isRefresh && _reservePayRecordData.value != null && !(_reservePayRecordData.value!!.list).isNullOrEmpty()) ArrayList(_reservePayRecordData.value!!.list!!) else ArrayList()
                    // Same end-of-data handling as for property records.
                    _reservePayRecordData.postValue(XllReservePayRecordRefreshData(false,tmp))
                }
            }
        )
    }

}
