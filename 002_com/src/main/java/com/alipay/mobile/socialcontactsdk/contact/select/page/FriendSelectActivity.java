/*
 * Friend picker built on ContactSelectActivity. isReady loads the friend list as two cursors
 * merged into currentCursor, builds the letter index over the second part and schedules one
 * refresh task. getSearchCursor queries friends by the search text. Item clicks either pick one
 * account and confirm, or toggle it in the multi-select sets that prepareSession reads. pageType
 * picks special paths: 4 finishes the selection chain on a pick, 5 starts FriendWidgetInitTask, 1
 * and 3 create a group on confirm, and 2 enables a tagged header action only while nothing is
 * chosen.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.select.OriginSelectedItem;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcontactsdk.contact.select.page.adapter.FriendListAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.page.adapter.SelectCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.util.FriendCreateGroupHelper;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

import java.util.HashMap;
import java.util.List;

public class FriendSelectActivity extends ContactSelectActivity {
    /**
     * Set after the first reload of an unloaded friend list, so isReady retries only once.
     */
    private boolean reloadRequested;
    /**
     * Keeps FriendRefreshTask to at most one start per screen.
     */
    private boolean refreshScheduled;
    private boolean cancelOnBackPressed;
    
    public String bizType;

    @Override
    protected final void onAccountsResolved(List itemList, HashMap selectedMap) {
        if (getAccountDao().checkIsGood()) {
            // Preselected items are matched against stored accounts and the found ones added to
            // the selection; with a broken store none are added.
            HashMap<String, ContactAccount> resolvedAccounts = getAccountDao().queryExistingAccounts(itemList, false);
            selectedMap.putAll(resolvedAccounts);
        }
    }

    @Override
    protected final void onItemsResolved(List itemList, HashMap resultMap, HashMap inputMap) {
        super.onItemsResolved(itemList, resultMap, inputMap);
        // Recounted from scratch on each call, feeding the banner check in prepareSession.
        nonCancelableCount = 0;
        for (OriginSelectedItem info : (List<OriginSelectedItem>)itemList) {
            if (!info.cancelable) {
                nonCancelableCount++;
            }
        }
    }

    @Override
    protected final boolean onExtrasParsed(Bundle extras) {
        bizType = extras.getString("biz_type", "0");
        cancelOnBackPressed = extras.getBoolean("cancel_on_back_pressed", false);
        // Own keys are read first, then the base parser runs and its result is returned.
        return super.onExtrasParsed(extras);
    }
    
    @Override
    protected final boolean onAccountSelected(ContactAccount account) {
        super.onAccountSelected(account);
        boolean isHandled = false;
        // Both special page types return true so onItemClick skips the plain confirm.
        if (pageType == 4) {
            finishSelectionChain();
            isHandled = true;
        } else if (pageType == 5) {
            isHandled = true;
            LogAgentUtil.UC_HB_2016_39(callerSource, 1, 0);
            fillSessionFlags();
            executeTask(new FriendWidgetInitTask(this));
        }
        return isHandled;
    }

    @Override
    public void onBackPressed() {
        if (startWithAnim) {
            // Animated exit: the session is marked not completed and, when cancel_on_back_pressed
            // is set and there is no caller id, cancelled before finishing.
            if (session != null) {
                session.completed = false;
                if (cancelOnBackPressed && !hasCallerId()) {
                    session.cancel();
                }
            }
            // The exit animation is looked up by name; getIdentifier gives 0 when it is absent,
            // which means no animation.
            int pushDownOutResId = getResources().getIdentifier("push_down_out", "anim", "com.eg.android.AlipayGphone");
            finish();
            overridePendingTransition(0, pushDownOutResId);
        } else {
            super.onBackPressed();
            if (cancelOnBackPressed && !hasCallerId() && session != null) {
                session.cancel();
            }
        }
    }

    @Override
    protected final SelectCursorAdapter createAdapter(Cursor cursor) {
        return new FriendListAdapter(this, cursor, loaded);
    }

    @Override
    protected final boolean isBusy() {
        // The base call writes the session flags before the page type is checked.
        super.isBusy();
        boolean result = false;
        if (pageType == 3 || pageType == 1) {
            result = true;
            FriendCreateGroupHelper.createFriendGroup(this);
        }
        return result;
    }
    
    @Override
    protected final String getLogTag() {
        return "Friend";
    }
    
    @Override
    public final boolean isReady() {
        boolean result = false;
        if (!isFinishing()) {
            if (!hasPendingResult()) {
                result = false;
            } else {
                // A first pass with an unloaded friend list asks for a refresh, restarts loading
                // and reports not ready; the next pass loads whatever is stored.
                if (!getContactService().isFriendListLoaded() && !reloadRequested) {
                    SocialLogger.info("select", "reload数据");
                    getContactService().tryToRefreshMyFriends();
                    reloadRequested = true;
                    loadSelectData();
                    result = false;
                } else {
                    Cursor[] cursor = getAccountDao().loadFriendsCursor(selectWithMe);
                    if (cursor == null) {
                        // A missing result becomes two empty cursors so the counts and the merge
                        // below still work.
                        cursor = new Cursor[2];
                        cursor[0] = new MatrixCursor(new String[] { "_id" });
                        cursor[1] = new MatrixCursor(new String[] { "_id" });
                    }
                    
                    firstCursorCount = cursor[0].getCount();
                    currentCursor = new MergeCursor(cursor);
                    
                    if (currentCursor.getCount() > 0) {
                        // The indexed second part sits below the header views and the first part's
                        // rows, so both counts are passed along with it.
                        lettersHolder.buildSectionIndexerSimple(cursor[1], listView.getHeaderViewsCount(), firstCursorCount, "firstAlphaChar");
                    }
                    if (!refreshScheduled) {
                        refreshScheduled = true;
                        executeTask(new FriendRefreshTask(this));
                    }
                    SocialLogger.info("select", "Friend加载结果" + currentCursor.getCount());
                    dismissProgressDialog();
                    result = currentCursor != null;
                }
            }
        } else {
            result = false;
        }
        return result;
    }
    
    @Override
    public final Cursor getSearchCursor() {
        // The untrimmed search text is recorded for onCursorLoaded to match against; nothing is
        // queried when the store is broken.
        searchKeyword = chooseBarHolder.getSearchString();
        Cursor resultCursor = null;
        if (getAccountDao().checkIsGood()) {
            resultCursor = getAccountDao().doSearchAllFriendCursor(searchKeyword, selectWithMe);            
        }
        return resultCursor;
    }

    @Override
    protected final void isParentStale() {
        super.isParentStale();
        if (pageType == 2) {
            if (selectedAccounts.isEmpty()) {
                View action = headerLayout.findTaggedChild();
                if (action != null) {
                    action.setEnabled(true);
                }
            } else {
                View action = headerLayout.findTaggedChild();
                if (action != null) {
                    action.setEnabled(false);
                }
            }

        }
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        Cursor cursor = (Cursor) listView.getAdapter().getItem(position);
        if (cursor == null) {
            return;
        }
        
        String userId = cursor.getString(cursor.getColumnIndex("_id"));
        ContactAccount accountSelected = (ContactAccount) CursorVoHelper.cursor2VO(cursor, ContactAccount.class);
        accountSelected.userId = userId;

        // Fixed preselected accounts cannot be toggled.
        if (isItemFixed(accountSelected.userId)) {
            return;
        }
        
        if (!loaded) {
            // Single select confirms unless onAccountSelected handled the pick itself.
            if (!onAccountSelected(accountSelected)) {
                confirmSelection();
            }
        } else {
            // Multi select toggles the account in both friendInfoList and selectedAccounts; adding
            // stops at the max selection limit, removing never does.
            boolean isExist = containsAccount(accountSelected.userId);
            FriendsChooseWidget.FriendInfo friendInfo = new FriendsChooseWidget.FriendInfo(accountSelected.userId,
                    accountSelected.headImageUrl, accountSelected.getDisplayName());
            if (isExist) {
                friendInfoList.remove(friendInfo);
                selectedAccounts.remove(accountSelected.userId);
            } else {
                if (isOverMaxSelection()) {
                    return;
                }
                friendInfoList.add(friendInfo);
                selectedAccounts.put(accountSelected.userId, accountSelected);
            }
            // Each toggle clears the search and refreshes the list, chosen bar and confirm button.
            chooseBarHolder.clearSearch();
            prepareSession();
        }
    }
}
