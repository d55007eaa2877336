/*
 * Carries an md5 string and a version string as a Wire message, filled tag by tag through
 * fillTagValue or copied from another instance. equals and hashCode cover the same two fields. The
 * hash is kept in Message's cache field after first use.
 */
package com.alipay.distinguishprod.common.service.gw.request.route;

import com.squareup.wire.Message;

public final class ConsultResReqPB
        extends Message
{
    public static final int TAG_MD5 = 6;
    public static final int TAG_VERSION = 7;
    public static final String DEFAULT_MD5 = "";
    public static final String DEFAULT_VERSION = "";
    
    public String md5;

    public String version;

public ConsultResReqPB() {}

    public ConsultResReqPB(ConsultResReqPB parbundle)
    {
        super();
        if (parbundle != null)
        {
            this.md5 = parbundle.md5;
            this.version = parbundle.version;
        }
    }
    
    @Override
    public final boolean equals(Object obj)
    {
        boolean equal = true;
        if (obj != this)
        {
            // Returns false at once for null or for another type. A match needs both fields equal,
            // compared null-safely through Message's two-argument equals.
            if (!(obj instanceof ConsultResReqPB)) {
                return false;
            }
            ConsultResReqPB other = (ConsultResReqPB)obj;
            if ((!equals(this.md5, other.md5)) || (!equals(this.version, other.version))) {
                return false;
            }
        }
        return equal;
    }
    
    /**
     * Tag 6 sets md5 and tag 7 sets version, and other tags change nothing. A non-String value
     * throws ClassCastException.
     */
    public final ConsultResReqPB fillTagValue(int tag, Object obj)
    {
        switch (tag)
        {
            case TAG_VERSION:
                this.version = ((String)obj);
                break;
            case TAG_MD5:
                this.md5 = ((String)obj);
                break;
        }
        return this;
    }
    
    @Override
    public final int hashCode()
    {
        int result = 0;
        int hash = this.hashCode;
        if (hash == 0)
        {
            // Example: md5 null and version "1" give 0*37+49 = 49. A result of 0 is not told apart
            // from "not computed", so it is recomputed on each call.
            hash = (this.md5 != null ? this.md5.hashCode() : 0) * 37 + (this.version != null ? this.version.hashCode() : result);
            this.hashCode = hash;
        }
        return hash;
    }
}
