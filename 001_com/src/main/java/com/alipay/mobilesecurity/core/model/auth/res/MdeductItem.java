/*
 * One agreement entry for display. It holds a logo, a title, the state text and its background
 * colour, a type, tips, the auth date both as a Date and as text, and the AgreementKey that
 * identifies it.
 */
package com.alipay.mobilesecurity.core.model.auth.res;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;
import java.util.Date;

public class MdeductItem extends ToString implements Serializable {

	public String logo;

	public String title;

	public String authDateText;

	/**
	 * This is the only Date-typed field among these models; authDateText is a separate string.
	 */
	public Date authDate;

	public String authStateText;

	public String type;

	public String authStateBackColour;

	public AgreementKey agreementKey;

    public String agreementTipsTitle;

    public String agreementTipsDesc;

    public MdeductItem() {
        if (Boolean.FALSE) {
            System.out.print(ClassVerifier.class);
        }
    }
}
