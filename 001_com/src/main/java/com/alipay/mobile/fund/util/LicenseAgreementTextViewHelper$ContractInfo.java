package com.alipay.mobile.fund.util;

/**
 * One contract: its name, link and display text, plus the helper it belongs to.
 */
public class LicenseAgreementTextViewHelper$ContractInfo {
    public String name;
    public String url;
    public String text;
    final LicenseAgreementTextViewHelper helper;

    public LicenseAgreementTextViewHelper$ContractInfo(LicenseAgreementTextViewHelper helper, String name, String url, String text) {
        this.helper = helper;
        this.name = name;
        this.url = url;
        this.text = text;
    }

}
