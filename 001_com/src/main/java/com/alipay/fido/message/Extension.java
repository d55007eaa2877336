/*
 * Mutable holder for one message extension: an id, its data string and a flag. Instances appear in
 * arrays on MatchCriteria, RegistrationAssertion and SignAssertion.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class Extension
{
    String  data;
    /**
     * Defaults to false when never set.
     */
    boolean fail_if_unknown;
    String  id;
    
    public Extension()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }
    
    public String getData()
    {
        return data;
    }
    
    public String getId()
    {
        return id;
    }
    
    public boolean isFail_if_unknown()
    {
        return fail_if_unknown;
    }
    
    public void setData(String data)
    {
        this.data = data;
    }
    
    public void setFail_if_unknown(boolean fail_if_unknown)
    {
        this.fail_if_unknown = fail_if_unknown;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
}
