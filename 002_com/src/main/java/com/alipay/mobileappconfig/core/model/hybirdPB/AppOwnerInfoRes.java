/*
 * Response holding a list of domain strings for an app.
 */
package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

public class AppOwnerInfoRes {
    /**
     * <pre>
     *拥有域名列表
     * </pre>
     */
    public List<String> ownerDomains;

}
