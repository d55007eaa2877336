/*
 * Holds a template model for the Wire runtime, and ResultPB uses it as the type of its
 * templateModel field. It holds an untyped list of cells, a cellsTag string and an ext string.
 * Fields are set through the copy constructor or through fillTagValue with tags 1 to 3, and equals
 * and hashCode cover all three.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class TemplateModelEntryPB extends Message
{
    public static final String DEFAULT_CELLSTAG = "";
    public static final List DEFAULT_CELLS;
    public static final String DEFAULT_EXT = "";
    public static final int TAG_CELLS = 1;
    public static final int TAG_CELLSTAG = 2;
    public static final int TAG_EXT = 3;
    
    static {
        DEFAULT_CELLS = Collections.emptyList();
    }
    
    public List cells;
    
    public String cellsTag;
    
    public String ext;
    
    public TemplateModelEntryPB() {
    }
    
    public TemplateModelEntryPB(final TemplateModelEntryPB other) {
        super();
        if (other == null) {
            return;
        }
        // cells goes through the inherited copyOf helper, and the two strings are assigned
        // directly.
        this.cells = copyOf(other.cells);
        this.cellsTag = other.cellsTag;
        this.ext = other.ext;
    }
    
    /**
     * Tag 1 hands the list to immutableCopyOf, tags 2 and 3 set the strings, and other tags are
     * ignored. Returns this for chaining.
     */
    public final TemplateModelEntryPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1: {
                this.cells = immutableCopyOf((List)value);
                break;
            }
            case 2: {
                this.cellsTag = (String)value;
                break;
            }
            case 3: {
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
        if (!(other instanceof TemplateModelEntryPB)) {
            return false;
        }
        final TemplateModelEntryPB o = (TemplateModelEntryPB)other;
        return this.equals(this.cells, o.cells) && this.equals(this.cellsTag, o.cellsTag) && this.equals(this.ext, o.ext);
    }
    
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null cells list adds 1 rather than 0, so with all fields null the result is
            // 1*37*37 = 1369.
            result = (((((this.cells != null) ? this.cells.hashCode() : 1) * 37 + ((this.cellsTag != null) ? this.cellsTag.hashCode() : 0)) * 37 + ((this.ext != null) ? this.ext.hashCode() : 0)));
            this.hashCode = result;
        }
        return result;
    }
}
