package com.alipay.android.app.statistic.logfield;

/**
 * A counted occurrence: its type, its code and what was counted.
 */
public class LogFieldCount extends LogField {

    private String countType = "-";
    private String countCode = "-";
    private String countMsg = "-";

    public LogFieldCount(String type, String code, String msg) {
        super("count");
        enabled = true;
        this.countType = type;
        this.countCode = code;
        this.countMsg = formatValue(msg);
    }

    @Override
    public final String format() {
        return join(this.countType, this.countCode, this.countMsg);
    }
}
