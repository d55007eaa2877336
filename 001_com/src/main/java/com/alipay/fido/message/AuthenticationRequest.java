package com.alipay.fido.message;

/**
 * An authentication request as the server sends it (read from JSON): the header, the challenge,
 * the authenticator data, the bracelet's address in extraParams, and updatePolicy, which picks how
 * the bracelet confirms (1 confirm, 2 update). The header op is preset to Auth.
 */
public class AuthenticationRequest extends UAFMessage
{
    String                    authData;
    String                    challenge;
    String                    extraParams;
    OperationHeader           header = new OperationHeader();
    int                       updatePolicy;

    public String getAuthData()
    {
        return authData;
    }

    public String getChallenge()
    {
        return challenge;
    }

    public String getExtraParams()
    {
        return extraParams;
    }

    public OperationHeader getHeader()
    {
        return header;
    }

    public int getUpdatePolicy()
    {
        return updatePolicy;
    }

    public AuthenticationRequest()
    {
        header.setOp(OperationHeader.OP_AUTH);
        header.setAppID(Setting.APPID);
    }
}
