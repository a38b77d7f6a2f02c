/*
 * Binds each NearbyhelpReply to a row showing avatar, nickname, relative time, text, an optional
 * sticker GIF, a horizontal photo strip and the nested child replies. A tap on the text or the
 * reply button hands the reply to the activity's Handler as message 3. A long press on the text
 * opens a copy popup. A tap on a photo opens ShowImageFragment inside fragmentContainer. Each
 * reply's expand state is stored on the item itself, and a toggle rebuilds the whole list through
 * notifyDataSetChanged.
 */
package com.sytenia.neighborhood.community.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.community.MyReplyDetailActivity;
import com.sytenia.neighborhood.community.model.Sticker;
import com.sytenia.neighborhood.model.neighbor.NearbyHelpChildReply;
import com.sytenia.neighborhood.model.neighbor.NearbyhelpReply;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.DialogUtils;
import com.sytenia.neighborhood.utils.StringUtil;
import com.sytenia.neighborhood.view.ExpandableLinearLayout;
import com.elmemex.mvvm.ui.forum.adapter.ForumImageAdapter;
import com.elmemex.mvvm.ui.forum.ui.ShowImageFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NearbyHelpReviewAdapter extends BaseAdapter {
    private List<NearbyhelpReply> mList;
    private LayoutInflater inflater;
    private MyReplyDetailActivity mContext;
    /**
     * Receives the reply-click messages; it is also passed on to every child reply view.
     */
    private Handler mHandler;
    /**
     * Host for the full-screen image fragment; it is made visible before the fragment is added.
     */
    private FrameLayout fragmentContainer;

    public NearbyHelpReviewAdapter(MyReplyDetailActivity context, List<NearbyhelpReply> list, Handler handler, FrameLayout fragmentContainer) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mList = list;
        mHandler = handler;
        this.fragmentContainer = fragmentContainer;
    }

    public void setNearbyHelpReviewLists(List<NearbyhelpReply> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // Throws if the list was never set, so the constructor or setter must supply a non-null
        // list.
        return mList.size();
    }

    @Override
    public NearbyhelpReply getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        // Standard recycling: views are inflated and looked up only once per row view, then kept
        // in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_nearbyhelp_review, null);
            mHolder = new ViewHolder();
            mHolder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            mHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            mHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            mHolder.btn_reply = (ImageView) convertView.findViewById(R.id.comment_list_reply);
            mHolder.tv_review = (TextView) convertView.findViewById(R.id.tv_review);
            mHolder.iv_reply_emotion = (ImageView) convertView.findViewById(R.id.iv_reply_emotion);
            mHolder.subCommentLay = (ExpandableLinearLayout) convertView.findViewById(R.id.sub_comment_layout);
            mHolder.ry_reply = convertView.findViewById(R.id.ry_reply);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // The photo adapter lives on the row's RecyclerView and is reused when the row is
        // recycled, so only the media list is swapped per bind.
        ForumImageAdapter adapter = null;
        final NearbyhelpReply info = mList.get(i);

        List<String> photoList = info.getPhotoList();
        if (photoList == null || info.getPhotoList().isEmpty()) {
            mHolder.ry_reply.setVisibility(View.GONE);
        } else {
            // Each photo path becomes a LocalMedia with both path and real path set to the same
            // string.
            List<LocalMedia> temp = new LinkedList<>();
            for (String path : info.getPhotoList()) {
                LocalMedia media = new LocalMedia();
                media.setRealPath(path);
                media.setPath(path);
                temp.add(media);
            }

            if (mHolder.ry_reply.getAdapter() != null) {
                adapter = (ForumImageAdapter) mHolder.ry_reply.getAdapter();
            } else {
                adapter = new ForumImageAdapter();
                adapter.setShowDelete(false);
                // The click handler reads this adapter's current media list at click time, so a
                // recycled row still opens the photos it shows now.
                final ForumImageAdapter imageAdapter = adapter;
                adapter.setOnImageClick(new ForumImageAdapter.OnImageClick() {
                    @Override
                    public void onClick(int position) {
                        // Opens nothing if a fragment with this tag is already present, so
                        // repeated taps do not stack viewers.
                        if (ActivityCompatHelper.checkFragmentNonExits(mContext,
                                ShowImageFragment.getTAG())) {
                            fragmentContainer.setVisibility(View.VISIBLE);
                            // count is the tapped index to start from; data is a copy of the
                            // strip's media list.
                            ShowImageFragment fragment = (ShowImageFragment) ARouter.getInstance().build("/showimage/frg")
                                    .withInt("count", position)
                                    .withParcelableArrayList("data", new ArrayList<>(imageAdapter.getMediaList()))
                                    .navigation();
                            fragment.setOnCallBack(new ShowImageFragment.OnCallBack() {
                                @Override
                                public void onBackClick() {
                                    mContext.onBackPressed();
                                }

                                @Override
                                public void doAnim(boolean flag) {
                                    // The flag is inverted, so the white bar is hidden while
                                    // doAnim reports true.
                                    mContext.showWhiteBar(!flag);
                                }
                            });
                            mContext.showWhiteBar(false);
                            // Going on the back stack lets onBackPressed from onBackClick pop the
                            // viewer again; commitAllowingStateLoss keeps the commit from throwing
                            // after state has been saved.
                            mContext.getSupportFragmentManager().beginTransaction().
                                    add(R.id.fragment_container, fragment, ShowImageFragment.getTAG()).
                                    addToBackStack(ShowImageFragment.getTAG()).commitAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onDelete(int position) {

                    }
                });

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mHolder.ry_reply.setLayoutManager(linearLayoutManager);
                mHolder.ry_reply.setAdapter(adapter);
            }

            adapter.setMediaList(temp);

            mHolder.ry_reply.setVisibility(View.VISIBLE);
        }

        // The creation time is passed as epoch milliseconds and formatted relative to now.
        mHolder.tv_time.setText(DateUtil.convertTimeToFormat(info.getCreatetime().getTime()));
        if (!TextUtils.isEmpty(info.getContent())) {
            mHolder.tv_review.setText(info.getContent());
            mHolder.tv_review.setVisibility(View.VISIBLE);
        } else {
            mHolder.tv_review.setVisibility(View.GONE);
        }
        // Both listeners are shared by all rows and find their reply through this tag.
        mHolder.tv_review.setTag(info);
        mHolder.tv_review.setOnClickListener(mReplyListener);
        mHolder.tv_review.setOnLongClickListener(mReplyLongClickListener);
        mHolder.tv_name.setText(info.getNickname());


        if (!TextUtils.isEmpty(info.getHeadimgurl())) {
            Glide.with(mContext)
                    .load(info.getHeadimgurl())
                    .placeholder(R.drawable.icon_headimg_user60)
                    .circleCrop()
                    .into(mHolder.iv_head);
        } else {
            // Clearing cancels any load still pending from the row's previous item, so it cannot
            // overwrite the default avatar.
            Glide.with(mContext).clear(mHolder.iv_head);
            mHolder.iv_head.setImageResource(R.drawable.icon_headimg_user60);
        }


        // Stores the row index on the item so the Handler receiver knows which row the message
        // came from.
        info.setPoisiton(i);
        mHolder.btn_reply.setTag(info);
        mHolder.btn_reply.setOnClickListener(mReplyListener);

        //贴图
        List<Sticker> stickers = info.getStickers();
        if (stickers != null && !stickers.isEmpty()) {
            mHolder.iv_reply_emotion.setVisibility(View.VISIBLE);
            // Only the first sticker is shown; its name is mapped to a drawable id and played as a
            // GIF.
            Sticker sticker = stickers.get(0);
            int emotionId = StringUtil.getEmotionIdByName(sticker.getName());
            Glide.with(mContext).asGif().load(emotionId)
                    .into(mHolder.iv_reply_emotion);
        } else {
            mHolder.iv_reply_emotion.setVisibility(View.GONE);
        }

        // 子回复
        final List<NearbyHelpChildReply> childcom = info.getChildcom();
        // A null list hides the block; an empty list keeps it visible with no children.
        if (null != childcom) {
            mHolder.subCommentLay.setVisibility(View.VISIBLE);
            // The row may be recycled, so children of the previous item must be cleared before
            // adding new ones.
            mHolder.subCommentLay.reset();
            final int n = childcom.size();
            final int p = i;
            // Collapsed items add children through addItem, while expanded items add them directly
            // with addView.
            if (!info.isExpand()) {
                for (int index = 0; index < n; index++) {
                    View itemView = StaticMethod.getChildCommentView(mContext, inflater, mHandler, childcom.get(index), p, fragmentContainer);
                    mHolder.subCommentLay.addItem(itemView);
                }

            } else {
                for (int index = 0; index < n; index++) {
                    View itemView = StaticMethod.getChildCommentView(mContext, inflater, mHandler, childcom.get(index), p, fragmentContainer);
                    mHolder.subCommentLay.addView(itemView);
                }
            }

            // The new state is saved on the item and the list is rebound, so the next getView
            // takes the matching branch.
            mHolder.subCommentLay.setOnStateChangeListener(new ExpandableLinearLayout.OnStateChangeListener() {
                @Override
                public void onStateChange(boolean isExpanded) {
                    info.setExpand(isExpanded);
                    notifyDataSetChanged();
                }
            });
        } else {
            mHolder.subCommentLay.setVisibility(View.GONE);
        }

        return convertView;
    }

    private View.OnClickListener mReplyListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NearbyhelpReply info = (NearbyhelpReply) v.getTag();
            info.setNickname(info.getNickname());
            // Clears userid and forces the item expanded before the Handler receives it as message
            // 3.
            info.setUserid(null);
            info.setExpand(true);
            Message msg = new Message();
            msg.what = 3;
            msg.obj = info;
            mHandler.sendMessage(msg);

        }
    };


    private View.OnLongClickListener mReplyLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View view) {
            NearbyhelpReply nearbyhelpReply = (NearbyhelpReply) view.getTag();

            // Returning true consumes the long press, so the click listener on the same text does
            // not fire afterwards.
            DialogUtils.showPopupCopyWindow(mContext, inflater, view, nearbyhelpReply.getContent());
            return true;
        }
    };


    class ViewHolder {
        ImageView iv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_review;
        ImageView btn_reply;
        ImageView iv_reply_emotion;
        ExpandableLinearLayout subCommentLay;
        RecyclerView ry_reply;
    }


}
