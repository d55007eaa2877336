package com.alipay.mobile.socialcommonsdk.api.sender.request;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.MonitorLogger;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.sender.ChatMsgSender;

/******
 * this is a super class for all kind of socialSdk request
 * 
 */
public abstract class BaseRequest implements IRequest {
    /**
     * Base for queued requests: tracks tries, timeout and cancel state, and hands finish and retry
     * back to the ChatMsgSender.
     */
    private boolean canceled;
    // for monitor log
    protected final MonitorLogger mMonitorLogger;
    /** flag : whether the resource is uploaded */
    protected boolean isResourceUploaded = false;
    /** flag : remark for cannot split resource and rpc request to upload and send */
    public boolean isSendDirect = true;
    /**
     * Taken from elapsedRealtime, so it is unaffected by wall-clock changes.
     */
    protected long mRequestBirthTime = 0;
    /**
     * 2 * 60 * 1000 = 120000 ms.
     */
    protected long mTimeOutMillions = 2 * 60 * 1000;
    protected int mMaxTryCount = 3;

    /** current retry count, 0 == first try */
    protected int mTriedCount = 0;
    protected ChatMsgSender mChatMsgSender;
    private String requestId;
    private Object tag;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public BaseRequest() {
        mMonitorLogger = LoggerFactory.getMonitorLogger();
        mRequestBirthTime = SystemClock.elapsedRealtime();
    }

    public boolean canRetry() {
        // With the default of 3, retry is allowed while the count is 0 through 3.
        return mTriedCount <= mMaxTryCount;
    }

    public void cancel() {
        SocialLogger.info("cm", "Request cancel " + getRequestId());
        canceled = true;

    }

    @Override
    public Object getTag() {
        return tag;
    }

    public ChatMsgSender getChatMsgSender() {
        return mChatMsgSender;
    }

    public int getMaxTryCount() {
        return mMaxTryCount;
    }

    public long getTimeOutMillions() {
        return mTimeOutMillions;
    }

    public int getTryCount() {
        return mTriedCount;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * need to upload resource
     * 
     * @return true:without resource or upload success false :failed
     */
    public boolean uploadResource() {
        return false;
    }

    /**
     * if it had finish the sendMessage() & upload resource can call send message
     * 
     * @return if available to send the message
     */
    public boolean isDirectSend() {
        // True once either flag is set. It is not cleared again here.
        return isSendDirect || isResourceUploaded;
    }

    /**直接发送或者上传成功
     */
    public boolean sendMessage() {
        return false;
    }

    public void onFinish() {
        // setMsgSender must have run before onFinish or retry is called.
        mChatMsgSender.finish(this);
    }

    public void retry() {
        //重试次数+1
        mTriedCount++;
        SocialLogger.info("cm", "Request Retry " + getRequestId());
        mChatMsgSender.retry(this);
    }

    public IRequest setMaxTryCount(int maxTryCount) {
        mMaxTryCount = maxTryCount;
        return this;
    }

    public IRequest setMsgSender(ChatMsgSender msgSender) {
        mChatMsgSender = msgSender;
        return this;
    }

    public IRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public IRequest setTimeOutMillions(long timeOutMillions) {
        mTimeOutMillions = timeOutMillions;
        return this;
    }

}
