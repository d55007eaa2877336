package com.ali.user.mobile.context;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

/**
 * 容器商扩展入口: the entries a host adds to the login screen, by slot (slot 0 is the left entry
 * of the password login). A slot with no entry gives null and the screen hides it.
 */
public class ExternEntryManager {

    private static ExternEntryManager instance;

    private final SparseArray<EntryMeta> entries = new SparseArray<EntryMeta>();

    public static synchronized ExternEntryManager getInstance() {
        if (instance == null) {
            instance = new ExternEntryManager();
        }
        return instance;
    }

    public EntryMeta getEntryMeta(int slot) {
        return entries.get(slot);
    }

    /**
     * One entry: its look ("text", "text_color" in param) and what a click does.
     */
    public static class EntryMeta {
        public Bundle param;
        public View.OnClickListener onClickListener;
    }
}
