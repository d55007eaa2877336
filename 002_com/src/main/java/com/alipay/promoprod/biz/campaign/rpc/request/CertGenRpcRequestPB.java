/*
 * Wire message with four optional fields: lotNumber, props (a MapStringString), domain and refer.
 * Tags run lotNumber 1, props 2, domain 3, refer 4, and this tag order, not the declaration order,
 * fixes the order used by equals and hashCode. fillTagValue routes each tagged value into its
 * field. The hash is cached in the inherited hashCode field.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

public final class CertGenRpcRequestPB extends Message
{

    public static final String DEFAULT_DOMAIN = "";
    public static final String DEFAULT_LOTNUMBER = "";
    public static final String DEFAULT_REFER = "";
    /**
     * Each tag value must equal its case label in fillTagValue.
     */
    public static final int TAG_DOMAIN = 3;
    public static final int TAG_LOTNUMBER = 1;
    public static final int TAG_PROPS = 2;
    public static final int TAG_REFER = 4;
    public String domain;
    public String lotNumber;
    public MapStringString props;
    public String refer;

    public CertGenRpcRequestPB()
    {
    }

    /**
     * Assigns the source's references, so props is the same object in both messages. A null source
     * leaves all four fields null.
     */
    public CertGenRpcRequestPB(CertGenRpcRequestPB message)
    {
        super();
        if (message != null)
        {
            lotNumber = message.lotNumber;
            props = message.props;
            domain = message.domain;
            refer = message.refer;
        }
    }

    @Override
    public final boolean equals(Object message)
    {
        boolean flag = true;
        if (message != this)
        {
            if (!(message instanceof CertGenRpcRequestPB))
            {
                flag = false;
            } else
            {
                message = (CertGenRpcRequestPB)message;
                // The && chain stops at the first field that differs, checking lotNumber, props,
                // domain and refer in that order.
                return equals(lotNumber, ((CertGenRpcRequestPB) (message)).lotNumber) && equals(props, ((CertGenRpcRequestPB) (message)).props) && equals(domain, ((CertGenRpcRequestPB) (message)).domain) && equals(refer, ((CertGenRpcRequestPB) (message)).refer);
            }
        }
        return flag;
    }

    /**
     * Puts obj into the field for tag i and returns this. Tags outside 1 to 4 change nothing, and
     * a mistyped obj throws ClassCastException.
     */
    public final CertGenRpcRequestPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 1:
            lotNumber = (String)obj;
            break;

        case 2:
            props = (MapStringString)obj;
            break;

        case 3:
            domain = (String)obj;
            break;

        case 4:
            refer = (String)obj;
            break;

        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int i = 0;
        int k = hashCode;
        // Only a cached value of 0 triggers the computation, so a hash that genuinely equals 0 is
        // never kept.
        if (k == 0)
        {
            int l;
            int i1;
            int j1;
            if (lotNumber != null)
            {
                k = lotNumber.hashCode();
            } else
            {
                k = 0;
            }
            // Expanded, the hash is h(lotNumber)*50653 + h(props)*1369 + h(domain)*37 + h(refer),
            // with null fields as 0 and int overflow wrapping.
            l = k * 37;
            if (props != null)
            {
                k = props.hashCode();
            } else
            {
                k = 0;
            }
            i1 = (k + l) * 37;
            if (domain != null)
            {
                k = domain.hashCode();
            } else
            {
                k = 0;
            }
            j1 = (k + i1) * 37;
            k = i;
            if (refer != null)
            {
                k = refer.hashCode();
            }
            k = j1 + k;
            hashCode = k;
        }
        return k;
    }
}
