/*
 * Holds one zip entry's state as captured during extraction: its name, type and md5, the raw
 * header fields needed to write the entry again, further time fields and an operation type.
 * Equality and hashing cover all fifteen instance fields, so two records match only when every
 * field matches.
 */
package com.alipay.mpaas.bundle.record;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ZipEntryRecord extends Message {
    /**
     * Default values for the nullable fields: DIRECTORY for type, zero for the time, size,
     * compressed size, method and flag defaults, an empty byte string for extra and CHANGE for
     * opType.
     */
    public static final EntryType DEFAULT_TYPE = EntryType.DIRECTORY;
    public static final Long DEFAULT_CREATION_TIME = 0L;
    public static final Long DEFAULT_LAST_ACCESS_TIME = 0L;
    public static final Long DEFAULT_LAST_MODIFIED_TIME = 0L;
    public static final Long DEFAULT_TIME_EXTRA = 0L;
    public static final Long DEFAULT_TIME_FIELD = 0L;
    public static final Long DEFAULT_SIZE = 0L;
    public static final Long DEFAULT_COMPRESSED_SIZE = 0L;
    public static final Integer DEFAULT_METHOD = Integer.valueOf(0);
    public static final Integer DEFAULT_FLAG = Integer.valueOf(0);
    public static final ByteString EMPTY_EXTRA = ByteString.EMPTY;
    public static final OpType DEFAULT_OP_TYPE = OpType.CHANGE;
    /**
     * A null field means the value was not recorded; writeZip fills a null crc, size or method
     * from the file on disk or with DEFLATED.
     */
    public String comment;
    public Long compressedSize;
    public Long crc;
    public Long creationTime;
    public EntryType type;
    public String name;
    public Long time;
    public Long lastAccessTime;
    public Long lastModifiedTime;
    public Integer method;
    public String md5;
    public ByteString extra;
    public Integer flag;
    public Long size;
    public OpType opType;

    /**
     * Compares the fifteen fields one by one through the two-argument equals inherited from
     * Message, in the same order hashCode folds them.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ZipEntryRecord)) {
            return false;
        }
        ZipEntryRecord otherEntryRecord = (ZipEntryRecord) obj;
        if (equals(this.type, otherEntryRecord.type) && equals(this.md5, otherEntryRecord.md5) && equals(this.name, otherEntryRecord.name) && equals(this.creationTime, otherEntryRecord.creationTime) && equals(this.time, otherEntryRecord.time) && equals(this.lastAccessTime, otherEntryRecord.lastAccessTime) && equals(this.lastModifiedTime, otherEntryRecord.lastModifiedTime) && equals(this.crc, otherEntryRecord.crc) && equals(this.size, otherEntryRecord.size) && equals(this.compressedSize, otherEntryRecord.compressedSize) && equals(this.method, otherEntryRecord.method) && equals(this.flag, otherEntryRecord.flag) && equals(this.extra, otherEntryRecord.extra) && equals(this.comment, otherEntryRecord.comment) && equals(this.opType, otherEntryRecord.opType)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields as h = h * 37 + fieldHash, using 0 for each null field, and caches the
     * result in the inherited hashCode field. A cached value of 0 counts as not computed: a record
     * with every field null hashes to 0 and is recomputed on each call. Fields changed after a
     * nonzero hash is cached do not change later results.
     */
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            if (this.type != null) {
                hashCode = this.type.hashCode();
            } else {
                hashCode = 0;
            }
            result = hashCode * 37;
            if (this.md5 != null) {
                hashCode = this.md5.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += result;
            result = hashCode * 37;
            if (this.name != null) {
                hashCode = this.name.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += result;
            result = hashCode * 37;
            if (this.creationTime != null) {
                hashCode = this.creationTime.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += result;
            result = hashCode * 37;
            if (this.time != null) {
                hashCode = this.time.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += result;
            result = hashCode * 37;
            if (this.lastAccessTime != null) {
                hashCode = this.lastAccessTime.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += result;
            result = hashCode * 37;
            if (this.lastModifiedTime != null) {
                hashCode = this.lastModifiedTime.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += result;
            result = hashCode * 37;
            if (this.crc != null) {
                hashCode = this.crc.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += result;
            result = hashCode * 37;
            if (this.size != null) {
                hashCode = this.size.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += result;
            // The running value moves to i2 here; the formula stays the same.
            int i2 = hashCode * 37;
            if (this.compressedSize != null) {
                hashCode = this.compressedSize.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += i2;
            i2 = hashCode * 37;
            if (this.method != null) {
                hashCode = this.method.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += i2;
            i2 = hashCode * 37;
            if (this.flag != null) {
                hashCode = this.flag.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += i2;
            i2 = hashCode * 37;
            if (this.extra != null) {
                hashCode = this.extra.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += i2;
            i2 = hashCode * 37;
            if (this.comment != null) {
                hashCode = this.comment.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += i2;
            i2 = hashCode * 37;
            // opType, the last field, adds its hash through i, which stays 0 when opType is null.
            if (this.opType != null) {
                i = this.opType.hashCode();
            }
            result = i + i2;
            this.hashCode = result;
        }
        return result;
    }
}
