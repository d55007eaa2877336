/*
 * Holds a Wire protobuf message of seven optional settings, each a nullable public field keyed by
 * a tag number. Values reach the fields by direct assignment, by the copy constructor, or by
 * fillTagValue given a tag and a value. equals and hashCode both cover all seven fields in tag
 * order, and hashCode caches its result in the field inherited from Message.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MiscSetting extends Message {

    public static final int TAG_AMNET_MESSAGE_CACHE_TIME = 3;
    public static final int TAG_CLIENT_ZIP_MIN_LENGTH = 5;
    public static final int TAG_COMPRESS_METHOD = 2;
    public static final int TAG_ENABLE_ZSTD = 7;
    public static final int TAG_LOGGER_LEVEL = 1;
    public static final int TAG_QUICK_RECONNECT_SWITCH = 4;

    public static final int TAG_SHORT_CONNECT_DURATION = 6;
    /**
     * The DEFAULT_ values are published constants only. Neither constructor assigns them, so a new
     * MiscSetting has every field null until it is set.
     */
    public static final CompressMethodEnum DEFAULT_COMPRESS_METHOD = CompressMethodEnum.PLAIN;
    public static final Integer DEFAULT_AMNET_MESSAGE_CACHE_TIME = 0;

    public static final Integer DEFAULT_QUICK_RECONNECT_SWITCH = 1;
    public static final Integer DEFAULT_CLIENT_ZIP_MIN_LENGTH = 256;
    public static final Integer DEFAULT_SHORT_CONNECT_DURATION = 0;
    public static final Boolean DEFAULT_ENABLE_ZSTD = Boolean.valueOf(true);
    public static final LoggerLevelEnum DEFAULT_LOGGER_LEVEL = LoggerLevelEnum.DEBUG;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer amnet_message_cache_time;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer client_zip_min_length;
    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public CompressMethodEnum compress_method;
    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public Boolean enable_zstd;
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public LoggerLevelEnum logger_level;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public Integer quick_reconnect_switch;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer short_connect_duration;

    public MiscSetting() {
    }

    /**
     * Copies the seven field references from the source. A null source yields an all-null instance
     * instead of throwing.
     */
    public MiscSetting(MiscSetting miscsetting) {
        super();
        if (miscsetting != null) {
            logger_level = miscsetting.logger_level;
            compress_method = miscsetting.compress_method;
            amnet_message_cache_time = miscsetting.amnet_message_cache_time;
            quick_reconnect_switch = miscsetting.quick_reconnect_switch;
            client_zip_min_length = miscsetting.client_zip_min_length;
            short_connect_duration = miscsetting.short_connect_duration;
            enable_zstd = miscsetting.enable_zstd;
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
        if (!(obj instanceof MiscSetting))
            return false;
        MiscSetting miscsetting = (MiscSetting) obj;
        // Compares each field with Message's two-argument equals, in tag order, and stops at the
        // first mismatch. It must cover the same fields as hashCode so that equal messages hash
        // equally.
        return equals(logger_level, miscsetting.logger_level) && equals(compress_method, miscsetting.compress_method) && equals(amnet_message_cache_time, miscsetting.amnet_message_cache_time) && equals(quick_reconnect_switch, miscsetting.quick_reconnect_switch) && equals(client_zip_min_length, miscsetting.client_zip_min_length) && equals(short_connect_duration, miscsetting.short_connect_duration) && equals(enable_zstd, miscsetting.enable_zstd);
    }

    /**
     * Sets the one field whose tag matches and returns this for chaining. An unknown tag changes
     * nothing, a null value clears the field, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public final MiscSetting fillTagValue(int tag, Object obj) {
        switch (tag) {
            default:
                return this;
            case TAG_LOGGER_LEVEL:
                logger_level = (LoggerLevelEnum) obj;
                return this;
            case TAG_COMPRESS_METHOD:
                compress_method = (CompressMethodEnum) obj;
                return this;
            case TAG_AMNET_MESSAGE_CACHE_TIME:
                amnet_message_cache_time = (Integer) obj;
                return this;
            case TAG_QUICK_RECONNECT_SWITCH:
                quick_reconnect_switch = (Integer) obj;
                return this;
            case TAG_CLIENT_ZIP_MIN_LENGTH:
                client_zip_min_length = (Integer) obj;
                return this;
            case TAG_SHORT_CONNECT_DURATION:
                short_connect_duration = (Integer) obj;
                return this;
            case TAG_ENABLE_ZSTD:
                enable_zstd = (Boolean) obj;
                return this;
        }
    }

    @Override
    public final int hashCode() {
        // hashCode is the cache inherited from Message, where 0 means not yet computed, so a
        // message whose real hash is 0 is recomputed on every call. The fields are public and
        // mutable, so assign them before the first call; later assignments are not reflected in
        // the cached value.
        int cached = hashCode;
        if (cached == 0) {
            int loggerLevelHash;
            int compressMethodHash;
            int cacheTimeHash;
            int reconnectSwitchHash;
            int zipMinLengthHash;
            int shortConnectHash;
            int enableZstdHash;
            int result;
            if (logger_level != null)
                loggerLevelHash = logger_level.hashCode();
            else
                loggerLevelHash = 0;
            if (compress_method != null)
                compressMethodHash = compress_method.hashCode();
            else
                compressMethodHash = 0;
            if (amnet_message_cache_time != null)
                cacheTimeHash = amnet_message_cache_time.hashCode();
            else
                cacheTimeHash = 0;
            if (quick_reconnect_switch != null)
                reconnectSwitchHash = quick_reconnect_switch.hashCode();
            else
                reconnectSwitchHash = 0;
            if (client_zip_min_length != null)
                zipMinLengthHash = client_zip_min_length.hashCode();
            else
                zipMinLengthHash = 0;
            if (short_connect_duration != null)
                shortConnectHash = short_connect_duration.hashCode();
            else
                shortConnectHash = 0;
            if (enable_zstd != null)
                enableZstdHash = enable_zstd.hashCode();
            else
                enableZstdHash = 0;
            // Folds the fields in tag order as a base-37 polynomial, with null counting as 0. For
            // example, only short_connect_duration = 2 gives 2 * 37 = 74, and enable_zstd = true
            // then adds Boolean.TRUE's hash 1231, for 1305.
            result = (shortConnectHash + (zipMinLengthHash + (reconnectSwitchHash + (cacheTimeHash + (compressMethodHash + loggerLevelHash * 37) * 37) * 37) * 37) * 37) * 37;
            // enable_zstd is the one field not multiplied by 37. Adding it only when nonzero gives
            // the same sum as adding it unconditionally.
            if (enableZstdHash != 0)
                result += enableZstdHash;
            hashCode = result;
            return result;
        } else {
            return cached;
        }
    }
}
