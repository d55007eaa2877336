/*
 * Gateway response combining a checkCode string with a list of CountryCodeRes, each holding its
 * own country entry list.
 */
package com.alipay.mobileapp.biz.rpc.unifyregister.vo;

import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;

import java.io.Serializable;
import java.util.List;

public class RegMixRes extends GwCommonRes implements Serializable {

    public String checkCode;
    public List<CountryCodeRes> countryCodeResList;
}
