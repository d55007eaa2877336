package com.alipay.mobile.common.rpc;

/**
 * A failed RPC call: the error code (client side, e.g. 2 no network, 4 timeout; or the gateway's
 * result status, e.g. 1002 limited), its message, the operation that failed and what the gateway
 * asked the client to show (alert) or do (control).
 */
public class RpcException extends RuntimeException {

    /** The error came from the client side (network, timeout, parsing). */
    public static final int ERROR_SOURCE_CLIENT = 0;
    /** The error came from the gateway's answer. */
    public static final int ERROR_SOURCE_SERVER = 1;

    private int code;
    private String msg;
    private String operationType;
    private int alert = -1;
    private String control;
    private boolean controlOwn = true;
    private int errorSource;

    public RpcException(Integer code, String msg) {
        super(format(code, msg));
        this.code = code;
        this.msg = msg;
    }

    public RpcException(Integer code, Throwable cause) {
        super(format(code, String.valueOf(cause)), cause);
        this.code = code;
        this.msg = String.valueOf(cause);
    }

    private static String format(Integer code, String msg) {
        return "RPCException: [" + code + "]" + msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    /**
     * How the failure is shown: 0 nothing, 1 a toast only, other values as its code says; -1
     * unless the gateway's answer gave one, so a client-side failure (no network) is shown.
     */
    public int getAlert() {
        return alert;
    }

    public void setAlert(int alert) {
        this.alert = alert;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    /**
     * Whether the caller handles the gateway's control itself (false leaves it to the framework).
     */
    public boolean isControlOwn() {
        return controlOwn;
    }

    public void setControlOwn(boolean controlOwn) {
        this.controlOwn = controlOwn;
    }

    public int getErrorSource() {
        return errorSource;
    }

    public void setErrorSource(int errorSource) {
        this.errorSource = errorSource;
    }
}
