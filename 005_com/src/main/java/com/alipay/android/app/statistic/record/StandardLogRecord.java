package com.alipay.android.app.statistic.record;

import com.alipay.android.app.statistic.logfield.LogField;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One line of the cashier log: the time, the tag and the enabled fields in their order.
 * prepare() builds the line; the writer then appends it to the day's file of the log folder.
 */
public class StandardLogRecord {

    private final File folder;
    private final String tag;
    private final long time = System.currentTimeMillis();
    private final List<LogField> fields = new ArrayList<LogField>();
    private String content;

    public StandardLogRecord(File folder, String tag) {
        this.folder = folder;
        this.tag = tag;
    }

    public void addField(LogField field) {
        if (field != null) {
            fields.add(field);
        }
    }

    public void prepare() {
        List<LogField> sorted = new ArrayList<LogField>(fields);
        Collections.sort(sorted, new Comparator<LogField>() {
            @Override
            public int compare(LogField a, LogField b) {
                return a.getSequence() - b.getSequence();
            }
        });
        StringBuilder builder = new StringBuilder();
        builder.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time)));
        builder.append(' ').append(tag);
        for (LogField field : sorted) {
            if (field.isEnabled()) {
                builder.append(' ').append(field.getName()).append('(').append(field.format()).append(')');
            }
        }
        content = builder.toString();
    }

    public String getFileName() {
        return new File(folder, "msp_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time)) + ".log").getPath();
    }

    public String getContent() {
        return content;
    }
}
