/*
 * Shows the user's car list in a pull-to-refresh list, where the user can add cars and set a
 * default car. Each list load runs as a JsonThread that posts its result to CarListHandler. The
 * handler then updates the adapter and the refresh layout through the activity reference it
 * receives. The same handler is passed to the adapter built by getCarManager. A successful
 * set-default result (code 1060002) reloads the list, and so does returning from AddCarActivity
 * with isAdd set to true.
 */
package com.elmemex.mvvm.ui.car.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.BaseActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.sytenia.neighborhood.parking.AddCarActivity
import com.sytenia.neighborhood.parking.model.CarListBean
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.car.adapter.getCarManager
import com.elmemex.mvvm.ui.car.weight.CarManagerItemDecoration

class CarManageActivity : BaseActivity() {


    private lateinit var refreshLayout: PageRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var mHandler: CarListHandler
    private lateinit var bindingAdapter: BindingAdapter
    private var mGetCarListThread: JsonThread? = null
    private lateinit var mAddCarTv: TextView
    private lateinit var mBackRl: RelativeLayout
    private lateinit var mTitleTv: TextView

    /**
     * The launcher is registered as a field so it exists before the activity starts, as AndroidX
     * requires. If the user cancels and no data Intent comes back, `it.data?` yields null, `==
     * true` is false, and the list is not reloaded.
     */
    private val getNewCar = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.data?.getBooleanExtra("isAdd", false) == true){
            getCarList()
        }
    }

    companion object {


        @JvmStatic
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            StaticMethod.startActivityForResult(
                activity,
                Intent(activity, CarManageActivity::class.java),
                requestCode
            );
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_manage) // 加载你的 XML 布局文件
        // 初始化你的视图和数据
        initView()
        // initData must run after initView, because it reads the lateinit mTitleTv and
        // recyclerView that initView assigns; reversing the two calls would throw
        // UninitializedPropertyAccessException.
        initData()
    }

    private fun initView() {
        refreshLayout = findViewById(R.id.refresh)
        recyclerView = findViewById(R.id.ry)
        mAddCarTv = findViewById(R.id.tv_add_car)
        refreshLayout.setEmptyLayout(R.layout.layout_empty_car_manager)
        mBackRl = findViewById(R.id.rl_back)
        mTitleTv = findViewById(R.id.tv_title)

        mBackRl.setOnClickListener {
            onBackPressed()
        }

        // 点击添加车辆
        mAddCarTv.setOnClickListener {
            getNewCar.launch(Intent(this@CarManageActivity,AddCarActivity::class.java))
        }
        // The whole list arrives in one response, so only pull-to-refresh is wired up.
        refreshLayout.setEnableLoadMore(false)  // 禁用加载更多
        refreshLayout.setOnRefreshListener {
            getCarList()
        }
    }

    private fun initData() {
        mTitleTv.text = "车辆管理"
        // The handler is created before the adapter because getCarManager receives it, and
        // getCarList needs it as the result target.
        mHandler = CarListHandler(this)
        bindingAdapter = recyclerView.getCarManager(this@CarManageActivity, mHandler)
        // The dp values are converted to pixels for the current density, so the item spacing looks
        // the same on every screen.
        recyclerView.addItemDecoration(CarManagerItemDecoration(DensityUtil.dip2px(mContext, 10f), DensityUtil.dip2px(mContext, 20f)))
        getCarList()
    }




    // 获取车辆列表
    private fun getCarList() {
        // Any list request still running is stopped first, so repeated refreshes or a reload after
        // adding a car do not leave two list requests posting results.
        stopHttpThread(mGetCarListThread)
        mGetCarListThread = JsonThreadFactory.getCarList(requestQueue,mHandler)
        startHttpThread(mGetCarListThread)
    }




    class CarListHandler(a: CarManageActivity) : StaticHandler<CarManageActivity>(a) {

        override fun handleMessage(msg: Message?, a: CarManageActivity) {
            // A null message is ignored.
            msg?:return
            when(msg.what) {
                // 获取车辆列表的结果
                1060001 -> {
                    // The cast assumes this code always carries an HttpReturnData; any other
                    // payload would throw ClassCastException here.
                    val hrd = msg.obj as HttpReturnData<*>
                    if (hrd.isSuccess) {
                        val bean = hrd.obg as CarListBean
                        // A failed request or a false result keeps the current list and only ends the refresh.
                        if (bean.isResult) {
                            //获取车辆成功
                             if (bean.data.isNullOrEmpty()){
                                 // A null or empty list shows the empty layout set in initView;
                                 // the adapter's old models are left in place, only hidden.
                                 a.refreshLayout.showEmpty()
                             } else {
                                 a.bindingAdapter.models = bean.data
                                 a.refreshLayout.showContent()
                             }
                        } else {
                            a.refreshLayout.finishRefresh()
                        }
                    } else {
                        a.refreshLayout.finishRefresh()
                    }
                }

                // 设置默认车辆的结果
                1060002 -> {
                    val hrd = msg.obj as HttpReturnData<*>
                    if (hrd.isSuccess) {
                        val bean = hrd.obg as PropertyBaseBean
                        if (bean.isResult) {
                            // 设置成功
                            ToastUtil.showShortToast(NeighborApplication.getInstance(),bean.message)
                            // The list is reloaded so the new default shows. A failed or false
                            // set-default result gives no toast and no reload.
                            a.getCarList()
                        }
                    }

                }

            }
        }

    }

}
