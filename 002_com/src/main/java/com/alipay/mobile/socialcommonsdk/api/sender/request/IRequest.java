package com.alipay.mobile.socialcommonsdk.api.sender.request;

import com.alipay.mobile.socialcommonsdk.api.sender.ChatMsgSender;

/**
 * 所有rpc请求必须实现该类
 * 
 */
public interface IRequest {
    /**
     * whether this request can retry
     */
    boolean canRetry();

    /**
     * cancel this request
     */
    void cancel();

    /**
     * get the request Tag
     */
    Object getTag();

    /**
     * get the request MsgSender
     */
    ChatMsgSender getChatMsgSender();

    /**
     * get the retry max count
     */
    int getMaxTryCount();

    /**
     * Used by the sender to identify this request; feed requests set it to their client message
     * id.
     */
    String getRequestId();

    /***
     * the valid time for current request
     */
    long getTimeOutMillions();

    /**
     * Number of retries so far; 0 means the first attempt.
     */
    int getTryCount();

    /**
     * get cancel flag,the request had cancled if true
     */
    boolean isCanceled();

    /**
     * the resource had uploaded!
     * 
     * @return true when upload succeed or is no resource need upload
     */
    boolean isDirectSend();

    /**
     * errorCode may be null, for example when sending threw an exception.
     */
    void onFail(String errorCode);

    void onFinish();

    /**
     * Called after all resources are uploaded and before the message is sent.
     */
    void onResourceUploaded();

    void onSucceed();

    void retry();

    /**
     * do the real send message
     * 
     * @return return true if you want retry this message,otherwise false
     */
    boolean sendMessage();

    IRequest setMaxTryCount(int maxTryCount);

    IRequest setMsgSender(ChatMsgSender msgSender);

    void setRequestId(String requestId);

    IRequest setTag(Object tag);

    IRequest setTimeOutMillions(long timeOutMillions);

    /**
     * upload resource
     * 
     * @return true when upload success,else failed.
     */
    boolean uploadResource();
}
