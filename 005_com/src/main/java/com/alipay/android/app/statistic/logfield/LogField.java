package com.alipay.android.app.statistic.logfield;

/**
 * One field of a cashier log record: a named group of values that a record writes as one line part.
 * A field is written only while it is enabled.
 */
public abstract class LogField {

    protected final String name;
    protected boolean enabled = false;

    public LogField(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public abstract String format();

    public int getSequence() {
        return 0;
    }

    /**
     * Joins the values with commas; an empty value stands as "-".
     */
    protected static String join(String... values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(values[i] == null || values[i].length() == 0 ? "-" : values[i]);
        }
        return builder.toString();
    }

    /**
     * Makes a value fit in one field: commas, brackets and line breaks would split the record.
     */
    protected static String formatValue(String value) {
        if (value == null || value.length() == 0) {
            return "-";
        }
        return value.replace(',', ' ').replace('(', ' ').replace(')', ' ').replace('\r', ' ').replace('\n', ' ');
    }
}
