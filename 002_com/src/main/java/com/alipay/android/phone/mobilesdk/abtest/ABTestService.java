/*
 * Declares the abstract A/B-testing service contract exposed as an external framework service. It
 * covers running an experiment on an ABTestable and recording dimension and error tracks keyed by
 * an spm id. It also covers reading back the log, extra info and experiment parameters for an spm
 * id.
 */
package com.alipay.android.phone.mobilesdk.abtest;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;
import java.util.Map;

/**
 * AbTest Service
 */
public abstract class ABTestService extends ExternalService {

    public abstract void runExperiment(ABTestable testable);

    public abstract void trackDimension(String spmId, String diemnsionName, String dimensionValue,
                                        String dimensionLog);

    public abstract void trackError(String spmId, String errorCode, String errorMsg);

    public abstract void trackError(String spmId, String errorCode, String errorMsg,
                                    String errorLog);

    public abstract String getLogForSpmID(String spmId);

    public abstract Map getExtInfoForSpmID(String spmId);

    public abstract List getExperimentParams(String spmId, String expName);
}
