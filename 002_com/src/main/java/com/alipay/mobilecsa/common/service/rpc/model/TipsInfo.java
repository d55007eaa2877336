/*
 * Serializable tip record holding the text, an identifier and a location string saying where the
 * tip appears.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class TipsInfo extends ToString implements Serializable{
    public String         tips;
    public String         tipsId;
    public String         tipsLocation;
}
