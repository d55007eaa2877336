/*
 * Extends the logging library's Performance record with three fields: the ID of the thread the
 * record is bound to, and the dispatched and ackSended flags. SyncFastDiagnose uses the two flags
 * to decide when a record is complete. appendToParam3 accumulates messages, and toString renders
 * every field for debug logging.
 */
package com.alipay.mobile.rome.syncsdk.diagnose;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.monitor.Performance;

import java.util.Map;

/**
 * 传输诊断对象
 */
public class DiagnoseModel extends Performance {

    /**
     * 创建记录的线程ID，用于按线程查找诊断对象
     */
    public long threadId;
    public boolean ackSended = false;
    public boolean dispatched = false;

    /**
     * Null or empty text is ignored. Otherwise the text is joined to the existing value with a
     * pipe; for example, param3 "ack" plus "fail" gives "ack|fail". If param3 is still null,
     * StringBuilder writes the literal "null" first, giving "null|fail".
     */
    public void appendToParam3(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.getParam3()).append("|").append(msg);

        this.setParam3(sb.toString());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("tid:").append(threadId).append(",");
        sb.append("subType:").append(getSubType()).append(",");
        sb.append("p1:").append(getParam1()).append(",");
        sb.append("p2:").append(getParam2()).append(",");
        sb.append("p3:").append(getParam3()).append(",");
        sb.append("[");
        Map<String, String> pramas = getExtPramas();
        if (pramas != null) {
            for (Map.Entry<String, String> entry : pramas.entrySet()) {
                sb.append(entry.getKey()).append(":").append(entry.getValue()).append(",");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
