package com.alipay.mobile.contactsapp.common;

/**
 * Arguments of the expenditure requests of a fund group.
 */
public class PayManagerRpcParams {
    public String groupId;
    public String paymentId;
    public String deleteAmount;
}
