/*
 * Holds one skinCode with a startTime and endTime date and a styles string.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import java.io.Serializable;
import java.util.Date;

public class SkinConfig implements Serializable{
    public String skinCode;
    public Date startTime;
    public Date endTime;
    public String styles;
}
