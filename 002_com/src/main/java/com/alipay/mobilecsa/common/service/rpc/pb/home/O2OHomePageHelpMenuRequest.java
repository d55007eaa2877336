/*
 * Declares a Wire protobuf message with no fields, so any two instances are equal and every
 * instance hashes to the constant 0.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OHomePageHelpMenuRequest extends Message
{

    public O2OHomePageHelpMenuRequest()
    {
    }

    /**
     * The argument is ignored; there is nothing to copy.
     */
    public O2OHomePageHelpMenuRequest(O2OHomePageHelpMenuRequest request)
    {
        super();
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof O2OHomePageHelpMenuRequest))
            return false;
        return true;
    }

    // No fields: every tag is ignored.
    public final O2OHomePageHelpMenuRequest fillTagValue(int tag, Object value)
    {
        return this;
    }

    @Override
    public final int hashCode()
    {
        return 0;
    }
}
