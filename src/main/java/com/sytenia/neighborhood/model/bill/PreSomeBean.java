/*
 * Holds a nested list: the outer content list has one ContentBeanX per fee item, and each of those
 * has its own content list of ContentBean rows pairing a month ValText with an amount string.
 * PreSomeWrapBean pairs an int month with a BigDecimal amount. PreSomePostWrapBean carries a fee
 * item id, an amount string and an int month. The constructors of those two set all their fields
 * at once. None of the types computes anything; callers read and write the fields through the
 * getters and setters.
 */
package com.sytenia.neighborhood.model.bill;

import com.sytenia.neighborhood.model.ValText;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Prepayment offers per fee item (content), each with the amounts per number of months.
 */
public class PreSomeBean implements Serializable {

	/**
	 * Fixed version for Java serialization; changing it makes earlier serialized forms of
	 * PreSomeBean unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private List<ContentBeanX> content;

	public List<ContentBeanX> getContent() {
		return content;
	}

	public void setContent(List<ContentBeanX> content) {
		this.content = content;
	}

	public static class ContentBeanX implements java.io.Serializable {
		private int feeItemId;
		private String feeItemName;
		/**
		 * Per-item selection flag; a primitive, so it is false until set.
		 */
		private boolean checked;
		private List<ContentBean> content;

		public int getFeeItemId() {
			return feeItemId;
		}

		public void setFeeItemId(int feeItemId) {
			this.feeItemId = feeItemId;
		}

		public String getFeeItemName() {
			return feeItemName;
		}

		public void setFeeItemName(String feeItemName) {
			this.feeItemName = feeItemName;
		}

		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public List<ContentBean> getContent() {
			return content;
		}

		public void setContent(List<ContentBean> content) {
			this.content = content;
		}

		public static class ContentBean implements java.io.Serializable {
			private ValText month;
			/**
			 * The amount is kept as text here, unlike the BigDecimal in PreSomeWrapBean, so it
			 * must be parsed before any arithmetic.
			 */
			private String amount;

			public ValText getMonth() {
				return month;
			}

			public void setMonth(ValText month) {
				this.month = month;
			}

			public String getAmount() {
				return amount;
			}

			public void setAmount(String amount) {
				this.amount = amount;
			}
		}
	}

	public static class PreSomeWrapBean {
		private int month;
		private BigDecimal amount;

		public int getMonth() {
			return month;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public BigDecimal getAmount() {
			return amount;
		}

		public void setAmount(BigDecimal amount) {
			this.amount = amount;
		}

		/**
		 * No no-argument constructor is declared, so every instance is built with both values
		 * given.
		 */
		public PreSomeWrapBean(int month, BigDecimal amount) {
		this.month = month;
		this.amount = amount;
		}
	}

	public static class PreSomePostWrapBean {
		private int feeItemId;
		private String amount;
		private int month;

		public int getFeeItemId() {
			return feeItemId;
		}

		public void setFeeItemId(int feeItemId) {
			this.feeItemId = feeItemId;
		}

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public int getMonth() {
			return month;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public PreSomePostWrapBean(int feeItemId, String amount, int month) {
		this.feeItemId = feeItemId;
		this.amount = amount;
		this.month = month;
		}
	}
}
