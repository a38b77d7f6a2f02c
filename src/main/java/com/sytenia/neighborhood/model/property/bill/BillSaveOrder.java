/*
 * Response wrapper extending PropertyBaseBean. Its data field holds a BillSaveOrderId, so callers
 * read the saved order id through getData().getOrdid() once data is non-null.
 */
package com.sytenia.neighborhood.model.property.bill;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

/**保存支付订单 返回信息
 *
 */
public class BillSaveOrder extends PropertyBaseBean {
    private static final long serialVersionUID = 1L;
    private BillSaveOrderId data;

    public BillSaveOrderId getData() {
        return data;
    }

    public void setData(BillSaveOrderId data) {
        this.data = data;
    }
}
