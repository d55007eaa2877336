/*
 * Pairs a two-level array of accepted MatchCriteria with a flat array of disallowed ones. The
 * class only stores the arrays and returns them unchanged, and both are null until set.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class Policy
{
    MatchCriteria[][] accepted;
    MatchCriteria[]   disallowed;
    
    public Policy()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }
    
    public MatchCriteria[][] getAccepted()
    {
        return accepted;
    }
    
    public MatchCriteria[] getDisallowed()
    {
        return disallowed;
    }
    
    public void setAccepted(MatchCriteria[][] accepted)
    {
        this.accepted = accepted;
    }
    
    public void setDisallowed(MatchCriteria[] disallowed)
    {
        this.disallowed = disallowed;
    }
}
