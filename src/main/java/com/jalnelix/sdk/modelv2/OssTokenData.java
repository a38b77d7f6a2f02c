/*
 * Pairs bucket and endpoint settings with a nested Credentials object; reading a key takes
 * getCredentials() and then a getter, and either step yields null when the reply lacks that key.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Reply of appsdk/device/aliyun-oss/sts/get/v1: the STS credentials and where the SDK keeps images.
 */
public class OssTokenData {
    private String bucketName;
    private Credentials credentials;
    private String endpoint;
    /**
     * faceDir, idCardDir and objectKeyPrefix are separate strings; nothing here joins them into a
     * full object key.
     */
    private String faceDir;
    private String idCardDir;
    private String objectKeyPrefix;

    /**
     * Has no setters, so only deserialization fills it; expiration is an unparsed string, so
     * deciding whether the credentials still hold means parsing it.
     */
    public static class Credentials {
        private String accessKeyId;
        private String accessKeySecret;
        private String expiration;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }

    public String getBucketName() {
        return bucketName;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getFaceDir() {
        return faceDir;
    }

    public String getIdCardDir() {
        return idCardDir;
    }

    public String getObjectKeyPrefix() {
        return objectKeyPrefix;
    }
}
