package com.alipay.mobile.common.logging.api.monitor;

/**
 * The channel a traffic consume record is filed under.
 */
public enum DataflowID {
    AMNET_PUSH,
    AMNET_SYNC,
    HTTPCLIENT_DJANGO,
    HTTPCLIENT_DOWNLOAD,
    HTTPCLIENT_H,
    HTTPCLIENT_MDAP,
    HTTPCLIENT_NBNET,
    MDAP_LOG,
    WEB_SOCKET,
    STATISTIC,
    SAMPLE_STATS,
    HTTPCLIENT_H5;

    /**
     * The channel's name as it is written into a traffic record.
     */
    public String getDes() {
        return name();
    }
}
