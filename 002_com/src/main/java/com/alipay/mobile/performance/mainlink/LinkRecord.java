/*
 * Collects the phase timestamps and string parameters of one named link, and commit turns them
 * into a single Performance monitor event. Phases are kept in recording order as decimal strings.
 * Parameters are joined as key=value pairs separated by '^'. Before building the event, commit
 * copies phase times from the LINK_SCAN_CODE_IND record that MainLinkRecorder holds into scan-pay
 * and scan-code links. Reporting is throttled per link id through a static map of last report
 * times that all instances share, with a six-hour default gap; the two scan-code links pass a gap
 * of zero.
 */
package com.alipay.mobile.performance.mainlink;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.quinox.utils.SystemUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 主链路打点记录
 */
public class LinkRecord {
    /**
     * 上报主链路阶段打点使用的monitor constant
     */
    private static final String MAIN_LINK_RECORD = "MainLinkRecord";
    
    /**
     * 默认的上报间隔
     */
    public static final long sDefaultReportGap = TimeUnit.HOURS.toMillis(6);

    /**
     * Empty after destroy, which makes commit return at once and shouldReport return false.
     */
    private String mLinkId = "";
    /**
     * Stays -1 until setClientStartupTime is called; that call also stores the value as a phase.
     */
    private long mClientStartupTime = -1;

    /**
     * 保存阶段打点信息
     */
    private Map mPhaseMap = null;

    /**
     * 记录链路上次上报的时间
     */
    private static final Map sReportedLinks = new ConcurrentHashMap();

    /**
     * 其他参数
     */
    private Map mParamsMap = null;

    /**
     * Static, so it is true only until the first commit of either scan-code link in the process;
     * its value is sent as the "isFirst" parameter.
     */
    private static boolean isFirstScan = true;

    /**
     * LinkedHashMap keeps phases in first-recorded order, and commit emits them in that order.
     */
    public LinkRecord(String linkId) {
        mLinkId = linkId;
        mPhaseMap = new LinkedHashMap();
        mParamsMap = new HashMap();
    }


    /**
     * 判断是否需要提交
     * @param reportGap 上次上报之后的间隔
     * @return
     */
    private boolean shouldReport(final long reportGap) {
        // Returns true the first time a link id is seen, or when more than reportGap ms have
        // passed since its last report; a true result also stores the current time. Example: last
        // report at 1000, gap 0, now 1000 gives false, and now 1001 gives true.
        boolean needToReport = false;
        synchronized (this) {
            if (TextUtils.isEmpty(mLinkId) || sReportedLinks == null) {
                return needToReport;
            }

            if (!sReportedLinks.containsKey(mLinkId)) {
                needToReport = true;
                sReportedLinks.put(mLinkId, System.currentTimeMillis());
            } else {
                long lastReportTime = (Long) sReportedLinks.get(mLinkId);
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastReportTime > reportGap) {
                    needToReport = true;
                    sReportedLinks.put(mLinkId, currentTime);
                } else {
                    needToReport = false;
                }
            }
        }

        return needToReport;
    }

    /**
     * 增加参数,key和value不可以为空
     * @param key
     * @param value
     */
    public void addParam(String key, String value) {
        // Calls with an empty key or value are ignored; a repeated key replaces the earlier value.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        mParamsMap.put(key, value);
    }

    /**
     * 提交记录
     */
    public void commit() {
            // Uses the six-hour default gap, so a link id reports at most once per six hours in
            // the process.
            commit(sDefaultReportGap);
    }

    /**
     * Returns without reporting when there is no link id, no phase, or only the
     * PHASE_CLIENT_STARTUP phase that setClientStartupTime adds.
     */
    public void commit(long reportGap) {
        if (TextUtils.isEmpty(mLinkId) || mPhaseMap == null || 
                mPhaseMap.isEmpty() || 
                (mPhaseMap.size() == 1 && 
                mPhaseMap.containsKey(MainLinkConstants.PHASE_CLIENT_STARTUP))) {
            return;
        }
        
        // Scan-pay links take the LINK_SCAN_CODE_IND launch, scan and RPC times under the same
        // phase names; a missing phase (-1) is not copied.
        if (mLinkId.equals(MainLinkConstants.LINK_SCAN_PAY) || mLinkId.equals(MainLinkConstants.LINK_SCAN_PAY_FIXED)) {
            LinkRecord linkRecord = MainLinkRecorder.getInstance().getLinkRecord(MainLinkConstants.LINK_SCAN_CODE_IND);
            if (null != linkRecord) {
                long startTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_LAUNCH);
                if (startTime != -1) {
                    LinkRecord.this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_IND_LAUNCH,
                            startTime);
                }
                
                long endTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN);
                if (endTime != -1) {
                    LinkRecord.this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN,
                            endTime);
                }
                
                long rpcEndTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN_RPC);
                if (rpcEndTime != -1) {
                    LinkRecord.this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN_RPC,
                            rpcEndTime);
                }
            }
        }

        // The same three times are copied for LINK_SCAN_CODE, but stored under the
        // PHASE_SCAN_CODE_* names.
        if (mLinkId.equals(MainLinkConstants.LINK_SCAN_CODE)) {
            LinkRecord linkRecord = MainLinkRecorder.getInstance().getLinkRecord(MainLinkConstants.LINK_SCAN_CODE_IND);
            if (null != linkRecord) {
                long startTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_LAUNCH);
                if (startTime != -1) {
                    LinkRecord.this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_LAUNCH,
                            startTime);
                }
                
                long endTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN);
                if (endTime != -1) {
                    LinkRecord.this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_SCAN,
                            endTime);
                }
                
                long rpcEndTime = linkRecord.getPhaseTime(MainLinkConstants.PHASE_SCAN_CODE_IND_SCAN_RPC);
                if (rpcEndTime != -1) {
                    LinkRecord.this.recordPhase(MainLinkConstants.PHASE_SCAN_CODE_SCAN_RPC,
                            rpcEndTime);
                }
            }
        }
        
        // Both scan-code links add three parameters, clear the first-scan flag and set the gap to
        // zero, so they skip the six-hour throttle.
        if(MainLinkConstants.LINK_SCAN_CODE.equals(mLinkId) || MainLinkConstants.LINK_SCAN_CODE_IND.equals(mLinkId)){
            // Example: click at 1500 and UI launch at 1200 give 300; a click at or before the
            // launch gives -1.
            long r1 = (MainLinkRecorder.sScanClickTime - MainLinkRecorder.sUILaunchTime);
            mParamsMap.put("fromUILaunch", String.valueOf(r1 <= 0 ? -1 : r1));
            mParamsMap.put("isFirst", String.valueOf(isFirstScan));
            // The value is "huawei" when SystemUtil reports that kind of preload launch, otherwise
            // the literal string "null".
            mParamsMap.put("preloadBy", SystemUtil.isHuaweiPreloadLaunch() ? "huawei" : "null");
            isFirstScan = false;
            
            //直接上报
            reportGap = 0;
        }

        // The link id goes to param1 and the joined parameters go to param3.
        Performance performance = new Performance();
        performance.setSubType(MAIN_LINK_RECORD);
        performance.setParam1(this.mLinkId);

        StringBuilder sbPhases = new StringBuilder();
        StringBuilder sbParams = new StringBuilder();

        // 拼装参数
        boolean isFirst = true;
        // If joining fails, the failure is logged and the pairs built so far are still used.
        try {
            for (String key : (Set<String>) mParamsMap.keySet()) {
                String value = (String) mParamsMap.get(key);

                if (key != null && value != null) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        sbParams.append('^');
                    }
                    // Separator characters are replaced by spaces so the joined string splits
                    // cleanly; for example, key "a=b" becomes "a b".
                    final String deleteKey = key.replace(',', ' ').replace('^', ' ').replace('=', ' ');
                    final String deleteValue = value.replace(',', ' ').replace('^', ' ').replace('=', ' ');
                    sbParams.append(deleteKey).append('=').append(deleteValue);
                }
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().warn("LinkRecord", throwable);
        }

        performance.setParam3(sbParams.toString());
        // Parameters are cleared after every commit that passes the early checks, whether or not
        // it reports; phases remain.
        mParamsMap.clear();

        // 拼装阶段打点信息
        for (Map.Entry entry : (Set<Map.Entry>) mPhaseMap.entrySet()) {
            // Each phase becomes an ext param and also goes into a '^'-terminated string used only
            // for the debug log.
            if (entry != null) {
                performance.addExtParam((String) entry.getKey(), (String) entry.getValue());

                sbPhases.append((String) entry.getKey());
                sbPhases.append("=");
                sbPhases.append((String) entry.getValue());
                sbPhases.append("^");
            }
        }

        // The throttle is checked only after the event is built, and it decides only whether the
        // monitor log is written.
        boolean needToReport = shouldReport(reportGap);
        if (needToReport) {
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
            LoggerFactory.getTraceLogger().debug(MainLinkRecorder.TAG,
                    "commit linkId:" + mLinkId + " phases:" +
                            sbPhases.toString() + " params:" + sbParams.toString());
        } else {
            LoggerFactory.getTraceLogger().debug(MainLinkRecorder.TAG,
                    "not commit linkId:" + mLinkId + " phases:" +
                            sbPhases.toString() + " params:" + sbParams.toString());
        }
    }

    /**
     * Leaves the record empty, and the empty link id makes later commits return early.
     */
    public void destroy() {
        mClientStartupTime = -1;
        mLinkId = "";
        mPhaseMap.clear();
        mParamsMap.clear();
    }

    /**
     * 获取阶段的时间
     * @param phaseName
     */
    public long getPhaseTime(String phaseName) {
        // Returns -1 for an empty name, an absent phase or a non-numeric value, so a phase
        // recorded as -1 looks the same as a missing one.
        long phaseTime = -1;
        if (TextUtils.isEmpty(phaseName)) {
            return phaseTime;
        } else {
            String phaseTimeStr = (String) mPhaseMap.get(phaseName);
            if(null != phaseTimeStr) {
                try {
                    phaseTime = Long.parseLong(phaseTimeStr);
                } catch (NumberFormatException e) {
                    return phaseTime;
                }
            }
        }
        return phaseTime;
    }

    /**
     * 阶段打点
     * @param phaseName
     */
    public void recordPhase(String phaseName, long phaseTime) {
        // Recording the same phase again overwrites its time but keeps its original position in
        // the order.
        mPhaseMap.put(phaseName, String.valueOf(phaseTime));
    }

    /**
     * Empty keys are ignored; removing an absent key does nothing.
     */
    public void removeParam(String key)  {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        mParamsMap.remove(key);
    }

    public void setClientStartupTime(long clientStartupTime) {
        // The time is stored as an ordinary phase, but commit ignores a record whose only phase is
        // this one.
        mClientStartupTime = clientStartupTime;
        mPhaseMap.put(MainLinkConstants.PHASE_CLIENT_STARTUP, String.valueOf(mClientStartupTime));
    }

}
