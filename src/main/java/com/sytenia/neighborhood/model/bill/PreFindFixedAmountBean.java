/*
 * Holds the fixed prepayment amounts on offer, wrapped in the common PropertyBaseBean fields. data
 * holds a content list, and each entry pairs an amount text with an optional gift whose
 * discountAmount can be read through its getter.
 */
package com.sytenia.neighborhood.model.bill;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

public class PreFindFixedAmountBean extends PropertyBaseBean {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * The nesting mirrors the JSON: data, then the content list, then each entry's info.
	 */
	public static class DataBean implements java.io.Serializable {
		private List<ContentBean> content;

		public List<ContentBean> getContent() {
			return content;
		}

		public void setContent(List<ContentBean> content) {
			this.content = content;
		}

		public static class ContentBean implements java.io.Serializable {
			/**
			 * Amount offered for prepaying, kept as the server's text.
			 */
			private String amount;
			/** The gift for prepaying this amount, or null when there is none. */
			private InfoBean info;

			public String getAmount() {
				return amount;
			}

			public void setAmount(String amount) {
				this.amount = amount;
			}

			public InfoBean getInfo() {
				return info;
			}

			public void setInfo(InfoBean info) {
				this.info = info;
			}

			public static class InfoBean implements java.io.Serializable {
				private String discountAmount;

				public String getDiscountAmount() {
					return discountAmount;
				}
			}
		}
	}
}
