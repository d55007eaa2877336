/*
 * Shows the user's recent chat partners from a cursor and lets them search all friends from a
 * search box. `afterViews` reads the arguments, builds the optional contact-list header, wires the
 * search box and handler, and then `prepareDataSource` loads the recent cursor into
 * `refreshListUi`. Typing schedules `searchRunnable` after 100 ms through the handler. Clearing
 * the box restores the recent cursor. `refreshListUi` decides which cursor the adapter shows and
 * closes replaced cursors, but never the recent cursor held in `cursor`, which stays open for
 * reuse until `closeCursor`. A click turns the row into a `ContactAccount` and passes a one-item
 * list to `mOpCallback`.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.SingleRecentCursorAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecentListSelectFriendFragment extends BackHandledFragment implements TextWatcher, AdapterView.OnItemClickListener {
    protected SingleRecentCursorAdapter adapter;
    protected AliAccountDaoOp aliAccountDao;
    /**
     * Recent-friends cursor. It is reused every time the search box is emptied, so only
     * `closeCursor` closes it.
     */
    protected Cursor cursor;
    protected APRelativeLayout emptyLayout;
    protected APTextView emptyTextView;
    protected Handler handler;
    private MultimediaImageService imageService;
    protected APListView listView;
    private APTableView openContactListView;
    protected AUEditText searchEditText;
    protected AUSearchInputBox searchInputBox;
    protected APTitleBar titleBar;
    Bundle arguments;
    protected BaseFragmentActivity activity = null;
    protected RecentSessionDaoOp recentSessionDao = null;
    /**
     * Read from the arguments and passed to the friend search. It defaults to false.
     */
    protected boolean withMe = false;
    protected Runnable searchRunnable = new RecentListSearchRunnable(this);
    /**
     * True while friend-search results are shown. It selects how `onSelectItem` reads a row and
     * whether the header is hidden.
     */
    private boolean isAccountMode = false;

    protected int getInputLength() {
        // Trimmed, so a box holding only spaces counts as 0. This requires `searchEditText`, which
        // is set in `afterViews`.
        return this.searchEditText.getText().toString().trim().length();
    }

    protected void refreshListUi(Cursor resultCursor, boolean isAccountRet) {
        // A search result that arrives after the box was emptied is dropped. For example, type "a"
        // then clear it: the late account cursor is closed (unless it is the recent cursor itself)
        // and the recent list stays.
        if (getInputLength() == 0 && isAccountRet) {
            if (resultCursor != null && resultCursor != this.cursor) {
                CursorMover.closeCursor(resultCursor);
            }
            return;
        }
        this.isAccountMode = isAccountRet;
        APTableView headerView = this.openContactListView;
        // The contact-list header is hidden while account results are shown.
        int i = View.GONE;
        if (!this.isAccountMode) {
            i = View.VISIBLE;
        }
        // the header only exists when the contact list entry is shown
        if (headerView != null) {
            headerView.setVisibility(i);
        }
        this.listView.setVisibility(View.VISIBLE);
        // Setting 0 is `View.VISIBLE` and 8 is `View.GONE`. An empty result shows the empty layout
        // only in account mode, so an empty recent list shows nothing.
        if (resultCursor != null && resultCursor.getCount() != 0) {
            this.emptyLayout.setVisibility(View.GONE);
        } else {
            APRelativeLayout emptyView = this.emptyLayout;
            int emptyVisibility = 0;
            if (!this.isAccountMode) {
                emptyVisibility = 8;
            }
            emptyView.setVisibility(emptyVisibility);
        }
        // The first result, even a null or empty one, creates the adapter, so later results have
        // something to swap into. Later results are swapped into it.
        if (this.adapter == null) {
            initAdapter(resultCursor, isAccountRet);
            return;
        }
        this.adapter.searching = this.isAccountMode;
        // Indexes are cached from the incoming cursor before it is swapped in. A null result skips
        // this.
        if (resultCursor != null) {
            this.adapter.cacheColumnIndexes(resultCursor);
        }
        // `swapCursor` returns the previous cursor without closing it. That cursor is closed
        // unless it is the recent cursor. Recent → search "a" keeps the recent cursor; "a" → "ab"
        // closes the "a" cursor; "ab" → empty box closes "ab".
        Cursor oldcursor = this.adapter.swapCursor(resultCursor);
        if (this.cursor != oldcursor && oldcursor != null) {
            CursorMover.closeCursor(oldcursor);
        }
    }

    private void initAdapter(Cursor resultCursor, boolean isAccountRet) {
        // The adapter also acts as the list's scroll listener. `imageService` must already be set,
        // which `afterViews` ensures by fetching it before `prepareDataSource`.
        this.adapter = new SingleRecentCursorAdapter(this.activity, this.imageService, resultCursor, isAccountRet);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnScrollListener(this.adapter);
        this.imageService.optimizeView(this.listView, null);
        this.adapter.notifyDataSetChanged();
    }

    protected void afterViews() {
        FragmentActivity activity = getActivity();
        // Nothing is set up unless the host is a `BaseFragmentActivity`. In that case `handler`
        // and `searchEditText` stay null.
        if (activity != null && (activity instanceof BaseFragmentActivity)) {
            this.activity = (BaseFragmentActivity) activity;
            this.arguments = getArguments();
            if (this.arguments != null) {
                this.withMe = this.arguments.getBoolean("withMe", false);
                String titleName = this.arguments.getString("title");
                if (!TextUtils.isEmpty(titleName)) {
                    this.titleBar.setTitleText(titleName);
                }
                // The header defaults to shown. Without arguments, or when this flag is false,
                // `openContactListView` stays null, hence the null check in `refreshListUi`.
                if (this.arguments.getBoolean("show_contact_list", true)) {
                    APLinearLayout headLayout = (APLinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.layout_headview_recent_friend, null);
                    this.openContactListView = (APTableView) headLayout.findViewById(R.id.open_contact_list);
                    String headName = this.arguments.getString("contact_list_name");
                    if (TextUtils.isEmpty(headName)) {
                        headName = getString(R.string.open_contact_list);
                    }
                    this.openContactListView.setLeftText(headName);
                    this.openContactListView.setOnClickListener(new RecentListConfirmClickListener(this));
                    // The header occupies list position 0 and shifts cursor rows down by one.
                    this.listView.addHeaderView(headLayout);
                }
            }
            this.emptyTextView.setText(R.string.empty_friend);
            this.emptyTextView.setOnClickListener(new RecentListClearClickListener(this));
            // Bound to the looper of the thread running `afterViews`, and used only to debounce
            // searches.
            this.handler = new Handler();
            this.searchInputBox.setVisibility(View.VISIBLE);
            this.searchEditText = this.searchInputBox.getSearchEditView();
            this.searchEditText.addTextChangedListener(this);
            this.searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // The clear button is hidden and focus is cleared, so the keyboard does not open on
            // entry.
            this.searchInputBox.getClearButton().setVisibility(View.GONE);
            this.searchEditText.clearFocus();
            this.listView.setOnItemClickListener(this);
            this.imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
            // Runs last, because `initAdapter` needs `imageService` and the listeners set above.
            prepareDataSource();
        }
    }

    protected void prepareDataSource() {
        if (this.recentSessionDao == null) {
            // Fetched lazily from `UserIndependentCache` once and kept.
            this.recentSessionDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        }
        this.cursor = this.recentSessionDao.loadRecentFriendsCursor();
        // `false` marks recent mode, so the header stays visible.
        refreshListUi(this.cursor, false);
    }

    @Override
    public boolean onBackPressed() {
        // Back is never consumed here.
        return false;
    }

    @Override
    public void onDestroy() {
        Cursor oldCursor = null;
        if (this.adapter != null) {
            try {
                // Detaching the adapter first means the list no longer reads from a cursor about
                // to be closed. A failure is logged and teardown continues.
                oldCursor = this.adapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }
        }
        closeCursor(oldCursor);
        super.onDestroy();
    }

    /**
     * Either cursor may be null. The recent cursor is closed along with the given one.
     */
    protected void closeCursor(Cursor resultCursor) {
        if (resultCursor != null) {
            resultCursor.close();
        }
        if (this.cursor != null) {
            this.cursor.close();
        }
    }

    protected void getRecentFriendSearched(String searchString) {
        if (this.aliAccountDao == null) {
            this.aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        }
        Cursor resultCursor = this.aliAccountDao.doSearchAllFriendCursor(searchString, this.withMe);
        String text = this.searchEditText.getEditableText().toString().trim();
        // A stale result is dropped. If the search for "ab" finishes while the box already reads
        // "abc", its cursor is closed instead of being shown.
        if (!TextUtils.isEmpty(text) && text.equals(searchString)) {
            refreshListUi(resultCursor, true);
        } else if (resultCursor != null) {
            resultCursor.close();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "通讯录搜索开始");
        // Searches are ignored until the recent cursor has loaded.
        if (this.cursor != null) {
            String keyword = s.toString().trim();
            if (keyword.length() == 0) {
                refreshListUi(this.cursor, false);
                // An empty box restores the recent list at once and scrolls to the top, with no
                // delay.
                this.listView.setSelection(0);
                return;
            }
            // Debounce: each keystroke cancels the pending search, so typing "a", "b", "c" less
            // than 100 ms apart runs one search for "abc".
            this.handler.removeCallbacks(this.searchRunnable);
            this.handler.postDelayed(this.searchRunnable, 100L);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Cursor cursor = (Cursor) adapterView.getAdapter().getItem(position);
        // When a header is added, the list wraps the adapter, and the header row yields a null
        // item here, so it is skipped.
        if (cursor != null) {
            onSelectItem(cursor);
        }
    }

    protected void onSelectItem(Cursor cursor) {
        ContactAccount friendAccount;
        // The `_id` column is read in both modes, but it is used only for search results.
        String userId = cursor.getString(cursor.getColumnIndex("_id"));
        if (this.isAccountMode) {
            friendAccount = (ContactAccount) CursorVoHelper.cursor2VO(cursor, ContactAccount.class);
            friendAccount.userId = userId;
        } else {
            RecentSession session = (RecentSession) CursorVoHelper.cursor2VO(cursor, RecentSession.class);
            AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            friendAccount = aliAccountDaoOp.getAccountById(session.itemId);
        }
        List<ContactAccount> contactAccounts = new ArrayList<>();
        contactAccounts.add(friendAccount);
        // The callback may be absent, in which case the selection is dropped.
        if (this.mOpCallback != null) {
            this.mOpCallback.onListAction(contactAccounts, null);
        }
    }
}
