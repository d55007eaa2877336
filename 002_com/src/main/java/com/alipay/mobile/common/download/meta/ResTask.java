/*
 * Download task that adds an owner and popup timing and count fields to BizInfoRes.
 */
package com.alipay.mobile.common.download.meta;

import java.io.Serializable;

public class ResTask extends BizInfoRes implements Serializable {

    private static final long serialVersionUID = -6290846753472832470L;

    public String owner;
    public long startPopTime = 0; //开始弹框的时间
    public long stopPopTime = 0; //终止弹框的时间
    public long popTime = 0; //弹框的时间
    public int popTimes = 0; //弹框的次数
}
