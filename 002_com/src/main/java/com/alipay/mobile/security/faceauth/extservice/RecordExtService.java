package com.alipay.mobile.security.faceauth.extservice;

import com.alipay.mobile.security.bio.service.BioService;

import java.util.Map;

/**
 * Abstract BioService contract for a record service. It keeps a unique ID and a retry ID, takes
 * extra properties as a raw map, and writes RecordExtAction entries, either alone or with a
 * per-call map.
 */
public abstract class RecordExtService extends BioService {
    public abstract String getRetryID();

    public abstract String getUniqueID();

    public abstract void setExtProperty(Map map);

    public abstract void setRetryID(String str);

    public abstract void setUniqueID(String str);

    public abstract void write(RecordExtAction recordExtAction);

    public abstract void write(RecordExtAction recordExtAction, Map map);
}
