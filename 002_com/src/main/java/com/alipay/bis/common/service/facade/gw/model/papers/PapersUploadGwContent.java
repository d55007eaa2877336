/*
 * Wire message carrying image data with its string and numeric metadata, two Region values and a
 * MapStringString of extra attributes. Each field has a TAG_ constant that fillTagValue uses to
 * assign it by number, and the copy constructor duplicates another instance. equals and hashCode
 * span all fifteen fields, delegating to Region and MapStringString for the nested values, and the
 * hash is cached in the field inherited from Message.
 */
package com.alipay.bis.common.service.facade.gw.model.papers;

import com.alipay.bis.common.service.facade.gw.model.common.BisJson.Region;
import com.squareup.wire.Message;

import okio.ByteString;

public final class PapersUploadGwContent extends Message {

    /**
     * Tag 5 is not defined and imgStr uses tag 100; fillTagValue has cases for exactly these
     * fifteen numbers.
     */
    public static final int TAG_CERTCODE = 1;
    public static final int TAG_CERTTYPE = 2;
    public static final int TAG_PAGENO = 3;
    public static final int TAG_IMGBYTES = 4;
    public static final int TAG_SHOOTMODE = 6;
    public static final int TAG_IMGQUALITYINFO = 7;
    public static final int TAG_LASTMODIFIEDTIME = 8;
    public static final int TAG_IMGTIMEGMT = 9;
    public static final int TAG_PRODUCER = 10;
    public static final int TAG_DEVICEMODEL = 11;
    public static final int TAG_SOFTWAREVERSION = 12;
    public static final int TAG_FACEREGION = 13;
    public static final int TAG_PAPERSREGION = 14;
    public static final int TAG_EXTATTRS = 15;
    public static final int TAG_IMGSTR = 100;
    public static final String DEFAULT_CERTCODE = "";
    public static final String DEFAULT_CERTTYPE = "";
    /**
     * pageNo defaults to -1 while the other numeric defaults are 0; none of these constants are
     * assigned to the fields by the constructors here.
     */
    public static final Integer DEFAULT_PAGENO = Integer.valueOf(-1);
    /**
     * Declared without initializers; the static block at the end of the class assigns these three.
     */
    public static final ByteString DEFAULT_IMGBYTES;
    public static final String DEFAULT_IMGSTR = "";
    public static final Integer DEFAULT_SHOOTMODE;
    public static final String DEFAULT_IMGQUALITYINFO = "";
    public static final String DEFAULT_LASTMODIFIEDTIME = "";
    public static final Long DEFAULT_IMGTIMEGMT;
    public static final String DEFAULT_PRODUCER = "";
    public static final String DEFAULT_DEVICEMODEL = "";
    public static final String DEFAULT_SOFTWAREVERSION = "";
    public String certCode;
    public String certType;
    public Integer pageNo;
    public ByteString imgBytes;
    public String imgStr;
    public Integer shootMode;
    public String imgQualityInfo;
    public String lastModifiedTime;
    public Long imgTimeGmt;
    public String producer;
    public String deviceModel;
    public String softWareVersion;
    public Region faceRegion;
    public Region papersRegion;
    public MapStringString extAttrs;

    /**
     * All fields start null.
     */
    public PapersUploadGwContent() {
    }

    /**
     * Shallow copy: faceRegion, papersRegion and extAttrs end up shared with the source, so
     * mutating them through one instance affects the other; a null source leaves every field null.
     */
    public PapersUploadGwContent(PapersUploadGwContent papersUploadGwContent) {
        super();
        if (papersUploadGwContent != null) {
            certCode = papersUploadGwContent.certCode;
            certType = papersUploadGwContent.certType;
            pageNo = papersUploadGwContent.pageNo;
            imgBytes = papersUploadGwContent.imgBytes;
            imgStr = papersUploadGwContent.imgStr;
            shootMode = papersUploadGwContent.shootMode;
            imgQualityInfo = papersUploadGwContent.imgQualityInfo;
            lastModifiedTime = papersUploadGwContent.lastModifiedTime;
            imgTimeGmt = papersUploadGwContent.imgTimeGmt;
            producer = papersUploadGwContent.producer;
            deviceModel = papersUploadGwContent.deviceModel;
            softWareVersion = papersUploadGwContent.softWareVersion;
            faceRegion = papersUploadGwContent.faceRegion;
            papersRegion = papersUploadGwContent.papersRegion;
            extAttrs = papersUploadGwContent.extAttrs;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = false;
        if (obj == this) {
            flag = true;
        } else if (obj instanceof PapersUploadGwContent) {
            PapersUploadGwContent content = (PapersUploadGwContent) obj;
            // Short-circuits at the first differing field; Region and MapStringString values are
            // compared through their own equals.
            if (equals(certCode, content.certCode) && equals(certType, content.certType) && equals(pageNo, content.pageNo) && equals(imgBytes, content.imgBytes) && equals(imgStr, content.imgStr) && equals(shootMode, content.shootMode) && equals(imgQualityInfo, content.imgQualityInfo) && equals(lastModifiedTime, content.lastModifiedTime) && equals(imgTimeGmt, content.imgTimeGmt) && equals(producer, content.producer) && equals(deviceModel, content.deviceModel) && equals(softWareVersion, content.softWareVersion) && equals(faceRegion, content.faceRegion) && equals(papersRegion, content.papersRegion) && equals(extAttrs, content.extAttrs)) {
                return true;
            }
        }
        return flag;
    }

    /**
     * Tag 5 and any number not listed fall to default and are ignored; a value of the wrong type
     * for its tag throws ClassCastException. Returns this for chaining.
     */
    public final PapersUploadGwContent fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                certCode = (String) obj;
                break;
            case 2:
                certType = (String) obj;
                break;
            case 3:
                pageNo = (Integer) obj;
                break;
            case 4:
                imgBytes = (ByteString) obj;
                break;
            case 6:
                shootMode = (Integer) obj;
                break;
            case 7:
                imgQualityInfo = (String) obj;
                break;
            case 8:
                lastModifiedTime = (String) obj;
                break;
            case 9:
                imgTimeGmt = (Long) obj;
                break;
            case 10:
                producer = (String) obj;
                break;
            case 11:
                deviceModel = (String) obj;
                break;
            case 12:
                softWareVersion = (String) obj;
                break;
            case 13:
                faceRegion = (Region) obj;
                break;
            case 14:
                papersRegion = (Region) obj;
                break;
            case 15:
                extAttrs = (MapStringString) obj;
                break;
            // imgStr is set from tag 100, well outside the 1 to 15 range of the other fields.
            case 100:
                imgStr = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero doubles as not yet computed, and fields changed after the first call are not
        // reflected in the cached value.
        if (result == 0) {
            // Each field's hash is folded in with a multiplier of 37, in tag declaration order.
            result = certCode != null ? certCode.hashCode() : 0;
            result = result * 37 + (certType != null ? certType.hashCode() : 0);
            result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
            result = result * 37 + (imgBytes != null ? imgBytes.hashCode() : 0);
            // imgStr is folded in fifth, by field order, although its tag is 100.
            result = result * 37 + (imgStr != null ? imgStr.hashCode() : 0);
            result = result * 37 + (shootMode != null ? shootMode.hashCode() : 0);
            result = result * 37 + (imgQualityInfo != null ? imgQualityInfo.hashCode() : 0);
            result = result * 37 + (lastModifiedTime != null ? lastModifiedTime.hashCode() : 0);
            result = result * 37 + (imgTimeGmt != null ? imgTimeGmt.hashCode() : 0);
            result = result * 37 + (producer != null ? producer.hashCode() : 0);
            result = result * 37 + (deviceModel != null ? deviceModel.hashCode() : 0);
            result = result * 37 + (softWareVersion != null ? softWareVersion.hashCode() : 0);
            // Nested values contribute their own cached hashes, so a Region first hashed before a
            // change keeps its old value here too.
            result = result * 37 + (faceRegion != null ? faceRegion.hashCode() : 0);
            result = result * 37 + (papersRegion != null ? papersRegion.hashCode() : 0);
            result = result * 37 + (extAttrs != null ? extAttrs.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * DEFAULT_IMGBYTES, DEFAULT_SHOOTMODE and DEFAULT_IMGTIMEGMT are blank finals, so this block
     * must assign each exactly once during class initialization.
     */
    static
    {
        // ByteString.EMPTY is the zero-length byte string, so the image bytes default to no data
        // rather than null.
        DEFAULT_IMGBYTES = ByteString.EMPTY;
        DEFAULT_SHOOTMODE = Integer.valueOf(0);
        DEFAULT_IMGTIMEGMT = Long.valueOf(0L);
    }
}
