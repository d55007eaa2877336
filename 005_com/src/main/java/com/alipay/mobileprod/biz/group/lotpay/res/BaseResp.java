/*
 * Status, error code and error memo shared by the lotpay response types extending it.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;

public class BaseResp implements Serializable {
    public boolean resultStatus;	//状态:成功(true),失败(false)
    public String code;			//错误码
    public String memo;			//错误描述信息
}
