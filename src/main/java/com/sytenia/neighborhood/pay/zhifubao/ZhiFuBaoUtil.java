/*
 * Builds the signed order string handed to the Alipay SDK from merchant settings given to the
 * constructor and per-order fields. getOrderInfo joins key="value" pairs with &, signs the whole
 * unsigned string with the RSA private key through SignUtils, URL-encodes the signature and
 * appends it together with the sign type. The service, payment_type, charset, timeout and
 * return_url pairs are fixed and are the same for every order.
 */
package com.sytenia.neighborhood.pay.zhifubao;

import android.text.TextUtils;

import com.sytenia.neighborhood.jsonthread.HttpConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ZhiFuBaoUtil {

    // 商户PID
    private String PARTNER = "";
    // 商户收款账号
    private String SELLER = "";
    // 商户私钥
    private String RSA_PRIVATE = "";
    // 服务器异步通知页面路径
    private String CALL_BACK_URL = HttpConstants.ZHIFUBAO_ZHIFU_BACK;

    public ZhiFuBaoUtil(String partner, String seller, String rsa_private, String callBackUrl) {
        PARTNER = partner;
        SELLER = seller;
        RSA_PRIVATE = rsa_private;
        CALL_BACK_URL = callBackUrl;
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String orderId, String title, String desc, String price) {
        // An empty orderId returns an empty string without signing. An empty desc falls back to
        // the title, so orderId "A1", title "T" and desc "" give subject="T" and body="T".
        if(TextUtils.isEmpty(orderId)){
            return "";
        }
        if(TextUtils.isEmpty(desc)){
            desc = title;
        }

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + title + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + desc + "\"";

        // 商品金额


        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + CALL_BACK_URL
                + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // 签名并进行URL编码
        String signature = SignUtils.sign(orderInfo, RSA_PRIVATE);
        // The signature covers everything up to return_url; the sign and sign_type pairs are added
        // afterwards and are not part of the signed text. If encoding throws, the raw signature is
        // kept.
        try {
            signature = URLEncoder.encode(signature, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 把签名得到的签名结果拼接到签名字符串上面
        orderInfo += "&sign=" + "\"" + signature + "\"&" + getSignType();
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        return "sign_type=" + "\"RSA\"";
    }


}
