package com.ali.user.mobile.rpc.vo.mobilegw.register;

import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonReq;

import java.io.Serializable;

/**
 * Request that supplements a registration with further data.
 */
public class SupplementReq extends GwCommonReq implements Serializable {
    /** The arguments of UserRegisterService.supplementV2, under its parameter names. */
    public String site;
    public String loginId;
    public String ua;
    public String supplyType;
    public String alipayWaToken;
    public boolean isNeedOld;
}
