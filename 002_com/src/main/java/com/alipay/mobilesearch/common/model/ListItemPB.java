/*
 * Holds one list item as a message: name, url, icon and summary strings plus a list of
 * FilterItemPB tags. equals compares all five fields, and hashCode folds them in the same order
 * into a value that is cached once it is nonzero.
 */
package com.alipay.mobilesearch.common.model;

import com.alipay.mobilesearch.biz.rpc.model.pb.FilterItemPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ListItemPB extends Message {

    public static final List<FilterItemPB> DEFAULT_TAGS = Collections.emptyList();

    public String name;

    public String url;

    public List<FilterItemPB> tags;

    public String icon;

    public String summary;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ListItemPB)) {
            return false;
        }

        ListItemPB other = (ListItemPB) obj;
        return equals(name, other.name) && equals(url, other.url) && equals(tags, other.tags)

                && equals(icon, other.icon) && equals(summary, other.summary);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Nothing here resets the cache, so a field changed after the first call is not reflected
        // in the hash.
        if (hashCode == 0) {

            hashCode = name != null ? name.hashCode() : 0;
            hashCode = hashCode * 37 + (url != null ? url.hashCode() : 0);
            // A null tags list adds 1, the same as an empty list's hash, so null and empty tags
            // hash alike; a null string adds 0.
            hashCode = hashCode * 37 + (tags != null ? tags.hashCode() : 1);
            hashCode = hashCode * 37 + (icon != null ? icon.hashCode() : 0);
            hashCode = hashCode * 37 + (summary != null ? summary.hashCode() : 0);

            this.hashCode = hashCode;
        }

        return hashCode;
    }
}
