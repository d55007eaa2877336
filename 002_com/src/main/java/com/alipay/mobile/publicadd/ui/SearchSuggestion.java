/*
 * Holds one search suggestion, made of a display name, a keyword and a scheme, with the owning
 * activity kept alongside.
 */
package com.alipay.mobile.publicadd.ui;

final class SearchSuggestion {
    public String name;
    public String keyword;
    public String scheme;
    final PublicSearchActivity activity;

    public SearchSuggestion(PublicSearchActivity publicSearchActivity, String name, String keyword, String scheme) {
        this.activity = publicSearchActivity;
        this.name = name;
        this.keyword = keyword;
        this.scheme = scheme;
    }
}
