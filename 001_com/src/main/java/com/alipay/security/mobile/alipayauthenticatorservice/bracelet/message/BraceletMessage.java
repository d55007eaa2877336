package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.message;

/**
 * 手环状态消息广播
 */
public class BraceletMessage {

	/**
	 * 手环信息变化后的Action
	 */
    public static final String ACTION_BRACELET_STATUS_CHANGED = "com.alipay.security.mobile.action.BRACELET_STATUS_CHANGED";
    /**
     * 手环信息的消息键
     */
    public static final String EXTRA_BRACELET_STATUS = "com.alipay.security.mobile.extra.BRACELET_STATUS";

    /**
     * BraceletMessage状态码
     */
    public class StatusCode {

    	/**
    	 * 未连接
    	 */
    	public static final int STATUS_DISCONNECTED = 0;
    	/**
    	 * 失败
    	 */
    	public static final int STATUS_FAILED = -1;
    	
    	/**
    	 * 等待连接
    	 */
    	public static final int STATUS_WAITING_CONNECTED = 1;
    	
    	/**
    	 * 已连接
    	 */
    	public static final int STATUS_CONNECTED = 2;
    	
    	/**
    	 * 等待认证
    	 */
    	public static final int STATUS_WAITING_AUTH = 3;
    	
        /**
         *等待确认
         */
    	public static final int STATUS_WAITING_CONFIRM = 4;

    	/**
    	 * 输入完成，即确认完成
    	 */
    	public static final int STATUS_INPUT_COMPLETED = 5;

    	/**
    	 * 交易结束
    	 */
    	public static final int STATUS_FINISH = 6;

    	/**
    	 * 完成认证
    	 */
    	public static final int STATUS_AUTH_FINISH = 7;

    	/**
    	 * 成功
    	 */
    	public static final int RESULT_SUCCESS = 100;

    	/**
    	 * 取消或是其他界面退出
    	 */
    	public static final int RESULT_CANCELED = 102;


    	/**
    	 * 系统匹配时提交未匹配，失败
    	 */
    	public static final int RESULT_NO_MATCH = 103;

    	/**
    	 * 认证超时
    	 */
    	public static final int RESULT_TIMEOUT = 113;
    }
}
