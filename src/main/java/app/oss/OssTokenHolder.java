package app.oss;

import com.jalnelix.sdk.modelv2.OssTokenData;

/**
 * Holds the current OSS STS token (reply of device/aliyun-oss/sts/get/v1).
 */
public class OssTokenHolder {
    private static final OssTokenHolder INSTANCE = new OssTokenHolder();

    private volatile OssTokenData token;

    private OssTokenHolder() {
    }

    public static OssTokenHolder getInstance() {
        return INSTANCE;
    }

    public OssTokenData getToken() {
        return token;
    }

    public void setToken(OssTokenData token) {
        this.token = token;
    }
}
