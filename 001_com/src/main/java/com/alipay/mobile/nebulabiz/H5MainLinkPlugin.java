/*
 * Forwards h5MainLink bridge events to the performance recorders. An empty logType or "mainLink"
 * drives MainLinkRecorder's link lifecycle by phaseStatus, "mainLinkFunnel" drives
 * MainLinkFunnelRecorder, and any other logType is ignored. The event counts as handled even when
 * its params are missing or incomplete; other actions return false.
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
import java.util.Set;

public class H5MainLinkPlugin extends H5SimplePlugin {
    public static final String TAG = "H5MainLinkPlugin";

    private static final String MAIN_LINK_ACTION = "h5MainLink";

    @Override
    public boolean handleEvent(final H5Event event, H5BridgeContext h5Context) {
        final String action = event.getAction();
        // The action name is matched case-insensitively, as are logType and the status strings
        // below.
        if (MAIN_LINK_ACTION.equalsIgnoreCase(action)) {
            JSONObject params = event.getParam();
            if (null == params) {
                return true;
            }
            String logType = params.getString("logType");
            if (!TextUtils.isEmpty(logType) && !"mainLink".equalsIgnoreCase(logType)) {
                if ("mainLinkFunnel".equalsIgnoreCase(logType)) {
                    String linkId = params.getString("linkId");
                    String phaseId = params.getString("phaseId");
                    String status = params.getString("phaseStatus");
                    // Funnel records need linkId, phaseId and phaseStatus; if any is empty, the
                    // event is accepted but nothing is recorded.
                    if (TextUtils.isEmpty(linkId) || TextUtils.isEmpty(phaseId) || TextUtils.isEmpty(status)) {
                        return true;
                    }
                    // The optional nested "params" object is copied into a string map, and entries
                    // whose value is null are skipped.
                    JSONObject extParam = params.getJSONObject("params");
                    Map<String, String> filledParams = new HashMap<String, String>();
                    if (null != extParam) {
                        Set<String> keySet = extParam.keySet();
                        for (String key : keySet) {
                            String value = extParam.getString(key);
                            if (null != key && null != value) {
                                filledParams.put(key, value);
                            }
                        }
                    }
                    // Status "success" enters the phase and "fail" records it with failReason. Any
                    // other status records nothing.
                    if ("success".equalsIgnoreCase(status)) {
                        MainLinkFunnelRecorder.getInstance().enterFunnelPhase(linkId, phaseId, filledParams);
                    } else if ("fail".equalsIgnoreCase(status)) {
                        String reason = params.getString("failReason");
                        MainLinkFunnelRecorder.getInstance().failEnteringFunnelPhase(linkId, phaseId, reason, filledParams);
                    }
                }
            } else {
                String linkId = params.getString("linkId");
                String phaseId = params.getString("phaseId");
                String status = params.getString("phaseStatus");
                // phaseId is not required here: init and commit use only linkId, while start and
                // end pass phaseId even when it is null.
                if (TextUtils.isEmpty(linkId) || TextUtils.isEmpty(status)) {
                    return true;
                }
                if ("init".equalsIgnoreCase(status)) {
                    MainLinkRecorder.getInstance().initLinkRecord(linkId);
                } else if ("start".equalsIgnoreCase(status)) {
                    MainLinkRecorder.getInstance().startLinkRecordPhase(linkId, phaseId);
                } else if ("end".equalsIgnoreCase(status)) {
                    MainLinkRecorder.getInstance().endLinkRecordPhase(linkId, phaseId);
                } else if ("commit".equalsIgnoreCase(status)) {
                    MainLinkRecorder.getInstance().commitLinkRecord(linkId);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(MAIN_LINK_ACTION);
    }

}
