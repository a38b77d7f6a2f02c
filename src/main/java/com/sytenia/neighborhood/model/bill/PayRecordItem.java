/*
 * Holds one payment record: what it paid for, its amounts, trade numbers and times, and addresses
 * for its invoice and receipt. content lists the fee items it covered, each a ContentBean with its
 * own month, status and amounts. PreStatusBean carries the prepayment status as an int code with a
 * label. Amounts and times stay as the server's strings, and type and preType reuse the ValText
 * pair.
 */
package com.sytenia.neighborhood.model.bill;

import com.sytenia.neighborhood.model.ValText;
import java.io.Serializable;
import java.util.List;

/**
 * A payment record (property fee, prepayment, parking...); content lists the fee items paid.
 */
public class PayRecordItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String roomPlusName;
	private String outTradeTypeName;
	private String outTradeNo;
	private String tradeCode;
	private String payTime;
	private String reduceAmount;
	private List<ContentBean> content;
	/**
	 * baseAmount, lateFee, orderAmount, amount and reduceAmount are each stored as sent; nothing
	 * here adds them up, so any total must be worked out by the caller.
	 */
	private String baseAmount;
	private String lateFee;
	private String orderAmount;
	/**
	 * Status of a prepayment record; see PreStatusBean.
	 */
	private PreStatusBean preStatus;
	private String amount;
	private String createTime;
	/**
	 * Kind of prepayment, as an int code with its label.
	 */
	private ValText preType;
	private ValText type; // order kind; 1 is a property bill that can be invoiced
	/**
	 * Bill id as an int; it reads 0 when the record's JSON has none.
	 */
	private int billId;
	/**
	 * invoiceStatus and receiptStatus are plain int codes whose meaning comes from the server;
	 * each reads 0 when absent.
	 */
	private int invoiceStatus;
	private int receiptStatus;
	/**
	 * invoicePageUrl, invoiceUrl and receiptUrl are three separate addresses, each kept exactly as
	 * sent.
	 */
	private String invoicePageUrl;
	private String invoiceUrl;
	private String receiptUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRoomPlusName() {
		return roomPlusName;
	}

	public void setRoomPlusName(String roomPlusName) {
		this.roomPlusName = roomPlusName;
	}

	public String getOutTradeTypeName() {
		return outTradeTypeName;
	}

	public void setOutTradeTypeName(String outTradeTypeName) {
		this.outTradeTypeName = outTradeTypeName;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getTradeCode() {
		return tradeCode;
	}

	public void setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getReduceAmount() {
		return reduceAmount;
	}

	public void setReduceAmount(String reduceAmount) {
		this.reduceAmount = reduceAmount;
	}

	public List<ContentBean> getContent() {
		return content;
	}

	public void setContent(List<ContentBean> content) {
		this.content = content;
	}

	public String getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(String baseAmount) {
		this.baseAmount = baseAmount;
	}

	public String getLateFee() {
		return lateFee;
	}

	public void setLateFee(String lateFee) {
		this.lateFee = lateFee;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public PreStatusBean getPreStatus() {
		return preStatus;
	}

	public void setPreStatus(PreStatusBean preStatus) {
		this.preStatus = preStatus;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public ValText getPreType() {
		return preType;
	}

	public void setPreType(ValText preType) {
		this.preType = preType;
	}

	public ValText getType() {
		return type;
	}

	public int getBillId() {
		return billId;
	}

	public void setBillId(int billId) {
		this.billId = billId;
	}

	public int getInvoiceStatus() {
		return invoiceStatus;
	}

	public void setInvoiceStatus(int invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}

	public int getReceiptStatus() {
		return receiptStatus;
	}

	public void setReceiptStatus(int receiptStatus) {
		this.receiptStatus = receiptStatus;
	}

	public String getInvoicePageUrl() {
		return invoicePageUrl;
	}

	public void setInvoicePageUrl(String invoicePageUrl) {
		this.invoicePageUrl = invoicePageUrl;
	}

	public String getInvoiceUrl() {
		return invoiceUrl;
	}

	public void setInvoiceUrl(String invoiceUrl) {
		this.invoiceUrl = invoiceUrl;
	}

	public String getReceiptUrl() {
		return receiptUrl;
	}

	public void setReceiptUrl(String receiptUrl) {
		this.receiptUrl = receiptUrl;
	}

	/**
	 * One fee item inside content: its amount, late fee and base amount as text, the month it
	 * covers, an int status, a due time, a name, and a type that reuses ValText.
	 */
	public static class ContentBean implements java.io.Serializable {
		private String amount;
		private ValText type;
		/**
		 * An int, so a missing month reads 0.
		 */
		private int month;
		private int status;
		private String lateFee;
		private String baseAmount;
		/**
		 * Due time as a string in the server's own format, not parsed here.
		 */
		private String shouldTime;
		private String name;

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public ValText getType() {
			return type;
		}

		public void setType(ValText type) {
			this.type = type;
		}

		public int getMonth() {
			return month;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getLateFee() {
			return lateFee;
		}

		public void setLateFee(String lateFee) {
			this.lateFee = lateFee;
		}

		public String getBaseAmount() {
			return baseAmount;
		}

		public void setBaseAmount(String baseAmount) {
			this.baseAmount = baseAmount;
		}

		public String getShouldTime() {
			return shouldTime;
		}

		public void setShouldTime(String shouldTime) {
			this.shouldTime = shouldTime;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	/**
	 * Prepayment status as an int code with its label; it has the same shape as ValText but is a
	 * type of its own.
	 */
	public static class PreStatusBean implements java.io.Serializable {
		private int val;
		private String text;

		public int getVal() {
			return val;
		}

		public void setVal(int val) {
			this.val = val;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
	}
}
