/*
 * Wire protobuf message grouping a MissileTime moment, a duration, a list of MissileAddress
 * entries, a list of raw ByteString payloads, several int32 values labelled required, and an
 * optional wifi flag. MissileMessage carries it as its cfg. Scalars and the nested moment are held
 * by reference, while the two repeated fields pass through Message's list helpers: copyOf in the
 * copy constructor and immutableCopyOf in fillTagValue. equals and hashCode cover all ten fields
 * in tag order, and the hash is cached in the field inherited from Message.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class MissileCfg extends Message {

    public static final int TAG_ADDRESS = 3;
    public static final int TAG_DELAY = 9;
    public static final int TAG_DURATION = 2;
    public static final int TAG_DYNAMIC_MAX = 6;
    public static final int TAG_DYNAMIC_MIN = 5;
    public static final int TAG_LINK = 8;
    public static final int TAG_MOMENT = 1;
    public static final int TAG_STATIC_DATA = 4;
    public static final int TAG_TPS = 7;
    public static final int TAG_WIFI = 10;
    /**
     * The default lists are Collections.emptyList(), which is immutable. No constructor assigns
     * any DEFAULT_ value, so every field starts null.
     */
    public static final List<MissileAddress> DEFAULT_ADDRESS = Collections.emptyList();
    public static final Long DEFAULT_DURATION = Long.valueOf(0L);

    public static final List<ByteString> DEFAULT_STATIC_DATA = Collections.emptyList();
    public static final Integer DEFAULT_DYNAMIC_MIN = 0;
    public static final Integer DEFAULT_DYNAMIC_MAX = 0;
    public static final Integer DEFAULT_TPS = 0;
    public static final Integer DEFAULT_LINK = 0;
    public static final Integer DEFAULT_DELAY = 0;
    public static final Boolean DEFAULT_WIFI = Boolean.valueOf(true);
    /**
     * A null list and an empty list contribute the same value to hashCode.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3)
    public List<MissileAddress> address;
    /**
     * Fields labelled REQUIRED are required only by the schema; this class neither checks nor
     * fills them.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 9, type = Message.Datatype.INT32)
    public Integer delay;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public Long duration;
    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT32)
    public Integer dynamic_max;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT32)
    public Integer dynamic_min;
    @ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.INT32)
    public Integer link;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public MissileTime moment;
    @ProtoField(label = Message.Label.REPEATED, tag = 4, type = Message.Datatype.BYTES)
    public List<ByteString> static_data;
    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.INT32)
    public Integer tps;
    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public Boolean wifi;

    public MissileCfg() {
    }

    /**
     * Scalars and the moment reference are assigned as they are, while the two lists go through
     * Message.copyOf rather than plain assignment. A null source leaves every field null.
     */
    public MissileCfg(MissileCfg misscfg) {
        super();
        if (misscfg != null) {
            moment = misscfg.moment;
            duration = misscfg.duration;
            address = copyOf(misscfg.address);
            static_data = copyOf(misscfg.static_data);
            dynamic_min = misscfg.dynamic_min;
            dynamic_max = misscfg.dynamic_max;
            tps = misscfg.tps;
            link = misscfg.link;
            delay = misscfg.delay;
            wifi = misscfg.wifi;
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
        if (!(obj instanceof MissileCfg)) {
            return false;
        }
        MissileCfg misscfg = (MissileCfg) obj;
        // Compares the fields in tag order with Message's equals overloads, including the list
        // fields. Keep this field set identical to the one hashed below.
        return equals(moment, misscfg.moment) && equals(duration, misscfg.duration) && equals(address, misscfg.address) && equals(static_data, misscfg.static_data) && equals(dynamic_min, misscfg.dynamic_min) && equals(dynamic_max, misscfg.dynamic_max) && equals(tps, misscfg.tps) && equals(link, misscfg.link) && equals(delay, misscfg.delay) && equals(wifi, misscfg.wifi);
    }

    /**
     * An unknown tag leaves the message unchanged. List values are cast to a raw List and passed
     * to immutableCopyOf; other values are cast to the field's type, so a wrong type throws
     * ClassCastException.
     */
    public final MissileCfg fillTagValue(int tag, Object obj) {
        switch (tag) {
            default:
                return this;
            case TAG_MOMENT:
                moment = (MissileTime) obj;
                return this;
            case TAG_DURATION:
                duration = (Long) obj;
                return this;
            case TAG_ADDRESS:
                address = immutableCopyOf((List) obj);
                return this;
            case TAG_STATIC_DATA:
                static_data = immutableCopyOf((List) obj);
                return this;
            case TAG_DYNAMIC_MIN:
                dynamic_min = (Integer) obj;
                return this;
            case TAG_DYNAMIC_MAX:
                dynamic_max = (Integer) obj;
                return this;
            case TAG_TPS:
                tps = (Integer) obj;
                return this;
            case TAG_LINK:
                link = (Integer) obj;
                return this;
            case TAG_DELAY:
                delay = (Integer) obj;
                return this;
            case TAG_WIFI:
                wifi = (Boolean) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A 0 in the inherited cache means the hash has not been computed. Assign every field
        // before the first call, because later changes are not reflected.
        int cached = hashCode;
        if (cached == 0) {
            int wifiPart = 0;
            int momentHash;
            int durationHash;
            int addressHash;
            int staticDataHash;
            int dynamicMinHash;
            int dynamicMaxHash;
            int tpsHash;
            int linkHash;
            int delayHash;
            int wifiHash;
            int partial;
            int result;
            if (moment != null)
                momentHash = moment.hashCode();
            else
                momentHash = 0;
            if (duration != null)
                durationHash = duration.hashCode();
            else
                durationHash = 0;
            // A null list hashes as 1, the value an empty java.util.List gives under the List
            // hashCode contract, so null and empty lists hash alike.
            if (address != null)
                addressHash = address.hashCode();
            else
                addressHash = 1;
            if (static_data != null)
                staticDataHash = static_data.hashCode();
            else
                staticDataHash = 1;
            if (dynamic_min != null)
                dynamicMinHash = dynamic_min.hashCode();
            else
                dynamicMinHash = 0;
            if (dynamic_max != null)
                dynamicMaxHash = dynamic_max.hashCode();
            else
                dynamicMaxHash = 0;
            if (tps != null)
                tpsHash = tps.hashCode();
            else
                tpsHash = 0;
            if (link != null)
                linkHash = link.hashCode();
            else
                linkHash = 0;
            if (delay != null)
                delayHash = delay.hashCode();
            else
                delayHash = 0;
            if (wifi != null)
                wifiHash = wifi.hashCode();
            else
                wifiHash = 0;
            // Base-37 polynomial in tag order with int wraparound. Each field is weighted by 37
            // raised to the number of fields after it, so each unit of delay moves the hash by 37
            // and each unit of link by 1369.
            partial = (delayHash + (linkHash + (tpsHash + (dynamicMaxHash + (dynamicMinHash + ((staticDataHash + (addressHash + (durationHash + momentHash * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37) * 37;
            // wifi is the one field added without weight. The nonzero guard changes nothing, since
            // wifiPart starts at 0.
            if (wifiHash != 0)
                wifiPart = wifiHash;
            result = partial + wifiPart;
            hashCode = result;
            return result;
        } else {
            return cached;
        }
    }
}
