/*
 * Plain holder for an invitation money query reply, with success false by default.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

public class InvitationMoneyQueryResponse {
   public String errorCode;
   public String errorMsg;
   public String result;
   public boolean success = false;
}
