/*
 * Serializable record of one completed payment: trade and receipt codes, amount, pay time, the
 * organisation, building, unit and room it covers, the order id and a numeric pay type. Two
 * getters add display logic on top of the raw fields. getUnitname hides a default unit name, and
 * getPaytyestr turns the pay type into a text label.
 */
package com.sytenia.neighborhood.model.property.bill;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;

import java.io.Serializable;

/**账单缴费记录
 */
public class PayedList implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String tradecode;
    private String receiptcode;
    private double amount;
    private String paytime;
    private String orgname;
    private String buiname;
    private String unitname;
    private String roomname;
    private String ordid;
    /**
     * Stays 0 when never set, and getPaytyestr reports 0 as the first channel label.
     */
    private int paytype;
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTradecode() {
        return tradecode;
    }

    public void setTradecode(String tradecode) {
        this.tradecode = tradecode;
    }

    public String getReceiptcode() {
        return receiptcode;
    }

    public void setReceiptcode(String receiptcode) {
        this.receiptcode = receiptcode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getBuiname() {
        return buiname;
    }

    public void setBuiname(String buiname) {
        this.buiname = buiname;
    }

    public String getUnitname() {
        // Reads a string resource through the application singleton, so this getter works only
        // once NeighborApplication has an instance. A null unit name, or one equal to that
        // resource string, comes back as "", so callers get an empty string in place of the
        // placeholder.
        if (unitname == null || unitname.equals(NeighborApplication.getInstance().getString(
                R.string.defalut_unitname))) {
            return "";
        }
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }
    
    public String getOrdid() {
        return ordid;
    }

    public void setOrdid(String ordid) {
        this.ordid = ordid;
    }
    
    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }
    
    /**
     * Maps 0, 1 and 2 to three payment-channel labels; any other value returns an empty string
     * instead of raising an error.
     */
    public String getPaytyestr() {
       String str = "";
       switch (paytype) {
        case 0:
            str = "支付宝";
            break;
        case 1:
            str = "微信";
            break;
        case 2:
            str = "银联";
            break;
        }
       return str;
    }

    
}
