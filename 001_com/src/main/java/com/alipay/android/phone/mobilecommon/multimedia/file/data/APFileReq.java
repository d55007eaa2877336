package com.alipay.android.phone.mobilecommon.multimedia.file.data;

import com.alipay.android.phone.mobilecommon.multimedia.audio.data.APRequestParam;

/**
 * A request to the multimedia file service: which file to download (cloud id) or upload (local
 * path or bytes), where to save it, and how the transfer is done and cached.
 */
public class APFileReq {
    /** The business the file belongs to, used for cache cleaning and statistics. */
    public String businessId;

    private String cloudId;
    private String savePath;
    private byte[] uploadData;
    private String type;
    private String md5;
    private String bizType;
    private String aliasFileName;
    private String uploadIdentifier;
    private long expiredTime;
    private int priority;
    private int callGroup;
    private boolean encrypt;
    private boolean sync;
    private boolean https;
    private boolean isNeedCache = true;
    private Boolean isPublic;
    private APRequestParam requestParam;

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public byte[] getUploadData() {
        return uploadData;
    }

    public void setUploadData(byte[] uploadData) {
        this.uploadData = uploadData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getAliasFileName() {
        return aliasFileName;
    }

    public void setAliasFileName(String aliasFileName) {
        this.aliasFileName = aliasFileName;
    }

    public String getUploadIdentifier() {
        return uploadIdentifier;
    }

    public void setUploadIdentifier(String uploadIdentifier) {
        this.uploadIdentifier = uploadIdentifier;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCallGroup() {
        return callGroup;
    }

    public void setCallGroup(int callGroup) {
        this.callGroup = callGroup;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public boolean isHttps() {
        return https;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public boolean isNeedCache() {
        return isNeedCache;
    }

    public void setIsNeedCache(boolean isNeedCache) {
        this.isNeedCache = isNeedCache;
    }

    public Boolean getPublic() {
        return isPublic;
    }

    public void setPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public APRequestParam getRequestParam() {
        return requestParam;
    }
}
