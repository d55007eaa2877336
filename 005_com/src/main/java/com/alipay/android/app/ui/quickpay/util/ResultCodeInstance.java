package com.alipay.android.app.ui.quickpay.util;

import java.util.HashMap;
import java.util.Map;

/**
 * What the cashier keeps about the pay request being handled: the caller's certificate pay and
 * scheme pay information, whether the H5 app is installed, the result code of the trade and
 * whether it was sent, and the context of each scheme pay request by its terminal id.
 */
public class ResultCodeInstance {
    private static ResultCodeInstance instance;

    private static final Map<String, MqpSchemePayContext> schemePayContexts = new HashMap<String, MqpSchemePayContext>();

    private String certPaySession;
    private String certPayCallbackUrl;
    private String certPayPid;
    private String certPayTarget;

    private String schemePaySession;
    private String schemePayDesKey;
    private String schemePayPackageName;

    private boolean hasH5App = false;

    private String resultCode;
    private boolean resultSent;

    /**
     * One scheme pay request: whether the same terminal id came in twice, the result code
     * (Integer.MAX_VALUE until a result comes) and when it started (elapsed realtime).
     */
    public static class MqpSchemePayContext {
        public boolean duplex = false;
        public int resultCode;
        public long startTime;
    }

    public static synchronized ResultCodeInstance getInstance() {
        if (instance == null) {
            instance = new ResultCodeInstance();
        }
        return instance;
    }

    public static MqpSchemePayContext getSchemePayContext(String tid) {
        synchronized (schemePayContexts) {
            return schemePayContexts.get(tid);
        }
    }

    public static void putSchemePayContext(String tid, MqpSchemePayContext context) {
        synchronized (schemePayContexts) {
            schemePayContexts.put(tid, context);
        }
    }

    public void setCertPayInfo(String session, String callbackUrl, String pid, String target) {
        this.certPaySession = session;
        this.certPayCallbackUrl = callbackUrl;
        this.certPayPid = pid;
        this.certPayTarget = target;
    }

    public void setSchemePayInfo(String session, String desKey, String packageName) {
        this.schemePaySession = session;
        this.schemePayDesKey = desKey;
        this.schemePayPackageName = packageName;
    }

    public void setHasH5App() {
        this.hasH5App = true;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultSent(boolean resultSent) {
        this.resultSent = resultSent;
    }
}
