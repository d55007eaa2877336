/*
 * Contract for the SEM monitor: it reports clicks and exposures by page and SEM id, attaches or
 * clears SEM tags on views, and returns SEM info for views, clicks or new ids as strings.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem;

import android.view.View;

import java.util.Map;

public interface ISemMonitor {
    void semClick(String pageId, String semId, Map extParams, String bizType);
    void semExpo(String pageId, String semId, Map extParams, String bizType);
    void setSemTag(View view, String pageId, String pos, String rpcId, String bizCode, int type, Map extParams);
    String getLastClickSemInfo(Object ctx);
    String getSemInfo(View view);
    String createSemInfo(String pageId, String semId);
    void clearSemTag(View view);
}
