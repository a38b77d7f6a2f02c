/*
 * Maps the repair order states to the string codes "0" through "12", each paired with a display
 * label, plus DEFAULT with code "-1" and an empty label. The setters change fields of the shared
 * enum constant itself, so a change is seen everywhere that constant is used.
 */
package com.sytenia.neighborhood.home.repair;

public enum OrderStatus {
    PENDING("0", "待处理"),
    CONFIRMED_COST("1", "待确定费用"),
    SEND_ORDERS("2", "待派单"),
    RECEIVING("3", "待接单"),
    SERVICE("4", "待维修"),
    CONFIRMED("5", "待确认"),
    SUPERVISEING("6", "督办中"),
    CANCLED("7", "已取消"),
    COMPLETED("8", "已完成"),
    VISITED("9", "已回访"),
    CLOSED("10", "已关闭"),
    REVOCATIONED("11", "已撤回"),
    CLOSEING("12", "关闭中"),
    DEFAULT("-1","");

    private String code;
    private String msg;


    OrderStatus(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
