/*
 * Serializable request pairing a payMoney string with a dynamicId string.
 */
package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.ToString;

import java.io.Serializable;

public class SoundWavePayReq extends ToString implements Serializable {
    public String payMoney;
    public String dynamicId;
}
