/*
 * Shows questionnaires as a paged pull-to-refresh list in a RecyclerView. A swipe-refresh, a
 * load-more or a RefreshCommunity event sets pageIndex and calls getGetQuestionnaireList, which
 * builds a request for that page and starts it through the host activity. Replies come back to
 * MyHandler as messages. Code 1000604 fills or extends the adapter and switches load-more on or
 * off; code 1000605 reloads the list and posts NoticeUpdateEvent when it succeeds. onAttach must
 * run before the view exists, because every later step goes through the cast activity.
 */
package com.elmemex.mvvm.ui.questionnaire.ui

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragment
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.event.NoticeUpdateEvent
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.sytenia.neighborhood.myservice.bean.QuesBean
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.myactivity.weight.MyActivityItemDecoration
import com.elmemex.mvvm.ui.myhouse.bus.RefreshCommunity
import com.elmemex.mvvm.ui.questionnaire.adapter.getQuestionnaireAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**问卷调查*/
class QuestionnaireFrg: BaseFragment() {

  @JvmField
  var position: Int = 0

  private lateinit var activity: BaseFragmentActivity
  private lateinit var refreshLayout: PageRefreshLayout
  private lateinit var ry:RecyclerView
  /**
   * Pages are counted from 1; the handler treats 1 as "replace the list".
   */
  private var pageIndex = 1
  private val pageSize = 10
  private lateinit var myHandler: MyHandler
  private lateinit var bindingAdapter: BindingAdapter
  var  mQuestionnaireList: JsonThread? = null

  override fun getFragmentName(): String {
    return this::class.java.simpleName
  }
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast throws if the host is not a BaseFragmentActivity.
    this.activity = context as BaseFragmentActivity
  }
  override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
    //想使用EventBus的注解必须以下面的形式注册事件和取消事件
    //在oncreatView或者onstart中注册：两个方法启动情况不同
    //在ondestroyView或者onstop中取消注册
    if (!EventBus.getDefault().isRegistered(this)) {
      // The guard stops a second registration when the view is recreated, because unregister
      // happens only in onDestroy.
      EventBus.getDefault().register(this)
    }
    return inflater.inflate(R.layout.fragment_my_activity, null)
  }
  override fun onDestroy() {
    super.onDestroy()
    //想使用EventBus的注解必须以下面的形式注册事件和取消事件
    //在oncreatView或者onstart中注册：两个方法启动情况不同
    //在ondestroyView或者onstop中取消注册
    EventBus.getDefault().unregister(this)
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Injection happens before the handler and the first request are set up.
    ARouter.getInstance().inject(this)
    myHandler =  MyHandler(this)
    initView(view)
    initData()
  }


  private fun initView(view: View) {
    refreshLayout = view.findViewById(R.id.refresh)
    ry = view.findViewById(R.id.ry)
    refreshLayout.onRefresh {
      pageIndex = 1
      getGetQuestionnaireList()
    }
    refreshLayout.onLoadMore {
      // The page is advanced before the request; the handler steps it back if that page returns
      // nothing.
      pageIndex++
      getGetQuestionnaireList()
    }
    // The adapter receives the same handler that receives the list replies.
    bindingAdapter = ry.getQuestionnaireAdapter(activity, myHandler)
    ry.itemAnimator?.changeDuration = 0
    val itemDecoration: RecyclerView.ItemDecoration =
      MyActivityItemDecoration(DensityUtil.dip2px(activity, 12f)) //设置item间距
    ry.addItemDecoration(itemDecoration)
  }

  private fun initData() {
    getGetQuestionnaireList()
  }
  private fun getGetQuestionnaireList() {
    // The previous request is handed to stopHttpThread before the reference is replaced; on the
    // first call it is null.
    activity.stopHttpThread(mQuestionnaireList)
    mQuestionnaireList = JsonThreadFactory.getQuestionnaireList(
      activity.requestQueue, myHandler, pageIndex, pageSize
    )
    activity.startHttpThread(mQuestionnaireList)
  }
  private class MyHandler(fragment: QuestionnaireFrg) : StaticHandler<QuestionnaireFrg>(fragment) {
    override fun handleMessage(msg: Message?, f: QuestionnaireFrg) {
      super.handleMessage(msg, f)
      if (null == msg) {
        return
      }
      // Both handled codes read returnData, so the cast runs before dispatch.
      val returnData = msg.obj as HttpReturnData<*>
      when(msg.what){
        1000604->{
          f.activity.hideProgressDialog()
          f.refreshLayout.finishRefresh(1000)
          f.refreshLayout.finishLoadMore(1000)
          if (returnData.isSuccess) {
            val  bean=returnData.obg as QuesBean
            val data= bean.data.content
            if (bean.isResult) {
              // Load-more stays on only for a full page, matching pageSize: with 10 rows another
              // page is tried, with 7 the list is complete.
              f.refreshLayout.setEnableLoadMore(data.isNullOrEmpty().not() && data!!.size>=10)
              if (data.isNullOrEmpty().not()) {
                f.refreshLayout.showContent()
                if (f.pageIndex == 1)f.bindingAdapter.setModels(data!!) else f.bindingAdapter.addModels(data!!)
                return
              }
            }
          }
          // This is reached on failure, a false result or empty data. For example, loading page 3
          // with nothing returned resets pageIndex to 2, so the next load-more asks for page 3
          // again.
          if (f.pageIndex == 1) f.refreshLayout.showEmpty() else f.pageIndex--
        }
        1000605->  {
          if (returnData.isSuccess) {
            val bean =returnData.obg as PropertyBaseBean
            if (bean.isResult){
              // The list reloads through the refresh path, which resets pageIndex to 1.
              f.refreshLayout.refresh()
              EventBus.getDefault().post(NoticeUpdateEvent())
            }
          }

        }
      }
    }
  }

  /**
   * MAIN mode keeps pageIndex and the adapter on the main thread; the event reloads the list from
   * page 1.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun helloBus(message: RefreshCommunity) {
    pageIndex = 1
    initData()
  }

}
