// Stand-in for the ChinaUMS unified pay plugin (com.chinaums.pppay.unify), a vendor AAR no registry serves: only the members this project calls.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    /** Code of the pay app to hand the order to (this project sends "04", the Alipay mini program). */
    public String payChannel;
    /** The order's pay parameters as JSON. */
    public String payData;
}
