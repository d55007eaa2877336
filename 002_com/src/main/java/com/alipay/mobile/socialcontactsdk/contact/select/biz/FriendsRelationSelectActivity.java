/*
 * Friend picker page on top of ContactRelationActivity. onExtrasParsed chooses a sticky or marker
 * relation operator, buildHeaders installs a FriendRelationListAdapter, and isReady loads the
 * friend cursors, lets the operator merge them and reports whether a list cursor exists. The
 * operator is attached in showLoadingDialog, updated on select-mode changes, refreshed on each
 * isReady call and detached in onDestroy. onExtrasParsed must therefore run before any of these. A
 * tapped row is either confirmed at once as a single pick or toggled in a multi-pick set that the
 * choose bar mirrors.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcontactsdk.contact.select.biz.tag.MarkerOperatorImpl;
import com.alipay.mobile.socialcontactsdk.contact.select.biz.tag.RelationOperator;
import com.alipay.mobile.socialcontactsdk.contact.select.biz.tag.StickyOperatorImpl;

import java.util.HashMap;
import java.util.List;

/**
 * Friend selection page with relation tags.
 * @ClassName: FriendsRelationSelectActivity
 *
 */
public class FriendsRelationSelectActivity extends ContactRelationActivity {


    /**
     * Makes sure the FriendsRefreshTask is queued only on the first load that produces a merged
     * cursor.
     */
    private boolean listenerAdded;

    private RelationOperator operator;

    /**
     * Set after the first reload request, so an unloaded friend list triggers a single refresh.
     * Later calls go on to read whatever is already stored.
     */
    private boolean loadRequested;

    @Override
    protected final void onAccountsResolved(List idList,
            HashMap holder) {
        // Accounts are queried only when the DAO reports good; otherwise holder stays unchanged.
        if (getAccountDao().checkIsGood()) {
            holder.putAll(getAccountDao().queryExistingAccounts(idList, false));
        }

    }

    @Override
    public final void onChooseModeChanged(boolean isSelectMode) {
        // Entering select mode outside search rebinds the current cursor through refreshList. The
        // operator receives the new mode in every case.
        if (isSelectMode && !searchActive) {
            refreshList(cursor, false);
        }
        operator.setLoading(isSelectMode);
    }

    @Override
    protected final boolean onExtrasParsed(Bundle bundle) {
        super.onExtrasParsed(bundle);
        // A missing key reads as 0, which selects the marker operator, as does any value other
        // than 1.
        int rType = bundle.getInt("relation_operator");
        // 1 selects the sticky operator
        if (rType == 1){
            operator = new StickyOperatorImpl(2);/*适配器类型sticky*/
        }else{
            operator = new MarkerOperatorImpl(2);
        }
        return true;
    }

    @Override
    protected final void buildHeaders() {
        // loaded decides whether rows get checkboxes, and onItemClick also uses it to choose
        // between single and multi pick.
        adapter = new FriendRelationListAdapter(this, loaded);
        listView.setAdapter(adapter);
        getImageService().optimizeView(listView, null);
    }

    @Override
    public final void showLoadingDialog() {
        // Instead of showing a dialog, this attaches the operator with the current relation query
        // id.
        operator.attach(relationQueryId, this);
    }


    @Override
    protected final String getLogTag() {
        return "FriendRelationSelect";
    }


    @Override
    public final boolean isReady() {
        // Returns false early in these cases: the activity is finishing, isParentStale() is false,
        // it is the first pass with an unloaded friend list, or the operator merges to null.
        boolean isReady = false;
        if (isFinishing()) {
            return isReady;
        }

        operator.refresh();

        if (!isParentStale()) {
            return isReady;
        }

        if (!getContactService().isFriendListLoaded()) {
            if (!loadRequested) {
                SocialLogger.info("select", "reload数据");
                getContactService().tryToRefreshMyFriends();
                loadRequested = true;
                loadSelectData();
                return isReady;
            }
        }

        // A null result is replaced by two empty single-column cursors, so counting and merging
        // still work when there are no friends.
        Cursor[] cursors = getAccountDao().loadFriendsCursor(selectWithMe);
        if (null == cursors) {
            cursors = new Cursor[2];
            cursors[0] = new MatrixCursor(new String[]{"_id"});
            cursors[1] = new MatrixCursor(new String[]{"_id"});
        }
        // relationMode takes the row count of the first cursor before merging; for example, three
        // rows in cursors[0] give 3.
        relationMode = cursors[0].getCount();

        cursor = operator.mergeCursors(cursors);
        if (null == cursor) {
            dismissProgressDialog();
            return isReady;
        }
        if (!listenerAdded) {
            listenerAdded = true;
            executeTask(new FriendsRefreshTask(this));
        }

        SocialLogger.info("select", "FriendRelationSelect加载结果" + cursor.getCount());
        dismissProgressDialog();
        // cursor was checked non-null above, so reaching this point always returns true.
        if (cursor != null) {
            isReady = true;
        }
        return isReady;
    }

    @Override
    public final Cursor getSearchCursor() {
        // Stores the current search text in searchKeyword before querying, and returns null when
        // the DAO is not good.
        this.searchKeyword = this.chooseBarViewHolder.getSearchString();
        Cursor searchCursor = null;
        if (getAccountDao().checkIsGood()) {
            searchCursor = getAccountDao().doSearchAllFriendCursor(this.searchKeyword, selectWithMe);
        }
        return searchCursor;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b3604", this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        operator.detach();
    }


    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter item is the cursor positioned on the clicked row; a null item ignores the
        // click.
        Cursor cursor = (Cursor) listView.getAdapter().getItem(position);
        if (cursor == null){return;}

        String userId = cursor.getString(cursor.getColumnIndex("_id"));
        // userId is set from the _id column after the cursor row is converted to an account.
        ContactAccount account = (ContactAccount) CursorVoHelper.cursor2VO(cursor,ContactAccount.class);
        account.userId = userId;

        // Fixed items can be neither picked nor unpicked.
        if (isItemFixed(account.userId)) {
            return;
        }
        
        // Without checkboxes the page works as a single pick: any earlier selection is cleared and
        // the tapped account is confirmed immediately.
        if (!loaded) {
            clearSelectedAccounts();
            selectedAccounts.put(account.userId, account);
            confirmSelection();
        } else {
            boolean selected = containsAccount(account.userId);
            // 构造对象
            FriendsChooseWidget.FriendInfo info = new FriendsChooseWidget.FriendInfo(account.userId, account.headImageUrl, account.getDisplayName());
            // Toggles the account. Removal deletes a newly built FriendInfo from friendInfoList by
            // equality and drops the account. Adding puts both in, unless the maximum is already
            // reached, in which case the click changes nothing.
            if (selected) {
                friendInfoList.remove(info);
                selectedAccounts.remove(account.userId);
            } else {
                boolean overflow = isOverMaxSelection();
                /*超出最大限制人数*/
                if (overflow) {
                    return;
                }
                friendInfoList.add(info);
                selectedAccounts.put(account.userId, account);
            }
            // The choose bar and the session are refreshed after each toggle, so the bar matches
            // selectedAccounts.
            chooseBarViewHolder.refreshFriends(friendInfoList);
            prepareSession();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end uses the same spm id as the start logged in onCreate and onResume.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b3604", this, "SocialChat", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b3604", this);
    }
}
