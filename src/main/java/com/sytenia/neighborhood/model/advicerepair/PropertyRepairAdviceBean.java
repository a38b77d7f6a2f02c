/*
 * Extends PropertyBaseBean with one data object. That object groups a PropertyOrderBean, its
 * operation records, its next actions and an OrderPay, each held in a plain field with a getter
 * and setter. Nothing is computed or checked, so callers get back exactly what was set or parsed.
 */
package com.sytenia.neighborhood.model.advicerepair;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.io.Serializable;
import java.util.List;

public class PropertyRepairAdviceBean extends PropertyBaseBean {
	private static final long serialVersionUID = 1L;
	private PropertyRepairAdvice data;
	public PropertyRepairAdvice getData() {
		return data;
	}

	public void setData(PropertyRepairAdvice data) {
		this.data = data;
	}
	/**
	 * Non-static inner class, so Java code that creates one needs an enclosing
	 * PropertyRepairAdviceBean instance.
	 */
	public class PropertyRepairAdvice implements Serializable{
		private static final long serialVersionUID = 1L;
		private PropertyOrderBean order;
		/**
		 * This list and nextActionList are null, not empty, until set, so callers that iterate
		 * them must check for null first.
		 */
		private List<PropertyOperaterecordBean> operaterecordList;

		private List<PropertyNextActionBean> nextActionList;
		private OrderPay pay;

		public PropertyOrderBean getOrder() {
			return order;
		}
		public void setOrder(PropertyOrderBean order) {
			this.order = order;
		}
		public List<PropertyOperaterecordBean> getOperaterecordList() {
			return operaterecordList;
		}
		public void setOperaterecordList(List<PropertyOperaterecordBean> operaterecordList) {
			this.operaterecordList = operaterecordList;
		}
		public List<PropertyNextActionBean> getNextActionList() {
			return nextActionList;
		}
		public void setNextActionList(List<PropertyNextActionBean> nextActionList) {
			this.nextActionList = nextActionList;
		}
		public OrderPay getPay() {
			return pay;
		}

		public void setPay(OrderPay pay) {
			this.pay = pay;
		}
	}
}
