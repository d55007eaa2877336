/*
 * TraceInfo with a code and a flag added to its time and desc.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.io.Serializable;

public class FlagTraceInfo extends TraceInfo implements Serializable {

    public String code;
    public String flag;
}
