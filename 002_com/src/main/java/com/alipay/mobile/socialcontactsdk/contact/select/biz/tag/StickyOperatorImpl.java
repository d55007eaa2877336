/*
 * Relation operator that can pin up to five matched accounts above the regular list, with a
 * dedicated letter index entry for them. attach only stores the keyword and activity. mergeCursors
 * then either merges the given cursors plainly or loads relation data and prepends a sticky cursor
 * built by SortUidsCursorUtil. The letter column is fixed at construction from the sort mode, and
 * the guide letter is inserted at most once per instance.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz.tag;

import android.database.Cursor;
import android.database.MergeCursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.contact.select.biz.ContactRelationActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.biz.ShowLoadingTask;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.FullLoadingView;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.LettersViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StickyOperatorImpl implements RelationOperator {
    /**
     * Holds the name of the letter column, not a search term. It is firstAlphaChar for sort mode 2
     * and mobileFirstChar otherwise.
     */
    private final String sortKey;
    private final int sortMode;
    private Cursor listCursor;
    private String keyword;
    private ContactRelationActivity activity;
    /**
     * Guards insertLetter so repeated merges do not add duplicate guide entries.
     */
    private boolean letterInserted;

    public StickyOperatorImpl(int sortMode) {
        this.sortMode = sortMode;
        String letterColumn;
        if (this.sortMode == 2) {
            letterColumn = "firstAlphaChar";
        } else {
            letterColumn = "mobileFirstChar";
        }

        this.sortKey = letterColumn;
    }

    /**
     * Switches the letters holder to the full section indexer, which is given the list mode so it
     * can account for the pinned rows. The holder is then bound to the activity's letter guide
     * view. A null cursor leaves everything unchanged.
     */
    private void bindStickyLetters(Cursor cursor, LettersViewHolder holder, ListView listView) {
        if (cursor != null) {
            // The recommended-section letter is only inserted once
            if (!this.letterInserted) {
                this.letterInserted = true;
                this.activity.letterGuideView.insertLetter("荐", true);
            }

            holder.simpleIndex = false;
            int headerCount = listView.getHeaderViewsCount();
            int mainHandler = this.activity.getMainHandler();
            int listMode = this.activity.getListMode();
            holder.buildSectionIndexer(cursor, headerCount, mainHandler, listMode, this.sortKey);
            holder.bindBladeView(this.activity.letterGuideView, this.activity);
        }
    }

    /**
     * Expects at least two cursors: cursors[0] supplies the sticky column layout, and cursors[1]
     * feeds the letter index. Returns null when loading relation data fails or the activity is
     * finishing.
     */
    public final Cursor mergeCursors(Cursor[] cursors) {
        // A null, empty or whitespace-only keyword skips all pinning and just merges the cursors.
        if (TextUtils.isEmpty(this.keyword) || TextUtils.isEmpty(this.keyword.trim())) {
            this.listCursor = new MergeCursor(cursors);
            if (this.listCursor.getCount() > 0) {
                this.activity.getLettersViewHolder().buildSectionIndexerSimple(cursors[1], this.activity.listView.getHeaderViewsCount(), this.activity.getMainHandler(), this.sortKey);
            }

            return this.listCursor;
        } else if (this.activity.loadRelationData(this.keyword) && !this.activity.isFinishing()) {
            SocialLogger.info("pb", " mListCursor == null:" + (this.listCursor == null));
            List userIds;
            // The unrelated ids are copied because SortUidsCursorUtil trims its list in place,
            // which leaves the activity's list intact.
            if (this.activity.unrelatedUserIds == null) {
                userIds = new ArrayList(1);
            } else {
                userIds = new ArrayList(this.activity.unrelatedUserIds);
            }

            LettersViewHolder holder = this.activity.getLettersViewHolder();
            ListView listView = this.activity.listView;
            Cursor merged;
            boolean hasSticky;
            HashMap accounts;
            Cursor stickyCursor;
            // Pinning needs at least ten friends and at least one candidate id. For example, with
            // 12 friends and 3 ids of which 2 have accounts, the sticky cursor has 2 rows.
            if (this.sortMode == 2 && this.activity.getAccountDao().queryAllFriendsNum() >= 10 && userIds.size() > 0) {
                SocialLogger.info("pb", "满足前置数据条件，前置数据");
                accounts = this.activity.getAccountDao().queryByUserIdsIgnoreStars(userIds);
                stickyCursor = SortUidsCursorUtil.buildContactCursor(cursors[0], accounts, userIds);
                hasSticky = stickyCursor.getCount() > 0;
                if (hasSticky) {
                    // The list mode is set to the sticky row count, e.g. 2, before the indexer is
                    // built, so bindStickyLetters reads the new value.
                    this.activity.setListMode(stickyCursor.getCount());
                    this.bindStickyLetters(cursors[1], holder, listView);
                    // Pinned rows come first, followed by cursors[0] and cursors[1].
                    merged = new MergeCursor(new Cursor[]{stickyCursor, cursors[0], cursors[1]});
                } else {
                    merged = new MergeCursor(cursors);
                    if (merged.getCount() > 0) {
                        holder.buildSectionIndexerSimple(cursors[1], listView.getHeaderViewsCount(), this.activity.getMainHandler(), this.sortKey);
                    }
                }

                this.listCursor = merged;
                return this.listCursor;
            } else {
                // The mobile-record path applies the same ten-record and non-empty-id thresholds,
                // using the activity's pending-result flag for the query.
                if (this.sortMode != 2 && this.activity.getMobileRecordDao().querySize(this.activity.hasPendingResult()) >= 10 && userIds.size() > 0) {
                    SocialLogger.info("pb", "满足前置数据条件，前置数据");
                    accounts = this.activity.getMobileRecordDao().queryByUserIdsIgnoreStars(userIds, this.activity.hasPendingResult());
                    stickyCursor = SortUidsCursorUtil.buildMobileCursor(cursors[0], accounts, userIds);
                    // Here the sticky cursor must hold at least two rows; one matched row falls
                    // back to the plain merge.
                    hasSticky = stickyCursor.getCount() > 1;
                    if (hasSticky) {
                        this.activity.setListMode(stickyCursor.getCount());
                        this.bindStickyLetters(cursors[1], holder, listView);
                        merged = new MergeCursor(new Cursor[]{stickyCursor, cursors[0], cursors[1]});
                    } else {
                        merged = new MergeCursor(cursors);
                        if (merged.getCount() > 0) {
                            holder.buildSectionIndexerSimple(cursors[1], listView.getHeaderViewsCount(), this.activity.getMainHandler(), this.sortKey);
                        }
                    }
                } else {
                    // When no threshold is met, the cursors are merged without a sticky section
                    // and given a simple index.
                    merged = new MergeCursor(cursors);
                    if (merged.getCount() > 0) {
                        holder.buildSectionIndexerSimple(cursors[1], listView.getHeaderViewsCount(), this.activity.getMainHandler(), this.sortKey);
                    }
                }

                this.listCursor = merged;
                return this.listCursor;
            }
        } else {
            return null;
        }
    }

    /**
     * Only a finished load hides the activity's loading view and its progress dialog; false does
     * nothing.
     */
    public final void setLoading(boolean finished) {
        if (finished && this.activity.loadingView != null) {
            FullLoadingView loadingView = this.activity.loadingView;
            loadingView.setVisibility(View.GONE);
            loadingView.progressDialog.hide();
        }

    }

    /**
     * Showing the loading state is posted to the main thread instead of being run directly.
     */
    public final void refresh() {
        this.activity.postToMainThread(new ShowLoadingTask(this.activity));
    }

    public final void attach(String keyword, ContactRelationActivity activity) {
        this.keyword = keyword;
        this.activity = activity;
    }

    /**
     * Nothing is scheduled on attach, so there is nothing to remove here.
     */
    public final void detach() {
    }
}
