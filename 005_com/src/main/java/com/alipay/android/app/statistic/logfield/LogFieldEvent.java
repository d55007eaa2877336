/*
 * Holds one event log line as eleven text fields, each "-" until set, numbered by a static counter
 * shared by every instance. The static lastEventTime is stamped by setEventInfo, setPageName and
 * setStatus. markElapsedA and markElapsedB store the milliseconds since that stamp, from whichever
 * instance set it; before any stamp, lastEventTime is -1, so they give the current time plus one.
 * format joins the fields in its own fixed order, which differs from declaration order.
 */
package com.alipay.android.app.statistic.logfield;

public class LogFieldEvent extends LogField {

    private static long lastEventTime = -1;
    private static int sequenceCounter = 0;

    private int sequence = 0;

    private String eventInfo = "-";
    private String pageName = "-";
    private String targetName = "-";
    private String paramValue = "-";
    private String elapsedA = "-";
    private String code = "-";
    private String note = "-";
    private String status = "-";
    private String elapsedB = "-";
    private String result = "-";
    private String extra = "-";

    /**
     * After a reset, the next event created gets number 1.
     */
    public static void resetSequence() {
        sequenceCounter = 0;
    }

    /**
     * Events are numbered 1, 2, 3 and on across all instances, in creation order.
     */
    public LogFieldEvent() {
        super("event");
        enabled = true;

        // 标识日志序号
        sequenceCounter++;
        sequence = sequenceCounter;
    }

    /**
     * Unlike setEventInfo, this constructor does not stamp lastEventTime.
     */
    public LogFieldEvent(String firstEvent, String secondEvent, String thirdEvent) {
        this();
        this.eventInfo = firstEvent + "," + secondEvent + "," + thirdEvent;
    }

    @Override
    public final String format() {
        return join(this.eventInfo, this.elapsedA, this.pageName, this.targetName, this.status,
                this.result, this.paramValue, this.elapsedB, this.code, this.note, this.extra);
    }

    public enum PackageState {
        zip,
        encrypt,
        net_start
    }

    public enum UnPackageState {
        net_end,
        decrypt,
        unzip,
        showform,
        cssUpdate
    }

    public final void setEventInfo(String firstEvent, String secondEvent, String thirdEvent) {
        this.eventInfo = firstEvent + "," + secondEvent + "," + thirdEvent;
        lastEventTime = System.currentTimeMillis();
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
        lastEventTime = System.currentTimeMillis();
    }

    public final void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public final void setParamValue(String paramValue) {
        this.paramValue = formatValue(paramValue);
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * Example: a stamp at 1000 ms and a mark at 1250 ms give "250".
     */
    public final void markElapsedA() {
        this.elapsedA = (System.currentTimeMillis() - lastEventTime) + "";
    }

    public final void markElapsedB() {
        this.elapsedB = (System.currentTimeMillis() - lastEventTime) + "";
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setStatus(String status) {
        this.status = status;
        lastEventTime = System.currentTimeMillis();
    }

    public final void setResult(String result) {
        this.result = result;
    }

    @Override
    public final int getSequence() {
        return sequence;
    }

}
