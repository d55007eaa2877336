/*
 * Gateway request adding a name and a card number string to the common request fields.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonReq;

import java.io.Serializable;

public class VerifyIDCardReq extends GwCommonReq implements Serializable {

    public String name;

    public String cardNO;
}
