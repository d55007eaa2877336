package com.alipay.mobile.common.lbs;

import android.os.Handler;

import java.util.Map;

/**
 * What a caller asks of one location request: how old a cached fix may be, how long to wait,
 * how precise, whether and how far to resolve the address, and who asks.
 */
public class LBSLocationRequest {

    private boolean needAddress;
    private int reGeoLevel;
    private boolean isHighAccuracy;
    private long cacheTimeInterval;
    private long timeOut;
    private String bizType;
    private String source;
    private Map<String, Object> extraInfo;
    private boolean onceLocation = true;
    private boolean needSpeed;
    private long callbackInterval;
    private int requestRule;
    private Handler mCallBackHandler;
    private LBSLocation location;

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public int getReGeoLevel() {
        return reGeoLevel;
    }

    public void setReGeoLevel(int reGeoLevel) {
        this.reGeoLevel = reGeoLevel;
    }

    public boolean isHighAccuracy() {
        return isHighAccuracy;
    }

    public void setIsHighAccuracy(boolean isHighAccuracy) {
        this.isHighAccuracy = isHighAccuracy;
    }

    /**
     * How old, in milliseconds, a cached fix may be to answer this request.
     */
    public long getCacheTimeInterval() {
        return cacheTimeInterval;
    }

    public void setCacheTimeInterval(long cacheTimeInterval) {
        this.cacheTimeInterval = cacheTimeInterval;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * True for a single fix; false keeps locating every callbackInterval ms.
     */
    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isNeedSpeed() {
        return needSpeed;
    }

    public void setNeedSpeed(boolean needSpeed) {
        this.needSpeed = needSpeed;
    }

    public long getCallbackInterval() {
        return callbackInterval;
    }

    public void setCallbackInterval(long callbackInterval) {
        this.callbackInterval = callbackInterval;
    }

    /**
     * Where the fix and the address may come from: the LBSRequestRule flags, 0 for the default.
     */
    public int getRequestRule() {
        return requestRule;
    }

    public void setRequestRule(int requestRule) {
        this.requestRule = requestRule;
    }

    /**
     * The handler the result is posted on; null (as it stays here) posts on the service's own.
     */
    public Handler getmCallBackHandler() {
        return mCallBackHandler;
    }

    /**
     * The point whose address a reverse-geocode request asks for; null for a plain location request.
     */
    public LBSLocation getLocation() {
        return location;
    }

    public void setLocation(LBSLocation location) {
        this.location = location;
    }
}
