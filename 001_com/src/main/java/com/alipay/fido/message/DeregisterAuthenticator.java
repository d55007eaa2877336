/*
 * Mutable holder for three strings that describe one authenticator entry in a deregistration
 * message. DeregisterRequest carries an array of these, and each field stays null until its setter
 * runs.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class DeregisterAuthenticator
{
    String aaid;
    String deregData;
    String scheme;
    
    public DeregisterAuthenticator()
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
    
    public String getDeregData()
    {
        return deregData;
    }
    
    public String getScheme()
    {
        return scheme;
    }
    
    public void setAaid(String aaid)
    {
        this.aaid = aaid;
    }
    
    public void setDeregData(String deregData)
    {
        this.deregData = deregData;
    }
    
    public void setScheme(String scheme)
    {
        this.scheme = scheme;
    }
}
