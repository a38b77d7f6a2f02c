package com.sytenia.neighborhood.model.pay;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

/**
 * 缴费流水号
 * 
 */
public class RoundTN extends PropertyBaseBean {

	private static final long serialVersionUID = 1L;

	private DataTN data;

	/**
	 * @return the data
	 */
	public DataTN getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(DataTN data) {
		this.data = data;
	}

	/**
	 * Null both when data is absent and when its list was never set, so callers must check before
	 * iterating.
	 */
	public List<TN> getTNList() {
		return data == null ? null : data.getList();
	}

	/**
	 * True only when data exists and resultCode is exactly 1; a missing data block counts as
	 * failure instead of throwing.
	 */
	@Override
	public boolean isResult() {
		boolean result = false;
		if( data != null) {
			result = data.getResultCode() == 1;
		}
		return result;
		
	}

	/**
	 * Non-static inner class, so every instance keeps a reference to its enclosing RoundTN.
	 */
	class DataTN {

		// 错误消息
		private String resultMsg;
		// 错误码 1-成功
		private int resultCode;

		private List<TN> list;

		/**
		 * @return the resultMsg
		 */
		public String getResultMsg() {
			return resultMsg;
		}

		/**
		 * @param resultMsg
		 *            the resultMsg to set
		 */
		public void setResultMsg(String resultMsg) {
			this.resultMsg = resultMsg;
		}

		/**
		 * @return the resultCode
		 */
		public int getResultCode() {
			return resultCode;
		}

		/**
		 * @param resultCode
		 *            the resultCode to set
		 */
		public void setResultCode(int resultCode) {
			this.resultCode = resultCode;
		}

		/**
		 * @return the list
		 */
		public List<TN> getList() {
			return list;
		}

		/**
		 * @param list
		 *            the list to set
		 */
		public void setList(List<TN> list) {
			this.list = list;
		}

	}
}
