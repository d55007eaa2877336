/*
 * Reply to modifyClientStyle: an int resultCode that starts at 0, plus resultMsg.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.alipay.mobileappconfig.common.service.facade.base.ToString;

public class ClientStyleRes extends ToString {

    public int resultCode = 0;

    public String resultMsg;

}
