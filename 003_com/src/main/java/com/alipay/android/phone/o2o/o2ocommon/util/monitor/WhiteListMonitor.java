/*
 * Keeps the white-list parameters (by default adid, ch, wid, tanxid) across activities through the
 * framework's SchemeService, under the dtLogMonitor and dtLogMonitorTime scheme params.
 * readAndCacheWhiteList takes a parameter map and falls back to stored white-list values when the
 * map carries none. It saves the encoded map and a timestamp in seconds, then writes the timestamp
 * back into the map. getWhiteListData reads the stored string back as a map with a time entry.
 * Without a SchemeService, reads give empty data and nothing is saved.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.util.HashMap;
import java.util.Set;

public class WhiteListMonitor extends BaseMonitorList {
    /**
     * Looked up once in the constructor and may be null; every read and write checks it first.
     */
    private SchemeService mSchemeService;

    public WhiteListMonitor() {
        super("[\"adid\",\"ch\",\"wid\",\"tanxid\"]");
        mSchemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        // class verifier reference, never executed
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns "" when the service is missing or holds no value, so callers never see null.
     */
    private String getDtLogMonitorFromDisk() {
        String dtLogMonitor = "";
        if (mSchemeService != null) {
            dtLogMonitor = mSchemeService.getSchemeParam("dtLogMonitor");
            if (TextUtils.isEmpty(dtLogMonitor)) {
                dtLogMonitor = "";
            }
        }

        return dtLogMonitor;
    }
    private String getDtLogMonitorTimeFromDisk() {
        String dtLogMonitorTime = "";
        if (mSchemeService != null) {
            dtLogMonitorTime = mSchemeService.getSchemeParam("dtLogMonitorTime");
            if (dtLogMonitorTime == null || dtLogMonitorTime.length() == 0) {
                dtLogMonitorTime = "";
            }
        }

        return dtLogMonitorTime;
    }

    /**
     * The time entry is always added, even as "", so the returned map is never empty.
     */
    public KVMap getWhiteListData() {
        String tmpDtLogMonitor = getDtLogMonitorFromDisk();

        KVMap map = DtLogUtils.parseDtLogMonitor(tmpDtLogMonitor);
        String time = getDtLogMonitorTimeFromDisk();
        map.put("time", time);

        return map;
    }

    /**
     * True for null, for empty, or when every value is empty; for example, {adid:""} counts as
     * empty.
     */
    public boolean isDataEmpty(HashMap<String, String> data) {
        if (data == null || data.isEmpty()) {
            return true;
        }
        Set<String> keys = data.keySet();
        for (String key : keys) {
            if (!TextUtils.isEmpty(data.get(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Edits the caller's map in place and saves all of its keys, not only white-listed ones.
     */
    public void readAndCacheWhiteList(KVMap orgMap) {
        if (orgMap == null || orgMap.isEmpty()) {
            return;
        }

        String tmpDtLogMonitor = getDtLogMonitorFromDisk();

        KVMap tmpOldMap = DtLogUtils.parseDtLogMonitor(tmpDtLogMonitor);
        KVMap whiteData = readListData(orgMap);

        // When the incoming map has no non-empty white value, the stored white values are copied
        // back in. For example, with __adid_7 stored and an incoming {foo:x}, the saved map holds
        // foo:x and adid:7.
        if (isDataEmpty(whiteData)) {
            for (String key : mParamsList) {
                if (tmpOldMap.containsKey(key)) {
                    orgMap.put(key, tmpOldMap.get(key));
                }
            }
        }

        // time is taken out so it is not written into the dtLogMonitor string, and it is put back
        // below.
        String lastStoreTime = orgMap.get("time");
        orgMap.remove("time");

        // Saved even when every value is empty, in which case "" replaces the stored string.
        tmpDtLogMonitor = DtLogUtils.createDtLogMonitor(orgMap);
        if (mSchemeService != null) {
            mSchemeService.saveSchemeParam("dtLogMonitor", tmpDtLogMonitor);
        }

        if (!isDataEmpty(orgMap)) {
            // Converts milliseconds to whole seconds; for example, 12345678 ms becomes 12345.
            long currTime = System.currentTimeMillis() / 1000l;
            if (mSchemeService != null) {
                mSchemeService.saveSchemeParam("dtLogMonitorTime", String.valueOf(currTime));
            }
            orgMap.put("time", String.valueOf(currTime));
        } else if (!TextUtils.isEmpty(lastStoreTime)) {
            orgMap.put("time", lastStoreTime);
        }
    }
}
