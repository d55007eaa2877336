/*
 * Registration request message, a UAFMessage subclass holding a header, a challenge, a Policy,
 * registration data and a user name. The constructor stamps the header with OP_REG and
 * Setting.APPID, and every other field starts null.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class RegisterRequest extends  UAFMessage
{
    String                    challenge;
    /**
     * Initialized before the constructor body runs, which is why the constructor can call setters
     * on it directly.
     */
    OperationHeader           header = new OperationHeader();
    Policy                    policy;
    String                    regData;
    String                    username;
    
    public String getChallenge()
    {
        return challenge;
    }
    
    public OperationHeader getHeader()
    {
        return header;
    }
    
    public Policy getPolicy()
    {
        return policy;
    }
    
    public String getRegData()
    {
        return regData;
    }
    
    public String getUsername()
    {
        return username;
    }
    
    public void setChallenge(String challenge)
    {
        this.challenge = challenge;
    }
    
    public void setHeader(OperationHeader header)
    {
        this.header = header;
    }
    
    public void setPolicy(Policy policy)
    {
        this.policy = policy;
    }
    
    public void setRegData(String regData)
    {
        this.regData = regData;
    }
    
    public void setUsername(String username)
    {
        this.username = username;
    }
    
    /**
     * Reads OperationHeader.OP_REG and Setting.APPID at the moment the object is built, so later
     * reassignment of those statics leaves existing requests unchanged.
     */
    public RegisterRequest()
    {
        header.setOp(OperationHeader.OP_REG);
        header.setAppID(Setting.APPID);
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }
}
