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

	public static class DataBean implements java.io.Serializable {
		private List<ContentBean> content;

		public List<ContentBean> getContent() {
			return content;
		}

		public void setContent(List<ContentBean> content) {
			this.content = content;
		}

		public static class ContentBean implements java.io.Serializable {
			private String amount;
			private String info;

			public String getAmount() {
				return amount;
			}

			public void setAmount(String amount) {
				this.amount = amount;
			}

			public String getInfo() {
				return info;
			}

			public void setInfo(String info) {
				this.info = info;
			}
		}
	}
}
