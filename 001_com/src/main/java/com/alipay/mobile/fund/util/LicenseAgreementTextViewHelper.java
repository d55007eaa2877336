/*
 * Holds what a license-agreement TextView needs: the contracts list, link colour and click
 * listener that each ContractClickableSpan reads when drawn or tapped. ContractInfo pairs a
 * contract's name, URL and text with the helper it belongs to.
 */
package com.alipay.mobile.fund.util;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.List;

public class LicenseAgreementTextViewHelper {

    /**
     * A span's index is a position in this list.
     */
    public List<LicenseAgreementTextViewHelper.ContractInfo> contracts = new ArrayList<LicenseAgreementTextViewHelper.ContractInfo>();

    public TextView textView;


    public String prefixText = "我同意以下许可协议";

    public String separator = " ";

    public String text = "";



    int linkColor = Color.parseColor("#009AFF");

    public LicenseAgreementTextViewHelper$OnClickContractItemListener listener;


    public LicenseAgreementTextViewHelper(TextView textview) {
        textView = textview;
        // LinkMovementMethod routes taps to the ClickableSpans in the text. Highlight colour 0 is
        // fully transparent, so a pressed link gets no background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static class ContractInfo {
        public String name;
        public String url;
        public String text;
        final LicenseAgreementTextViewHelper helper;

        public ContractInfo(LicenseAgreementTextViewHelper helper, String name, String url, String text) {
            this.helper = helper;
            this.name = name;
            this.url = url;
            this.text = text;
        }

    }
}
