package com.alipay.android.phone.globalsearch.model;

/**
 * One row of the search home page: a history keyword or a hot word, with its place in its list
 * and the list's size (for the click log).
 */
public class HomeItemModel {
    public String key;
    public String name;
    /** Where the row comes from: "history" or "hot_search". */
    public String source;
    /** For a hot word: the page it opens, and how. */
    public String url;
    public String type;
    /** An icon shown beside the row's text (HomeGridAdapter); none when null or empty. */
    public String imageUrl;
    public int position;
    public int count;
}
