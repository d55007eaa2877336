package com.alipay.mobile.contactsapp.common;

/**
 * The group fund requests the bill pages send.
 */
public enum RpcTypeEnum {
    RPC_TYPE_QUERY_EXPENDITURE,
    RPC_TYPE_DELETE_EXPENDITURE_ITEM,
    RPC_TYPE_QUERY_INCOME_BATCHS,
    RPC_TYPE_QUERY_INCOME_BATCHS_DETAILS,
    RPC_TYPE_QUERY_GROUP_MEMBER_LIST,
    RPC_TYPE_CONFIRM_PAYMENT_FUND,
    RPC_TYPE_PAY_GROUP_FUND
}
