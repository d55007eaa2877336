package com.alipay.edge.face;

/**
 * The edge risk engine's answer for one request: status 0 when it judged, -1 when it could not;
 * sealedData is the sealed verdict (Base64) to hand to the server; result is the verdict as the
 * engine states it; data is what the engine reports to the log; needSync is 1 when the engine
 * wants a sync with the server.
 */
public class EdgeRiskResult {

    public int status = -1;
    public String sealedData;
    public String result;
    public String data;
    public int needSync;

    public String toStringEx() {
        return "EdgeRiskResult{status=" + status + ", needSync=" + needSync
                + ", sealedData=" + (sealedData == null ? "null" : sealedData.length() + " chars") + "}";
    }
}
