// Stand-in for the wlc security client's MTOP gateway client (outside SDK, not served here). Holds
// only the members the project calls: one synchronous call through the MTOP stand-in, whose gateway
// is not part of this build, so a call gives no data (null).
package com.alibaba.wlc.common.mtop;

import android.content.Context;

import com.alibaba.wlc.common.config.WlcConfig;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class MtopClient {
    private final Context context;

    public MtopClient(WlcConfig config, Context context) {
        this.context = context;
    }

    /** The data of the gateway's answer as JSON text, or null when the call did not succeed. */
    public String doSyncRequest(IMTOPDataObject request) {
        MtopResponse response = Mtop.instance(context).build(request, null).syncRequest();
        if (response == null || !response.isApiSuccess() || response.getDataJsonObject() == null) {
            return null;
        }
        return response.getDataJsonObject().toString();
    }
}
