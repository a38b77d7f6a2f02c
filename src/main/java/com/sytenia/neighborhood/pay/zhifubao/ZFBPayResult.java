package com.sytenia.neighborhood.pay.zhifubao;

import java.util.Map;

/**
 * The result map Alipay's PayTask.payV2 returns: resultStatus ("9000" paid, "8000" pending,
 * "6001" cancelled...), and result (the signed answer).
 */
public class ZFBPayResult {

	private String resultStatus;
	private String result;

	public ZFBPayResult(Map<String, String> rawResult) {
		if (rawResult == null) {
			return;
		}
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

}
