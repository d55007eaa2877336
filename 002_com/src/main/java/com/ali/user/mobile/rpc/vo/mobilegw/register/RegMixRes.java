package com.ali.user.mobile.rpc.vo.mobilegw.register;

import com.ali.user.mobile.rpc.vo.mobilegw.GwCommonRes;

import com.alipay.mobileapp.biz.rpc.unifyregister.vo.CountryCodeRes;

import java.io.Serializable;
import java.util.List;

/**
 * The gateway's answer to the country code query of registration.
 */
public class RegMixRes extends GwCommonRes implements Serializable {
    /**
     * The countries and regions with their calling codes, grouped by first letter.
     */
    public List<CountryCodeRes> countryCodeResList;
}
