/*
 * Result of the event-list query, returned by InformationEvent.queryList. It holds the same
 * success flag and code, description and view strings as EventCommonResultPB, plus eventList under
 * tag 5. Fields are set one at a time through fillTagValue or taken from another instance. equals
 * and hashCode cover all five fields, and the hash is cached after first use.
 */
package com.alipay.finscbff.information.event;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class EventQueryListResultPB extends Message {

    public static final int TAG_SUCCESS = 1;

    public static final int TAG_RESULTCODE = 2;

    public static final int TAG_RESULTDESC = 3;

    public static final int TAG_RESULTVIEW = 4;

    public static final int TAG_EVENTLIST = 5;

    public Boolean success;

    public String resultCode;

    public String resultDesc;

    public String resultView;


    /**
     * Raw List, so nothing here checks the element type.
     */
    public  List eventList;

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTDESC = "";

    public static final String DEFAULT_RESULTVIEW = "";

    public static final List DEFAULT_EVENTLIST = Collections.emptyList();




    public EventQueryListResultPB() {
    }

    public EventQueryListResultPB(EventQueryListResultPB eventQueryListResultPB) {
        super();
        // Passing null leaves all five fields null.
        if (eventQueryListResultPB != null) {
            this.success = eventQueryListResultPB.success;
            this.resultCode = eventQueryListResultPB.resultCode;
            this.resultDesc = eventQueryListResultPB.resultDesc;
            this.resultView = eventQueryListResultPB.resultView;
            // The four scalar fields are assigned directly, while the list goes through the
            // base-class copyOf helper.
            this.eventList = copyOf(eventQueryListResultPB.eventList);
        }
    }

    /**
     * Sets the field for tag and returns this. Tags 1 to 5 are handled and any other is ignored; a
     * value of the wrong type makes the cast throw ClassCastException.
     */
    public final EventQueryListResultPB fillTagValue(int tag, Object value) {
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

            case TAG_EVENTLIST:
                // List values go through the base-class immutableCopyOf helper instead of being
                // assigned directly like the other fields.
                this.eventList = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object eventQueryListResultPB) {
        if (eventQueryListResultPB == this) {
            return true;
        } else if (!(eventQueryListResultPB instanceof EventQueryListResultPB)) {
            return false;
        } else {
            EventQueryListResultPB eventQueryResultPB = (EventQueryListResultPB) eventQueryListResultPB;
            return equals(success, eventQueryResultPB.success) && equals(resultCode, eventQueryResultPB.resultCode) && equals(resultDesc, eventQueryResultPB.resultDesc) && equals(resultView, eventQueryResultPB.resultView) && equals(eventList, eventQueryResultPB.eventList);
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            int result = (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (resultView != null ? resultView.hashCode() : 0);
            // A null eventList contributes 1. So with every field null, the result is 0 through
            // the first four fields and then 0 * 37 + 1 = 1, which is cached.
            result = result * 37 + (eventList != null ? eventList.hashCode() : 1);
            hash = result;
            this.hashCode = hash;
        }

        return hash;
    }


}
