/*
 * Data holder for an endpoint, bucket, object key and ossProcess string.
 */
package com.jalnelix.sdk.api;

public class OssFileInfo {

    public String endpoint;
    public String ossProcess;
    public String bucket;
    public String objectKey;

}
