/*
 * Generic result for lotpay update operations, adding only a session id.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;

public class CommonSetPayResp extends BaseResp implements Serializable {
    public String sessionId;
}
