/*
 * Shows the user's monthly parking cards in a list, one row per MonthCardInfo, and turns each
 * card's status code into the button, time text and tap actions that row offers. getView reuses
 * rows through a ViewHolder and passes each row to handleLayoutsByMonthCardState. That method
 * stores the card as the tag of the row layout or pay button, so the shared listener fields can
 * read it back from the clicked view. The listeners open other parking screens. The long-press
 * listener on refused cards asks for confirmation, then starts a delete request through the
 * hosting ParkingMainActivity, which the context must be.
 */
package com.sytenia.neighborhood.parking.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.parking.CardResult;
import com.sytenia.neighborhood.model.parking.MonthCardInfo;
import com.sytenia.neighborhood.parking.MonthCardInfoActivity;
import com.sytenia.neighborhood.parking.ParkMonthCardActivity;
import com.sytenia.neighborhood.parking.ParkingAddApplyActivity;
import com.sytenia.neighborhood.parking.ParkingCarInfoActivity;
import com.sytenia.neighborhood.parking.ParkingMainActivity;
import com.sytenia.neighborhood.utils.DateUtil;

import java.util.List;

public class ParkAdapter extends BaseAdapter{
    private Context context;
    private Handler mHandler;
    private List<MonthCardInfo> list;
    /**
     * Holds the most recent delete request so the next delete can ask the activity to stop it
     * first; null until the first delete.
     */
    JsonThread deleteJsonThread;
    /**
     * Chooses which expired-card message status 4 shows, and is passed on to MonthCardInfoActivity
     * when a row opens that screen.
     */
    private boolean hasTempPark;


    /**
     * Keeps the given list by reference, so getCount and getView see whatever that list holds each
     * time the view redraws.
     */
    public ParkAdapter(Context context, Handler mHandler, List<MonthCardInfo> list, boolean hasTempPark){
        super();
        this.context=context;
        this.mHandler=mHandler;
        this.list=list;
        this.hasTempPark = hasTempPark;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Rows carry their card in view tags rather than through getItem, so getItem returns null and
     * getItemId returns 0 for every position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates and caches the child views only when no recycled view is offered; a recycled
        // view brings its ViewHolder back through its tag.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_park, parent, false);
            holder.mListLayout = (RelativeLayout) convertView.findViewById(R.id.car_list_layout);
            holder.mCarNumTv = (TextView) convertView.findViewById(R.id.adapter_car_num_tv);
            holder.mTimeTv = (TextView) convertView.findViewById(R.id.adapter_time_tv);
            holder.mParkTv = (TextView) convertView.findViewById(R.id.adapter_park_tv);
            holder.mFamilyIv = (ImageView) convertView.findViewById(R.id.adapter_family_iv);
            holder.mRejectBtn = (Button) convertView.findViewById(R.id.adapter_reject_btn);
            holder.mAuthBtn = (Button) convertView.findViewById(R.id.adapter_auth_btn);
            holder.mPayBtn = (Button) convertView.findViewById(R.id.adapter_pay_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        handleLayoutsByMonthCardState(holder, list.get(position));
        return convertView;
    }

    /**
     * Each numbered status branch sets the visibility of all three buttons and the time text, so a
     * row recycled from a different status is reset. The card is stored as the layout's tag
     * because the click listeners read it back from the clicked view.
     */
    private void handleLayoutsByMonthCardState(ViewHolder holder, MonthCardInfo monthcard) {
        // recycled rows must not keep the delete action of a refused card
        holder.mListLayout.setOnLongClickListener(null);
        // Status 0 and 1 show the auth button with different labels and open car info. Status 2
        // and 6 show the pay button, which leads to the month card screen. Status 3, 4 and 5 show
        // the reject-style button with different labels.
        switch (monthcard.getCardStatus()) {
            case 0:
                holder.mPayBtn.setVisibility(View.GONE);
                holder.mAuthBtn.setVisibility(View.VISIBLE);
                holder.mRejectBtn.setVisibility(View.GONE);
                holder.mAuthBtn.setText(R.string.parking_card_reth);
                holder.mTimeTv.setVisibility(View.GONE);
                holder.mListLayout.setTag(monthcard);
                holder.mListLayout.setOnClickListener(carInfoClick);
                break;
            case 1:
                holder.mPayBtn.setVisibility(View.GONE);
                holder.mAuthBtn.setVisibility(View.VISIBLE);
                holder.mRejectBtn.setVisibility(View.GONE);
                holder.mAuthBtn.setText(R.string.parking_card_apply);
                holder.mTimeTv.setVisibility(View.GONE);
                holder.mListLayout.setTag(monthcard);
                holder.mListLayout.setOnClickListener(carInfoClick);
                break;
            case 2:
                holder.mPayBtn.setVisibility(View.VISIBLE);
                holder.mAuthBtn.setVisibility(View.GONE);
                holder.mRejectBtn.setVisibility(View.GONE);
                holder.mPayBtn.setText(R.string.parking_card_renew);
                // A non-empty interval string takes precedence and is shown in red as an expiry
                // notice. Otherwise the grey valid-until date comes from CardResult's limit end,
                // and when CardResult is null no date text is set here.
                if (!TextUtils.isEmpty(monthcard.getIntervalFormat())) {
                    holder.mTimeTv.setVisibility(View.VISIBLE);
                    holder.mTimeTv.setTextColor(context.getResources().getColor(R.color.color_ed0202));
                    holder.mTimeTv.setText(context.getString(R.string.parking_card_expiration_date,
                            monthcard.getIntervalFormat()));
                } else {
                    holder.mTimeTv.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                    holder.mTimeTv.setVisibility(View.VISIBLE);
                    CardResult cardResult = monthcard.getCardResult();
                    if (cardResult != null) {
                        holder.mTimeTv.setText(context.getString(R.string.parking_card_valid_until,
                                DateUtil.convertLimitTimeFormat(cardResult.getLimitEnd())));
                    }
                }
                holder.mListLayout.setTag(monthcard);
                holder.mListLayout.setOnClickListener(parkingInfoClick);
                holder.mPayBtn.setTag(monthcard);
                holder.mPayBtn.setOnClickListener(intentMonthCardClick);
                break;
            case 3:
                holder.mPayBtn.setVisibility(View.GONE);
                holder.mAuthBtn.setVisibility(View.GONE);
                holder.mRejectBtn.setVisibility(View.VISIBLE);
                holder.mRejectBtn.setText(R.string.parking_card_cancle);
                holder.mTimeTv.setVisibility(View.GONE);
                // Only cards without a card type open the reapply screen from this row; with a
                // type, the layout tag and click listener are cleared, so tapping does nothing.
                if (TextUtils.isEmpty(monthcard.getCardType())) {
                    holder.mListLayout.setTag(monthcard);
                    holder.mListLayout.setOnClickListener(applyCarClick);
                } else {
                    holder.mListLayout.setTag(null);
                    holder.mListLayout.setOnClickListener(null);
                }
                break;
            case 4:
                // 车位已过期
                holder.mPayBtn.setVisibility(View.GONE);
                holder.mAuthBtn.setVisibility(View.GONE);
                holder.mRejectBtn.setVisibility(View.VISIBLE);
                holder.mRejectBtn.setText(R.string.parking_card_post);
                holder.mTimeTv.setVisibility(View.VISIBLE);
                // Both branches use the same red colour; hasTempPark only picks the message.
                if (hasTempPark) {
                    holder.mTimeTv.setTextColor(context.getResources().getColor(R.color.color_ed0202));
                    holder.mTimeTv.setText(R.string.monthcard_expired_warnning);
                } else {
                    holder.mTimeTv.setTextColor(context.getResources().getColor(R.color.color_ed0202));
                    holder.mTimeTv.setText(R.string.monthcard_expired_no_temp);
                }
                holder.mListLayout.setTag(monthcard);
                holder.mListLayout.setOnClickListener(parkingInfoClick);
                break;
            case 5:
                holder.mPayBtn.setVisibility(View.GONE);
                holder.mAuthBtn.setVisibility(View.GONE);
                holder.mRejectBtn.setVisibility(View.VISIBLE);
                holder.mRejectBtn.setText(R.string.parking_card_reject);
                holder.mTimeTv.setVisibility(View.GONE);
                holder.mListLayout.setTag(monthcard);
                holder.mListLayout.setOnClickListener(applyCarClick);
                // Only status 5 gets the long-press delete; the reset at the top of this method
                // removes it again when the view is reused for another status.
                holder.mListLayout.setOnLongClickListener(deleteClick);
                break;
            case 6:
                holder.mPayBtn.setVisibility(View.VISIBLE);
                holder.mAuthBtn.setVisibility(View.GONE);
                holder.mRejectBtn.setVisibility(View.GONE);
                holder.mPayBtn.setText(R.string.parking_card_pay);
                holder.mTimeTv.setVisibility(View.VISIBLE);
                holder.mTimeTv.setTextColor(context.getResources().getColor(R.color.color_ed0202));
                holder.mTimeTv.setText(R.string.monthcard_pay_warnning);
                holder.mListLayout.setTag(monthcard);
                holder.mListLayout.setOnClickListener(parkingInfoClick);
                holder.mPayBtn.setTag(monthcard);
                holder.mPayBtn.setOnClickListener(intentMonthCardClick);
                break;
            // Any other status changes no button, time text or click listener, so those keep the
            // recycled view's earlier state; the plate, place name and icon below are still set.
            default:
                break;
        }
        holder.mParkTv.setText(monthcard.getOrginName());
        holder.mCarNumTv.setText(monthcard.getCarid());
        // The family icon shows whenever the card has a non-empty card type, whatever its status.
        if (TextUtils.isEmpty(monthcard.getCardType())) {
            holder.mFamilyIv.setVisibility(View.GONE);
        } else {
            holder.mFamilyIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the card from the tapped view's tag. The cast means the adapter must be built with a
     * ParkingMainActivity as its context, or any tap throws ClassCastException.
     */
    private View.OnClickListener carInfoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MonthCardInfo info = (MonthCardInfo) v.getTag();
            ParkingCarInfoActivity.startActivity((ParkingMainActivity)context, info);
        }
    };

    private View.OnClickListener parkingInfoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MonthCardInfo info = (MonthCardInfo) v.getTag();
            MonthCardInfoActivity.startActivity((ParkingMainActivity)context, info, hasTempPark);
        }
    };

    /**
     * Sends the whole card to ParkingAddApplyActivity under the extra key "monthinfo", which the
     * receiving screen must read with the same key.
     */
    private View.OnClickListener applyCarClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MonthCardInfo info = (MonthCardInfo) v.getTag();
            Context ct = context;
            Intent it = new Intent(ct, ParkingAddApplyActivity.class);
            it.putExtra("monthinfo", info);
            StaticMethod.startActivity((ParkingMainActivity)ct, it);
        }
    };

    /**
     * Only the plate string goes to the month card screen; it is taken from the pay button's tag,
     * which is set for status 2 and 6.
     */
    private View.OnClickListener intentMonthCardClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MonthCardInfo monthcard = (MonthCardInfo) v.getTag();
            ParkMonthCardActivity.startActivity((ParkingMainActivity)context, monthcard.getCarid());
        }
    };

    private View.OnLongClickListener deleteClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The card is captured in a final local before the dialog opens, so the confirm
            // callback deletes the card that was long-pressed even if the row is reused meanwhile.
            final MonthCardInfo info = (MonthCardInfo) v.getTag();
            new CustomDialog.Builder(context)
                    .setTitle(R.string.property_tip)
                    .setMessage(R.string.parking_card_whether_delete)
                    .setNegativeButton(R.string.property_cancel, null)
                    .setPositionButton(R.string.property_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteMonthCard(info.getId());
                        }
                    }).show();
            // Returning true reports the long press as consumed, so the row's click listener
            // does not also run when the finger lifts.
            return true;
        }
    };

    /**
     * Asks the activity to stop the previous delete request before replacing the field, so the
     * field always refers to the newest request. The factory receives the activity's request
     * queue, the handler given to the constructor, and the card id.
     */
    private void deleteMonthCard(int cardId) {
        ((ParkingMainActivity)context).stopHttpThread(deleteJsonThread);
        deleteJsonThread = JsonThreadFactory.getDeleteMonthCard(((ParkingMainActivity)context).getRequestQueue(), mHandler, cardId);
        ((ParkingMainActivity)context).startHttpThread(deleteJsonThread);
    }


    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on every
     * redraw.
     */
    class ViewHolder {
        private RelativeLayout mListLayout;
        private TextView mCarNumTv;
        private TextView mTimeTv;
        private TextView mParkTv;
        private Button mRejectBtn;
        private Button mPayBtn;
        private Button mAuthBtn;
        private ImageView mFamilyIv;
    }
}
