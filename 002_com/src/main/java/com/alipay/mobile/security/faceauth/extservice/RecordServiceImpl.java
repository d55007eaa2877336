package com.alipay.mobile.security.faceauth.extservice;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.security.bio.utils.BioLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The face check's recorder behind RecordExtServiceImpl: each record goes to the behaviour log
 * with the action as seed, the unique id, a sequence number, the retry id, the extra properties
 * and the record's own map.
 */
class RecordServiceImpl extends RecordExtService {
    private String uniqueID = "";
    private String retryID = "0";
    private int sequence;
    private final Map<String, String> extProperty = new HashMap<String, String>();

    public String getRetryID() {
        return retryID;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public synchronized void setExtProperty(Map map) {
        if (map == null) {
            return;
        }
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            extProperty.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
    }

    public void setRetryID(String retryID) {
        this.retryID = retryID;
    }

    /**
     * A new unique id starts a new check, so the sequence restarts.
     */
    public synchronized void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
        this.sequence = 0;
    }

    public void write(RecordExtAction recordExtAction) {
        write(recordExtAction, null);
    }

    public synchronized void write(RecordExtAction recordExtAction, Map map) {
        if (recordExtAction == null) {
            return;
        }
        sequence++;
        Behavor behavor = new Behavor();
        behavor.setSeedID(recordExtAction.name());
        behavor.setParam1(uniqueID);
        behavor.setParam2(String.valueOf(sequence));
        behavor.setParam3(retryID);
        for (Map.Entry<String, String> entry : extProperty.entrySet()) {
            behavor.addExtParam(entry.getKey(), entry.getValue());
        }
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                behavor.addExtParam(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        try {
            LoggerFactory.getBehavorLogger().event("event", behavor);
        } catch (Throwable t) {
            BioLog.e(t);
        }
    }

    public void onDestroy() {
        extProperty.clear();
    }
}
