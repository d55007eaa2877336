package com.alipay.mobileappcommon.biz.rpc.pginfo.model;

import com.squareup.wire.Message;

/**
 * A permission-guide template: the dialog's title, text, picture and action, the page it may\njump to and the template's code and category.
 */
public final class PgTemplateInfoPB extends Message {

    public static final int TAG_PGCATEGORY = 1;
    public static final int TAG_MOBILEPGTEMPLATECODE = 2;
    public static final int TAG_PGCONTENTTITLE = 3;
    public static final int TAG_PGCONTENT = 4;
    public static final int TAG_PGCONTENTPGSUBTITLE = 5;
    public static final int TAG_PGACTIONCONTENT = 6;
    public static final int TAG_IMGURL = 7;
    public static final int TAG_MOBILEJUMPPAGE = 8;
    public static final int TAG_MOBILETEMPLATECONFIGIMGURL = 9;

    public String pgCategory;
    public String mobilePgTemplateCode;
    public String pgContentTitle;
    public String pgContent;
    public String pgContentPgSubTitle;
    public String pgActionContent;
    public String imgUrl;
    public Integer mobileJumpPage;
    public String mobileTemplateconfigImgurl;

    public PgTemplateInfoPB() {
    }

    public PgTemplateInfoPB(PgTemplateInfoPB other) {
        super();
        if (other == null) {
            return;
        }
        this.pgCategory = other.pgCategory;
        this.mobilePgTemplateCode = other.mobilePgTemplateCode;
        this.pgContentTitle = other.pgContentTitle;
        this.pgContent = other.pgContent;
        this.pgContentPgSubTitle = other.pgContentPgSubTitle;
        this.pgActionContent = other.pgActionContent;
        this.imgUrl = other.imgUrl;
        this.mobileJumpPage = other.mobileJumpPage;
        this.mobileTemplateconfigImgurl = other.mobileTemplateconfigImgurl;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PgTemplateInfoPB)) {
            return false;
        }
        PgTemplateInfoPB other = (PgTemplateInfoPB) o;
        return equals(this.pgCategory, other.pgCategory)
                && equals(this.mobilePgTemplateCode, other.mobilePgTemplateCode)
                && equals(this.pgContentTitle, other.pgContentTitle)
                && equals(this.pgContent, other.pgContent)
                && equals(this.pgContentPgSubTitle, other.pgContentPgSubTitle)
                && equals(this.pgActionContent, other.pgActionContent)
                && equals(this.imgUrl, other.imgUrl)
                && equals(this.mobileJumpPage, other.mobileJumpPage)
                && equals(this.mobileTemplateconfigImgurl, other.mobileTemplateconfigImgurl);
    }

    public final PgTemplateInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.pgCategory = (String) value;
                break;
            case 2:
                this.mobilePgTemplateCode = (String) value;
                break;
            case 3:
                this.pgContentTitle = (String) value;
                break;
            case 4:
                this.pgContent = (String) value;
                break;
            case 5:
                this.pgContentPgSubTitle = (String) value;
                break;
            case 6:
                this.pgActionContent = (String) value;
                break;
            case 7:
                this.imgUrl = (String) value;
                break;
            case 8:
                this.mobileJumpPage = (Integer) value;
                break;
            case 9:
                this.mobileTemplateconfigImgurl = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = 0;
        result = result * 37 + (this.pgCategory != null ? this.pgCategory.hashCode() : 0);
        result = result * 37 + (this.mobilePgTemplateCode != null ? this.mobilePgTemplateCode.hashCode() : 0);
        result = result * 37 + (this.pgContentTitle != null ? this.pgContentTitle.hashCode() : 0);
        result = result * 37 + (this.pgContent != null ? this.pgContent.hashCode() : 0);
        result = result * 37 + (this.pgContentPgSubTitle != null ? this.pgContentPgSubTitle.hashCode() : 0);
        result = result * 37 + (this.pgActionContent != null ? this.pgActionContent.hashCode() : 0);
        result = result * 37 + (this.imgUrl != null ? this.imgUrl.hashCode() : 0);
        result = result * 37 + (this.mobileJumpPage != null ? this.mobileJumpPage.hashCode() : 0);
        result = result * 37 + (this.mobileTemplateconfigImgurl != null ? this.mobileTemplateconfigImgurl.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
