package com.alipay.android.phone.falcon.idcard.detector.record;

import java.util.Map;

/**
 * 生命周期内安全紧要行为事件记录服务：records the card detector's actions by action id, with up to
 * two text params and extra params, under one unique id shared for the process.
 */
public interface RecordService {

    void setExtProperty(Map extParm);

    void setUniqueID();

    String getUniqueID();

    void specialWrite(int actionId, String... params);

    void write(int actionId);

    void write(int actionId, String sParam2);

    void write(int actionId, String sParam2, String sParam3);

    void write(int actionId, String sParam2, String sParam3, Map extParam);

    void write(int actionId, String sParam2, Map extParamMap);
}
