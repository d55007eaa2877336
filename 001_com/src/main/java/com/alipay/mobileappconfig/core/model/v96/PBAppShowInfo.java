/*
 * Display data for one app: twelve optional String and Boolean fields, each tied to a protobuf tag
 * by ProtoField. The copy constructor, fillTagValue, equals and hashCode all handle the fields in
 * tag order 1 to 12, whatever order they are declared in. The hash is built by folding each
 * field's hash with a factor of 37 and is cached in the inherited hashCode field.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAppShowInfo extends Message {
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_APPIDALIAS = "";
    public static final String DEFAULT_BUNDLEEXTRA = "";
    public static final String DEFAULT_DESC = "";
    public static final Boolean DEFAULT_DISPLAY = false;
    public static final String DEFAULT_ICOURL = "";
    public static final Boolean DEFAULT_MOVABLE = false;
    public static final String DEFAULT_NAME = "";
    /**
     * This is the only Boolean default set to true; display and movable default to false.
     */
    public static final Boolean DEFAULT_RECOMMEND = true;
    public static final String DEFAULT_SLOGAN = "";
    public static final String DEFAULT_STAGEEXTPROP = "";
    public static final String DEFAULT_STAGESCHEMAURI = "";
    /**
     * Each TAG_ constant matches the tag in its field's ProtoField annotation and the case label
     * in fillTagValue, so all three must change together.
     */
    public static final int TAG_APPID = 1;
    public static final int TAG_APPIDALIAS = 12;
    public static final int TAG_BUNDLEEXTRA = 10;
    public static final int TAG_DESC = 4;
    public static final int TAG_DISPLAY = 6;
    public static final int TAG_ICOURL = 3;
    public static final int TAG_MOVABLE = 7;
    public static final int TAG_NAME = 2;
    public static final int TAG_RECOMMEND = 8;
    public static final int TAG_SLOGAN = 5;
    public static final int TAG_STAGEEXTPROP = 11;
    public static final int TAG_STAGESCHEMAURI = 9;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String appId;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String appIdAlias;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String bundleExtra;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String desc;
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public Boolean display;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String icoUrl;
    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public Boolean movable;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;
    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public Boolean recommend;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String slogan;
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String stageExtProp;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String stageSchemaUri;

    public PBAppShowInfo() {
    }

    /**
     * All fields are Strings or Booleans, which are immutable, so copying the references leaves
     * the copy with no mutable state shared with the source. A null source leaves every field
     * null.
     */
    public PBAppShowInfo(PBAppShowInfo source) {
        super();
        if (source == null) {
            return;
        }
        this.appId = source.appId;
        this.name = source.name;
        this.icoUrl = source.icoUrl;
        this.desc = source.desc;
        this.slogan = source.slogan;
        this.display = source.display;
        this.movable = source.movable;
        this.recommend = source.recommend;
        this.stageSchemaUri = source.stageSchemaUri;
        this.bundleExtra = source.bundleExtra;
        this.stageExtProp = source.stageExtProp;
        this.appIdAlias = source.appIdAlias;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof PBAppShowInfo)) {
                return false;
            }
            PBAppShowInfo that = (PBAppShowInfo) other;
            // Fields are compared in tag order and evaluation stops at the first mismatch. Any
            // object that is not a PBAppShowInfo, null included, gives false before any field is
            // read.
            if (!equals(this.appId, that.appId) || !equals(this.name, that.name) || !equals(this.icoUrl, that.icoUrl) || !equals(this.desc, that.desc) || !equals(this.slogan, that.slogan) || !equals(this.display, that.display) || !equals(this.movable, that.movable) || !equals(this.recommend, that.recommend) || !equals(this.stageSchemaUri, that.stageSchemaUri) || !equals(this.bundleExtra, that.bundleExtra) || !equals(this.stageExtProp, that.stageExtProp) || !equals(this.appIdAlias, that.appIdAlias)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each tag from 1 to 12 sets exactly one field. Other tags leave the message unchanged, and a
     * value whose type does not match the field throws ClassCastException. The hash cache is not
     * cleared here.
     */
    public final PBAppShowInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.appId = (String) value;
                break;
            case 2:
                this.name = (String) value;
                break;
            case 3:
                this.icoUrl = (String) value;
                break;
            case 4:
                this.desc = (String) value;
                break;
            case 5:
                this.slogan = (String) value;
                break;
            case 6:
                this.display = (Boolean) value;
                break;
            case 7:
                this.movable = (Boolean) value;
                break;
            case 8:
                this.recommend = (Boolean) value;
                break;
            case 9:
                this.stageSchemaUri = (String) value;
                break;
            case 10:
                this.bundleExtra = (String) value;
                break;
            case 11:
                this.stageExtProp = (String) value;
                break;
            case 12:
                this.appIdAlias = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means no hash has been cached yet. A message with every field null hashes to 0, so
        // its hash is recomputed on every call.
        if (result == 0) {
            String appIdValue = this.appId;
            int hashCode = (appIdValue != null ? appIdValue.hashCode() : 0) * 37;
            String nameValue = this.name;
            int hashCode2 = (hashCode + (nameValue != null ? nameValue.hashCode() : 0)) * 37;
            String icoUrlValue = this.icoUrl;
            int hashCode3 = (hashCode2 + (icoUrlValue != null ? icoUrlValue.hashCode() : 0)) * 37;
            String descValue = this.desc;
            int hashCode4 = (hashCode3 + (descValue != null ? descValue.hashCode() : 0)) * 37;
            String sloganValue = this.slogan;
            int hashCode5 = (hashCode4 + (sloganValue != null ? sloganValue.hashCode() : 0)) * 37;
            Boolean displayValue = this.display;
            int hashCode6 = (hashCode5 + (displayValue != null ? displayValue.hashCode() : 0)) * 37;
            Boolean movableValue = this.movable;
            int hashCode7 = (hashCode6 + (movableValue != null ? movableValue.hashCode() : 0)) * 37;
            Boolean recommendValue = this.recommend;
            // Overflow wraps silently. For example, with only recommend set to true, Boolean's
            // hash of 1231 is multiplied by 37 four more times: 1231 * 1874161 = 2307092191, which
            // wraps to -1987875105.
            int hashCode8 = (hashCode7 + (recommendValue != null ? recommendValue.hashCode() : 0)) * 37;
            String stageSchemaUriValue = this.stageSchemaUri;
            int hashCode9 = (hashCode8 + (stageSchemaUriValue != null ? stageSchemaUriValue.hashCode() : 0)) * 37;
            String bundleExtraValue = this.bundleExtra;
            int hashCode10 = (hashCode9 + (bundleExtraValue != null ? bundleExtraValue.hashCode() : 0)) * 37;
            String stageExtPropValue = this.stageExtProp;
            int hashCode11 = (hashCode10 + (stageExtPropValue != null ? stageExtPropValue.hashCode() : 0)) * 37;
            String appIdAliasValue = this.appIdAlias;
            // The last field is added without a further multiplication, so a message with only
            // appIdAlias set to "a" hashes to that string's hash, 97.
            result = hashCode11 + (appIdAliasValue != null ? appIdAliasValue.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
