/*
 * Holds one calendar day as a Wire message: date, week and yearMonth strings, a Long timestamp and
 * a list of contents, under tags 6 to 10. fillTagValue sets a field by tag, and the copy
 * constructor duplicates a day. equals and hashCode cover all five fields, and the hash is cached
 * in the inherited hashCode field.
 */
package com.alipay.finbanksvcprod.common.service.gw.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class DateContentPB extends Message
{

    /**
     * An empty default list, assigned in the static block below; Collections.emptyList is
     * immutable.
     */
    public static final List DEFAULT_CONTENTS;

    public static final String DEFAULT_DATE = "";

    public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0L);

    public static final String DEFAULT_WEEK = "";

    public static final String DEFAULT_YEARMONTH = "";

    public static final int TAG_CONTENTS = 10;

    public static final int TAG_DATE = 6;

    public static final int TAG_TIMESTAMP = 9;

    public static final int TAG_WEEK = 7;

    public static final int TAG_YEARMONTH = 8;

    public List contents;

    public String date;

    public Long timestamp;

    public String week;

    public String yearMonth;

    static
    {
        DEFAULT_CONTENTS = Collections.emptyList();
    }

    public DateContentPB()
    {
    }

    /**
     * A null source leaves every field null. The strings and the timestamp are shared, and
     * contents is passed through copyOf.
     */
    public DateContentPB(DateContentPB datecontentpb)
    {
        super();
        if (datecontentpb != null)
        {
            date = datecontentpb.date;
            week = datecontentpb.week;
            yearMonth = datecontentpb.yearMonth;
            timestamp = datecontentpb.timestamp;
            contents = copyOf(datecontentpb.contents);
        }
    }

    /**
     * Compares date, week, yearMonth, timestamp and contents in that order and stops at the first
     * difference; null or any other type gives false.
     */
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof DateContentPB))
            {
                flag = false;
            } else
            {
                obj = (DateContentPB)obj;
                if (!equals(date, ((DateContentPB) (obj)).date) || !equals(week, ((DateContentPB) (obj)).week) || !equals(yearMonth, ((DateContentPB) (obj)).yearMonth) || !equals(timestamp, ((DateContentPB) (obj)).timestamp) || !equals(contents, ((DateContentPB) (obj)).contents))
                {
                    return false;
                }
            }
        }
        return flag;
    }

    /**
     * Tag 10 stores immutableCopyOf of the list, tag 9 casts obj to Long, and tags 6 to 8 cast it
     * to String; unknown tags are ignored.
     */
    public final DateContentPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        case 10: // '\n'
            contents = immutableCopyOf((List)obj);
            break;

        case 9: // '\t'
            timestamp = (Long)obj;
            break;

        case 8: // '\b'
            yearMonth = (String)obj;
            break;

        case 7: // '\007'
            week = (String)obj;
            break;

        case 6: // '\006'
            date = (String)obj;
            break;
        }
        return this;
    }

    public final int hashCode()
    {
        int i1 = hashCode;
        int j = i1;
        if (i1 == 0)
        {
            int i;
            if (date != null)
            {
                i = date.hashCode();
            } else
            {
                i = 0;
            }
            i *= 37;
            if (week != null)
            {
                j = week.hashCode();
            } else
            {
                j = 0;
            }
            j = (j + i) * 37;
            if (yearMonth != null)
            {
                i = yearMonth.hashCode();
            } else
            {
                i = 0;
            }
            i = (i + j) * 37;
            if (timestamp != null)
            {
                j = timestamp.hashCode();
            } else
            {
                j = 0;
            }
            j = (j + i) * 37;
            // A null contents list adds 1, so even a day with every field null hashes to 1 and is
            // cached. Example: timestamp 5L alone runs 0, 0, 0, then (5+0)*37 = 185, plus 1 = 186.
            i = 1;
            if (contents != null)
            {
                i = contents.hashCode();
            }
            i += j;
            j = i;
            hashCode = i;
        }
        return j;
    }
}
