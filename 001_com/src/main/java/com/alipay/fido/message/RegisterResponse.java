/*
 * Registration response holding a header, a final-challenge parameter string and an array of
 * RegistrationAssertion entries. The constructor marks the header with OP_REG, the same op the
 * request uses, and with Setting.APPID.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Arrays;

public class RegisterResponse
{
    RegistrationAssertion[] assertions;
    String                  fcParams;
    OperationHeader         header = new OperationHeader();
    
    public RegistrationAssertion[] getAssertions()
    {
        return assertions;
    }
    
    public String getFcParams()
    {
        return fcParams;
    }
    
    public OperationHeader getHeader()
    {
        return header;
    }
    
    public void setAssertions(RegistrationAssertion[] assertions)
    {
        this.assertions = assertions;
    }
    
    public void setFcParams(String fcParams)
    {
        this.fcParams = fcParams;
    }
    
    public void setHeader(OperationHeader header)
    {
        this.header = header;
    }
    
    public RegisterResponse()
    {
        header.setOp(OperationHeader.OP_REG);
        header.setAppID(Setting.APPID);
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }
    
    /**
     * Arrays.toString prints null for an unset array. RegistrationAssertion does not override
     * toString, so each element prints in Object's default class-and-hash form.
     */
    @Override
    public String toString()
    {
        return "RegisterResponse [header=" + header + ", fcParams=" + fcParams + ", assertions="
            + Arrays.toString(assertions) + "]";
    }
    
}
