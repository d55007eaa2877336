/*
 * Deregistration message holding an array of DeregisterAuthenticator entries plus an
 * OperationHeader, whose operation and application ID the constructor fills in.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class DeregisterRequest
{
    DeregisterAuthenticator[] authenticators;
    /**
     * Created by the field initializer before the constructor body runs, so the constructor can
     * call setters on it; setHeader may later replace it, even with null.
     */
    OperationHeader           header = new OperationHeader();
    
    public DeregisterAuthenticator[] getAuthenticators()
    {
        return authenticators;
    }
    
    public OperationHeader getHeader()
    {
        return header;
    }
    
    public void setAuthenticators(DeregisterAuthenticator[] authenticators)
    {
        this.authenticators = authenticators;
    }
    
    public void setHeader(OperationHeader header)
    {
        this.header = header;
    }
    
    public DeregisterRequest()
    {
        // The op constant and Setting.APPID are read once here, so reassigning them later does not
        // change requests already built.
        header.setOp(OperationHeader.OP_DEREG);
        header.setAppID(Setting.APPID);
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }
}
