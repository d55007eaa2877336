package com.alipay.mobile.rome.syncadapter.api;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.List;
import java.util.Map;

/**
 * What the sync SDK asks of the network layer's amnet (MMTP) tunnel. The implementation,
 * AmnetAdapterServiceImpl of the adapter package, is loaded by name on first use and fills in the
 * LinkConstant values when it is made.
 */
public abstract class AmnetAdapterService {

    private static final String IMPL = "com.alipay.mobile.rome.syncadapter.AmnetAdapterServiceImpl";

    private static volatile AmnetAdapterService instance;

    public static class LinkConstant {
        public static int STATE_BROKEN;
        public static int STATE_LINKING;
        public static int STATE_CONNECTED;
        public static int STATE_HANDSHAKING;
        public static int STATE_ESTABLISHED;
        public static int STATE_SHUTTING;
        public static String RPT_JVM_TCP_INIT;
        public static String RPT_JVM_SSL_INIT;
        public static String MMTP_EXT_FORWARD_IP;
        public static String KEY_MMTP_SYS_ID;
    }

    public static AmnetAdapterService getInstance() {
        if (instance == null) {
            synchronized (AmnetAdapterService.class) {
                if (instance == null) {
                    try {
                        instance = (AmnetAdapterService) Class.forName(IMPL).newInstance();
                    } catch (Throwable t) {
                        LogUtils.e("AmnetAdapterService", "getInstance: [ " + IMPL + " not loaded: " + t + " ]");
                        throw new IllegalStateException(IMPL + " not loaded", t);
                    }
                }
            }
        }
        return instance;
    }

    public abstract int getConnState();

    public abstract void sendDataToBizSys(byte[] buffer, Map<String, String> header, Map<String, String> params);

    public abstract void sendDataToSpanner(byte[] buffer, Map<String, String> header);

    public abstract void sendStatisticsInfo2Spanner(List<Long> receivedMsgIds);
}
