/*
 * Wire protobuf message for one address entry: a domain and port labelled required, plus optional
 * ssl and ticket values, all nullable public fields. MissileCfg holds a list of these. Its copy
 * constructor, fillTagValue, equals and hashCode follow the same tag-keyed pattern as the other
 * messages in this package, with the hash cached in the field inherited from Message.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MissileAddress extends Message {

    public static final int TAG_DOMAIN = 1;
    public static final int TAG_PORT = 2;
    public static final int TAG_SSL = 3;
    public static final int TAG_TICKET = 4;
    /**
     * Neither constructor assigns these defaults, so the fields start null.
     */
    public static final String DEFAULT_DOMAIN = "";
    public static final Integer DEFAULT_PORT = 0;
    public static final Boolean DEFAULT_SSL = Boolean.valueOf(false);
    public static final Integer DEFAULT_TICKET = 0;
    /**
     * Required only by the schema label; nothing in this class checks that domain or port is set.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
    public String domain;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public Integer port;
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public Boolean ssl;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer ticket;

    public MissileAddress() {
    }

    /**
     * Copies the four field references. A null source gives an all-null instance.
     */
    public MissileAddress(MissileAddress missileaddress) {
        super();
        if (missileaddress != null) {
            domain = missileaddress.domain;
            port = missileaddress.port;
            ssl = missileaddress.ssl;
            ticket = missileaddress.ticket;
        }
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissileAddress))
            return false;
        MissileAddress missileaddress = (MissileAddress) obj;
        return equals(domain, missileaddress.domain) && equals(port, missileaddress.port) && equals(ssl, missileaddress.ssl) && equals(ticket, missileaddress.ticket);
    }

    /**
     * An unknown tag returns this unchanged. The ticket case breaks to the shared return instead
     * of returning directly, with the same effect.
     */
    public final MissileAddress fillTagValue(int tag, Object obj) {
        switch (tag) {
            default:
                return this;
            case TAG_DOMAIN:
                domain = (String) obj;
                return this;
            case TAG_PORT:
                port = (Integer) obj;
                return this;
            case TAG_SSL:
                ssl = (Boolean) obj;
                return this;
            case TAG_TICKET:
                ticket = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A 0 in the inherited cache means the hash has not been computed. Assign fields before
        // the first call, because later changes are not reflected.
        int cached = hashCode;
        if (cached == 0) {
            int ticketHash = 0;
            int domainHash;
            int portHash;
            int sslHash;
            int result;
            if (domain != null)
                domainHash = domain.hashCode();
            else
                domainHash = 0;
            if (port != null)
                portHash = port.hashCode();
            else
                portHash = 0;
            if (ssl != null)
                sslHash = ssl.hashCode();
            else
                sslHash = 0;
            if (ticket != null)
                ticketHash = ticket.hashCode();
            // Tag-order polynomial with ticket added last and unweighted. For example, port = 443
            // alone gives 443 * 37 * 37 = 606467, and adding ssl = true (hash 1231) gives (1231 +
            // 443 * 37) * 37 = 652014.
            result = ((sslHash + (portHash + domainHash * 37) * 37) * 37) + ticketHash;
            hashCode = result;
            return result;
        } else {
            return cached;
        }
    }
}
