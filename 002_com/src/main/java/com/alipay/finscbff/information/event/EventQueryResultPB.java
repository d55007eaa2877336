/*
 * Details of one event, returned by InformationEvent.query. It holds the success flag and result
 * code, description and view strings shared with the other result types, followed by event id,
 * title, summary, source, read flag and action URL. Tags 1 to 10 number these ten fields in
 * declaration order. fillTagValue, the copy constructor, equals and hashCode each handle the
 * fields in that same order. A new instance has every field null until filled, since neither
 * constructor applies the DEFAULT_ constants.
 */
package com.alipay.finscbff.information.event;

import com.squareup.wire.Message;

/**
 * 市场大事件查询结果对象
 *
 */
public final class EventQueryResultPB extends Message {

    public static final int TAG_SUCCESS = 1;

    public static final int TAG_RESULTCODE = 2;

    public static final int TAG_RESULTDESC = 3;

    public static final int TAG_RESULTVIEW = 4;


    public static final int TAG_EVENTID = 5;


    public static final int TAG_TITLE = 6;


    public static final int TAG_SUMMARY = 7;


    public static final int TAG_SOURCE = 8;

    /**
     * 是否为已读
     */
    public static final int TAG_READ = 9;

    /**
     * Highest tag in use. A new field needs its own tag plus matching handling in fillTagValue,
     * the copy constructor, equals and hashCode.
     */
    public static final int TAG_ACTIONURL = 10;

    public Boolean success;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    /**
     * 大事件ID
     */
    public String eventId;

    /**
     * 大事件标题
     */
    public String title;

    /**
     * 大事件内容
     */
    public String summary;

    /**
     * 信息来源
     */
    public String source;

    /**
     * 是否为已读
     */
    public Boolean read;

    /**
     * Held as a plain string; nothing in this class checks its form.
     */
    public String actionUrl;

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTDESC = "";

    public static final String DEFAULT_RESULTVIEW = "";

    public static final String DEFAULT_EVENTID = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_SUMMARY = "";

    public static final String DEFAULT_SOURCE = "";

    public static final Boolean DEFAULT_READ = false;

    public static final String DEFAULT_ACTIONURL = "";



    public EventQueryResultPB() {
    }

    public EventQueryResultPB(EventQueryResultPB eventQueryResultPB) {
        super();
        // Passing null leaves all ten fields null. Otherwise each field is assigned by reference,
        // so the copy shares the same String and Boolean objects, which are immutable.
        if (eventQueryResultPB != null) {
            this.success = eventQueryResultPB.success;
            this.resultCode = eventQueryResultPB.resultCode;
            this.resultDesc = eventQueryResultPB.resultDesc;
            this.resultView = eventQueryResultPB.resultView;
            this.eventId = eventQueryResultPB.eventId;
            this.title = eventQueryResultPB.title;
            this.summary = eventQueryResultPB.summary;
            this.source = eventQueryResultPB.source;
            this.read = eventQueryResultPB.read;
            this.actionUrl = eventQueryResultPB.actionUrl;
        }
    }

    /**
     * Sets one field per call and returns this, so calls for tags 1 to 10 can be chained. Other
     * tags fall through the switch and change nothing.
     */
    public final EventQueryResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_RESULTVIEW:
                this.resultView = (String) value;
                break;
            case TAG_EVENTID:
                this.eventId = (String) value;
                break;
            case TAG_TITLE:
                this.title = (String) value;
                break;
            case TAG_SUMMARY:
                this.summary = (String) value;
                break;
            case TAG_SOURCE:
                this.source = (String) value;
                break;
            case TAG_READ:
                // Boolean cast, so passing a String for tag 9 throws ClassCastException here.
                this.read = (Boolean) value;
                break;
            case TAG_ACTIONURL:
                this.actionUrl = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object eventQueryResultPB) {
        if (eventQueryResultPB == this) {
            return true;
        } else if (!(eventQueryResultPB instanceof EventQueryResultPB)) {
            return false;
        } else {
            EventQueryResultPB message = (EventQueryResultPB) eventQueryResultPB;
            // All ten fields must match through the base-class equals helper, so two instances
            // that differ only in read are unequal.
            return equals(success, message.success)
                    && equals(resultCode, message.resultCode)
                    && equals(resultDesc, message.resultDesc)
                    && equals(resultView, message.resultView)
                    && equals(eventId, message.eventId)
                    && equals(title, message.title)
                    && equals(summary, message.summary)
                    && equals(source, message.source)
                    && equals(read, message.read)
                    && equals(actionUrl, message.actionUrl)
                    ;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // Computed only while the inherited cache is 0, so an instance with all fields null hashes
        // to 0 and is recomputed on each call.
        if (hash == 0) {
            // Multiplies by 37 before adding each following field, so success true with everything
            // else null gives 1231 times 37 nine times, wrapping on int overflow.
            int result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            result = result * 37 + (eventId != null ? eventId.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (summary != null ? summary.hashCode() : 0);
            result = result * 37 + (source != null ? source.hashCode() : 0);
            result = result * 37 + (read != null ? read.hashCode() : 0);
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            hash = result;
            this.hashCode = hash;
        }

        return hash;
    }

}
