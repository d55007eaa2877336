/*
 * Models one entry of a config list as a Wire Message of six nullable strings: type, key, title,
 * value, action and editable, all held as text, including editable. Fields are filled by tag
 * through fillTagValue or copied from another item. equals and the cached hashCode cover the six
 * fields in declaration order.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

/**
 * config 配置中的每一项
 */
public final class ConfigItem extends Message {
    /**
     * type:STRING
     */
    public String type;
    /**
     * type:STRING
     */
    public String key;
    /**
     * type:STRING
     */
    public String title;
    /**
     * type:STRING
     */
    public String value;
    /**
     * type:STRING
     */
    public String action;
    /**
     * type:STRING
     */
    public String editable;

    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_VALUE = "";
    public static final String DEFAULT_ACTION = "";
    public static final String DEFAULT_EDITABLE = "";

    /**
     * Tags 1 to 6 match declaration order, and fillTagValue switches on these same constants.
     */
    public static final int TAG_TYPE = 1;
    public static final int TAG_KEY = 2;
    public static final int TAG_TITLE = 3;
    public static final int TAG_VALUE = 4;
    public static final int TAG_ACTION = 5;
    public static final int TAG_EDITABLE = 6;

    public ConfigItem() {
    }

    /**
     * A null item leaves all six fields null; otherwise each String is assigned directly.
     */
    public ConfigItem(ConfigItem item) {
        super();
        if (item != null) {
            this.type = item.type;
            this.key = item.key;
            this.title = item.title;
            this.value = item.value;
            this.action = item.action;
            this.editable = item.editable;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigItem)) {
            return false;
        }
        ConfigItem configItem = (ConfigItem) obj;
        // All six fields must match, and the check stops at the first that differs.
        if (equals(this.type, configItem.type) && equals(this.key, configItem.key) && equals(this.title, configItem.title) && equals(this.value, configItem.value) && equals(this.action, configItem.action) && equals(this.editable, configItem.editable)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields fold as result * 37 + next hash, with null counting as 0. For example, with only
        // key set to "a" (hash 97): type gives 0, key gives 0 * 37 + 97 = 97, and then title,
        // value, action and editable each multiply by 37, giving 97 * 37^4 = 97 * 1874161 =
        // 181793617. An item with every field null hashes to 0 and is never cached.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = this.type != null ? this.type.hashCode() : 0;
            result = result * 37 + (this.key != null ? this.key.hashCode() : 0);
            result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
            result = result * 37 + (this.action != null ? this.action.hashCode() : 0);
            result = result * 37 + (this.editable != null ? this.editable.hashCode() : 0);
            hashCode = result;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Every case casts to String, so editable must also arrive as text; a Boolean obj would throw
     * ClassCastException, and unknown tags change nothing.
     */
    public final ConfigItem fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_TYPE /*1*/:
                this.type = (String) obj;
                break;
            case TAG_KEY /*2*/:
                this.key = (String) obj;
                break;
            case TAG_TITLE /*3*/:
                this.title = (String) obj;
                break;
            case TAG_VALUE /*4*/:
                this.value = (String) obj;
                break;
            case TAG_ACTION /*5*/:
                this.action = (String) obj;
                break;
            case TAG_EDITABLE /*6*/:
                this.editable = (String) obj;
                break;
        }
        return this;
    }
}
