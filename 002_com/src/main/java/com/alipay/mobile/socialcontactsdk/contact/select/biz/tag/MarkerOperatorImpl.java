/*
 * Relation operator that loads relation data on the activity's executor and merges the resulting
 * cursors with a simple letter index. attach stores the keyword and activity and schedules the
 * refresh task, and detach removes that task from the executor. The activity field stays null
 * until attach, so attach must be called before any other method.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz.tag;

import android.database.Cursor;
import android.database.MergeCursor;

import com.alipay.mobile.socialcontactsdk.contact.select.biz.ContactRelationActivity;

public class MarkerOperatorImpl implements RelationOperator {
    private Runnable refreshTask;
    private final int sortMode;
    String sortKey;
    ContactRelationActivity activity;

    public MarkerOperatorImpl(int sortMode) {
        this.refreshTask = new MarkerRefreshTask(this);
        this.sortMode = sortMode;
    }

    public final Cursor mergeCursors(Cursor[] cursors) {
        MergeCursor merged = new MergeCursor(cursors);
        String letterColumn;
        // Sort mode 2 takes letters from firstAlphaChar, and every other mode takes them from
        // mobileFirstChar.
        if (sortMode == 2) {
            letterColumn = "firstAlphaChar";
        } else {
            letterColumn = "mobileFirstChar";
        }

        // The section indexer is built from cursors[1] only, so the array needs at least two
        // cursors. An empty merge skips indexing.
        if (merged.getCount() > 0) {
            this.activity.getLettersViewHolder().buildSectionIndexerSimple(cursors[1], this.activity.listView.getHeaderViewsCount(), this.activity.getMainHandler(), letterColumn);
        }

        return merged;
    }

    /**
     * Nothing to do on loading changes for this operator.
     */
    public final void setLoading(boolean finished) {
    }

    public final void refresh() {
        this.activity.showLoadingDialog2();
    }

    public final void attach(String keyword, ContactRelationActivity activity) {
        this.sortKey = keyword;
        this.activity = activity;
        this.activity.executeTask(this.refreshTask);
    }

    public final void detach() {
        this.activity.getExecutor().remove(this.refreshTask);
    }
}
