/*
 * Sends like, unlike, collect and uncollect requests for a neighborhood post on behalf of a host
 * activity, and keeps the in-memory post object in step with the result. Each public action calls
 * a private request builder, which cancels any earlier request of the same kind, shows the host's
 * progress dialog and starts a JsonThread with the post id. The request builder receives the
 * action's callback. On success the callback flips the flag and adjusts the count on the post
 * object. Success and failure both end in updatePraiseOrCollection, which refreshes any adapters
 * set and hides the dialog. Successful changes are also broadcast as a PostChangeEvent, and the
 * callbacks that track usage report through UBC.
 */
package com.sytenia.neighborhood.home.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.community.MyReplyDetailActivity;
import com.sytenia.neighborhood.event.PostChangeEvent;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.ICallBack;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhraiseOrCollectHelper {

    /**
     * Host that owns the progress dialog, the HTTP thread lifecycle, string resources and the UI
     * thread used by every request and callback here.
     */
    private BaseFragmentActivity activity;

    /**
     * One field per request kind, so a repeated tap stops the earlier request of the same kind
     * before the field is replaced.
     */
    private JsonThread mThumbUpNeighbor;

    private JsonThread mUnThumbUpNeighbor;

    private JsonThread neighborCollectionThread;

    private JsonThread unNeighborCollectionThread;

    private BaseAdapter mAdapter;
    private RecyclerView.Adapter adapter;

    public void setAdapter(RecyclerView.Adapter adapter) {
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
    }

    private Handler mHandler;

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public PhraiseOrCollectHelper(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies the post id, both flags and the three counts into a PostChangeEvent and posts it on
     * the default EventBus, so subscribers can sync their own copy of the post. It is static, so
     * it can be called without a helper instance.
     */
    public static void sendPostDetailChangeEvent(PropertyNearHelpInfo info) {
        PostChangeEvent event = new PostChangeEvent();
        event.id = info.getId();
        event.iscollection = info.getIscollection();
        event.ispraise = info.getIspraise();
        event.commentCount = info.getCommentcount();
        event.collectCount = info.getCollectioncount();
        event.phraiseCount = info.getPraisecount();
        EventBus.getDefault().post(event);
    }

    /**
     * 点赞
     */
    public void onClickPraise(PropertyNearHelpInfo propertyNearHelpInfo) {

        // The new count is computed locally rather than read from the response; for example a
        // praise count of 4 becomes 5 after a successful like.
        thumbUpNeighbor(propertyNearHelpInfo.getId(), new ICallBack() {

            @Override
            public void onSuccess(Object result) {
                propertyNearHelpInfo.setIspraise(true);
                propertyNearHelpInfo.setPraisecount(propertyNearHelpInfo.getPraisecount() + 1);
                updatePraiseOrCollection("");
                sendPostDetailChangeEvent(propertyNearHelpInfo);
                UBC.trackUserEvent(activity, "community_forum_post_like", "result", "success");
            }

            @Override
            public void onFail() {
                // A failure leaves the post object unchanged; it only hides the dialog, shows the
                // failure toast and records the failure.
                updatePraiseOrCollection(
                        activity.getString(R.string.property_praise_fail));
                UBC.trackUserEvent(activity, "community_forum_post_like", "result", "failure");
            }
        });
    }

    /**
     * Mirrors onClickPraise: on success it clears the flag and subtracts one from the cached
     * count, so 5 becomes 4. This path records no UBC event.
     */
    public void onCanclePraise(PropertyNearHelpInfo propertyNearHelpInfo) {
        unThumbUpNeighbor(propertyNearHelpInfo.getId(), new ICallBack() {

            @Override
            public void onSuccess(Object result) {
                propertyNearHelpInfo.setIspraise(false);
                propertyNearHelpInfo.setPraisecount(propertyNearHelpInfo.getPraisecount() - 1);
                updatePraiseOrCollection("");
                sendPostDetailChangeEvent(propertyNearHelpInfo);
            }

            @Override
            public void onFail() {
                updatePraiseOrCollection(
                        activity.getString(R.string.property_cancle_praise_fail));
            }
        });
    }

    public void onClickCollection(PropertyNearHelpInfo propertyNearHelpInfo) {

        // On success it sets the collection flag and adds one to the collection count locally.
        // Both outcomes are tracked under the collection event key.
        neighborCollection(propertyNearHelpInfo.getId(), new ICallBack() {

            @Override
            public void onSuccess(Object result) {
                propertyNearHelpInfo.setIscollection(true);
                propertyNearHelpInfo.setCollectioncount(propertyNearHelpInfo.getCollectioncount() + 1);
                updatePraiseOrCollection("");
                sendPostDetailChangeEvent(propertyNearHelpInfo);
                UBC.trackUserEvent(activity, "community_forum_post_collection", "result", "success");
            }

            @Override
            public void onFail() {
                updatePraiseOrCollection(activity.getString(
                        R.string.property_collection_fail));
                UBC.trackUserEvent(activity, "community_forum_post_collection", "result", "failure");
            }
        });
    }

    public void onCancleCollection(PropertyNearHelpInfo propertyNearHelpInfo) {
        // Clears the collection flag and subtracts one from the count on success. Both outcomes
        // are recorded under the same event name that collecting uses.
        unNeighborCollection(propertyNearHelpInfo.getId(), new ICallBack() {

            @Override
            public void onSuccess(Object result) {
                propertyNearHelpInfo.setIscollection(false);
                propertyNearHelpInfo.setCollectioncount(propertyNearHelpInfo.getCollectioncount() - 1);
                updatePraiseOrCollection("");
                sendPostDetailChangeEvent(propertyNearHelpInfo);
                UBC.trackUserEvent(activity, "community_forum_post_collection", "result", "success");
            }

            @Override
            public void onFail() {
                updatePraiseOrCollection(activity.getString(
                        R.string.property_cancle_collection_fail));
                UBC.trackUserEvent(activity, "community_forum_post_collection", "result", "failure");
            }
        });
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. The detail screen
     * receives the post id as "neiid", "showComment" set to true and the caller's type.
     */
    public void onCommentClick(Context context, PropertyNearHelpInfo nearHelp, int type) {
        Intent intent = new Intent(context, MyReplyDetailActivity.class);
        intent.putExtra("neiid", nearHelp.getId());
        intent.putExtra("showComment", true);
        intent.putExtra("type", type);
        StaticMethod.startActivity((Activity) context, intent);
    }

    /**
     * An empty msg marks success: the dialog is hidden and no toast is shown. A non-empty msg is
     * shown as a short toast. Adapter refreshes run on the calling thread, while the dialog and
     * toast work is posted to the UI thread.
     */
    private void updatePraiseOrCollection(final String msg) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                activity.hideProgressDialog();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShortToast(activity, msg);
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void thumbUpNeighbor(String neiid, ICallBack callBack) {

        // The old thread is stopped before the dialog is shown and the field is overwritten, so at
        // most one like request is tracked at a time.
        activity.stopHttpThread(mThumbUpNeighbor);
        activity.showProgressDialog();

        // The body holds only the post id under "neiid" plus the timestamp bean. Headers come from
        // PropertyParams.
        List<Bean> keyValues = new ArrayList<Bean>();
        keyValues.add(new Bean("neiid", neiid));
        keyValues.add(PropertyParams.getTimetstampBean());
        // The praise requests use the application-wide request queue, while the collection
        // requests below use the activity's queue.
        mThumbUpNeighbor = new JsonThread(NeighborApplication.getInstance().getRequestQueue(),
                keyValues, PropertyParams.getPropertyHeaderParamsList(), callBack,
                HttpConstants.HttpInterfaceType.FLAG_THUMBUPNEIGHBOR);
        activity.startHttpThread(mThumbUpNeighbor);
    }

    /**
     * 取消点赞
     */
    private void unThumbUpNeighbor(String neiid, ICallBack callBack) {

        // Same sequence as thumbUpNeighbor, with the cancel-praise interface flag and its own
        // thread field.
        activity.stopHttpThread(mUnThumbUpNeighbor);
        activity.showProgressDialog();

        List<Bean> keyValues = new ArrayList<Bean>();
        keyValues.add(new Bean("neiid", neiid));
        keyValues.add(PropertyParams.getTimetstampBean());
        mUnThumbUpNeighbor = new JsonThread(NeighborApplication.getInstance().getRequestQueue(),
                keyValues, PropertyParams.getPropertyHeaderParamsList(), callBack,
                HttpConstants.HttpInterfaceType.FLAG_UNTHUMBUPNEIGHBOR);
        activity.startHttpThread(mUnThumbUpNeighbor);
    }

    /**
     * 收藏帖子
     */
    private void neighborCollection(String neiid, ICallBack callBack) {

        // Same sequence as the praise requests, but the JsonThread is queued on the activity's
        // request queue.
        activity.stopHttpThread(neighborCollectionThread);
        activity.showProgressDialog();

        List<Bean> keyValues = new ArrayList<Bean>();
        keyValues.add(new Bean("neiid", neiid));
        keyValues.add(PropertyParams.getTimetstampBean());
        neighborCollectionThread = new JsonThread(activity.getRequestQueue(), keyValues,
                PropertyParams.getPropertyHeaderParamsList(), callBack,
                HttpConstants.HttpInterfaceType.FLAG_NEIGHBORCOLLECTION);
        activity.startHttpThread(neighborCollectionThread);
    }

    /**
     * 取消收藏帖子
     */
    private void unNeighborCollection(String neiid, ICallBack callBack) {

        // Same sequence as neighborCollection, with the cancel-collection interface flag and its
        // own thread field.
        activity.stopHttpThread(unNeighborCollectionThread);
        activity.showProgressDialog();

        List<Bean> keyValues = new ArrayList<Bean>();
        keyValues.add(new Bean("neiid", neiid));
        keyValues.add(PropertyParams.getTimetstampBean());
        unNeighborCollectionThread = new JsonThread(activity.getRequestQueue(), keyValues,
                PropertyParams.getPropertyHeaderParamsList(), callBack,
                HttpConstants.HttpInterfaceType.FLAG_UNNEIGHBORCOLLECTION);
        activity.startHttpThread(unNeighborCollectionThread);
    }
}
