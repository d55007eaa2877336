/*
 * Holds five strings on the Wire Message base, tags 1 to 5, and appears twice as a nested field in
 * InstOpenQueryResponse. Fields start as null and can be set directly, through fillTagValue, or
 * copied with the copy constructor. equals and hashCode walk them in the same order.
 */
package com.alipay.wealthbffweb.stock.openContract;

import com.squareup.wire.Message;

public final class InstOpenPopView extends Message {

    public static final int TAG_CANCELBUTTON = 5;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_OKBUTTON = 4;
    public static final int TAG_TITLE = 2;
    public static final int TAG_URL = 1;

    public String cancelButton;

    public String message;

    public String okButton;

    public String title;

    public String url;

    public InstOpenPopView() {
    }

    /**
     * Copies all five references; null input gives an instance with every field null.
     */
    public InstOpenPopView(InstOpenPopView builder) {
        super();
        if (builder != null) {
            this.url = builder.url;
            this.title = builder.title;
            this.message = builder.message;
            this.okButton = builder.okButton;
            this.cancelButton = builder.cancelButton;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstOpenPopView)) {
            return false;
        }
        InstOpenPopView other = (InstOpenPopView) obj;
        // Null-aware comparison from Message: two nulls match, but a null and a value do not.
        return equals(url, other.url)
                && equals(title, other.title)
                && equals(message, other.message)
                && equals(okButton, other.okButton)
                && equals(cancelButton, other.cancelButton);
    }

    @Override
    public final int hashCode() {
        // Uses the inherited cached value when it is nonzero. Example: url "a" (hash 97) with the
        // rest null gives 97, 3589, 132793, 4913341, 181793617.
        int result = hashCode;
        if (result == 0) {
            result = (url != null ? url.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (okButton != null ? okButton.hashCode() : 0);
            result = result * 37 + (cancelButton != null ? cancelButton.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Every tag here takes a String; an unmatched tag is skipped and a non-String value throws
     * ClassCastException.
     */
    public final InstOpenPopView fillTagValue(final int tag, Object obj) {
    	switch (tag) {
    	case TAG_URL:
    		this.url = (String) obj;
    		break;
    	case TAG_TITLE:
    		this.title = (String) obj;
    		break;
    	case TAG_MESSAGE:
    		this.message = (String) obj;
    		break;
    	case TAG_OKBUTTON:
    		this.okButton = (String) obj;
    		break;
    	case TAG_CANCELBUTTON:
    		this.cancelButton = (String) obj;
    		break;
    	default:
    		break;
    	}
    	return this;
    }

	/**
	 * The constructors do not apply these defaults, so fields stay null until set.
	 */
	public static final String DEFAULT_URL = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_MESSAGE = "";
	public static final String DEFAULT_OKBUTTON = "";
	public static final String DEFAULT_CANCELBUTTON = "";
}
