/*
 * Click handler for a room row that opens AddResidentActivity for that room. It sends the row's
 * RoomInfo roomid as "roomId" and the value of custype as "myIdentity", which is null when custype
 * is null. StaticMethod launches it from the owner activity.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.sytenia.neighborhood.bind.AddResidentActivity
import com.sytenia.neighborhood.common.StaticMethod
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean

private class AddResidentClickListener(private val owner: OtherHouseActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, view: Int) {
        val room = holder.getModel<MyHouseListBean.Data.RoomInfo>()
        val intent = Intent(owner.mContext, AddResidentActivity::class.java)
        intent.putExtra("roomId", room.roomid)
        intent.putExtra("myIdentity", room.custype?.valX)
        StaticMethod.startActivity(owner, intent)
    }
}
