/*
 * Records timing for one named user flow (a "link") and reports it as a single performance point.
 * Callers store phase timestamps with recordPhase or setClientStartupTime and string params with
 * addParam, then call commit. commit reports a link at most once per six hours and keeps the last
 * report time in SharedPreferences so the limit holds across restarts. Before reporting scan-pay
 * or scan-code links, it copies phase times from the LINK_SCAN_CODE_IND record held by
 * MainLinkRecorder.
 */
package com.alipay.mobile.performance.mainlink;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class LinkRecord {

    private static final String TAG = LinkRecord.class.getSimpleName();

    private static final String SP_NAME = "MainLinkRecorder";
    private static final String KEY_TIME_PREFIX = "LastCommitTime";
    private static final String MAIN_LINK_RECORD = "MainLinkRecord";

    /**
     * Params sent with the next commit; a HashMap, so their order in the joined string is not
     * fixed.
     */
    private Map<String, String> mParamsMap;

    private String mLinkId = "";

    /**
     * Phase id to timestamp text; a LinkedHashMap, so phases are reported in the order first
     * recorded, and re-recording a phase keeps its original position.
     */
    private Map<String, String> mPhaseMap = null;

    /**
     * Cached last report time; -1 means it has not been loaded from SharedPreferences yet.
     */
    private long mLastCommitTime;

    private long mClientStartupTime;

    private SharedPreferences mSP;

    /**===================================================================
     * public interface
     * ===================================================================
     */
    public LinkRecord(String linkId) {
        mClientStartupTime = -1;
        mParamsMap = null;
        mSP = null;
        mLastCommitTime = -1;
        this.mLinkId = linkId;
        mPhaseMap = new LinkedHashMap<String, String>();
        mParamsMap = new HashMap<String, String>();
    }

    /**
     * collect information and commit the link record
     */
    public void commit() {
        // A destroyed record has an empty id, so commit does nothing after destroy.
        if (TextUtils.isEmpty(mLinkId)) {
            return;
        }

        // When throttled, nothing is sent and params stay queued for a later commit.
        if (!shouldReport()) {
            return;
        }

        // add phases of scan code before scan pay
        if (mLinkId.equals(MainLinkConstants.LINK_SCAN_PAY) || mLinkId.equals(MainLinkConstants.LINK_SCAN_PAY_FIXED)) {
            // Copies the three indirect scan-code phases under their own ids; a phase is skipped
            // when getPhaseTime returns -1 because it was never recorded.
            LinkRecord linkRecord = MainLinkRecorder.getInstance().getLinkRecord(MainLinkConstants.LINK_SCAN_CODE_IND);
            if (linkRecord != null) {
                long phaseTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_LAUNCH);
                if (phaseTime != -1) {
                    recordPhase(MainLinkConstants.PHASE_SCAN_CODE_IND_LAUNCH, phaseTime);
                }
                phaseTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN);
                if (phaseTime != -1) {
                    recordPhase(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN, phaseTime);
                }
                phaseTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN_RPC);
                if (phaseTime != -1) {
                    recordPhase(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN_RPC, phaseTime);
                }
            }
        }

        // add phases of scan ind before scan code
        if (mLinkId.equals(MainLinkConstants.LINK_SCAN_CODE)) {
            LinkRecord linkRecord = MainLinkRecorder.getInstance().getLinkRecord(MainLinkConstants.LINK_SCAN_CODE_IND);
            if (linkRecord != null) {
                long phaseTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_LAUNCH);
                if (phaseTime != -1) {
                    // Same source phases as above, but stored under this link's own
                    // PHASE_SCAN_CODE_* ids.
                    recordPhase(MainLinkConstants.PHASE_SCAN_CODE_LAUNCH, phaseTime);
                }
                phaseTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN);
                if (phaseTime != -1) {
                    recordPhase(MainLinkConstants.PHASE_SCAN_CODE_SCAN, phaseTime);
                }
                phaseTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN_RPC);
                if (phaseTime != -1) {
                    recordPhase(MainLinkConstants.PHASE_SCAN_CODE_SCAN_RPC, phaseTime);
                }
            }
        }

        Performance point = new Performance();
        point.setSubType(MAIN_LINK_RECORD);
        point.setParam1(mLinkId);

        StringBuilder builder = new StringBuilder();
        // add all params to the point
        Set<String> keys = mParamsMap.keySet();
        boolean isFirst = true;
        for (String key : keys) {
            String value = mParamsMap.get(key);
            if (key != null && value != null) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    // Pairs are joined with '^', for example {a=1, b=2} gives "a=1^b=2".
                    builder.append('^');
                }
                // ',' '^' '=' are separators, replace them with ' ' in key & value
                key = key.replace(',', ' ').replace('^', ' ').replace('=', ' ');
                // Sanitising keeps the joined string parseable: value "x=1,2" becomes "x 1 2".
                value = value.replace(',', ' ').replace('^', ' ').replace('=', ' ');
                builder.append(key).append('=').append(value);
            }
        }

        point.setParam3(builder.toString());
        // Params are cleared only after a report is sent; phases are kept.
        mParamsMap.clear();

        // add all phase to extParam of the point
        StringBuilder phaseBuilder = new StringBuilder();
        for (Iterator<Entry<String, String>> iterator = mPhaseMap.entrySet().iterator(); iterator.hasNext();) {
            Entry<String, String> entry = iterator.next();
            if (entry != null) {
                // Phase ids and values are not sanitised, since they travel as separate ext
                // params; phaseBuilder, with its trailing '^', only feeds the debug log.
                point.addExtParam(entry.getKey(), entry.getValue());
                phaseBuilder.append(entry.getKey());
                phaseBuilder.append("=");
                phaseBuilder.append(entry.getValue());
                phaseBuilder.append("^");
            }
        }

        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, point);

        LoggerFactory.getTraceLogger().debug(
                MainLinkRecorder.TAG,
                "commit linkId:" + mLinkId + " phases:" + phaseBuilder.toString() + " params:"
                        + builder.toString());
    }

    /**
     * add a single param to the break point
     *
     * @param key
     * @param value
     */
    public void addParam(String key, String value) {
        // Empty or null keys and values are ignored; a repeated key overwrites the earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            mParamsMap.put(key, value);
        }
    }

    /**
     * remove a single param from the break point
     *
     * @param key
     */
    public void removeParam(String key) {
        if (!TextUtils.isEmpty(key)) {
            mParamsMap.remove(key);
        }
    }

    /**
     * destroy the linkRecord and free all the resources
     */
    public void destroy() {
        mClientStartupTime = -1;
        mLinkId = "";
        mPhaseMap.clear();
        mParamsMap.clear();
    }

    /**
     * for all phases
     * record the phase's time
     *
     * @param phaseId
     * @param time
     */
    public void recordPhase(String phaseId, long time) {
        // No empty check: a repeated phase id overwrites its time.
        mPhaseMap.put(phaseId, String.valueOf(time));
    }

    /**
     * @param phaseId
     *            record phase id
     * @return phase time if exist, otherwise -1
     */
    public long getPhaseTime(String phaseId) {
        if (TextUtils.isEmpty(phaseId)) {
            return -1;
        }
        String phaseTimeStr = mPhaseMap.get(phaseId);
        long phaseTime = -1;
        try {
            // A missing phase gives null, and Long.parseLong(null) throws NumberFormatException,
            // so missing phases also return -1.
            phaseTime = Long.parseLong(phaseTimeStr);
        } catch (NumberFormatException e) {
            phaseTime = -1;
        }
        return phaseTime;
    }

    /**
     * record the client startup time for every main link
     *
     * @param startupTime
     */
    public void setClientStartupTime(long startupTime) {
        mClientStartupTime = startupTime;
        mPhaseMap.put(MainLinkConstants.PHASE_CLIENT_STARTUP, String.valueOf(mClientStartupTime));
    }

    /**===================================================================
     * private method
     * ===================================================================
     */
    private boolean shouldReport() {
        boolean should = false;

        // Guards the lazy mSP and mLastCommitTime fields against concurrent commits on this
        // record.
        synchronized (this) {
            try {
                if (mSP == null) {
                    mSP = LauncherApplicationAgent.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                }

                if (mLastCommitTime == -1) {
                    // The key is per link id; with no stored value the default 0 makes the first
                    // commit report.
                    mLastCommitTime = mSP.getLong(KEY_TIME_PREFIX + mLinkId, 0);
                }

                long now = System.currentTimeMillis();
                // report each link at most once every 6 hours
                if (now - mLastCommitTime > 21600000L) {
                    should = true;
                    // The new time is saved before the point is sent; apply() writes the
                    // preference asynchronously.
                    mLastCommitTime = now;
                    mSP.edit().putLong(KEY_TIME_PREFIX + mLinkId, now).apply();
                }
            } catch (Exception e) {
                // Any failure, such as the app agent or preferences being unavailable, suppresses
                // the report.
                should = false;
            }
        }

        return should;
    }
}
