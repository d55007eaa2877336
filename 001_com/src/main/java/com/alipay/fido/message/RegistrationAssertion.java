/*
 * Mutable holder for one registration assertion inside RegisterResponse: an identifier, a scheme,
 * a krd string and an optional Extension array. Fields start null, and the getters return stored
 * references, so changes to a returned array reach this object.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class RegistrationAssertion
{
    String  aaid;
    Extension[]      exts;
    String           krd;
    String           scheme;
    
    public RegistrationAssertion()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }
    
    public String getAaid()
    {
        return aaid;
    }
    
    public Extension[] getExts()
    {
        return exts;
    }
    
    public String getKrd()
    {
        return krd;
    }
    
    public String getScheme()
    {
        return scheme;
    }
    
    public void setAaid(String aaid)
    {
        this.aaid = aaid;
    }
    
    public void setExts(Extension[] exts)
    {
        this.exts = exts;
    }
    
    public void setKrd(String krd)
    {
        this.krd = krd;
    }
    
    public void setScheme(String scheme)
    {
        this.scheme = scheme;
    }
}
