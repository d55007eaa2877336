package com.alipay.android.app.statistic.logfield;

/**
 * An error of the cashier: its type ("ex", "io", "de", ...), its code and its message.
 */
public class LogFieldError extends LogField {

    private String errorType = "-";
    private String errorCode = "-";
    private String errorMsg = "-";

    public LogFieldError(String type, String code, String msg) {
        super("error");
        enabled = true;
        this.errorType = type;
        this.errorCode = code;
        this.errorMsg = formatValue(msg);
    }

    public LogFieldError(String type, String code, Throwable e) {
        this(type, code, e, "");
    }

    public LogFieldError(String type, String code, Throwable e, String extra) {
        this(type, code, (e == null ? "" : e.getClass().getName() + ":" + e.getMessage()) + extra);
    }

    @Override
    public final String format() {
        return join(this.errorType, this.errorCode, this.errorMsg);
    }
}
