/*
 * Holds archive-level state: the archive's md5 and comment, the compression level to rebuild with,
 * and the ordered entry records. Equality and a cached hash cover all four fields.
 */
package com.alipay.mpaas.bundle.record;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ZipFileRecord extends Message {
    /**
     * -1 equals Deflater.DEFAULT_COMPRESSION, and writeZip passes the record's level straight to
     * setLevel.
     */
    public static final Integer DEFAULT_LEVEL = Integer.valueOf(-1);
    public static final List DEFAULT_ENTRIES = Collections.emptyList();
    public String comment;
    public Integer level;
    public List<ZipEntryRecord> entries;
    public String md5;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ZipFileRecord)) {
            return false;
        }
        ZipFileRecord otherZipFileRecord = (ZipFileRecord) obj;
        if (equals(this.md5, otherZipFileRecord.md5) && equals(this.comment, otherZipFileRecord.comment) && equals(this.level, otherZipFileRecord.level) && equals(this.entries, otherZipFileRecord.entries)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same 37-multiplier fold as ZipEntryRecord, but a null entries list adds 1 instead
     * of 0: with every field null the result is 0 * 37 + 1 = 1, so even an empty record gets a
     * nonzero hash that is cached.
     */
    public final int hashCode() {
        int i = 1;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            if (this.md5 != null) {
                hashCode = this.md5.hashCode();
            } else {
                hashCode = 0;
            }
            result = hashCode * 37;
            if (this.comment != null) {
                hashCode = this.comment.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += result;
            result = hashCode * 37;
            if (this.level != null) {
                hashCode = this.level.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode += result;
            int i2 = hashCode * 37;
            if (this.entries != null) {
                i = this.entries.hashCode();
            }
            result = i2 + i;
            this.hashCode = result;
        }
        return result;
    }
}
