/*
 * Holds the SDK settings taken from a Builder, storing version, channel, key, packages and mode
 * both as plain values and as StringCodec-encoded copies. The getters for version, channel, mode
 * and packages decode the encoded copy when the plain field is empty and cache the result in that
 * field. The package list passes through encoding as one string with a semicolon after each name.
 * Equality compares hash codes taken from channel, product name, version and packages.
 */
package com.amap.location.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ConfigInfo {
    private String key;
    private String encodedKey;
    private String channel;
    private String encodedChannel;
    private String version;
    private String encodedVersion;
    private String productName;
    private String[] packages;
    private String encodedPackages;
    private int enabled;
    private String mode;
    private String encodedMode;

    private ConfigInfo() {
        this.enabled = 1;
        this.packages = null;
    }

    ConfigInfo(Builder builder) {
        this.enabled = 1;
        this.packages = null;
        this.productName = builder.productName;
        this.version = builder.version;
        this.channel = builder.channel;
        this.key = builder.key;
        this.enabled = builder.enabled ? 1 : 0;
        this.mode = builder.mode;
        // The builder's array is stored without another copy, so the two share it.
        this.packages = builder.packages;
        // Encoded copies let the plain values be restored lazily by the getters.
        this.encodedVersion = StringCodec.encode(this.version);
        this.encodedChannel = StringCodec.encode(this.channel);
        this.encodedKey = StringCodec.encode(this.key);
        this.encodedPackages = StringCodec.encode(joinPackages(this.packages));
        this.encodedMode = StringCodec.encode(this.mode);
    }

    /**
     * Puts the encoded value in a one-entry map under the column name a1 and lets
     * DbManager.toWhereClause format it.
     */
    public static String encodeParam(String value) {
        Map<String, String> params = new HashMap<>();
        params.put("a1", StringCodec.encode(value));
        return DbManager.toWhereClause(params);
    }

    private static String joinPackages(String[] names) {
        String joined = null;

        if(names != null) {
            try {
                StringBuilder builder = new StringBuilder();
                int length = names.length;

                // Every name gets a trailing separator, so {"a","b"} becomes "a;b;".
                for(int index = 0; index < length; ++index) {
                    String name = names[index];
                    builder.append(name).append(";");
                }

                joined = builder.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return joined;
    }

    private static String[] splitPackages(String joined) {
        String[] names = null;

        try {
            // String.split drops trailing empty strings, so "a;b;" yields {"a","b"}; a null input
            // is caught and null is returned.
            names = joined.split(";");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return names;
    }

    public static String getDefaultQuery() {
        return "a6=1";
    }

    public final String getChannel() {
        // The plain value wins; decoding only happens when it is empty and an encoded copy exists.
        if(TextUtils.isEmpty(this.channel) && !TextUtils.isEmpty(this.encodedChannel)) {
            this.channel = StringCodec.decode(this.encodedChannel);
        }

        return this.channel;
    }

    public final void setEnabled(boolean enabled) {
        // Stored as 1 or 0; isEnabled treats only 1 as enabled.
        this.enabled = enabled?1:0;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getVersion() {
        if(TextUtils.isEmpty(this.version) && !TextUtils.isEmpty(this.encodedVersion)) {
            this.version = StringCodec.decode(this.encodedVersion);
        }

        return this.version;
    }

    public final String getMode() {
        if(TextUtils.isEmpty(this.mode) && !TextUtils.isEmpty(this.encodedMode)) {
            this.mode = StringCodec.decode(this.encodedMode);
        }

        // When neither the plain nor the encoded mode yields text, the mode falls back to
        // "standard" and is kept.
        if(TextUtils.isEmpty(this.mode)) {
            this.mode = "standard";
        }

        return this.mode;
    }

    public final boolean isEnabled() {
        return this.enabled == 1;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if(other != null) {
            if(other == this) {
                result = true;
            } else if(this.getClass() == other.getClass()) {
                ConfigInfo that = (ConfigInfo)other;
                // Key, mode and enabled are not part of hashCode, so they have no effect on
                // equality.
                result = this.hashCode() == that.hashCode();
            }
        }

        return result;
    }

    public final String[] getPackages() {
        if((this.packages == null || this.packages.length == 0) && !TextUtils.isEmpty(this.encodedPackages)) {
            this.packages = splitPackages(StringCodec.decode(this.encodedPackages));
        }

        // Callers get a copy of the array; if both the array and its encoded form are absent,
        // packages is still null and clone throws NullPointerException.
        return this.packages.clone();
    }

    @Override
    public int hashCode() {
        HashAccumulator accumulator = new HashAccumulator();
        // Reads the fields directly rather than through the getters, so values not yet decoded are
        // hashed as they stand.
        accumulator.add(this.channel).add(this.productName).add(this.version).add(this.packages);
        return accumulator.toHash();
    }
}
