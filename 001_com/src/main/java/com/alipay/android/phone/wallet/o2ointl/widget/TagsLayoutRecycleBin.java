/*
 * Keeps detached child views in lists keyed by adapter view type, so that TagsLayout can hand them
 * back to its adapter as convert views during one measure pass. Views are taken from the front of
 * each list. clear empties the lists but keeps their keys, while reset removes every key.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.util.SparseArray;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.List;

class TagsLayoutRecycleBin {
    private SparseArray<List<View>> mScrap;
    final TagsLayout tagsLayout;

    TagsLayoutRecycleBin(TagsLayout tagsLayout) {
        this.tagsLayout = tagsLayout;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    void addScrap(View scrap, int type) {
        // Views with a negative type are silently dropped. The sparse array is created on first
        // use, and each type gets its own list the first time it appears.
        if (type >= 0) {
            List<View> bin = null;
            if (this.mScrap == null) {
                this.mScrap = new SparseArray<>(4);
            } else {
                bin = this.mScrap.get(type);
            }
            if (bin == null) {
                bin = new ArrayList<>();
                this.mScrap.put(type, bin);
            }
            bin.add(scrap);
        }
    }

    void clear() {
        if (this.mScrap != null) {
            int size = this.mScrap.size();
            for (int i = 0; i < size; i++) {
                List<View> bin = this.mScrap.valueAt(i);
                if (bin != null) {
                    bin.clear();
                }
            }
        }
    }

    View obtainScrap(int type) {
        if (this.mScrap != null) {
            List<View> bin = this.mScrap.get(type);
            if (!(bin == null || bin.isEmpty())) {
                return bin.remove(0);
            }
        }
        return null;
    }

    void reset() {
        if (this.mScrap != null) {
            this.mScrap.clear();
        }
    }
}
