/*
 * Forwards cashier log entries to StatisticManager as LogField arrays behind one shared throttle.
 * Every submit method reads the elapsed-realtime clock and sends only when at least MIN_INTERVAL
 * milliseconds have passed since the last send by any of them. Calls inside that window are
 * dropped, not queued. submit converts LogInfo entries through adapter, while the other methods
 * each build a single field of their own kind.
 */
package com.alipay.mobile.phonecashier.service;

import android.os.Bundle;
import android.os.SystemClock;

import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.statistic.logfield.LogField;
import com.alipay.android.app.statistic.logfield.LogFieldCount;
import com.alipay.android.app.statistic.logfield.LogFieldError;
import com.alipay.android.app.statistic.logfield.LogFieldPref;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierLogService;

public class PhoneCashierLogServiceImpl extends PhoneCashierLogService{
    
    private String TAG = "PhoneCashierLogServiceImpl";
    
    /**
     * Static, so one send by any instance or method holds off every kind of log for the interval;
     * the value -1 lets the first call through once the clock reads at least 2999 ms since boot.
     */
    private static long mLastSubmitTime=-1;
    
    /**
     * Milliseconds, the same unit as SystemClock.elapsedRealtime; for example, a send at 10000
     * drops every call until 13000, so a call at 12999 is lost.
     */
    private static final long MIN_INTERVAL=3000;

    @Override
    protected void onCreate(Bundle paramBundle) {
        LogCatLog.d(TAG,"onCreate");
    }

    @Override
    protected void onDestroy(Bundle paramBundle) {
        LogCatLog.d(TAG,"onDestroy");
    }

    @Override
    public void submit(String tag, LogInfo... logInfos) {
        long now = SystemClock.elapsedRealtime();
        if(now-mLastSubmitTime>=MIN_INTERVAL){
            // The clock is read again here, so the window starts at the send rather than at the
            // check.
            mLastSubmitTime = SystemClock.elapsedRealtime();
            // adapter gives null for null or empty logInfos and can leave null slots, and both are
            // passed on to StatisticManager as they are.
            StatisticManager.submitFields(tag,adapter(logInfos));
        }
    }

    @Override
    public void submitCount(String type, String code, String content) {
        long now = SystemClock.elapsedRealtime();
        if(now-mLastSubmitTime>=MIN_INTERVAL){
            mLastSubmitTime = SystemClock.elapsedRealtime();
            // The remaining methods each wrap their arguments in a one-element array whose field
            // kind matches the method: count, error or pref.
            StatisticManager.submitFields(type, new LogField[]{new LogFieldCount(type, code, content)});
        }
    }

    @Override
    public void submitError(String type, String code, String content) {
        long now = SystemClock.elapsedRealtime();
        if(now-mLastSubmitTime>=MIN_INTERVAL){
            mLastSubmitTime = SystemClock.elapsedRealtime();
            StatisticManager.submitFields(type, new LogField[]{new LogFieldError(type, code, content)});
        }
    }

    @Override
    public void submitError(String type, String code, Throwable throwable) {
        long now = SystemClock.elapsedRealtime();
        if(now-mLastSubmitTime>=MIN_INTERVAL){
            mLastSubmitTime = SystemClock.elapsedRealtime();
            // The Throwable form of LogFieldError takes an extra string argument, passed here as
            // an empty string.
            StatisticManager.submitFields(type, new LogField[]{new LogFieldError(type, code, throwable, "")});
        }
    }

    @Override
    public void submitPref(String type, String code, String content) {
        long now = SystemClock.elapsedRealtime();
        if(now-mLastSubmitTime>=MIN_INTERVAL){
            mLastSubmitTime = SystemClock.elapsedRealtime();
            StatisticManager.submitFields(type, new LogField[]{new LogFieldPref(type, code, content)});
        }
    }

    /**
     * Builds one LogField per LogInfo according to mLogType: COUNT becomes LogFieldCount, PREF
     * becomes LogFieldPref and EX becomes LogFieldError.
     */
    private LogField[] adapter(LogInfo... logInfos) {
        LogField[] localLog = null;
        // Null or zero-length input returns null rather than an empty array.
        if(logInfos!=null && logInfos.length>0){
            localLog = new LogField[logInfos.length];
            LogField field = null;
            for(int i=0;i<logInfos.length;i++){
                LogInfo info = logInfos[i];
                // A null entry leaves its slot null, which keeps output indexes aligned with the
                // input.
                if(info!=null){
                    switch (info.mLogType) {
                    case COUNT:
                        field = new LogFieldCount(info.mType, info.mCode, info.mMsg);
                        break;
                    case PREF:
                        field = new LogFieldPref(info.mType, info.mCode, info.mMsg);
                        break;
                    case EX:
                        field = new LogFieldError(info.mType, info.mCode, info.mMsg);
                        break;
                    // Other types leave field null, and because field is reset after each store,
                    // that slot gets null instead of the previous entry's field.
                    default:
                        break;
                    }
                    localLog[i] = field;
                    field = null;
                }
            }
        }
        return localLog;
    }

}
