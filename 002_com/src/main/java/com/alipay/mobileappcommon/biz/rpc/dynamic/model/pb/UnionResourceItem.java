/*
 * Holds one resource entry as a Wire protobuf message: identifiers and version, file and diff
 * locations with MD5s and sizes, inline content or raw bytes, download and store types, and
 * integer flags. Values arrive one at a time through fillTagValue, which maps each numeric tag to
 * its field, or are taken over from another instance by the copy constructor. equals and hashCode
 * walk the same 24 fields in the same order. hashCode caches its result in the inherited hashCode
 * field, so every field should be set before the first hashCode call.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class UnionResourceItem extends Message {
    /**
     * Each field has a default, named DEFAULT_ plus the upper-cased field name. Nothing in this
     * class assigns these defaults to the fields, so a field that was never filled stays null. The
     * non-string defaults are set in the static block at the end.
     */
    public static final String DEFAULT_BUSINESS = "";
    public static final String DEFAULT_DIFFCONTENT = "";
    public static final Integer DEFAULT_DIFFFILESIZE;
    public static final String DEFAULT_DIFFMD5 = "";
    public static final String DEFAULT_DIFFURL = "";
    public static final UnionDownloadType DEFAULT_DOWNLOADTYPE;
    public static final String DEFAULT_FILECONTENT = "";
    public static final ByteString DEFAULT_FILEDATA;
    public static final String DEFAULT_FILEID = "";
    public static final String DEFAULT_FILEMD5 = "";
    public static final Integer DEFAULT_FILESIZE;
    public static final String DEFAULT_FILEURL = "";
    public static final String DEFAULT_FRAMEWORKID = "";
    public static final String DEFAULT_IMGNAME = "";
    public static final String DEFAULT_ISSUEDESC = "";
    public static final Integer DEFAULT_LAZYLOAD;
    public static final Integer DEFAULT_QUICKRUN;
    public static final List DEFAULT_RESEXTRADATA;
    public static final String DEFAULT_RESID = "";
    public static final Integer DEFAULT_RESSTATUS;
    public static final Integer DEFAULT_RESTARTAPP;
    public static final String DEFAULT_RESTYPE = "";
    public static final String DEFAULT_RESVERSION = "";
    public static final UnionStoreType DEFAULT_STORETYPE;
    /**
     * Wire tag numbers, one per field. They match the case labels in fillTagValue, so changing a
     * number here without changing the switch, or the reverse, would send a value to the wrong
     * field.
     */
    public static final int TAG_BUSINESS = 7;
    public static final int TAG_DIFFCONTENT = 17;
    public static final int TAG_DIFFFILESIZE = 24;
    public static final int TAG_DIFFMD5 = 15;
    public static final int TAG_DIFFURL = 16;
    public static final int TAG_DOWNLOADTYPE = 8;
    public static final int TAG_FILECONTENT = 6;
    public static final int TAG_FILEDATA = 14;
    public static final int TAG_FILEID = 22;
    public static final int TAG_FILEMD5 = 4;
    public static final int TAG_FILESIZE = 23;
    public static final int TAG_FILEURL = 5;
    public static final int TAG_FRAMEWORKID = 18;
    public static final int TAG_IMGNAME = 21;
    public static final int TAG_ISSUEDESC = 12;
    public static final int TAG_LAZYLOAD = 13;
    public static final int TAG_QUICKRUN = 19;
    public static final int TAG_RESEXTRADATA = 11;
    public static final int TAG_RESID = 1;
    public static final int TAG_RESSTATUS = 10;
    public static final int TAG_RESTARTAPP = 20;
    public static final int TAG_RESTYPE = 3;
    public static final int TAG_RESVERSION = 2;
    public static final int TAG_STORETYPE = 9;
    /**
     * These fields are public and mutable. resExtraData is the only repeated field and is declared
     * as a raw List, so its element type is not checked at compile time.
     */
    public String business;
    public String diffContent;
    public Integer diffFileSize;
    public String diffMD5;
    public String diffUrl;
    public UnionDownloadType downloadType;
    public String fileContent;
    public ByteString fileData;
    public String fileId;
    public String fileMD5;
    public Integer fileSize;
    public String fileUrl;
    public String frameworkId;
    public String imgName;
    public String issueDesc;
    public Integer lazyLoad;
    public Integer quickRun;
    public List resExtraData;
    public String resId;
    public Integer resStatus;
    public String resType;
    public String resVersion;
    public Integer restartApp;
    public UnionStoreType storeType;

    /**
     * Leaves every field null; fields are then set directly or through fillTagValue.
     */
    public UnionResourceItem() {
    }

    /**
     * Takes each of the 24 fields from builder; a null builder yields an instance with all fields
     * null. Every field except resExtraData is assigned by reference, and resExtraData goes
     * through the inherited copyOf.
     */
    public UnionResourceItem(UnionResourceItem builder) {
        super();
        if (builder != null) {
            this.resId = builder.resId;
            this.resVersion = builder.resVersion;
            this.resType = builder.resType;
            this.fileMD5 = builder.fileMD5;
            this.fileUrl = builder.fileUrl;
            this.fileContent = builder.fileContent;
            this.business = builder.business;
            this.downloadType = builder.downloadType;
            this.storeType = builder.storeType;
            this.resStatus = builder.resStatus;
            this.resExtraData = copyOf(builder.resExtraData);
            this.issueDesc = builder.issueDesc;
            this.lazyLoad = builder.lazyLoad;
            this.fileData = builder.fileData;
            this.diffMD5 = builder.diffMD5;
            this.diffUrl = builder.diffUrl;
            this.diffContent = builder.diffContent;
            this.frameworkId = builder.frameworkId;
            this.quickRun = builder.quickRun;
            this.restartApp = builder.restartApp;
            this.imgName = builder.imgName;
            this.fileId = builder.fileId;
            this.fileSize = builder.fileSize;
            this.diffFileSize = builder.diffFileSize;
        }
    }

    /**
     * Compares by value. The identity check returns early, and any object that is not a
     * UnionResourceItem, including null, gives false. Otherwise all 24 fields are compared
     * pairwise with the inherited two-argument equals, stopping at the first mismatch. The cached
     * hashCode field takes no part in the comparison.
     */
    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof UnionResourceItem)) {
            return false;
        }
        UnionResourceItem o = (UnionResourceItem) other;
        if (!(equals(this.resId, o.resId) && equals(this.resVersion, o.resVersion) && equals(this.resType, o.resType) && equals(this.fileMD5, o.fileMD5) && equals(this.fileUrl, o.fileUrl) && equals(this.fileContent, o.fileContent) && equals(this.business, o.business) && equals(this.downloadType, o.downloadType) && equals(this.storeType, o.storeType) && equals(this.resStatus, o.resStatus) && equals(this.resExtraData, o.resExtraData) && equals(this.issueDesc, o.issueDesc) && equals(this.lazyLoad, o.lazyLoad) && equals(this.fileData, o.fileData) && equals(this.diffMD5, o.diffMD5) && equals(this.diffUrl, o.diffUrl) && equals(this.diffContent, o.diffContent) && equals(this.frameworkId, o.frameworkId) && equals(this.quickRun, o.quickRun) && equals(this.restartApp, o.restartApp) && equals(this.imgName, o.imgName) && equals(this.fileId, o.fileId) && equals(this.fileSize, o.fileSize) && equals(this.diffFileSize, o.diffFileSize))) {
            z = false;
        }
        return z;
    }

    /**
     * Stores value into the field whose tag number matches and returns this, so calls can be
     * chained while decoding. A value of the wrong type for its tag throws ClassCastException from
     * the cast. A tag outside 1 to 24 is ignored and leaves the object unchanged.
     */
    public final UnionResourceItem fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resId = (String) value;
                break;
            case 2:
                this.resVersion = (String) value;
                break;
            case 3:
                this.resType = (String) value;
                break;
            case 4:
                this.fileMD5 = (String) value;
                break;
            case 5:
                this.fileUrl = (String) value;
                break;
            case 6:
                this.fileContent = (String) value;
                break;
            case 7:
                this.business = (String) value;
                break;
            case 8:
                this.downloadType = (UnionDownloadType) value;
                break;
            case 9:
                this.storeType = (UnionStoreType) value;
                break;
            case 10:
                this.resStatus = (Integer) value;
                break;
            // Tag 11 is the repeated field, so the incoming list is stored through immutableCopyOf
            // instead of being assigned directly.
            case 11:
                this.resExtraData = immutableCopyOf((List) value);
                break;
            case 12:
                this.issueDesc = (String) value;
                break;
            case 13:
                this.lazyLoad = (Integer) value;
                break;
            case 14:
                this.fileData = (ByteString) value;
                break;
            case 15:
                this.diffMD5 = (String) value;
                break;
            case 16:
                this.diffUrl = (String) value;
                break;
            case 17:
                this.diffContent = (String) value;
                break;
            case 18:
                this.frameworkId = (String) value;
                break;
            case 19:
                this.quickRun = (Integer) value;
                break;
            case 20:
                this.restartApp = (Integer) value;
                break;
            case 21:
                this.imgName = (String) value;
                break;
            case 22:
                this.fileId = (String) value;
                break;
            case 23:
                this.fileSize = (Integer) value;
                break;
            case 24:
                this.diffFileSize = (Integer) value;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Builds a base-37 polynomial over the 24 fields in the same order as equals, so equal objects
     * get equal hashes. Int overflow wraps as usual in Java.
     */
    @Override
    public final int hashCode() {
        // A non-zero value in the inherited hashCode field is a cached result and is returned as
        // is. A hash that works out to 0 is recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i;
        // Each null scalar field contributes 0. Example for the first two lines: resId "a" (String
        // hash 97) and resVersion "b" (98) give 97 * 37 + 98 = 3687.
        int hashCode2 = this.resId != null ? this.resId.hashCode() : 0;
        hashCode2 = (hashCode2 * 37) + (this.resVersion != null ? this.resVersion.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.resType != null ? this.resType.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.fileMD5 != null ? this.fileMD5.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.fileUrl != null ? this.fileUrl.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.fileContent != null ? this.fileContent.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.business != null ? this.business.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.downloadType != null ? this.downloadType.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.storeType != null ? this.storeType.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.resStatus != null ? this.resStatus.hashCode() : 0);
        // A null resExtraData contributes 1, not the 0 used for null scalars. So an item with
        // every field null gets 37 to the power 13, wrapped to int. That value is odd, therefore
        // non-zero, and is cached.
        if (this.resExtraData != null) {
            i = this.resExtraData.hashCode();
        } else {
            i = 1;
        }
        hashCode2 = (hashCode2 * 37) + i;
        hashCode2 = (hashCode2 * 37) + (this.issueDesc != null ? this.issueDesc.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.lazyLoad != null ? this.lazyLoad.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.fileData != null ? this.fileData.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.diffMD5 != null ? this.diffMD5.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.diffUrl != null ? this.diffUrl.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.diffContent != null ? this.diffContent.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.frameworkId != null ? this.frameworkId.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.quickRun != null ? this.quickRun.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.restartApp != null ? this.restartApp.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.imgName != null ? this.imgName.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.fileId != null ? this.fileId.hashCode() : 0);
        hashCode2 = (hashCode2 * 37) + (this.fileSize != null ? this.fileSize.hashCode() : 0);
        // The last field is folded in to give the final result, which is then written to the
        // cache.
        if (this.diffFileSize != null) {
            i = this.diffFileSize.hashCode();
        } else {
            i = 0;
        }
        hashCode = (hashCode2 * 37) + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    static {
        // Non-string defaults are CDN download and MEM storage. resStatus and quickRun default to
        // 1, while lazyLoad, restartApp and both sizes default to 0. resExtraData defaults to an
        // empty list and fileData to empty bytes.
        DEFAULT_DOWNLOADTYPE = UnionDownloadType.CDN;
        DEFAULT_STORETYPE = UnionStoreType.MEM;
        DEFAULT_RESSTATUS = Integer.valueOf(1);
        DEFAULT_RESEXTRADATA = Collections.emptyList();
        DEFAULT_LAZYLOAD = Integer.valueOf(0);
        DEFAULT_FILEDATA = ByteString.EMPTY;
        DEFAULT_QUICKRUN = Integer.valueOf(1);
        DEFAULT_RESTARTAPP = Integer.valueOf(0);
        DEFAULT_FILESIZE = Integer.valueOf(0);
        DEFAULT_DIFFFILESIZE = Integer.valueOf(0);
    }
}
