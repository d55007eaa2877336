/*
 * A major and minor version pair compared by value. The no-argument constructor copies
 * Setting.majorVersion and Setting.minorVersion when it runs, so later changes to Setting leave
 * existing instances as they were. equals requires the exact same class, so a subclass instance
 * never equals a plain Version.
 */
package com.alipay.fido.message;

public class Version {
    int mj = Setting.majorVersion;
    int mn = Setting.minorVersion;

    public Version() {
    }

    public Version(int mj, int mn) {
        super();
        this.mj = mj;
        this.mn = mn;
    }

    @Override
    public boolean equals(Object obj) {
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

    public int getMj() {
        return mj;
    }

    public int getMn() {
        return mn;
    }

    @Override
    public int hashCode() {
        // Combines both numbers with the usual 31 multiplier; for version 1.0 this gives
        // (31*1+1)*31+0 = 992.
        final int prime = 31;
        int result = 1;
        result = prime * result + mj;
        result = prime * result + mn;
        return result;
    }

    public void setMj(int mj) {
        this.mj = mj;
    }

    public void setMn(int mn) {
        this.mn = mn;
    }

}
