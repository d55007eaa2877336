/*
 * Common header carried by request and response messages: an operation name, an application ID,
 * optional server data and a protocol Version. The request and response constructors set op from
 * the OP_ constants and appID from Setting. equals and hashCode cover all four fields, and they
 * cover upv through Version's own equals and hashCode.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class OperationHeader
{
    /**
     * Public and not final, so any code can reassign them; constructors that copy them read
     * whatever value they hold at that moment.
     */
    public static String OP_REG="Reg";
    public static String OP_DEREG="DeReg";
    public static String OP_AUTH="Auth";
    String               appID;
    String                    op;
    String                    serverData;
    /**
     * Built eagerly, so every new header carries the version that Setting holds when the header is
     * constructed.
     */
    Version                   upv = new Version();

    /**
     * Does not touch upv, which keeps the default from its field initializer.
     */
    public OperationHeader(String op, String appID) {
        super();
        this.op = op;
        this.appID = appID;
    }

	/**
	 * Leaves op, appID and serverData null.
	 */
	public OperationHeader() {
        super();
        if (Boolean.FALSE) {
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
        if (getClass() != obj.getClass())
            return false;
        OperationHeader other = (OperationHeader) obj;
        if (appID == null)
        {
            if (other.appID != null)
                return false;
        }
        else if (!appID.equals(other.appID))
            return false;
        if (op == null)
        {
            if (other.op != null)
                return false;
        }
        else if (!op.equals(other.op))
            return false;
        if (serverData == null)
        {
            if (other.serverData != null)
                return false;
        }
        else if (!serverData.equals(other.serverData))
            return false;
        // Compares upv by value through Version.equals, so two headers holding distinct Version
        // objects with the same numbers are equal.
        if (upv == null)
        {
            if (other.upv != null)
                return false;
        }
        else if (!upv.equals(other.upv))
            return false;
        return true;
    }

    public String getAppID()
    {
        return appID;
    }
    
    public String getOp()
    {
        return op;
    }
    
    public String getServerData()
    {
        return serverData;
    }
    
    public Version getUpv()
    {
        return upv;
    }
    
    @Override
    public int hashCode()
    {
        // Example: with only upv set, to version 1.0, upv hashes to 992 and the result is
        // 31*31*31*31 + 992 = 923521 + 992 = 924513.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((appID == null) ? 0 : appID.hashCode());
        result = prime * result + ((op == null) ? 0 : op.hashCode());
        result = prime * result + ((serverData == null) ? 0 : serverData.hashCode());
        result = prime * result + ((upv == null) ? 0 : upv.hashCode());
        return result;
    }
    
    public void setAppID(String appID)
    {
        this.appID = appID;
    }
    
    public void setOp(String op)
    {
        this.op = op;
    }
    
    public void setServerData(String serverData)
    {
        this.serverData = serverData;
    }
    
    public void setUpv(Version upv)
    {
        this.upv = upv;
    }
    
    @Override
    public String toString()
    {
        return "OperationHeader [upv=" + upv + ", op=" + op + ", appID=" + appID + ", serverData="
            + serverData + "]";
    }
    
}
