/*
 * Mutable query result where success starts false, invitationMoney starts 0 and result is a raw,
 * untyped List.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import java.util.List;

public class SnsRelationQueryResp {

    public boolean success = false;

    public List result;

    public String errorCode;

    public String errorMsg;

    public long invitationMoney = 0;
}
