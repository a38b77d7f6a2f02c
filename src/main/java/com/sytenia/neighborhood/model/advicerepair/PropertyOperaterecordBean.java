/*
 * Holds one step in a repair order's history as parsed from server JSON: its status, texts, who
 * handled it, money, times and any photos. Money and times stay as the server's strings and are
 * not parsed here. hasimage and the image list are separate fields, and neither is set from the
 * other.
 */
package com.sytenia.neighborhood.model.advicerepair;

import com.sytenia.neighborhood.model.TypeEnumBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import java.io.Serializable;
import java.util.List;

/**
 * One step in the history of a repair order.
 */
public class PropertyOperaterecordBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Status of this step as a string code with its label.
	 */
	private TypeEnumBean status;
	private String content;
	private String remark;
	private String message;
	private String point;
	/**
	 * Everyone who handled this step; the list may hold several people.
	 */
	private List<OperatorInfo> operatorlist;
	private String typeText;
	/**
	 * amount and isgetmoney stay as strings, so whatever number or flag text the server sends is
	 * kept unparsed.
	 */
	private String amount;
	private String isgetmoney;
	private String worktime;
	private String createtime;
	/**
	 * A flag read straight from the server, independent of whether image holds any entries.
	 */
	private boolean hasimage;
	/**
	 * Photos of this step, in the shared PropertyImageBean type.
	 */
	private List<PropertyImageBean> image;

	public TypeEnumBean getStatus() {
		return status;
	}

	public void setStatus(TypeEnumBean status) {
		this.status = status;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public List<OperatorInfo> getOperatorlist() {
		return operatorlist;
	}

	public void setOperatorlist(List<OperatorInfo> operatorlist) {
		this.operatorlist = operatorlist;
	}

	public String getTypeText() {
		return typeText;
	}

	public void setTypeText(String typeText) {
		this.typeText = typeText;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getIsgetmoney() {
		return isgetmoney;
	}

	public void setIsgetmoney(String isgetmoney) {
		this.isgetmoney = isgetmoney;
	}

	public String getWorktime() {
		return worktime;
	}

	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public boolean isHasimage() {
		return hasimage;
	}

	public void setHasimage(boolean hasimage) {
		this.hasimage = hasimage;
	}

	public List<PropertyImageBean> getImage() {
		return image;
	}

	public void setImage(List<PropertyImageBean> image) {
		this.image = image;
	}
}
