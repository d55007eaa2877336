package com.alipay.mobile.common.logging;

import android.util.Log;

import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.abtest.AbtestInfoGetterV2;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogListener;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogger;

import java.util.Map;

/**
 * Writes behaviour records to the "behavior" category of the log context and to the device log;
 * clicks and page openings are also handed to the context's behaviour listener.
 */
public class BehavorLoggerImpl implements BehavorLogger {

    static final String TAG = "Behavor";
    static final String CATEGORY = "behavior";

    private final LogContext logContext;

    public BehavorLoggerImpl(LogContext logContext) {
        this.logContext = logContext;
    }

    @Override
    public void click(Behavor behavor) {
        write("clicked", behavor);
        BehavorLogListener listener = logContext.getBehavorLogListener();
        if (listener != null && behavor != null) {
            listener.onAutoClick(behavor);
        }
    }

    /**
     * A click on the spot with this seed (spm) id.
     */
    @Override
    public void click(String seedID) {
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedID);
        click(behavor);
    }

    @Override
    public void longClick(Behavor behavor) {
        write("longClicked", behavor);
    }

    @Override
    public void openPage(Behavor behavor) {
        write("openPage", behavor);
        BehavorLogListener listener = logContext.getBehavorLogListener();
        if (listener != null && behavor != null) {
            listener.onAutoOpenPage(behavor);
        }
    }

    @Override
    public void event(String behaviourType, Behavor behavor) {
        write(behaviourType == null || behaviourType.length() == 0 ? "event" : behaviourType, behavor);
    }

    @Override
    public void autoEvent(Behavor behavor) {
        write("auto_event", behavor);
    }

    private void write(String type, Behavor behavor) {
        if (behavor == null) {
            return;
        }
        String record = render(type, behavor);
        Log.i(TAG, record);
        if (logContext instanceof LogContextImpl) {
            ((LogContextImpl) logContext).appendLog(CATEGORY, record);
        }
    }

    /**
     * One record: time, type, use case, seed, app, view, the three parameters, the extra pairs.
     */
    private String render(String type, Behavor behavor) {
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        append(sb, type);
        append(sb, behavor.getUserCaseID());
        append(sb, behavor.getSeedID());
        append(sb, behavor.getBehaviourPro());
        append(sb, behavor.getAppID());
        append(sb, behavor.getViewID());
        append(sb, behavor.getRefViewID());
        append(sb, behavor.getParam1());
        append(sb, behavor.getParam2());
        append(sb, behavor.getParam3());
        append(sb, logContext.getUserId());
        append(sb, String.valueOf(behavor.getLoggerLevel()));
        StringBuilder ext = new StringBuilder();
        for (Map.Entry<String, String> e : behavor.getExtParams().entrySet()) {
            if (ext.length() > 0) {
                ext.append('^');
            }
            ext.append(e.getKey()).append('=').append(e.getValue());
        }
        append(sb, ext.toString());
        AbtestInfoGetterV2 abtest = logContext.getAbtestInfoGetter();
        Map<String, String> abtestInfo = abtest == null || behavor.getSeedID() == null ? null
                : abtest.getExtInfoForSpmID(behavor.getSeedID());
        StringBuilder abtestText = new StringBuilder();
        if (abtestInfo != null) {
            for (Map.Entry<String, String> e : abtestInfo.entrySet()) {
                if (abtestText.length() > 0) {
                    abtestText.append('^');
                }
                abtestText.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        append(sb, abtestText.toString());
        return sb.toString();
    }

    private static void append(StringBuilder sb, String value) {
        sb.append(',');
        if (value != null) {
            sb.append(value.replace(',', ' '));
        }
    }
}
