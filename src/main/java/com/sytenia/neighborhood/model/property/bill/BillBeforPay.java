/*
 * Serializable holder for the string fields of a prepay response, with field names that follow
 * snake_case keys such as prepay_id and return_code.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.io.Serializable;

public class BillBeforPay implements Serializable{
	private static final long serialVersionUID = 1L;
	private String appid;
	private String nonceStr;
	private String partnerid;
	private String payinfo;
	private String prepay_id;
	private String result_code;
	private String return_code;
	private String return_msg;
	private String sign;
	private String timestamp;
	private String trade_type;
	private String mch_id;
		public BillBeforPay(){}
			
}
