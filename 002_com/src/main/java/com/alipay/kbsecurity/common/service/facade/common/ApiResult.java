/*
 * Result that RiskDataReportFacade.report returns.
 */
package com.alipay.kbsecurity.common.service.facade.common;

import java.util.Map;

public class ApiResult extends ToString {

    /** 是否成功 */
    public boolean success = true;

    /** 错误码 */
    public String errorCode;

    /** 错误码描述 */
    public String errorDesc;

    /** 附带的扩展信息 */
    public Map extInfos;
}
