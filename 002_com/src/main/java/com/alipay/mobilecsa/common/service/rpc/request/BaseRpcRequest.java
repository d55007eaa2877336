/*
 * Shared fields for the request classes that extend it: region ids, source, scope and template
 * strings, and two doubles x and y. Nothing is set here, so the doubles start at 0.0 and the
 * strings at null.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class BaseRpcRequest extends ToString implements Serializable {
    public String businessAreaId;
    public String cityId;
    public String countyId;
    public String monitorParams;
    public String positionInx;
    public String recommendId;
    public String scope;
    public String src;
    public String systemType;
    public String templateType;
    public double x;
    public double y;
}
