/*
 * Measures how long a page takes to appear and reports it as one behaviour event. onCreatePage
 * records an uptime start, and commitLog computes the elapsed milliseconds and sends the page
 * name, time and cache flag. commitLog then clears the start, so each start gives at most one
 * event. cancelLog clears the start without sending anything.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.ueo;

import android.app.Activity;
import android.os.SystemClock;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class UEOPageAppearLog {

    /**
     * Zero means no measurement is pending; commitLog does nothing until onCreatePage sets it.
     */
    private long pageStartTime=0;

    public void onCreatePage(){
        pageStartTime = SystemClock.uptimeMillis();
    }

    public void cancelLog(){
        pageStartTime = 0;
    }

    public void commitLog(String pageName,boolean fromcache){
        if(pageStartTime>0){
            // Elapsed uptime in milliseconds as text; for example, a start of 1000 and a current
            // value of 1450 give "450".
            String openTime = String.valueOf(SystemClock.uptimeMillis()-pageStartTime);

            Behavor.Builder builder = new Behavor.Builder("UC-KB");
            builder.setBehaviourPro("LORREZO").setSeedID("O2O_Perform_Page").
                    setPageId("UEOPage").setLoggerLevel(1);
            builder.setParam1(pageName);
            builder.setParam2(openTime);
            builder.setParam3(fromcache?"Y":"N");
            try{
                // The page id lookup is optional: any exception here is swallowed so the event is
                // still logged without it.
                Activity activity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
                if(activity!=null){
                    builder.addExtParam("pageid", SpmMonitorWrap.getPageId(activity));
                }
            }catch(Exception e){
                if(CommonUtils.isDebug){
                    O2OLog.getInstance().error("UEO","pageid error ",e);
                }
            }
            LoggerFactory.getBehavorLogger().event("event", builder.build());

            // Reset so that a second commitLog call without a new onCreatePage logs nothing.
            pageStartTime = 0;

            if(CommonUtils.isDebug){
                StringBuilder debug = new StringBuilder();
                debug.append("O2O_Perform_Page pageName:").append(pageName);
                debug.append(" openTime:").append(openTime);
                debug.append(" fromCache:").append(fromcache?"Y":"N");
                O2OLog.getInstance().debug("UEO",debug.toString());
            }
        }
    }
}
