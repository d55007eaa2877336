package com.alipay.secuprod.biz.service.gw.fund.request;

import java.io.Serializable;

/**
 * Asks for the user's fund transactions.
 */
public class MyTransactionsQueryRequest implements Serializable {

}
