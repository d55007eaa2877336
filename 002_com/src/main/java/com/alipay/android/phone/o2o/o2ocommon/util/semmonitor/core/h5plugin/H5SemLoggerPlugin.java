/*
 * Registers the "semLog" bridge action on an H5 page and turns each call into a SEM click or
 * exposure record. interceptEvent reads semId, bizType, actionId and param4 from the JavaScript
 * parameters and flattens param4 into a caret-separated string that starts with "from=JSAPI".
 * parseExtParams then splits that string back into a map, which goes to H5SemTracker along with
 * the page id derived from the page token. page and pageData are first set in onInitialize and are
 * refreshed from the event target on every call. requestCount is static, so one quota is shared by
 * every page that uses this plugin.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.h5plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem.H5SemTracker;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class H5SemLoggerPlugin extends H5SimplePlugin{

    private H5Page page;
    private H5PageData pageData;
    /**
     * Only ever incremented, so after 1000 handled calls in the process, every later call is
     * acknowledged but dropped.
     */
    private static int requestCount = 0;

    @Override
    public void onInitialize(H5CoreNode node) {
        page = (H5Page) node;
        pageData = page.getPageData();
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("semLog");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        boolean stop = false;
        String action = event.getAction();
        if(event.getTarget() instanceof H5Page){
            // The page that sent the event takes precedence over the one captured in onInitialize.
            page = (H5Page) event.getTarget();
        }
        pageData = page.getPageData();
        if ("semLog".equals(action)){
            try {
                if (page == null) {
                    return true;
                }
                if(event == null) {
                    return true;
                }
                JSONObject param = event.getParam();
                if(param == null || param.isEmpty()){
                    return true;
                }
                // The counter is increased before semId is validated, so calls rejected for an
                // empty semId still use up the quota.
                requestCount ++ ;
                if(requestCount > 1000){
                    return true;
                }
                String semId = H5Utils.getString(param, "semId");
                String bizType = H5Utils.getString(param, "bizType");
                String actionId = H5Utils.getString(param, "actionId");
                if(TextUtils.isEmpty(semId)){
                    H5Log.w(H5SemLoggerPlugin.class.getSimpleName(), "invalid semId " + semId);
                    return true;
                }
                String param4 = "";
                Object extObj = param.get("param4");
                // Example: param4 {a:"1", b:2} yields "from=JSAPI^a=1^", and the trim below makes
                // it "from=JSAPI^a=1"; non-string values such as b are skipped. A string param4
                // "x=y" is appended as is, giving "from=JSAPI^x=y".
                param4 += "from=JSAPI^";
                if(extObj instanceof JSONObject){
                    JSONObject extParams = (JSONObject)extObj;
                    Iterator<String> it = extParams.keySet().iterator();
                    while(it.hasNext()){
                        String key = it.next();
                        Object value = extParams.get(key);
                        if(value instanceof  String){
                            param4 += key + "=" + value + "^";
                        }
                    }
                }
                if(extObj instanceof String){
                    param4 += extObj;
                }
                // Without extra entries, this leaves "from=JSAPI" with no caret, and
                // parseExtParams then stores it under the key "param4".
                if(param4.endsWith("^")){
                    param4 = param4.substring(0 , param4.length() - 1);
                }
                String pageId = "";
                if (pageData != null) {
                    pageId = SpmTracker.getPageId(pageData.getPageToken());
                }
                // Any other actionId records nothing, but the caller still receives success.
                if("semclk".equals(actionId)){
                    H5SemTracker.semClick(pageId , semId , parseExtParams(param4) , bizType);
                }
                else if("semexpo".equals(actionId)){
                    H5SemTracker.semExpo(pageId , semId , parseExtParams(param4) , bizType);
                }
            } catch (Exception e) {
                H5Log.e(H5SemLoggerPlugin.class.getSimpleName(), e);
            } finally {
                // the call is always acknowledged, also when it was rejected or failed
                if(context != null) {
                    context.sendSuccess();
                }
            }
            // Returning true consumes the event, so no later handler sees the semLog call.
            stop = true;
        }
        return stop;
    }

    @Override
    public void onRelease() {
        // Only page is cleared; pageData keeps its last value until the next event replaces it.
        page = null;
    }

    /**
     * Splits on '^' into key/value pairs. Example: "from=JSAPI^a=1^flag^k=" gives {from:"JSAPI",
     * a:"1", ext0:"flag", k:""}. A string with no caret is stored whole under "param4", and an
     * empty or null string returns null.
     */
    private static Map parseExtParams(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        Map ps = new HashMap();
        if(!s.contains("^")){
            ps.put("param4", s);
            return ps;
        }
        String[] arr = s.split("\\^");
        int extIdx = 0;
        for (String item : arr) {
            if (!TextUtils.isEmpty(item)) {
                if(!item.contains("=")){
                    ps.put("ext" + (extIdx++), item);
                    continue;
                }
                String key = item;
                int indx = key.indexOf("=");
                String value = "";
                // Splits at the first '=', so "a=b=c" gives key "a" with value "b=c"; a trailing
                // '=' gives an empty value. A repeated key keeps its last value.
                if(indx < item.length() - 1){
                    value = item.substring(indx + 1);
                }
                key = item.substring(0 , indx);
                ps.put(key, value);
            }
        }
        return ps;
    }
}
