package com.alipay.mobile.security.bio.common.statistics;

import com.alipay.mobile.security.bio.service.BioService;

import java.util.Map;

/**
 * Records the steps of a check under one unique id (and the retry count), with extra properties
 * added to every record.
 */
public abstract class RecordExtService extends BioService {

    public abstract String getRetryID();

    public abstract String getUniqueID();

    public abstract void setExtProperty(Map map);

    public abstract void setRetryID(String retryID);

    public abstract void setUniqueID(String uniqueID);

    public abstract void write(RecordExtAction action);

    public abstract void write(RecordExtAction action, Map map);
}
