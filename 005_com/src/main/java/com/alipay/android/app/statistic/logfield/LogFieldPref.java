package com.alipay.android.app.statistic.logfield;

/**
 * A performance measure: its type, its code and the value measured (mostly milliseconds).
 */
public class LogFieldPref extends LogField {

    private String prefType = "-";
    private String prefCode = "-";
    private String prefValue = "-";

    public LogFieldPref(String type, String code, String value) {
        super("pref");
        enabled = true;
        this.prefType = type;
        this.prefCode = code;
        this.prefValue = formatValue(value);
    }

    @Override
    public final String format() {
        return join(this.prefType, this.prefCode, this.prefValue);
    }
}
