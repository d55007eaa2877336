/*
 * Gateway response that adds an index string and a list of CountryCodeInfo entries to the common
 * response fields.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;

import java.io.Serializable;
import java.util.List;

public class CountryCodeRes extends GwCommonRes implements Serializable {
    public String index;

    public List<CountryCodeInfo> countryCodeList;
}
