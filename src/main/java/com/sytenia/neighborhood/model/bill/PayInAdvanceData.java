/*
 * Serializable holder for a prepayment result: a numeric balance, an error string, a TextVal named
 * canPay and an agreement URL.
 */
package com.sytenia.neighborhood.model.bill;

import java.io.Serializable;

public class PayInAdvanceData implements Serializable{
    
    /**
     * Primitive double, so an unset balance reads as 0.0 and cannot be told apart from a real zero
     * balance.
     */
    private double balance;
    private String error;
    private TextVal canPay;
    private String agreementUrl;
    
    public double getBalance() {
        return balance;
    }
    
    public String getError() {
        return error;
    }
    
    public void setError(String error) {
        this.error = error;
    }
    
    public void setBalance(double balance) {
        this.balance = balance;
    }
    
    public TextVal getCanPay() {
        return canPay;
    }
    
    public void setCanPay(TextVal canPay) {
        this.canPay = canPay;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }
}
