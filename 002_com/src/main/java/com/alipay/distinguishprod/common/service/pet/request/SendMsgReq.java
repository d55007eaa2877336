/*
 * Request naming the receiver's user id and the type of message to send.
 */
package com.alipay.distinguishprod.common.service.pet.request;

public class SendMsgReq
{
  public String receiverId;
  public String sendMsgType;
}
