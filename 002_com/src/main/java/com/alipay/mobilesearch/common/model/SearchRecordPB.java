/*
 * Holds one search record as a message. It carries title, subtitle, link and url strings, a
 * highlighted flag, rank and level numbers, a list of ListItemPB items, a MapStringString of meta
 * data and a list of string labels. equals and hashCode both cover these ten fields in the same
 * order, and the hash is cached after its first nonzero result.
 */
package com.alipay.mobilesearch.common.model;

import com.alipay.mobilesearch.biz.search.hybird.MapStringString;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SearchRecordPB extends Message {

    public static final Boolean DEFAULT_SPLIT = false;

    public static final Integer DEFAULT_COUNT = 0;

    public static final Integer DEFAULT_TOTAL = 0;

    public static final List<ListItemPB> DEFAULT_HITS = Collections.emptyList();

    public static final List<String> DEFAULT_ATTRIBUTES = Collections.emptyList();

    public String title;

    public String subtitle;

    public String link;

    public Boolean highlighted;

    public Integer rank;

    public String url;

    public Integer level;

    public List<ListItemPB> items;

    public MapStringString meta;

    public List<String> labels;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SearchRecordPB)) {
            return false;
        }

        SearchRecordPB other = (SearchRecordPB) obj;
        // Fields are compared in declaration order, and && stops at the first mismatch.
        return equals(title, other.title) && equals(subtitle, other.subtitle)

                && equals(link, other.link) && equals(highlighted, other.highlighted)

                && equals(rank, other.rank) && equals(url, other.url)

                && equals(level, other.level) && equals(items, other.items)

                && equals(meta, other.meta) && equals(labels, other.labels);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not computed. Nothing resets the cache, so a field changed after the first
        // call is not reflected in the hash.
        if (hashCode == 0) {

            hashCode = title != null ? title.hashCode() : 0;
            hashCode = hashCode * 37 + (subtitle != null ? subtitle.hashCode() : 0);
            hashCode = hashCode * 37 + (link != null ? link.hashCode() : 0);
            hashCode = hashCode * 37 + (highlighted != null ? highlighted.hashCode() : 0);
            hashCode = hashCode * 37 + (rank != null ? rank.hashCode() : 0);
            hashCode = hashCode * 37 + (url != null ? url.hashCode() : 0);
            hashCode = hashCode * 37 + (level != null ? level.hashCode() : 0);
            // A null items or labels list adds 1, which is also an empty list's hash, while null
            // scalar fields add 0. For example, with every field before items null the running
            // value is 0, and a null items list makes it 0 * 37 + 1 = 1.
            hashCode = hashCode * 37 + (items != null ? items.hashCode() : 1);
            hashCode = hashCode * 37 + (meta != null ? meta.hashCode() : 0);
            hashCode = hashCode * 37 + (labels != null ? labels.hashCode() : 1);

            this.hashCode = hashCode;
        }

        return hashCode;
    }
}
