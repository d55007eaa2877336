/*
 * Empty base for request types; it adds nothing to its superclass.
 */
package com.alipay.mobilerelation.core.model.req;

import com.alipay.mobilerelation.core.model.config.ToString;

public class CommonReq extends ToString {

}
