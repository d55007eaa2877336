/*
 * Protocol version held as major and minor ints, compared and hashed by value.
 */
package com.alipay.fido.message;

import com.alipay.android.hackbyte.ClassVerifier;

public class Version
{
    /**
     * These initializers copy Setting each time an object is built; the two-argument constructor
     * then overwrites them.
     */
    int mj = Setting.majorVersion;
    int mn = Setting.minorVersion;
    
    public Version(int mj, int mn) {
        super();
        this.mj = mj;
        this.mn = mn;
    }

	public Version() {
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
        Version other = (Version) obj;
        if (mj != other.mj)
            return false;
        if (mn != other.mn)
            return false;
        return true;
    }
    
    public int getMj()
    {
        return mj;
    }
    
    public int getMn()
    {
        return mn;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // With major 1 and minor 0 the result is (31*1+1)*31+0 = 992.
        result = prime * result + mj;
        result = prime * result + mn;
        return result;
    }
    
    public void setMj(int mj)
    {
        this.mj = mj;
    }
    
    public void setMn(int mn)
    {
        this.mn = mn;
    }
    
}
