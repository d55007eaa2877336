package com.alipay.fido.message;

/**
 * The answer to an AuthenticationRequest, written out as JSON: the header, the final challenge
 * params and the sign assertions. The header op is preset to Auth.
 */
public class AuthenticationResponse
{
    SignAssertion[]         assertions;
    String                  fcParams;
    OperationHeader         header = new OperationHeader();

    public void setAssertions(SignAssertion[] assertions)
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

    public AuthenticationResponse()
    {
        header.setOp(OperationHeader.OP_AUTH);
        header.setAppID(Setting.APPID);
    }
}
