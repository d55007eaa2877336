/*
 * Request type with no fields of its own; everything it has comes from ToString.
 */
package com.alipay.mobilewealth.biz.service.gw.request.home;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

public class WealthAnalysisReq extends ToString {
}
