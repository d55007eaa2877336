/*
 * Locally kept copy of a response, with a flag marking backup data and the template, config, data
 * and log timestamps stored alongside it. All four maps are final and created empty in the
 * constructor, so callers fill them but cannot replace them.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import android.support.v4.util.ArrayMap;

import com.alipay.finaggexpbff.alert.ResponsePB;

import java.util.Map;

public class ResponseStorage {
    /**
     * Null until filled; ResponseMerger treats a null responsePB, result or card list here as
     * having no local data.
     */
    public ResponsePB responsePB;
    /**
     * 是否为备份数据
     */
    public boolean    isBackupsData;

    public final Map localTimestampMap;
    /** templateTimestamp */
    public Long       templateTimestamp;
    /** Config级别的时间戳 */
    public final Map configTimestamp;
    /** 数据 */
    public final Map dataTimestamp;
    /** 日志 */
    public final Map logTimestamp;

    public ResponseStorage() {
        localTimestampMap = new ArrayMap();

        configTimestamp = new ArrayMap();
        dataTimestamp = new ArrayMap();
        logTimestamp = new ArrayMap();
    }




    @Override
    public String toString() {
        return "ResponseStorage{" + "responsePB=" + responsePB + ", isBackupData=" +isBackupsData +
                ", localTimestampMap=" + localTimestampMap + ", templateTimestamp=" + templateTimestamp
                + ", configTimestamp=" + configTimestamp + ", dataTimestamp=" + dataTimestamp
                + ", logTimestamp=" + logTimestamp + '}';
    }
}
