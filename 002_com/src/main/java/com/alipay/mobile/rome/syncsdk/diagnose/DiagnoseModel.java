/*
 * A monitor Performance record for one sync trace. It carries the id of the thread that created or
 * last claimed it, plus the dispatched and ack-sent flags that SyncFastDiagnose combines to decide
 * when to report it. toString renders these fields on one line for debug logging.
 */
package com.alipay.mobile.rome.syncsdk.diagnose;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.monitor.Performance;

import java.util.Map;

/**
 * 诊断应用体现类
 *
 */
class DiagnoseModel extends Performance {

    /**
     * 请求对应的线程id
     */
    long threadId;

    /**
     * 是否已经dispatch
     */
    boolean dispatched = false;

    /**
     * 是否已经回复ack
     */
    boolean ackSended = false;

	/**
	 * Joins with a "|" separator, e.g. "noData" plus "info" gives "noData|info"; an empty or null
	 * suffix changes nothing.
	 */
	public void appendToParam3(String suffix) {
		if (!TextUtils.isEmpty(suffix)) {
			setParam3(getParam3() + "|" + suffix);
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("tid:");
		sb.append(threadId);
		sb.append(",");

		sb.append("subType:");
		sb.append(getSubType());
		sb.append(",");

		sb.append("p1:");
		sb.append(getParam1());
		sb.append(",");

		sb.append("p2:");
		sb.append(getParam2());
		sb.append(",");

		sb.append("p3:");
		sb.append(getParam3());
		sb.append(",");

		// Ext params follow in brackets as key:value pairs, each followed by a comma, in the map's
		// own iteration order.
		sb.append("[");

		Map<String, String> stringStringMap = getExtPramas();
		if (stringStringMap != null) {
			for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
				sb.append(entry.getKey());
				sb.append(":");
				sb.append(entry.getValue());
				sb.append(",");
			}
		}

		sb.append("]");

		return sb.toString();
	}
}
