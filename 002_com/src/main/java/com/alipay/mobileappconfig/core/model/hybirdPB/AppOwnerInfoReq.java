/*
 * Request holding a single appId for an owner-domain lookup.
 */
package com.alipay.mobileappconfig.core.model.hybirdPB;

public class AppOwnerInfoReq {

    /**
     * <pre>
     *appId
     * </pre>
     */
    public String appId;

}
