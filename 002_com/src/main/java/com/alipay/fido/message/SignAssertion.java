/*
 * Mutable holder for one signing assertion: an aaid, an extension array, a key ID, a scheme and
 * the signed data, each reached through a plain getter and setter with no checks on null or
 * content.
 */
package com.alipay.fido.message;

public class SignAssertion {

    String     aaid;

    Extension[] exts;

    String     KeyID;

    String     scheme;

    String     signedData;

    public String getAaid() {
        return aaid;
    }

    public Extension[] getExts() {
        return exts;
    }

    public String getKeyID() {
        return KeyID;
    }

    public String getScheme() {
        return scheme;
    }

    public String getSignedData() {
        return signedData;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setExts(Extension[] exts) {
        this.exts = exts;
    }

    /**
     * The field is spelled KeyID while the parameter is keyID, so the plain assignment reaches the
     * field without this.
     */
    public void setKeyID(String keyID) {
        KeyID = keyID;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSignedData(String signedData) {
        this.signedData = signedData;
    }

}
