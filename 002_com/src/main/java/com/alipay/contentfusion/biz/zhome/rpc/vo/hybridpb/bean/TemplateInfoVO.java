/*
 * Holds one template file record as a Wire protobuf message with four optional fields under tags 1
 * to 4. Values arrive either through the copy constructor or one tag at a time through
 * fillTagValue. Equals and hashCode both walk the fields in tag order rather than declaration
 * order. The hash is cached in the inherited hashCode field, so all fields should be filled before
 * it is first read.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean;

import com.squareup.wire.Message;

/**
 *
 * 模板文件区
 *
 */
public final class TemplateInfoVO extends Message {
    /**
     * Each tag number matches a case label in fillTagValue; if one changes without the other,
     * values for that field are silently dropped.
     */
    public static final int TAG_TEMPLATEID = 1;
    public static final int TAG_VERSION = 2;
    public static final int TAG_FILEID = 3;
    public static final int TAG_EXT = 4;
    /**
     * No constructor here assigns these defaults, so an unset field stays null rather than taking
     * one of these values.
     */
    public static final String DEFAULT_TEMPLATEID = "";
    public static final Integer DEFAULT_VERSION = 0;
    public static final String DEFAULT_FILEID = "";
    public static final String DEFAULT_EXT = "";
    public String fileId;
    public String templateId;
    public String ext;
    public Integer version;

    public TemplateInfoVO() {
    }

    /**
     * Copies each field reference from the source; a null source leaves every field null.
     */
    public TemplateInfoVO(TemplateInfoVO templateInfoVO) {
        super();
        if (templateInfoVO != null) {
            this.templateId = templateInfoVO.templateId;
            this.version = templateInfoVO.version;
            this.fileId = templateInfoVO.fileId;
            this.ext = templateInfoVO.ext;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TemplateInfoVO)) {
            return false;
        }
        TemplateInfoVO templateInfoVO = (TemplateInfoVO) obj;
        if (equals(this.templateId, templateInfoVO.templateId) && equals(this.version, templateInfoVO.version) && equals(this.fileId, templateInfoVO.fileId)) {
            z = equals(this.ext, templateInfoVO.ext);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Sets the field for tag i and returns this so calls can be chained; an unknown tag changes
     * nothing, and a value of the wrong type throws ClassCastException.
     */
    public final TemplateInfoVO fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.templateId = (String) obj;
                break;
            case 2:
                this.version = (Integer) obj;
                break;
            case 3:
                this.fileId = (String) obj;
                break;
            case 4:
                this.ext = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed, so a hash that really works out to 0 is recomputed on every
        // call.
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        int i = 0;
        int hashCode3;
        if (this.templateId != null) {
            hashCode2 = this.templateId.hashCode();
        } else {
            hashCode2 = 0;
        }
        // Each field adds its hash, or 0 when null, folded as h = h*37 + next in tag order; with
        // only version = 2 set the result is ((0*37+2)*37+0)*37+0 = 2738.
        hashCode3 = hashCode2 * 37;
        if (this.version != null) {
            hashCode2 = this.version.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode3) * 37;
        if (this.fileId != null) {
            hashCode3 = this.fileId.hashCode();
        } else {
            hashCode3 = 0;
        }
        hashCode3 = (hashCode3 + hashCode2) * 37;
        if (this.ext != null) {
            i = this.ext.hashCode();
        }
        hashCode = i + hashCode3;
        this.hashCode = hashCode;
        return hashCode;
    }
}
