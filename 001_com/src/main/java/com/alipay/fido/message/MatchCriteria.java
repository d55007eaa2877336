/*
 * Mutable set of criteria that one authenticator may be checked against: an identifier, lists of
 * key IDs and schemes, numeric fields held as BigInteger, algorithm codes as longs, and
 * extensions. Policy groups these into accepted and disallowed arrays. The class applies no
 * matching logic itself. Every field is null until set, and the getters return the stored arrays
 * themselves, so a caller that changes a returned array changes this object.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

import java.math.BigInteger;

public class MatchCriteria
{
    String       aaid;
    /**
     * BigInteger rather than int or long, so these numbers have no primitive range limit; null
     * means the field was not set.
     */
    BigInteger   attachment;
    BigInteger   authenticationFactor;
    Extension[]  exts;
    String[]     keyIDList;
    BigInteger   keyProtection;
    BigInteger   secureDisplay;
    /**
     * A primitive long array; like the other array fields it is null when unset.
     */
    long[]       supportedAuthAlgs;
    String[]     supportedSchemes;
    
    public MatchCriteria()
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
    
    public BigInteger getAttachment()
    {
        return attachment;
    }
    
    public BigInteger getAuthenticationFactor()
    {
        return authenticationFactor;
    }
    
    public Extension[] getExts()
    {
        return exts;
    }
    
    public String[] getKeyIDList()
    {
        return keyIDList;
    }
    
    public BigInteger getKeyProtection()
    {
        return keyProtection;
    }
    
    public BigInteger getSecureDisplay()
    {
        return secureDisplay;
    }
    
    public long[] getSupportedAuthAlgs()
    {
        return supportedAuthAlgs;
    }
    
    public String[] getSupportedSchemes()
    {
        return supportedSchemes;
    }
    
    public void setAaid(String aaid)
    {
        this.aaid = aaid;
    }
    
    public void setAttachment(BigInteger attachment)
    {
        this.attachment = attachment;
    }
    
    public void setAuthenticationFactor(BigInteger authenticationFactor)
    {
        this.authenticationFactor = authenticationFactor;
    }
    
    public void setExts(Extension[] exts)
    {
        this.exts = exts;
    }
    
    public void setKeyIDList(String[] keyIDList)
    {
        this.keyIDList = keyIDList;
    }
    
    public void setKeyProtection(BigInteger keyProtection)
    {
        this.keyProtection = keyProtection;
    }
    
    public void setSecureDisplay(BigInteger secureDisplay)
    {
        this.secureDisplay = secureDisplay;
    }
    
    public void setSupportedAuthAlgs(long[] supportedAuthAlgs)
    {
        this.supportedAuthAlgs = supportedAuthAlgs;
    }
    
    public void setSupportedSchemes(String[] supportedSchemes)
    {
        this.supportedSchemes = supportedSchemes;
    }
}
