package com.alipay.mobile.rome.syncservice.sync;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.control.LinkServiceManagerHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers received JSON sync data over the long link, in the form it came in ("sOpCode" and the
 * "sData" array as text): the sync keys reached (2002), or the businesses whose data could not be
 * kept (4001).
 */
public final class SyncResponseSender {
    private static final String LOGTAG = "SyncResponseSender";
    /**
     * Unknown: no built sender names the appId of the sync link's JSON packets, and the received
     * data (sOpCode, sData, userId, cdid) carries none, so the answer goes up without an "appId".
     */
    private static final String APP_ID = null;

    private static volatile SyncResponseSender instance;

    private SyncResponseSender() {
    }

    public static SyncResponseSender getInstance() {
        if (instance == null) {
            synchronized (SyncResponseSender.class) {
                if (instance == null) {
                    instance = new SyncResponseSender();
                }
            }
        }
        return instance;
    }

    public void sendResponse(JSONArray respArr) {
        send(2002, respArr);
    }

    public void sendErrorResponse(JSONArray respArr) {
        send(4001, respArr);
    }

    private void send(int sOpCode, JSONArray respArr) {
        try {
            JSONObject packet = new JSONObject();
            packet.put("sOpCode", sOpCode);
            packet.put("sData", respArr.toString());
            LogUtils.i(LOGTAG, "send: [ sOpCode=" + sOpCode + " ][ sData=" + respArr + " ]");
            LinkServiceManagerHelper.getInstance().sendPacketUplink(APP_ID, packet.toString());
        } catch (JSONException e) {
            LogUtils.e(LOGTAG, "send: [ Exception=" + e + " ]");
        }
    }
}
