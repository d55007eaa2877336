/*
 * Holds one public account's profile: id, name, description, a description link, an alipaysUrl
 * string, a logo link and whether it is followed. Wire decoding sets the fields by tags 1 to 7
 * through fillTagValue, and the copy constructor duplicates another instance. equals and hashCode
 * cover all seven fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

/**
 * 生活号信息
 */
public final class PublicAccountInfo extends Message {

    public static final String DEFAULT_PUBLICID = "";
    public static final String DEFAULT_PUBLICNAME = "";
    public static final String DEFAULT_PUBLICDESC = "";
    public static final String DEFAULT_DESCURL = "";
    public static final String DEFAULT_ALIPAYSURL = "";
    public static final String DEFAULT_LOGOURL = "";
    /**
     * The default for followed is false, but a new instance holds null until tag 7 is filled.
     */
    public static final Boolean DEFAULT_FOLLOWED = false;
    public static final int TAG_PUBLICID = 1;
    public static final int TAG_PUBLICNAME = 2;
    public static final int TAG_PUBLICDESC = 3;
    public static final int TAG_DESCURL = 4;
    public static final int TAG_ALIPAYSURL = 5;
    public static final int TAG_LOGOURL = 6;
    public static final int TAG_FOLLOWED = 7;

    /**
     * 生活号id
     */
    public String publicId;

    /**
     * 生活号名称
     */
    public String publicName;

    /**
     * 生活号描述
     */
    public String publicDesc;

    /**
     * 详细描述
     */
    public String descUrl;

    /**
     * A String set by tag 5. It takes part in equals and hashCode like the other fields.
     */
    public String alipaysUrl;

    /**
     * 生活号logoUrl
     */
    public String logoUrl;

    /**
     * 是否已关注此生活号
     */
    public Boolean followed;

    public PublicAccountInfo() {
    }

    /**
     * Assigns field by field from the source. A null source gives an instance with all seven
     * fields null.
     */
    public PublicAccountInfo(PublicAccountInfo builder) {
        super();
        if (builder != null) {
            this.publicId = builder.publicId;
            this.publicName = builder.publicName;
            this.publicDesc = builder.publicDesc;
            this.descUrl = builder.descUrl;
            this.alipaysUrl = builder.alipaysUrl;
            this.logoUrl = builder.logoUrl;
            this.followed = builder.followed;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by value across all seven fields. Two accounts with the same publicId but a
        // different followed flag are not equal.
        return (other == this) || (other instanceof PublicAccountInfo)
                && equals(publicId, ((PublicAccountInfo) other).publicId)
                && equals(publicName, ((PublicAccountInfo) other).publicName)
                && equals(publicDesc, ((PublicAccountInfo) other).publicDesc)
                && equals(descUrl, ((PublicAccountInfo) other).descUrl)
                && equals(alipaysUrl, ((PublicAccountInfo) other).alipaysUrl)
                && equals(logoUrl, ((PublicAccountInfo) other).logoUrl)
                && equals(followed, ((PublicAccountInfo) other).followed);

    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        if (code == 0) {
            // Fields fold as code*37 plus the field's hash, with null counting as 0. As the last
            // step, followed adds 1231 for true and 1237 for false, so flipping only that flag
            // changes the hash by 6.
            code = (publicId != null ? publicId.hashCode() : 0);
            code = (code * 37 + (publicName != null ? publicName.hashCode() : 0));
            code = (code * 37 + (publicDesc != null ? publicDesc.hashCode() : 0));
            code = (code * 37 + (descUrl != null ? descUrl.hashCode() : 0));
            code = (code * 37 + (alipaysUrl != null ? alipaysUrl.hashCode() : 0));
            code = (code * 37 + (logoUrl != null ? logoUrl.hashCode() : 0));
            code = (code * 37 + (followed != null ? followed.hashCode() : 0));

            hashCode = code;
        }
        return code;
    }

    public final PublicAccountInfo fillTagValue(int tag, Object value) {

        // A value of the wrong type throws ClassCastException at the cast, and unknown tags are
        // ignored. The method returns this so calls can chain.
        switch (tag) {

            case TAG_PUBLICID:
                publicId = (String) value;
                break;


            case TAG_PUBLICNAME:
                publicName = (String) value;
                break;


            case TAG_PUBLICDESC:
                publicDesc = (String) value;
                break;


            case TAG_DESCURL:
                descUrl = (String) value;
                break;


            case TAG_ALIPAYSURL:
                alipaysUrl = (String) value;
                break;


            case TAG_LOGOURL:
                logoUrl = (String) value;
                break;


            case TAG_FOLLOWED:
                followed = (Boolean) value;
                break;

        }
        return this;
    }
}
