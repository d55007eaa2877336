/*
 * Serializable reply with an overall success flag, result code and memo, plus one DeviceRes entry
 * per device in resultList.
 */
package com.alipay.mobilecodec.biz.beacon.model;

import java.io.Serializable;
import java.util.List;

public class BeaconRes implements Serializable{

    /**
     * 是否成功
     */
    public boolean            success;

    /**
     * 结果码
     */
    public int                resultCode;

    /**
     * 提示信息
     */
    public String             memo;

    public List<DeviceRes>    resultList;
}
