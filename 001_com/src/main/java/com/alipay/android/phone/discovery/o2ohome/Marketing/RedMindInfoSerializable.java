/*
 * Holds the display fields of one pass reminder as public strings, with no logic of its own. Being
 * Serializable lets an instance be written to and read back from a Java object stream.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class RedMindInfoSerializable implements Serializable{
	
	public String useLimite;
    public String logo;
    public String logoText;
    public String validText;
    public String bgColore;
    public String passId;
    public String secondLogoText;
    public String passDetailUrl;

    public RedMindInfoSerializable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
