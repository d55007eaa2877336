/*
 * Mutable holder for one signing assertion: an identifier, a scheme, a key ID, a signed data
 * string and optional extensions. Each field is null until set, and the getters return the stored
 * references.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class SignAssertion
{
    String aaid;
    Extension[]     exts;
    String          KeyID;
    String          scheme;
    String          signedData;
    
    public SignAssertion()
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
    
    public String getKeyID()
    {
        return KeyID;
    }
    
    public String getScheme()
    {
        return scheme;
    }
    
    public String getSignedData()
    {
        return signedData;
    }
    
    public void setAaid(String aaid)
    {
        this.aaid = aaid;
    }
    
    public void setExts(Extension[] exts)
    {
        this.exts = exts;
    }
    
    public void setKeyID(String keyID)
    {
        // Assigns the capitalized KeyID field; the parameter name differs from it in case, so no
        // this qualifier is needed.
        KeyID = keyID;
    }
    
    public void setScheme(String scheme)
    {
        this.scheme = scheme;
    }
    
    public void setSignedData(String signedData)
    {
        this.signedData = signedData;
    }
}
