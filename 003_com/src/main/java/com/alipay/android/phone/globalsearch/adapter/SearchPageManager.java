/*
 * Holds page state for a search screen: a public pageType that starts at 100, a public map of type
 * indexes that starts empty, and one lazily created HomeGridAdapter returned by getDelegate.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.globalsearch.adapter2.HomeGridAdapter;

import java.util.HashMap;
import java.util.Map;

public final class SearchPageManager implements Releasable {
    private Activity activity;
    private ClickActionHandler delegate;
    public int pageType;
    public Map<String, Integer> typeIndexes;

    public SearchPageManager(Activity activity) {
        this.pageType = 100;
        this.activity = activity;
        this.typeIndexes = new HashMap();
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void release() {
        this.activity = null;
    }

    public final ClickActionHandler getDelegate() {
        // The delegate is built once, with the activity held at the first call; release does not
        // drop it, and a first call after release builds it with a null activity.
        if (this.delegate == null) {
            this.delegate = new HomeGridAdapter(this.activity);
        }
        return this.delegate;
    }
}
