/*
 * Receives "h5MainLink" bridge calls from a page and forwards them to two process-wide recorders.
 * A logType that is empty or "mainLink" drives MainLinkRecorder through init, start, end and
 * commit of a link's phases. "mainLinkFunnel" reports success or failure of a funnel phase, with
 * optional string parameters, to MainLinkFunnelRecorder. onPrepare registers the action so the
 * container routes it here, and nothing is ever sent back through the bridge context.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.performance.mainlink.MainLinkFunnelRecorder;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

import java.util.HashMap;
import java.util.Map;

public class H5MainLinkPlugin extends H5SimplePlugin {
    public static final String TAG = "H5MainLinkPlugin";

    /**
     * h5MainLink Action
     */
    private static final String MAIN_LINK_ACTION = "h5MainLink";

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        // The action match ignores case; any other action returns false so the event can go to
        // other plugins.
        boolean handle = MAIN_LINK_ACTION.equalsIgnoreCase(event.getAction());
        if (handle) {
            JSONObject param = event.getParam();

            // A matched event with no parameters is still reported as handled, and nothing is
            // recorded.
            if (param == null) {
                return true;
            }

            String logType = param.getString("logType");

            // A missing logType counts as "mainLink"; any logType other than the two known ones
            // falls through and is consumed silently.
            if (TextUtils.isEmpty(logType) || "mainLink".equalsIgnoreCase(logType)) {

                String linkId = param.getString("linkId");
                String phaseId = param.getString("phaseId");
                String phaseStatus = param.getString("phaseStatus");

                // phaseId is not checked here because init and commit use only linkId; start and
                // end pass phaseId on even when it is null.
                if (TextUtils.isEmpty(linkId) || TextUtils.isEmpty(phaseStatus)) {
                    return true;
                }

                // An unrecognised phaseStatus such as "pause" passes every branch and records
                // nothing.
                if ("init".equalsIgnoreCase(phaseStatus)) {
                    MainLinkRecorder.getInstance().initLinkRecord(linkId);

                } else if ("start".equalsIgnoreCase(phaseStatus)) {
                    MainLinkRecorder.getInstance().startLinkRecordPhase(linkId, phaseId);

                } else if ("end".equalsIgnoreCase(phaseStatus)) {
                    MainLinkRecorder.getInstance().endLinkRecordPhase(linkId, phaseId);

                } else if ("commit".equalsIgnoreCase(phaseStatus)) {
                    // getLong returns null when reportGap is absent, which selects the
                    // one-argument commit overload.
                    Long reportGap = param.getLong("reportGap");
                    if (reportGap == null) {
                        MainLinkRecorder.getInstance().commitLinkRecord(linkId);
                    } else {
                        MainLinkRecorder.getInstance().commitLinkRecord(linkId, reportGap);
                    }
                }

            } else if ("mainLinkFunnel".equalsIgnoreCase(logType)) {

                String linkId = param.getString("linkId");
                String phaseId = param.getString("phaseId");
                String phaseStatus = param.getString("phaseStatus");

                // Funnel records need all three identifiers, unlike main-link records, which allow
                // a missing phaseId.
                if (TextUtils.isEmpty(linkId) || TextUtils.isEmpty(phaseId) || TextUtils.isEmpty(phaseStatus)) {
                    return true;
                }

                JSONObject jsonObject = param.getJSONObject("params");
                Map<String, String> stringMap = new HashMap<>();

                // Flattens "params" into strings: getString turns non-string values into text, and
                // null values are dropped, so {"n":3,"x":null} becomes {"n":"3"}.
                if (jsonObject != null) {
                    for (String key : jsonObject.keySet()) {
                        String value = jsonObject.getString(key);
                        if (key != null && value != null) {
                            stringMap.put(key, value);
                        }

                    }
                }

                if ("success".equalsIgnoreCase(phaseStatus)) {
                    MainLinkFunnelRecorder.getInstance().enterFunnelPhase(linkId, phaseId, stringMap);
                } else if ("fail".equalsIgnoreCase(phaseStatus)) {
                    // failReason is optional and is passed on as null when absent.
                    String failReason = param.getString("failReason");
                    MainLinkFunnelRecorder.getInstance().failEnteringFunnelPhase(linkId, phaseId, failReason, stringMap);
                }
            }

        }
        return handle;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(MAIN_LINK_ACTION);
    }
}
