/*
 * Holds one transfer-speed option as public serializable fields; enable starts at 1 and
 * highLightMemo at 0 unless a caller sets them.
 */
package com.alipay.mobileprod.biz.transfer.model;

import java.io.Serializable;

public class ReceiveTimeOpt implements Serializable {

    public  int enable = 1;

    public  String transferSpeed;

    //提现类型名称
    public String transferSpeedDes;

    public String statusCode;
    public  String activeUrl;
    public String confirmPageMemo;
    public String memo;
    //标示是否需要高亮
    public int highLightMemo = 0;

    // 积分显示字段
    public String memberPoints;

}
