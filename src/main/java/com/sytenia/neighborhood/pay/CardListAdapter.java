/*
 * Backs the payment-way list. It maps each PayWay to an icon resource and a name resource, stored
 * in parallel arrays indexed like the list, and then draws each row with a selection marker. The
 * wallet row also shows the balance, and its marker is hidden when the balance is below the price;
 * isWalletPayable applies the same test for clicks. The selection is the inherited
 * mSelectedPosition, which starts at 0, and getPayWay reads the way at that index.
 */
package com.sytenia.neighborhood.pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ArrayListAdapter;
import com.sytenia.neighborhood.utils.DataUtil;

public class CardListAdapter extends ArrayListAdapter<PayWay> {
    /**
     * These are only defaults; initData replaces both arrays whenever a non-null way array is
     * given.
     */
    private int[] mIcons = {R.drawable.zhifubao, R.drawable.weixin};
    private int[] mBandName = {R.string.round_zhifubao, R.string.round_wx};
    private PayWay[] mPaWays = new PayWay[0];
    private double mWalletBlance;
    private double mPayPrice;

    /**
     * The balance and price are kept only for the wallet row and isWalletPayable, and the first
     * row starts selected.
     */
    public CardListAdapter(Context context, PayWay[] PayWays, double blance, double price) {
        super(context);
        mWalletBlance = blance;
        mPayPrice = price;
        this.mSelectedPosition = 0;
        mPaWays = PayWays;
        initData();
    }

    private void initData() {
        if (mPaWays != null) {
            // The arrays are sized to match the ways, so position i in getView finds the resources
            // for mPaWays[i].
            mIcons = new int[mPaWays.length];
            mBandName = new int[mPaWays.length];
            int index = 0;
            for (PayWay pay : mPaWays) {
                switch (pay) {
                    case ZHI_FU_BAO:
                        mIcons[index] = R.drawable.zhifubao;
                        mBandName[index] = R.string.round_zhifubao;
                        break;
                    case WEI_XIN:
                        mIcons[index] = R.drawable.weixin;
                        mBandName[index] = R.string.round_wx;
                        break;
                    case QIAN_BAO:
                        // No wallet drawable exists, so its icon stays 0 and the row shows none.
                        mBandName[index] = R.string.round_wallet;
                        break;
                }
                index++;
            }
            setList(mPaWays);
        }
    }

    public boolean isWalletPayable() {
        // Equal amounts count as payable: a balance of 10.00 against a price of 10.00 returns
        // true, and 9.99 returns false.
        if (mWalletBlance >= mPayPrice) {
            return true;
        } else {
            return false;
        }
    }


    public PayWay getPayWay() {
        // With a null way array no list data was set, so Alipay is returned as the fallback.
        if (mPaWays == null) {
            return PayWay.ZHI_FU_BAO;
        } else {
            return mPaWays[mSelectedPosition];
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        if (convertView == null) {
            hodler = new ViewHodler();
            // Each row is inflated once and then reused; the holder stored in the tag saves
            // repeating the findViewById lookups on recycled views.
            convertView = mInflater.inflate(R.layout.round_item_card_list, null);
            hodler.card_icon = (ImageView) convertView.findViewById(R.id.card_icon);
            hodler.card_name = (TextView) convertView.findViewById(R.id.card_name);
            hodler.select_item = (ImageView) convertView.findViewById(R.id.select_item);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        hodler.card_icon.setBackgroundResource(mIcons[position]);
        if (position == mSelectedPosition) {
            hodler.select_item.setSelected(true);
        } else {
            hodler.select_item.setSelected(false);
        }
        // Visibility is reset on every bind because a recycled view may come from a wallet row
        // whose marker was hidden.
        hodler.select_item.setVisibility(View.VISIBLE);
        if (getItem(position) == PayWay.QIAN_BAO) {
            // Shows the wallet name followed by the balance, formatted by DataUtil.doubleFormat2
            // and inserted into the round_wallet_blance pattern.
            hodler.card_name.setText(mContext.getString(mBandName[position]) + String.format(getString(R.string.round_wallet_blance), DataUtil.doubleFormat2(mWalletBlance)));
            if (mWalletBlance < mPayPrice) {
                hodler.select_item.setVisibility(View.GONE);
            }
        } else {
            hodler.card_name.setText(mContext.getString(mBandName[position]));
        }
        return convertView;
    }


    class ViewHodler {
        ImageView card_icon;
        TextView card_name;
        ImageView select_item;
    }
}
