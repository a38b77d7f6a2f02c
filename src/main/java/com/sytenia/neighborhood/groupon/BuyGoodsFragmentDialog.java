/*
 * Shows a bottom sheet where the user picks one goods variant from a grid and sets a purchase
 * count, then hands both to a listener. setData puts the GoodsDetailInfo in the arguments, and
 * onCreate reads it back from there. onViewCreated wires the buttons and the grid, and preselects
 * the first variant that is already marked checked. The header's price, market price, storage and
 * image follow the current selection. Confirming requires a chosen variant and a count no larger
 * than its storage, then dismisses the dialog and calls the listener.
 */
package com.sytenia.neighborhood.groupon;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.groupon.GoodsDetailInfo;
import com.sytenia.neighborhood.model.groupon.GoodsItem;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.List;

/**
 * Bottom-anchored picker for one SKU of a goods item and a purchase count. setData must be called
 * before the dialog is shown, because onCreate reads the info back from the arguments.
 */
public class BuyGoodsFragmentDialog extends DialogFragment implements View.OnClickListener{
    private Activity mActivity;
    private ImageView closeBtn;
    private Button okBtn;
    private View minusCountBtn, addCountBtn;
    private TextView mSpecTv, goodsPrice, goodsOriginalPrice, goodsStorage;
    private EditText mBuysCountEt;
    private GridView mSkuGrid;
    private GoodsSkuAdapter mAdapter;
    private ImageView goodsIcon;
    /**
     * Variants of mInfo. The grid adapter and the click handler both index it by position. The
     * click handler also rewrites each element's checked flag in place.
     */
    private List<GoodsItem> data;
    /**
     * Receives the chosen variant and count. It may stay null, in which case confirming only
     * dismisses the dialog.
     */
    private GoodsItemSelectListener mGoodsItemSelectListener;
    private GoodsDetailInfo mInfo;
    /**
     * Null until a variant is tapped or one arrives already checked. Confirming is refused while
     * it is null.
     */
    private GoodsItem mSelectGoodsItem;
    /**
     * The plus and minus buttons keep this at 1 or more. A number typed into the count field is
     * stored exactly as parsed.
     */
    private int mBuyCount;

    /**
     * Called by affirmGoodsItem after the dialog has been dismissed.
     */
    public interface GoodsItemSelectListener{
        void onGoodsItemSelect(GoodsItem item, int buyCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // setData keeps the info in the arguments, so a dialog re-created after rotation or a
        // process restore has it again.
        mInfo = (GoodsDetailInfo) getArguments().getSerializable("info");
        data = mInfo.getGoodsList();
        // Reset on every creation, so a re-created dialog starts again at a count of 1.
        mBuyCount = 1;

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Window attributes are set here, once the dialog and its window exist. The sheet sits at
        // the screen bottom at full width, with the bottom animation and no default background.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.opendoor_bottom_Animation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去除标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.fragment_buy_goods_dialog, container, false);
        initView(root);
        return root;
    }

    private void initView(View root) {
        closeBtn = root.findViewById(R.id.btn_close);
        okBtn = root.findViewById(R.id.btn_ok);
        mSpecTv = root.findViewById(R.id.tv_spec);
        mSkuGrid = root.findViewById(R.id.sku_grid);
        mBuysCountEt = root.findViewById(R.id.goods_buy_count);
        minusCountBtn = root.findViewById(R.id.goods_count_minus);
        addCountBtn = root.findViewById(R.id.goods_count_add);
        goodsIcon = root.findViewById(R.id.goods_buy_icon);
        goodsPrice = root.findViewById(R.id.detail_price);
        goodsOriginalPrice = root.findViewById(R.id.detail_original_price);
        goodsStorage = root.findViewById(R.id.storage);
        DensityUtil.setTextPaint(goodsOriginalPrice);
        // Until a variant is chosen, the header shows the item-level price, market price and
        // storage from mInfo. updateGoodsItemText replaces them per variant.
        goodsPrice.setText(DataUtil.doubleFormat2(mInfo.getPrice()));
        goodsOriginalPrice.setText(getString(R.string.with_rmb_flag, DataUtil.doubleFormat2(mInfo.getMarketPrice())));
        goodsStorage.setText(getString(R.string.goods_detail_storage, mInfo.getStorage()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        // The grid is set up only when there are variants; with none, mAdapter stays null.
        if (data != null && !data.isEmpty()) {
            // column width is twice the width of the first spec name, at most 6 columns
            float itemWidth = (int) mSpecTv.getPaint().measureText(data.get(0).getSpecName()) * 2;
            int columns = (int) ((int) DensityUtil.getWidthInPx(mActivity) / itemWidth);
            if (columns > 6) {
                columns = 6;
            }
            mSkuGrid.setNumColumns(columns);
            mAdapter = new GoodsSkuAdapter(mActivity, data);
            mSkuGrid.setAdapter(mAdapter);
        }
    }

    public void setOnGoodsItemSelectListener(GoodsItemSelectListener listener) {
        mGoodsItemSelectListener = listener;
    }

    private void setListener() {
        closeBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        minusCountBtn.setOnClickListener(this);
        addCountBtn.setOnClickListener(this);

        mSkuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsItem item = data.get(position);
                // Taps on variants with zero storage, or on variants that are not selectable, are
                // ignored.
                if (item.getStorage() != 0 && item.isSelectable()) {
                    // Matching is by id, so every entry sharing the tapped id is checked and all
                    // others are cleared. The adapter is then told to redraw.
                    for (int i = 0; i < data.size(); i++) {
                        GoodsItem TempItem = data.get(i);
                        if (item.getId() == TempItem.getId()) {
                            TempItem.setChecked(true);
                        } else {
                            TempItem.setChecked(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    mSelectGoodsItem = item;
                    updateGoodsItemText(item.getGoodsCommonImageUrl());
                }
            }
        });
        // Honors a checked flag already present in the data: the first checked variant becomes the
        // selection and fills the header.
        if (data != null) {
            for (GoodsItem item : data) {
                if (item.isChecked()) {
                    mSelectGoodsItem = item;
                    updateGoodsItemText(item.getGoodsCommonImageUrl());
                    break;
                }
            }
        }
        mBuysCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text leaves the count unchanged, so clearing the field and confirming uses
                // the last value. setText in updateBuysCountView also passes through here and
                // re-parses the same number.
                String buyCount = editable.toString();
                if (!TextUtils.isEmpty(buyCount)) {
                    mBuyCount = Integer.parseInt(buyCount);
                }
            }
        });
        // With no selection, the header keeps the item-level texts and shows the item's main
        // image.
        if (mSelectGoodsItem == null ) {
            updateGoodsItemText(mInfo.getImageUrl());
        }
    }

    /**
     * Texts change only when a variant is selected. The image is reloaded from the given URL every
     * time, showing a loading drawable until it arrives.
     */
    private void updateGoodsItemText(String imgeUrl){
        if (mSelectGoodsItem != null) {
            goodsPrice.setText(DataUtil.doubleFormat2(mSelectGoodsItem.getPrice()));
            goodsOriginalPrice.setText(getString(R.string.with_rmb_flag, DataUtil.doubleFormat2(mSelectGoodsItem.getMarketPrice())));
            goodsStorage.setText(getString(R.string.goods_detail_storage, mSelectGoodsItem.getStorage()));
        }
        Glide.with(mActivity).load(imgeUrl).placeholder(R.drawable.widget_dpic_loading).into(goodsIcon);
    }

    /**
     * Must run before the dialog is shown. It fills the fields directly and also stores the info
     * under "info" in a new arguments bundle, which replaces any set earlier. putSerializable
     * needs the info to be Serializable.
     */
    public void setData(GoodsDetailInfo data) {
        mInfo = data;
        this.data = data.getGoodsList();
        Bundle args = new Bundle();
        args.putSerializable("info", data);
        setArguments(args);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_ok:
                affirmGoodsItem();
                break;
            case R.id.goods_count_add:
                mBuyCount = mBuyCount + 1;
                updateBuysCountView();
                break;
            case R.id.goods_count_minus:
                mBuyCount = mBuyCount - 1;
                // Example: at 1, minus gives 0, which is clamped back to 1.
                if (mBuyCount < 1) {
                    mBuyCount = 1;
                }
                updateBuysCountView();
                break;
        }
    }

    private void updateBuysCountView(){
        mBuysCountEt.setText(String.valueOf(mBuyCount));
        // Puts the cursor after the last digit of the new number.
        mBuysCountEt.setSelection(mBuysCountEt.getText().length());
    }

    private void affirmGoodsItem() {
        if (mSelectGoodsItem == null) {
            ToastUtil.showShortToast(mActivity, R.string.please_select_goods_item);
            return;
        }
        // Example: with storage 3, a count of 4 shows a toast and keeps the dialog open, while a
        // count of 3 passes.
        if (mBuyCount > mSelectGoodsItem.getStorage()) {
            ToastUtil.showShortToast(mActivity, R.string.item_storage_not_enough);
            return;
        }
        // Logs the confirm event, then dismisses the dialog before notifying the listener.
        UBC.trackUserEvent(mActivity,"goods_detail_affirm_order_click");
        dismiss();
        if (mGoodsItemSelectListener != null) {
            mGoodsItemSelectListener.onGoodsItemSelect(mSelectGoodsItem, mBuyCount);
        }
    }
}
