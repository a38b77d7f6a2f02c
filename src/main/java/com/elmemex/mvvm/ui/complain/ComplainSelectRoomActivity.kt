/*
 * Lets the user pick a room for a complaint: start() passes the current room id as an extra,
 * initData reads it into currentJzId, and initViewObservable hands it to the view model. When
 * roomCheckedListener emits, the chosen room is posted on the default EventBus and the screen
 * closes. The result reaches the caller only through an EventBus subscriber, not through an
 * activity result.
 */
package com.elmemex.mvvm.ui.complain

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActComplainSwitchRoomBinding
import com.elmemex.mvvm.framework.AppViewModelFactory
import com.elmemex.mvvm.framework.BaseVmActivity
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomViewModel

import org.greenrobot.eventbus.EventBus

class ComplainSelectRoomActivity : BaseVmActivity<ActComplainSwitchRoomBinding, ComplainSelectRoomViewModel>() {
    /**
     * Stays empty until initData reads the extra, and stays empty if the extra is absent.
     */
    private var currentJzId = ""

    companion object {
        const val EXTRA_SELECT_ROOM = "extra_select_room"

        @JvmStatic
        fun start(activity: Activity, currentJzId: String) {
            val intent = Intent(activity, ComplainSelectRoomActivity::class.java)
            // initData reads the id back under this same key.
            intent.putExtra(EXTRA_SELECT_ROOM, currentJzId)
            // Started with plain startActivity, so onActivityResult receives nothing from this
            // screen.
            activity.startActivity(intent)
        }
    }

    public override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.act_complain_switch_room
    }

    public override fun initVariableId(): Int {
        return 9
    }

    override fun initViewModel(): ComplainSelectRoomViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel，如果不重写该方法，则默认会调用 NewInstanceFactory().create(modelClass)
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(ComplainSelectRoomViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel!!.roomCheckedListener.observe(this, { roomItem ->
            //通过 EventBus 发送选择的房间并关闭页面
            EventBus.getDefault().post(roomItem)
            finish()
        })
        // Depends on initData having already filled currentJzId; otherwise the view model gets an
        // empty id.
        viewModel!!.setCurrentRoomId(currentJzId)
    }

    public override fun initData() {
        super.initData()
        // A missing intent or a missing extra both fall back to an empty string.
        currentJzId = intent?.getStringExtra(EXTRA_SELECT_ROOM) ?: ""
    }
}
