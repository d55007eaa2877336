package com.alipay.mobile.phonecashier.service;

/**
 * The client identity a wear device request carries: the user agent, the pa value and the utdid.
 */
final class QuickPayUaInfo {
    String ua;
    String pa;
    String utdid;
}
