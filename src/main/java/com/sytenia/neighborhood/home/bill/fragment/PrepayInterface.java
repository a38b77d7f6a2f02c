/*
 * Callbacks the prepay host activity implements for these fragments: it receives totals and
 * selections, is asked to load fixed amounts or fee items, and supplies the checkout pay-result
 * listener.
 */
package com.sytenia.neighborhood.home.bill.fragment;

import com.sytenia.neighborhood.model.bill.PreSomeBean;
import com.sytenia.neighborhood.pay.OnPayResultListener;

import java.util.ArrayList;

public interface PrepayInterface {
    interface  OnCertainFeeNumChanged{
        void onTotalPriceChanged(String nums);
        void onGetFindFixedAmount();
        void onGetCertainFee();
        void onSelectedChanged(ArrayList<PreSomeBean.ContentBeanX> prepayItemList);
        void onSelectChargeItem(String amount);
        OnPayResultListener getPayListener();
    }
}
