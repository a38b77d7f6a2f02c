/*
 * Lists the advice and repair categories, each with a number, a display text and a key string, and
 * looks them up by number or by display text, falling back to DEFAULT when nothing matches.
 */
package com.sytenia.neighborhood.home.repair;

import java.io.Serializable;

public enum EnumAdviceRepairType implements Serializable{
    SPECIALREPAIR(0, "特约报修", "specialRepair"),
    COMMONREPAIR(1, "公共报修", "commonRepair"),
    COMPLAINTREPAIR(2, "投诉建议", "complaintRepair"),
    ESTATEREPAIR(3, "地产维保", "estateRepair"),
    /**
     * DEFAULT shares 0 with SPECIALREPAIR; values() keeps declaration order, so mapIntToValue(0)
     * returns SPECIALREPAIR, never DEFAULT.
     */
    DEFAULT(0, "", "");

    private static final long serialVersionUID = 1L;
    private int val;
    private String text;
    private String repair;

    private EnumAdviceRepairType(int val, String text, String repair) {
        this.val = val;
        this.text = text;
        this.repair = repair;
    }

    public static EnumAdviceRepairType mapIntToValue(final int val) {
        for (EnumAdviceRepairType ed : EnumAdviceRepairType.values()) {
            if (val == ed.getVal()) {
                return ed;
            }
        }
        return DEFAULT;
    }

    /**
     * Matches on display text, e.g. "投诉建议" gives COMPLAINTREPAIR; a null text throws
     * NullPointerException.
     */
    public static EnumAdviceRepairType mapIntToValue(final String text) {
        for (EnumAdviceRepairType ed : EnumAdviceRepairType.values()) {
            if (text.equals(ed.getText())) {
                return ed;
            }
        }
        return DEFAULT;
    }

    public int getVal() {
        return val;
    }

    /**
     * Setters change the single shared constant for the whole process, so every later lookup sees
     * the new value.
     */
    public void setVal(int val) {
        this.val = val;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRepair() {
        return repair;
    }

    public void setRepair(String repair) {
        this.repair = repair;
    }
}
