/*
 * Serializable record of one country entry: five public strings, each null until set.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import java.io.Serializable;

public class CountryCodeInfo implements Serializable {

    public String regular;

    public String countryCode;

    public String country;

    public String pinyin;

    public String domain;
}
