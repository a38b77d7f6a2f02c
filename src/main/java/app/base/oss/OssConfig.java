package app.base.oss;

import app.oss.OssTokenHolder;

import com.jalnelix.sdk.modelv2.OssTokenData;

/**
 * Bucket, endpoint and object-key folders of the current OSS token; empty strings until a token
 * is held.
 */
public class OssConfig {
    private static final OssConfig INSTANCE = new OssConfig();

    private OssConfig() {
    }

    public static OssConfig getInstance() {
        return INSTANCE;
    }

    public OssTokenData getOssTokenData() {
        return OssTokenHolder.getInstance().getToken();
    }

    public String getBucketName() {
        OssTokenData data = getOssTokenData();
        return data == null ? "" : data.getBucketName();
    }

    public String getEndpoint() {
        OssTokenData data = getOssTokenData();
        return data == null ? "" : data.getEndpoint();
    }

    public String getFaceDir() {
        OssTokenData data = getOssTokenData();
        return data == null ? "" : data.getFaceDir();
    }

    public String getIdCardDir() {
        OssTokenData data = getOssTokenData();
        return data == null ? "" : data.getIdCardDir();
    }

    public String getObjectKeyPrefix() {
        OssTokenData data = getOssTokenData();
        return data == null ? "" : data.getObjectKeyPrefix();
    }
}
