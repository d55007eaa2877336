/*
 * Serializable value made of appID, challenge and facetID. Its equality, hash and string form are
 * all built from those three strings, so instances can serve as map keys or set members as long as
 * they are not changed while stored.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class FinalChallengeParams implements Serializable
{
    /**
     * Pinned at 1 so Java serialization does not derive an id from the class shape; changing the
     * fields without changing this can break reading data that was stored earlier.
     */
    private static final long serialVersionUID = 1L;
    String                    appID;
    String                    challenge;
    String                    facetID;
    
    public FinalChallengeParams()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class rather than using instanceof, so an instance of a subclass
        // never equals a FinalChallengeParams.
        if (getClass() != obj.getClass())
            return false;
        FinalChallengeParams other = (FinalChallengeParams) obj;
        // Each field is compared null-safely: two nulls match, while a null against a non-null
        // does not.
        if (appID == null)
        {
            if (other.appID != null)
                return false;
        }
        else if (!appID.equals(other.appID))
            return false;
        if (challenge == null)
        {
            if (other.challenge != null)
                return false;
        }
        else if (!challenge.equals(other.challenge))
            return false;
        if (facetID == null)
        {
            if (other.facetID != null)
                return false;
        }
        else if (!facetID.equals(other.facetID))
            return false;
        return true;
    }
    
    public String getAppID()
    {
        return appID;
    }
    
    public String getChallenge()
    {
        return challenge;
    }
    
    public String getFacetID()
    {
        return facetID;
    }
    
    @Override
    public int hashCode()
    {
        // Uses the usual 31-multiplier mix over the same three fields that equals compares; with
        // all three null the result is ((1*31)*31)*31 = 29791.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((appID == null) ? 0 : appID.hashCode());
        result = prime * result + ((challenge == null) ? 0 : challenge.hashCode());
        result = prime * result + ((facetID == null) ? 0 : facetID.hashCode());
        return result;
    }
    
    public void setAppID(String appID)
    {
        this.appID = appID;
    }
    
    public void setChallenge(String challenge)
    {
        this.challenge = challenge;
    }
    
    public void setFacetID(String facetID)
    {
        this.facetID = facetID;
    }
    
    @Override
    public String toString()
    {
        return "FinalChallengeParams [appID=" + appID + ", challenge=" + challenge + ", facetID="
            + facetID + "]";
    }
    
}
