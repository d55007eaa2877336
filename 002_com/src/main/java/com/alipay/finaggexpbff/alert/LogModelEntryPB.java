/*
 * Holds logging data as a Wire message: an scm string, a tag string and a raw list in mtrAbTest.
 * Fields are set directly or by tag through fillTagValue. equals and hashCode combine the fields
 * in tag order, with the hash cached in the inherited field. The list alone is passed through
 * copyOf in the copy constructor and through immutableCopyOf when filled by tag.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class LogModelEntryPB extends Message {

    /**
     * mtrAbTest is a raw List, so its element type is not checked at compile time; no constructor
     * here applies this empty default.
     */
    public static final List DEFAULT_MTRABTEST = Collections.emptyList();
    public static final String DEFAULT_SCM = "";
    public static final String DEFAULT_TAG = "";
    public static final int TAG_MTRABTEST = 2;
    public static final int TAG_SCM = 1;
    public static final int TAG_TAG = 3;

    public List mtrAbTest;
    public String scm;
    public String tag;

    public LogModelEntryPB() {
    }

    public LogModelEntryPB(final LogModelEntryPB parbundle) {
        super();
        if (parbundle != null) {
            this.scm = parbundle.scm;
            // Only the list goes through copyOf; the two strings are copied as references.
            this.mtrAbTest = copyOf(parbundle.mtrAbTest);
            this.tag = parbundle.tag;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result = true;
        if (obj != this) {
            if (obj instanceof LogModelEntryPB) {
                final LogModelEntryPB other = (LogModelEntryPB) obj;
                if (!(equals(this.scm, other.scm) && equals(this.mtrAbTest, other.mtrAbTest) && equals(
                    this.tag, other.tag))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    public final LogModelEntryPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                this.scm = ((String) value);
                break;
            case 2:
                // Tag 2 expects a List, and the value is stored through immutableCopyOf rather
                // than as given; other types throw from the cast.
                this.mtrAbTest = immutableCopyOf((List) value);
                break;
            case 3:
                this.tag = ((String) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (this.scm != null ? this.scm.hashCode() : 0);
            // A null list adds 1, the same as an empty list under List.hashCode, so an all-null
            // message hashes to 37: 0 after scm, 1 after the list, then 1·37.
            result = result * 37 + (this.mtrAbTest != null ? this.mtrAbTest.hashCode() : 1);
            result = result * 37 + (this.tag != null ? this.tag.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
