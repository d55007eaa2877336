/*
 * Unchecked exception for SSO failures that carries an integer code, a message and an optional
 * operation type. The code-and-message constructor builds its text through format. The cause
 * constructor leaves mMsg null. The message-only constructor sets the code to 0.
 */
package com.taobao.android.sso.v2.launch.exception;

/**
 * 获取SSO凭证失败异常
 *
 */
public class SSOException extends RuntimeException {

    private static final long serialVersionUID = -2814983847052662937L;

    /** 错误号 */
    private int               mCode;
    /** 错误消息 */
    private String            mMsg;
    /**
     * Stays null unless setOperationType is called; no constructor sets it.
     */
    private String            mOperationType;

    /**
     * 构造一个带错误号和消息的SSOException.
     */
    public SSOException(Integer aCode, String message) {
        // format runs before aCode is unboxed. For example, code 500 with message "" gives
        // "SSOException: [500] : ".
        super(format(aCode, message));
        this.mCode = aCode;
        this.mMsg = message;
    }

    /**
     * 构造一个带错误号和原因的SSOException.
     */
    public SSOException(Integer aCode, Throwable e) {
        // Unboxing a null aCode throws NullPointerException; mMsg stays null, so getMsg returns
        // null here.
        super(e);
        this.mCode = aCode;
    }

    /**
     * 构造一个只带消息的SSOException，错误号为0.
     */
    public SSOException(String message) {
        super(message);
        this.mCode = 0;
        this.mMsg = message;
    }

    /**
     * 格式化错误.
     * 
     * @return String
     */
    protected static String format(Integer code, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("SSOException").append(": ");
        // A null code omits the brackets, so (null, "x") yields "SSOException:  : x", and a null
        // message leaves the text ending in " : ".
        if (code != null) {
            sb.append("[").append(code).append("]");
        }
        sb.append(" : ");
        if (message != null) {
            sb.append(message);
        }
        return sb.toString();
    }

    /**
     * 返回错误号.
     * 
     * @return int
     */
    public int getCode() {
        return this.mCode;
    }

    /**
     * 返回错误消息.
     * 
     * @return String
     */
    public String getMsg() {
        return this.mMsg;
    }

    /**
     * 返回错误发生的操作类型.
     * 
     * @return String
     */
    public String getOperationType() {
        return this.mOperationType;
    }

    /**
     * 设置错误发生的操作类型.
     */
    public void setOperationType(String operationType) {
        this.mOperationType = operationType;
    }
}
