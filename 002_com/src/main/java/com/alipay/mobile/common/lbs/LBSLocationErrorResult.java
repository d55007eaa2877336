package com.alipay.mobile.common.lbs;

import java.io.Serializable;

/**
 * 定位失败的结果：错误码和定位详情摘要
 */
public class LBSLocationErrorResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public int errorCode;

    public String errorDetail;
}
