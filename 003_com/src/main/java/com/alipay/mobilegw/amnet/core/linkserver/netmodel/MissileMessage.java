/*
 * Wire protobuf message with a required 64-bit id, an optional on flag and an optional nested
 * MissileCfg. fillTagValue sets one field per tag. equals and hashCode cover id, on and cfg, with
 * the hash cached in the field inherited from Message and cfg's own hash folded in last.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MissileMessage extends Message {

    public static final int TAG_CFG = 3;
    public static final int TAG_ID = 1;
    public static final int TAG_ON = 2;
    public static final Long DEFAULT_ID = Long.valueOf(0L);
    public static final Boolean DEFAULT_ON = Boolean.valueOf(false);
    @ProtoField(tag = 3)
    public MissileCfg cfg;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public Long id;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean on;

    public MissileMessage() {
    }

    /**
     * Copies references only, so the copy and the source share one MissileCfg instance and a
     * change to its fields shows in both. A null source leaves all fields null.
     */
    public MissileMessage(MissileMessage missilemessage) {
        super();
        if (missilemessage != null) {
            id = missilemessage.id;
            on = missilemessage.on;
            cfg = missilemessage.cfg;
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
        if (!(obj instanceof MissileMessage)) {
            return false;
        }
        MissileMessage missilemessage = (MissileMessage) obj;
        return equals(id, missilemessage.id) && equals(on, missilemessage.on) && equals(cfg, missilemessage.cfg);
    }

    /**
     * An unknown tag returns this unchanged; a value of the wrong type throws ClassCastException
     * at the cast.
     */
    public final MissileMessage fillTagValue(int tag, Object obj) {
        switch (tag) {
            default:
                return this;
            case TAG_ID:
                id = (Long) obj;
                return this;
            case TAG_ON:
                on = (Boolean) obj;
                return this;
            case TAG_CFG:
                cfg = (MissileCfg) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int cached = hashCode;
        if (cached == 0) {
            int cfgHash = 0;
            int idHash;
            int onHash;
            int partial;
            int result;
            if (id != null)
                idHash = id.hashCode();
            else
                idHash = 0;
            if (on != null)
                onHash = on.hashCode();
            else
                onHash = 0;
            // The + 0 adds nothing. For example, with id = 5 and on unset, partial = 5 * 37 * 37 =
            // 6845, and a null cfg leaves the result at 6845.
            partial = ((onHash + idHash * 37) * 37) + 0;
            // MissileCfg.hashCode caches its value in the cfg instance, so a cfg changed after it
            // was hashed keeps its old contribution here.
            if (cfg != null)
                cfgHash = cfg.hashCode();
            result = partial + cfgHash;
            hashCode = result;
            return result;
        } else {
            return cached;
        }
    }
}
