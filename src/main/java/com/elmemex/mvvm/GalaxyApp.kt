/*
 * Application entry point that Hilt processes through @HiltAndroidApp. On creation it registers
 * process-wide StateConfig defaults (layouts, retry view id and one callback per state), then
 * starts the logger. These settings must be in place before any state layout is shown, which
 * running them from Application.onCreate ensures.
 */
package com.elmemex.mvvm

import android.app.Application
import android.widget.TextView
import com.drake.statelayout.StateConfig
import com.dylanc.longan.initLogger
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ext.startAlphaAni
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class GalaxyApp : Hilt_GalaxyApp() {

    override fun onCreate() {
        super.onCreate()
        initGlobalStateView()
    }

    /**
     * 初始化StateConfig加载状态视图
     */
    private fun initGlobalStateView() {
        //各种加载视图替换布局id
        StateConfig.emptyLayout = R.layout.view_state_empty
        StateConfig.errorLayout = R.layout.view_state_error
        StateConfig.loadingLayout = R.layout.view_state_loading
        /**
         * 空布局与错误布局的重试View的id
         * @see [onError]
         * @see [onEmpty]
         */// 自动的去设置点击事件
        StateConfig.retryIds = R.id.v_state_layout
        //设置替换页的各种加载视图的 View 属性，例如这里设置加载提示语
        StateConfig.onLoading { view, msg -> if (msg is String) view.findViewById<TextView>(R.id.tv_loading).text = msg
            // Each state callback overwrites the layout's text only when msg is a String, so null
            // or other types keep the layout's own text. startAlphaAni runs on the view either
            // way.
            view.startAlphaAni() }
        StateConfig.onEmpty { view, msg -> if (msg is String) view.findViewById<TextView>(R.id.tv_empty_msg).text = msg
            view.startAlphaAni() }
        StateConfig.onError { view, msg -> if (msg is String) view.findViewById<TextView>(R.id.tv_error_msg).text = msg
            view.startAlphaAni() }
        initLogger(false)
    }

}
