/*
 * Describes one monthly parking card application: status code, times, queue position, vehicle and
 * licence ids and urls, invoice details, card type, price limits and a nested CardResult.
 * getCardStatusTextId turns the numeric status into an Android string resource id for display.
 * Only the STATE_* constants are mapped there. The class and CardResult are both Serializable, so
 * a whole instance, nested card included, can travel as one serialized value, and EXTRA_MONTHINFO
 * supplies a key string for it.
 */
package com.sytenia.neighborhood.model.parking;

import com.galvivik.xinghe.R;

import java.io.Serializable;

/**
 * 月卡基本信息类
 * 
 */
public class MonthCardInfo implements Serializable {
	public static final String EXTRA_MONTHINFO = "monthinfo";

	/**
	 * Codes 0 to 6 are compile-time constants, which lets them serve directly as case labels in
	 * getCardStatusTextId. A new code needs a new case there, or it shows the in-use text.
	 */
	public final static int STATE_CAR_CERTING = 0;// 车辆认证中
	public final static int STATE_MONTHCARD_APPLYING = 1;// 月卡待审批
	public final static int STATE_MONTHCARD_USING = 2;// 使用中
	public final static int STATE_MONTHCARD_CANCEL = 3;// 已取消
	public final static int STATE_MONTHCARD_EXPIRED = 4;// 已过期

	public final static int STATE_MONTHCARD_REJECT = 5;// 审核不通过
	public final static int STATE_TO_CHARGE = 6;// 待缴费

	private int cardStatus;// 月卡状态，取值见 STATE_* 常量

	/**
	 * Times are kept as unparsed strings, and this class does no date handling.
	 */
	private String createTime;// 月卡申请时间

	private String identifiTime; // 认证时间

	private String cardIdentifiTime;

	private int waitingNumber;
	// 物业月卡审批的排队人数

	private int id;// 列表ID

	private String cardNumber;

	private String orgid;
	// 所属单位
	private String driveId;
	private String runId;
	// 行驶证id
	private String remark;// 备注

	private String fback;
	// 反馈意见
	private String orginName;
	// 发票抬头
	private String originAddress;
	// 地址
	private String runUrl;
	// 行驶证url
	private String driveUrl;

	/**
	 * CardResult must stay Serializable, or serializing a MonthCardInfo that holds a card fails
	 * with NotSerializableException.
	 */
	private CardResult cardResult;

	private String cardType; // 停车场的名称
	private int maxPayMonth; // 最大月数

	public int getMaxPayMonth() {
		return maxPayMonth;
	}

	public void setMaxPayMonth(int maxPayMonth) {
		this.maxPayMonth = maxPayMonth;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * Declared after its accessors. Field position in a Java class has no effect on access.
	 */
	private String appName; // 月卡名称

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getIntervalFormat() {
		return intervalFormat;
	}

	public void setIntervalFormat(String intervalFormat) {
		this.intervalFormat = intervalFormat;
	}

	/**
	 * An int id separate from id and cardNumber, so keep the three apart when matching records.
	 */
	private int appid; // 月卡表ID

	public int getAppid() {
		return appid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public String getCarid() {
		return carid;
	}

	public void setCarid(String carid) {
		this.carid = carid;
	}

	public String getMotorcycle() {
		return motorcycle;
	}

	public void setMotorcycle(String motorcycle) {
		this.motorcycle = motorcycle;
	}

	private String carid; // 车牌或车位号
	private String motorcycle; // 月卡的种类
	private String intervalFormat; // 申请周期

	public int getCardStatus() {
		return cardStatus;
	}

	public void setCardStatus(int cardStatus) {
		this.cardStatus = cardStatus;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getIdentifiTime() {
		return identifiTime;
	}

	public void setIdentifiTime(String identifiTime) {
		this.identifiTime = identifiTime;
	}

	public String getCardIdentifiTime() {
		return cardIdentifiTime;
	}

	public void setCardIdentifiTime(String cardIdentifiTime) {
		this.cardIdentifiTime = cardIdentifiTime;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public int getWaitingNumber() {
		return waitingNumber;
	}

	public void setWaitingNumber(int waitingNumber) {
		this.waitingNumber = waitingNumber;
	}

	public String getOrgid() {
		return orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getDriveId() {
		return driveId;
	}

	public void setDriveId(String driveId) {
		this.driveId = driveId;
	}

	public String getRunId() {
		return runId;
	}

	public void setRunId(String runId) {
		this.runId = runId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getFback() {
		return fback;
	}

	public void setFback(String fback) {
		this.fback = fback;
	}

	public String getOrginName() {
		return orginName;
	}

	public void setOrginName(String orginName) {
		this.orginName = orginName;
	}

	public String getOriginAddress() {
		return originAddress;
	}

	public void setOriginAddress(String originAddress) {
		this.originAddress = originAddress;
	}

	public String getRunUrl() {
		return runUrl;
	}

	public void setRunUrl(String runUrl) {
		this.runUrl = runUrl;
	}

	public String getDriveUrl() {
		return driveUrl;
	}

	public void setDriveUrl(String driveUrl) {
		this.driveUrl = driveUrl;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public CardResult getCardResult() {
		return cardResult;
	}

	public void setCardResult(CardResult cardResult) {
		this.cardResult = cardResult;
	}

	// 根据月卡的状态，返回相应的文字资源 id
	public int getCardStatusTextId() {
		// Starts as the in-use text, so any status outside the cases below, such as 7 or -1, falls
		// through the switch and returns that default.
		int tipsId = R.string.monthcard_state_using;
		switch (this.cardStatus) {
		case STATE_CAR_CERTING:// 车辆认证中
			tipsId = R.string.monthcard_state_certing;
			break;
		case STATE_MONTHCARD_APPLYING:// 月卡待审批
			tipsId = R.string.monthcard_state_applying;
			break;
		case STATE_MONTHCARD_USING:// 使用中
			tipsId = R.string.monthcard_state_using;
			break;
		case STATE_MONTHCARD_CANCEL:// 已取消
			tipsId = R.string.monthcard_state_cancel;
			break;
		case STATE_MONTHCARD_EXPIRED:// 已过期
			tipsId = R.string.monthcard_state_expired;
			break;
		// Status 5 maps to a resource named monthcard_car_reject, which departs from the
		// monthcard_state_ pattern of the other cases.
		case STATE_MONTHCARD_REJECT:// 审核不通过
			tipsId = R.string.monthcard_car_reject;
			break;
		case STATE_TO_CHARGE:// 待缴费
			tipsId = R.string.monthcard_state_paying;
			break;
		}
		// The result is a resource id, not text. Resolve it through Android resources, for example
		// Context.getString, before showing it.
		return tipsId;
	}

}
