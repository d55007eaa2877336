/*
 * Holds one account's display data as a Wire protobuf message with nine fields under tags 1 to 9.
 * Fields are filled by the copying constructor or one tag at a time through fillTagValue, which
 * returns this so calls chain. equals compares all nine fields. hashCode mixes only the first four
 * fields and caches the result in the hashCode field inherited from Message, and fillTagValue
 * leaves that cached value untouched.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Wire message with optional strings and one string list; unset fields stay null, and the DEFAULT_ constants are
 * never assigned here.
 */
public final class PublicLifeInfo extends Message {

	public static final String DEFAULT_PUBLICNAME = "";

    public static final String DEFAULT_LOGOURL = "";

    public static final String DEFAULT_CATEGORY = "";

    public static final String DEFAULT_BACKGROUNDURL = "";

    public static final int TAG_PUBLICNAME = 1;

    public static final int TAG_LOGOURL = 2;

    public static final int TAG_CATEGORY = 3;

    public static final int TAG_BACKGROUNDURL = 4;

    public static final int TAG_XIANYUURL = 5;

    public static final int TAG_CERTIFIED = 6;

    public static final int TAG_EXTERNICONURLLIST = 7;

    public static final int TAG_ISSHOWORGNAME = 8;

    public static final int TAG_ORGNAME = 9;

    /**
     * 公共号名称
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String publicName;

    /**
     * logo图地址
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String logoUrl;

    /**
     * 分类
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String category;

    /**
     * 背景图
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String backgroundUrl;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String xianyuUrl;

    /**
     * Certified mark.
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String certified;

    /**
     * Icon image urls shown beside the logo.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 7, type = Message.Datatype.STRING)
    public List<String> externIconUrlList;

    /**
     * Declared as a STRING field rather than BOOL, so whatever flag this carries arrives as text.
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String isShowOrgName;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String orgName;

    /**
     * Leaves every field null; a caller sets them afterwards through fillTagValue or directly,
     * since they are public.
     */
    public PublicLifeInfo() {
    }

    /**
     * With a null argument the early return yields the same all-null message as the no-argument
     * constructor.
     */
    public PublicLifeInfo(PublicLifeInfo builder) {
        super();
        if (builder == null) {
            return;
        }
        this.publicName = builder.publicName;
        this.logoUrl = builder.logoUrl;
        this.category = builder.category;
        this.backgroundUrl = builder.backgroundUrl;
        this.xianyuUrl = builder.xianyuUrl;
        this.certified = builder.certified;
        // The list is the only field passed through the inherited copyOf helper; the strings are
        // assigned directly, because String is immutable.
        this.externIconUrlList = copyOf(builder.externIconUrlList);
        this.isShowOrgName = builder.isShowOrgName;
        this.orgName = builder.orgName;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut: a message always equals itself without any field checks.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before the cast is reached.
        if (!(other instanceof PublicLifeInfo)) {
            return false;
        }
        PublicLifeInfo another = (PublicLifeInfo) other;
        // Compares fields pairwise with the inherited two-argument equals helper, and && stops at
        // the first field that differs.
        return equals(publicName, another.publicName) && equals(logoUrl, another.logoUrl)
            && equals(category, another.category) && equals(backgroundUrl, another.backgroundUrl)
            && equals(xianyuUrl, another.xianyuUrl) && equals(certified, another.certified)
            && equals(externIconUrlList, another.externIconUrlList)
            && equals(isShowOrgName, another.isShowOrgName) && equals(orgName, another.orgName);
    }

    /**
     * Tags other than 1 to 9 are ignored; a value of the wrong type throws ClassCastException.
     */
    public final PublicLifeInfo fillTagValue(int tag, Object value) {
        // Example: new PublicLifeInfo().fillTagValue(1, "a").fillTagValue(3, "b") sets publicName
        // and category and returns the same instance each time.
        switch (tag) {
            case TAG_PUBLICNAME:
                this.publicName = (String) value;
                break;
            case TAG_LOGOURL:
                this.logoUrl = (String) value;
                break;
            case TAG_CATEGORY:
                this.category = (String) value;
                break;
            case TAG_BACKGROUNDURL:
                this.backgroundUrl = (String) value;
                break;
            case TAG_XIANYUURL:
                this.xianyuUrl = (String) value;
                break;
            case TAG_CERTIFIED:
                this.certified = (String) value;
                break;
            case TAG_EXTERNICONURLLIST:
                // Because of generic erasure this cast only checks that value is a List; the
                // element types are not checked at this point.
                this.externIconUrlList = copyOf((List<String>) value);
                break;
            case TAG_ISSHOWORGNAME:
                this.isShowOrgName = (String) value;
                break;
            case TAG_ORGNAME:
                this.orgName = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a message whose mix comes out as 0, such as all four
        // fields null, is recomputed on every call.
        int hash = hashCode;
        if (hash == 0) {
            // Each step is hash * 37 plus the next field's hash, with null counting 0. Example:
            // publicName "a" (hash 97) and the rest null gives 97, 3589, 132793, 4913341. Fields 5
            // to 9 do not contribute, so messages differing only there get the same hash.
            hash = publicName != null ? publicName.hashCode() : 0;
            hash = hash * 37 + (logoUrl != null ? logoUrl.hashCode() : 0);
            hash = hash * 37 + (category != null ? category.hashCode() : 0);
            hash = hash * 37 + (backgroundUrl != null ? backgroundUrl.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

}
