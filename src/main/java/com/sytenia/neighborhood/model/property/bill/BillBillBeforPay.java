package com.sytenia.neighborhood.model.property.bill;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

/**
 * The answer to "start paying": data is the payment channel's order text (Alipay order string,
 * WeChat PayReq JSON or UnionPay tn). errorcode 9000 means the bill was paid already.
 */
public class BillBillBeforPay extends PropertyBaseBean {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
