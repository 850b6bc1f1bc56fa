/*
 * Holds the credentials and storage settings for an OSS client as plain getters and setters, plus
 * a static check of whether an instance has enough data to be used.
 */
package com.garlelio.chat.model.oss;

public class OSSClientInfo {
    /**
     * Returns true only when the instance and its AccessKeyId, AccessKeySecret, SecurityToken and
     * endpoint are all non-null; status, Expiration, region, bucket, dir, download and upload are
     * not checked. Empty strings still pass, because only null is tested. AccessKeyId and endpoint
     * are read as fields and the other two through getters, which return the same fields.
     */
    public static boolean checkBeanUseable(OSSClientInfo ossClientInfo){
        return ossClientInfo != null && ossClientInfo.AccessKeyId != null &&
               ossClientInfo.getAccessKeySecret() != null && ossClientInfo.getSecurityToken() != null && ossClientInfo.endpoint != null;
    }

    private String status;
    /**
     * These field names keep their capital first letter, and the setters assign them without
     * this., which works because the parameter names start in lowercase.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;
    private String region;
    private String bucket;
    private String dir;
    private String download;
    private String endpoint;
    private String upload;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }
}
