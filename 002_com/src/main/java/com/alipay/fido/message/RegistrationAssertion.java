/*
 * Mutable holder for one registration assertion: an aaid string, an extension array, key
 * registration data and a scheme, each with a plain getter and setter. Setters store the given
 * array or string reference as is, so callers that keep the array share it with this object.
 */
package com.alipay.fido.message;

public class RegistrationAssertion {
    String     aaid;

    Extension[] exts;

    String     krd; //key registration data

    String     scheme;

    public String getAaid() {
        return aaid;
    }

    public Extension[] getExts() {
        return exts;
    }

    public String getKrd() {
        return krd;
    }

    public String getScheme() {
        return scheme;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setExts(Extension[] exts) {
        this.exts = exts;
    }

    public void setKrd(String krd) {
        this.krd = krd;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

}
