/*
 * Wire protocol-buffer message for one configuration entry made of six string fields tagged 1 to
 * 6. fillTagValue fills fields by tag during decoding, and the copy constructor duplicates an
 * entry. equals and hashCode cover all six fields in tag order, and the hash is cached after its
 * first nonzero result.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class ConfigItem extends Message {
    /**
     * editable is a String rather than a boolean, and like every default here it is empty; the
     * constructors never assign these defaults.
     */
    public static final String DEFAULT_ACTION = "";
    public static final String DEFAULT_EDITABLE = "";
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_ACTION = 5;
    public static final int TAG_EDITABLE = 6;
    public static final int TAG_KEY = 2;
    public static final int TAG_TITLE = 3;
    public static final int TAG_TYPE = 1;
    public static final int TAG_VALUE = 4;
    public String action;
    public String editable;
    public String key;
    public String title;
    public String type;
    public String value;

    public ConfigItem() {
    }

    /**
     * A null source leaves all six fields null.
     */
    public ConfigItem(ConfigItem configItem) {
        super();
        if (configItem != null) {
            this.type = configItem.type;
            this.key = configItem.key;
            this.title = configItem.title;
            this.value = configItem.value;
            this.action = configItem.action;
            this.editable = configItem.editable;
        }
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigItem)) {
            return false;
        }
        ConfigItem configItem = (ConfigItem) obj;
        return equals(this.type, configItem.type) && equals(this.key, configItem.key) && equals(this.title, configItem.title) && equals(this.value, configItem.value) && equals(this.action, configItem.action) && equals(this.editable, configItem.editable);
    }

    /**
     * Tags 1..6 map to the fields in the order of the TAG_ constants, and any other tag is
     * ignored. Returns this so calls can chain.
     */
    public final ConfigItem fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.type = (String) obj;
                break;
            case 2:
                this.key = (String) obj;
                break;
            case 3:
                this.title = (String) obj;
                break;
            case 4:
                this.value = (String) obj;
                break;
            case 5:
                this.action = (String) obj;
                break;
            case 6:
                this.editable = (String) obj;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // 0 also means not computed, so an all-null entry, whose hash is 0, is recomputed on each
        // call.
        int i = this.hashCode;
        if (i == 0) {
            int i2 = 0;
            // The first five fields are folded with multiplier 37, and the result is multiplied
            // once more to leave room for editable, which is added below. Example: with only
            // editable = "a" set, the hash is 0 + 97 = 97.
            int hashCode = (((((((((this.type != null ? this.type.hashCode() : 0) * 37) + (this.key != null ? this.key.hashCode() : 0)) * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.value != null ? this.value.hashCode() : 0)) * 37) + (this.action != null ? this.action.hashCode() : 0)) * 37;
            if (this.editable != null) {
                i2 = this.editable.hashCode();
            }
            this.hashCode = hashCode + i2;
            return this.hashCode;
        }
        return i;
    }
}
