package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

/**
 * The channel a fund purchase is paid through.
 */
public class PayChannel implements Serializable {

}
