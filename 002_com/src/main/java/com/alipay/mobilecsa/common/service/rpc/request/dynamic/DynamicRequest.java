/*
 * Serializable request data that adds five strings and a raw queryInfos map to
 * DynamicBaseRequest's fields.
 */
package com.alipay.mobilecsa.common.service.rpc.request.dynamic;

import java.io.Serializable;
import java.util.Map;

public class DynamicRequest extends DynamicBaseRequest implements Serializable {
    public String bizScene;
    /**
     * blockIds is one string rather than a list, so any separator format is not enforced by this
     * class.
     */
    public String blockIds;
    public String dynamicName;
    public String labelId;
    public String parentPageName;
    public Map queryInfos;
}
