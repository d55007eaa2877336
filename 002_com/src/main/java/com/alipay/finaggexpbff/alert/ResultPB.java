/*
 * Holds one result message for the Wire runtime: templateId, mtrAbTest, crowdId, a timestamp, a
 * nested TemplateModelEntryPB, a list of CardModelEntryPB and an ext string. Fields are set
 * directly, through the copy constructor, or one at a time by fillTagValue, whose tag numbers are
 * the TAG_ constants. equals and hashCode cover all seven fields. hashCode stores its value in the
 * inherited hashCode field, so every field should be set before it is first called.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ResultPB extends Message
{
    public static final String DEFAULT_CROWDID = "";
    /**
     * Empty-list default for cardModel, assigned in the static block below; no constructor uses
     * it, so a new instance holds null rather than this list.
     */
    public static final List DEFAULT_CARDMODEL;
    public static final String DEFAULT_EXT = "";
    public static final String DEFAULT_TEMPLATEID = "";
    public static final String DEFAULT_MTRABTEST = "";
    public static final Long DEFAULT_TIMESTAMP;
    /**
     * Tags 1 to 7 map in declaration order to the fields templateId through ext, and
     * fillTagValue's switch uses the same numbers.
     */
    public static final int TAG_TEMPLATEID = 1;
    public static final int TAG_MTRABTEST = 2;
    public static final int TAG_CROWDID = 3;
    public static final int TAG_TIMESTAMP = 4;
    public static final int TAG_TEMPLATEMODEL = 5;
    public static final int TAG_CARDMODEL = 6;
    public static final int TAG_EXT = 7;

    static {
        DEFAULT_CARDMODEL = Collections.emptyList();
        DEFAULT_TIMESTAMP = 0L;
    }
    
    public String templateId;
    
    public String mtrAbTest;
    
    public String crowdId;
    
    public Long timestamp;
    
    public TemplateModelEntryPB templateModel;
    
    public List<CardModelEntryPB> cardModel;
    
    public String ext;
    
    public ResultPB() {
    }
    
    public ResultPB(final ResultPB other) {
        // super() has to run before anything else, so the null check comes after it. A null
        // other gives an empty message.
        super();
        if (other == null) {
            return;
        }
        this.templateId = other.templateId;
        this.mtrAbTest = other.mtrAbTest;
        this.crowdId = other.crowdId;
        this.timestamp = other.timestamp;
        this.templateModel = other.templateModel;
        // Only the list goes through copyOf; templateModel above is a plain reference assignment,
        // so both messages share one TemplateModelEntryPB.
        this.cardModel = copyOf(other.cardModel);
        this.ext = other.ext;
    }
    
    /**
     * Sets the field whose number matches tag and returns this for chaining. An unknown tag is
     * ignored, and a value of the wrong type throws ClassCastException at the cast.
     */
    public final ResultPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1: {
                this.templateId = (String)value;
                break;
            }
            case 2: {
                this.mtrAbTest = (String)value;
                break;
            }
            case 3: {
                this.crowdId = (String)value;
                break;
            }
            case 4: {
                this.timestamp = (Long)value;
                break;
            }
            case 5: {
                this.templateModel = (TemplateModelEntryPB)value;
                break;
            }
            case 6: {
                // The list is passed through the inherited immutableCopyOf helper rather than
                // stored as given.
                this.cardModel = immutableCopyOf((List)value);
                break;
            }
            case 7: {
                this.ext = (String)value;
                break;
            }
        }
        return this;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResultPB)) {
            return false;
        }
        final ResultPB o = (ResultPB)other;
        // Each field is compared with the inherited two-argument equals helper, stopping at the
        // first difference.
        return this.equals(this.templateId, o.templateId) && this.equals(this.mtrAbTest, o.mtrAbTest) && this.equals(this.crowdId, o.crowdId) && this.equals(this.timestamp, o.timestamp) && this.equals(this.templateModel, o.templateModel) && this.equals(this.cardModel, o.cardModel) && this.equals(this.ext, o.ext);
    }
    
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Folds the fields left to right with multiplier 37. A null field adds 0, except
            // cardModel, which adds 1, so an all-null message hashes to 37.
            result = ((((((((this.templateId != null) ? this.templateId.hashCode() : 0) * 37 + ((this.mtrAbTest != null) ? this.mtrAbTest.hashCode() : 0)) * 37 + ((this.crowdId != null) ? this.crowdId.hashCode() : 0)) * 37 + ((this.timestamp != null) ? this.timestamp.hashCode() : 0)) * 37 + ((this.templateModel != null) ? this.templateModel.hashCode() : 0)) * 37 + ((this.cardModel != null) ? this.cardModel.hashCode() : 1)) * 37 + ((this.ext != null) ? this.ext.hashCode() : 0));
            this.hashCode = result;
        }
        return result;
    }
}
