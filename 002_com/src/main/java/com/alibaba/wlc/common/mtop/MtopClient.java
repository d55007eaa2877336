package com.alibaba.wlc.common.mtop;

import android.content.Context;

import com.alibaba.wlc.common.config.WlcConfig;
import com.alibaba.wlc.common.log.Logger;

import org.json.JSONObject;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * Sends wlc requests through the MTOP gateway and hands back the "data" part of the answer as JSON
 * text; null when the call did not succeed.
 */
public class MtopClient {
    private final WlcConfig config;
    private final Context context;

    public MtopClient(WlcConfig config, Context context) {
        this.config = config;
        this.context = context;
    }

    public String doSyncRequest(IMTOPDataObject request) {
        try {
            MtopResponse response = Mtop.instance(context).build(request, config == null ? null : config.ttid)
                    .reqMethod(MethodEnum.POST).syncRequest();
            if (response == null || !response.isApiSuccess()) {
                Logger.error("MtopClient", "mtop request failed: " + response);
                return null;
            }
            JSONObject data = response.getDataJsonObject();
            return data == null ? null : data.toString();
        } catch (Throwable t) {
            Logger.error("MtopClient", "mtop request error: " + t.getMessage());
            return null;
        }
    }
}
