/*
 * Builds the string a request is signed over and hashes it with HashUtil; the interceptor sends
 * the result as the sign header.
 */
package com.jalnelix.sdk.core.api;

import com.jalnelix.sdk.systemrom.SystemParm;

public class SignHelper {

    /**
     * @param content   http body
     * @param timestamp 签名时间
     * @return 待签名的内容
     */
    public static String sign(String content, String timestamp) {
        // Fields join with CRLF in a fixed order; timestamp "123" and body "{}" give
        // "123\r\n<guid>\r\n{}\r\n<secret key>".
        return String.format("%s\r\n%s\r\n%s\r\n%s",
                timestamp, SystemParm.instance().getGuId(), content,
                SystemParm.instance().getJalneLixSecretkey());
    }

    public static String digest(String message) {
        return HashUtil.hash(message);
    }
}
