/*
 * Base screen for picking contacts that adds server-side relation data on top of the generic
 * selection page. onExtrasParsed reads the title, confirm text, data source, banner settings and
 * query id, and initData then wires the title bar, choose bar, letter index and an optional banner
 * that is shown once per text. loadRelationData calls the friend-selection RPC, and parseTagResult
 * stores which users are preselected, pinned or tagged; the adapter reads this through
 * isSelectedUser and getTagInfo. Search results arrive through onCursorLoaded and refreshList,
 * which swap cursors into the adapter but keep the full-list cursor in the cursor field open.
 * prepareSession keeps the confirm button's count in step with the selection.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.QuitCancelListener;
import com.alipay.mobile.socialcommonsdk.api.util.TitlebarGenericButtonUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.CombinedMobileRecordDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.ChooseBarViewHolder;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.FullLoadingView;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.LettersViewHolder;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.SelectMaxTipBanner;
import com.alipay.mobilerelation.common.service.facade.model.enums.tlou.TlouUserTagTypeEnumPB;
import com.alipay.mobilerelation.common.service.facade.model.tlou.TlouTagInfoPB;
import com.alipay.mobilerelation.common.service.facade.model.tlou.TlouUserTagPB;
import com.alipay.mobilerelation.rpc.FriendSelectionRpc;
import com.alipay.mobilerelation.rpc.protobuf.result.UserSelectionTagResultPB;
import com.alipay.mobilerelation.rpc.request.UserSelectionTagRequestPB;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ContactRelationActivity extends BaseSelectActivity {
    private AliAccountDaoOp accountDao;
    private CombinedMobileRecordDaoOp mobileRecordDao;
    private HashMap<String, TlouTagInfoPB> userTagInfos;
    public List<String> unrelatedUserIds;
    private List<String> selectedUserIds;
    protected int listMode;
    protected int relationMode;
    public boolean realNameUser;
    protected String relationQueryId;
    protected String relationText;
    public FullLoadingView loadingView;
    protected String titleText;
    protected String confirmButtonText;
    protected int bannerShowCount;
    protected String bannerText;
    protected int pageType;
    protected LettersViewHolder lettersViewHolder;
    protected RelationCursorAdapter adapter;
    protected int dataSource;
    protected ChooseBarViewHolder chooseBarViewHolder;
    protected Cursor cursor;
    protected Bundle bundleParams;
    protected String searchKeyword;
    protected boolean searchActive;
    protected boolean selectNone;

    /**
     * Closes whichever of the two cursors is not null; either one may be null.
     */
    static void closeCursors(Cursor oldCursor, Cursor otherCursor) {
        if (oldCursor != null) {
            oldCursor.close();
        }
        if (otherCursor != null) {
            otherCursor.close();
        }
    }

    /**
     * Remembers the hash of the banner text shown for a query id, so the same banner is not shown again.
     */
    static void saveBannerDisplay(JSONObject config, String queryId, int textHashCode, String key) {
        // A null config starts a fresh map, so earlier query ids are kept only when a parsed
        // config is passed in.
        if (config == null) {
            config = new JSONObject();
        }
        // The hash is stored per query id, and the whole map is written back as a JSON string
        // under the per-user key built in initData.
        config.put(queryId, Integer.valueOf(textHashCode));
        SocialPreferenceManager.applyString(5, key, config.toJSONString());
    }

    static void collapseBanner(ContactRelationActivity activity, SelectMaxTipBanner banner, ListView listView) {
        banner.setIsGoneWhenClickCancelTextView(false);
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        int bannerHeight = banner.getHeight();
        // A 200 ms animation counts from 10 down to 0 and passes each value to
        // BannerCollapseListener, along with both layout params and the banner height measured
        // before it starts.
        ValueAnimator animator = ValueAnimator.ofInt(10, 0);
        animator.addUpdateListener(new BannerCollapseListener(activity, bannerParams, bannerHeight, banner, listParams, listView));
        animator.setDuration(200L);
        animator.start();
    }

    static void onSearchTextChanged(ContactRelationActivity activity, String searchText) {
        // Does nothing while the full-list cursor is null or empty. Empty text restores the full
        // list, and any other text starts a search load whose result comes back through
        // onCursorLoaded.
        if (activity.cursor != null && activity.cursor.getCount() != 0) {
            if (TextUtils.isEmpty(searchText)) {
                // empty search text: show the full list again
                activity.refreshList(activity.cursor, false);
                activity.listView.setSelection(0);
            } else {
                activity.loadSearchData();
            }
        }
    }

    @Override
    protected boolean onExtrasParsed(Bundle extras) {
        // Kept so that getHeaderItems can read c_header later.
        this.bundleParams = extras;
        this.relationText = extras.getString("relation_text");
        this.relationQueryId = extras.getString("relation_query_id");
        this.titleText = extras.getString("c_title", getString(R.string.contact_title));
        // The data source defaults to 2; initData changes the choose bar icon only for 1.
        this.dataSource = extras.getInt("c_data_source", 2);
        this.bannerShowCount = extras.getInt("contact_show_banner_count");
        this.bannerText = extras.getString("contact_show_banner_text");
        this.confirmButtonText = extras.getString("c_generic_btn_text", getString(R.string.confirm));
        this.pageType = extras.getInt("page_type", 0);
        // The multi-select flag is stored in loaded, which initData reads to decide whether the
        // confirm button appears.
        this.loaded = extras.getBoolean("c_multi_select", false);
        this.selectNone = extras.getBoolean("c_select_none");
        SocialLogger.info("select", "Param : dataSource=" + this.dataSource + ",pageType=" + this.pageType + ",withMe=" + this.selectWithMe + "，queryId=" + this.relationQueryId);
        return true;
    }

    /**
     * Runs the RPC synchronously and returns true only when tag data was parsed. A null, empty or
     * whitespace-only query id returns false without sending a request.
     */
    public final boolean loadRelationData(String queryId) {
        if (TextUtils.isEmpty(queryId) || TextUtils.isEmpty(queryId.trim())) {
            return false;
        }
        SocialLogger.info("pb", "获取关系链数据");
        try {
            RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
            FriendSelectionRpc friendSelectionRpc = rpcService.getRpcProxy(FriendSelectionRpc.class);
            UserSelectionTagRequestPB request = new UserSelectionTagRequestPB();
            request.queryId = queryId;
            UserSelectionTagResultPB result = friendSelectionRpc.getFriendSelectionTags(request);
            // Only a non-null result with code 100 counts as success. Anything else is reported on
            // the main thread through postLoadFailure, with no exception.
            if (result == null || result.resultCode == null || result.resultCode.intValue() != 100) {
                SocialLogger.info("pb", "获取关系链数据-失败");
                postLoadFailure(null);
                return false;
            }
            // An exception thrown while parsing is caught below and treated as a failed load.
            parseTagResult(result);
            SocialLogger.info("pb", "获取关系链数据-成功");
            return true;
        } catch (Exception e) {
            postLoadFailure(e);
            SocialLogger.error("pb", e);
            return false;
        }
    }

    private void parseTagResult(UserSelectionTagResultPB result) {
        // When the result has no user tag list, all three tag fields keep their previous values.
        if (result.userTagList != null) {
            // Maps each tag id to its tag info, so that a user's tag ids can be resolved to a tag
            // type.
            HashMap hashMap = new HashMap();
            if (result.tagInfoList != null) {
                for (TlouTagInfoPB tagInfoPB : (Iterable<TlouTagInfoPB>) result.tagInfoList) {
                    hashMap.put(tagInfoPB.tagId, tagInfoPB);
                }
            }
            List<String> ids = new ArrayList<>(30);
            List<String> stickyIds = new ArrayList<>(10);
            HashMap hashMap2 = new HashMap();
            for (TlouUserTagPB tlouUserTagPB : (Iterable<TlouUserTagPB>) result.userTagList) {
                if (tlouUserTagPB.userTags != null && tlouUserTagPB.userTags.size() != 0) {
                    List<String> tagList = tlouUserTagPB.userTags;
                    for (String tagId : tagList) {
                        // A user carrying several tags can land in several groups, one per tag.
                        if (((TlouTagInfoPB) hashMap.get(tagId)).tagType == TlouUserTagTypeEnumPB.DISPLAY_SELECTED) {
                            ids.add(tlouUserTagPB.userId);
                        } else if (((TlouTagInfoPB) hashMap.get(tagId)).tagType == TlouUserTagTypeEnumPB.DISPLAY_STICKY) {
                            stickyIds.add(tlouUserTagPB.userId);
                            // Each sticky tag overwrites the adapter keyword, so the last sticky
                            // tag seen wins.
                            this.adapter.setKeyword(((TlouTagInfoPB) hashMap.get(tagId)).tagValue);
                        } else if (((TlouTagInfoPB) hashMap.get(tagId)).tagType == TlouUserTagTypeEnumPB.IMAGE_URL || ((TlouTagInfoPB) hashMap.get(tagId)).tagType == TlouUserTagTypeEnumPB.DESC_STRING) {
                            // only the first image/description tag of a user is kept
                            if (!hashMap2.containsKey(tlouUserTagPB.userId)) {
                                hashMap2.put(tlouUserTagPB.userId, (TlouTagInfoPB) hashMap.get(tagId));
                            }
                        }
                    }
                }
            }
            this.selectedUserIds = ids;
            // Example: sticky ids [a, b, c], preselected ids [b], and c already in
            // selectedAccounts leave unrelatedUserIds as [a].
            stickyIds.removeAll(ids);
            stickyIds.removeAll(this.selectedAccounts.keySet());
            this.unrelatedUserIds = stickyIds;
            this.userTagInfos = hashMap2;
        }
    }

    public final int getListMode() {
        return this.listMode;
    }

    public final void setListMode(int val) {
        this.relationMode = val;
    }

    public final int getMainHandler() {
        return this.relationMode;
    }

    @Override
    protected final boolean isOverMaxSelection() {
        // While a banner show count above zero was passed in, the max-selection limit never
        // reports as exceeded.
        return this.bannerShowCount <= 0 && super.isOverMaxSelection();
    }

    public final void showLoadingDialog2() {
        showProgressDialog("", true, new QuitCancelListener(this));
    }

    @Override
    protected void initData() {
        this.titleBar.setTitleText(this.titleText);
        // The confirm button appears only in multi-select mode, and it starts disabled when
        // nothing is selected yet.
        if (this.loaded) {
            this.titleBar.setGenericButtonText(this.confirmButtonText);
            this.titleBar.setGenericButtonVisiable(true);
            this.titleBar.getGenericButton().setEnabled(this.friendInfoList.size() > 0);
            this.titleBar.setGenericButtonListener(new ReloadClickListener(this));
            TitlebarGenericButtonUtil.setGenericButtonBg(this.titleBar, com.alipay.mobile.socialcommonsdk.R.drawable.blue_button_selector);
        }
        if (this.dataSource == 1) {
            this.chooseBar.setIconType(1);
        }
        this.chooseBarViewHolder = new ChooseBarViewHolder(this);
        this.chooseBarViewHolder.bindWidget(this.chooseBar);
        this.chooseBarViewHolder.eventListener = new ChooseBarListener(this);
        this.emptyTextView.setOnClickListener(new BannerCloseClickListener(this));
        this.lettersViewHolder = new LettersViewHolder();
        this.lettersViewHolder.bindBladeView(this.letterGuideView, this);
        this.lettersViewHolder.selectChangedListener = new LetterSelectListener(this);
        // The banner needs a query id and relation text that is not blank.
        if (!TextUtils.isEmpty(this.relationQueryId) && !TextUtils.isEmpty(this.relationText) && !TextUtils.isEmpty(this.relationText.trim())) {
            // the banner is shown again only when its text changed for this query id
            String key = "SContact_RelationBannerDisplay" + BaseHelperUtil.obtainUserId();
            String configJson = SocialPreferenceManager.getString(5, key, "");
            // The text's hash is what gets stored, so changing the banner text for the same query
            // id shows the banner again.
            int sonfigMessageHashCode = this.relationText.hashCode();
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject json = null;
                int queryCodeValue;
                try {
                    json = JSON.parseObject(configJson);
                    // fastjson's getIntValue gives 0 for a missing key, so an unseen query id
                    // compares as 0. A parse error also falls back to 0 and leaves json null.
                    queryCodeValue = json.getIntValue(this.relationQueryId);
                } catch (Exception e) {
                    SocialLogger.error("pb", e);
                    queryCodeValue = 0;
                }
                // Example: if the stored value for this query id equals relationText.hashCode(),
                // the banner stays hidden; any other value shows it.
                if (sonfigMessageHashCode != queryCodeValue) {
                    this.maxTipBanner.setBannerText(this.relationText);
                    this.maxTipBanner.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.listView.getLayoutParams();
                    // Rule 3 is RelativeLayout.BELOW, which places the list under the banner. The
                    // negative 4 dp top margin (-12 px at density 3) makes the two overlap
                    // slightly.
                    lp.addRule(3, R.id.select_banner_layout);
                    lp.topMargin = (int) (getResources().getDisplayMetrics().density * -4.0f);
                    this.listView.setLayoutParams(lp);
                    // The cancel listener receives the parsed config, so the new hash can be added
                    // to the existing entries.
                    this.maxTipBanner.setOnCancelListener(new MaxTipCancelWithJsonListener(this, json, sonfigMessageHashCode, key));
                }
            } else {
                this.maxTipBanner.setBannerText(this.relationText);
                this.maxTipBanner.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) this.listView.getLayoutParams();
                lp2.addRule(3, R.id.select_banner_layout);
                lp2.topMargin = (int) (getResources().getDisplayMetrics().density * -4.0f);
                this.listView.setLayoutParams(lp2);
                // No config is stored yet, so this listener is built without one.
                this.maxTipBanner.setOnCancelListener(new MaxTipCancelListener(this, sonfigMessageHashCode, key));
            }
        }
        // Subclasses add their header views last, after the banner layout is set.
        buildHeaders();
    }

    protected boolean getActiveParent() {
        boolean hasStranger = false;
        boolean hasFriend = false;
        // An account with friendStatus above 0 counts as a friend and any other as a stranger. The
        // loop stops as soon as both kinds have been found.
        for (ContactAccount account : (Iterable<ContactAccount>) this.selectedAccounts.values()) {
            if (account.friendStatus > 0) {
                hasFriend = true;
            } else {
                hasStranger = true;
            }
            if (hasStranger && hasFriend) {
                break;
            }
        }
        getSession().putExtra("has_stranger", Boolean.valueOf(hasStranger));
        getSession().putExtra("has_friend", Boolean.valueOf(hasFriend));
        // The checkbox text depends on whether exactly one account is selected.
        getSession().putExtra("request_check_text", getString(this.selectedAccounts.size() == 1 ? R.string.add_friend_checkbox1 : R.string.add_friend_checkbox2));
        getSession().putExtra("need_send_friend_request", Boolean.valueOf(false));
        // Always returns false after filling in the session.
        return false;
    }

    protected final boolean isParentStale() {
        // When the account DAO is not usable, the activity finishes and false is returned.
        // Otherwise the method records whether the current user is real-name verified and returns
        // true.
        if (!getAccountDao().checkIsGood()) {
            SocialLogger.error("select", "AliAccountDao异常退出");
            finish();
            return false;
        }
        ContactAccount account = getAccountDao().getAccountById(BaseHelperUtil.obtainUserId());
        // Only a stored account whose realNameStatus is "Y", in any letter case, counts as
        // verified; a missing account counts as not verified.
        this.realNameUser = account != null && "Y".equalsIgnoreCase(account.realNameStatus);
        SocialLogger.info("select", "实名用户 : " + this.realNameUser);
        return true;
    }

    public final AliAccountDaoOp getAccountDao() {
        // Fetched from UserIndependentCache on first use and reused after that.
        if (this.accountDao == null) {
            this.accountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        }
        return this.accountDao;
    }

    protected abstract void buildHeaders();

    protected final void onAccountsSelected(List accounts) {
        // Accounts are written to the account table only when the DAO is usable; otherwise nothing
        // is written.
        if (getAccountDao().checkIsGood()) {
            getAccountDao().insertNewAccountFromCombined(accounts);
        }
    }

    public final LettersViewHolder getLettersViewHolder() {
        return this.lettersViewHolder;
    }

    public int hasPendingResult() {
        return 0;
    }

    public boolean onPairSelected(String userId, String appId) {
        return false;
    }

    public boolean onPairDeselected(String userId, String appId) {
        return false;
    }

    public final boolean isSelectedUser(String key) {
        // Returns false until parseTagResult has run.
        return this.selectedUserIds == null ? false : this.selectedUserIds.contains(key);
    }

    public final TlouTagInfoPB getTagInfo(String key) {
        // Returns null for an empty key, or when no tag data has been parsed yet.
        if (TextUtils.isEmpty(key) || this.userTagInfos == null) {
            return null;
        }
        return this.userTagInfos.get(key);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // swapCursor(null) detaches the adapter's cursor, and the old cursor is handed to
            // CursorRefreshTask through executeTask. result stays null when there is no adapter.
            Cursor result = null;
            if (this.adapter != null) {
                RelationCursorAdapter relationCursorAdapter = this.adapter;
                result = relationCursorAdapter.swapCursor(null);
            }
            executeTask(new CursorRefreshTask(this, result));
        } catch (Exception e) {
            // Errors are only logged, so teardown continues.
            SocialLogger.error("select", "close cursor error", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the account search index in the background each time the page comes back to
        // the foreground.
        getContactService().updateAccountSearchIndexAsync();
    }

    public final CombinedMobileRecordDaoOp getMobileRecordDao() {
        if (this.mobileRecordDao == null) {
            this.mobileRecordDao = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
        }
        return this.mobileRecordDao;
    }

    @Override
    public final void onCursorLoaded(Cursor result) {
        // A loaded search cursor is applied only when the trimmed search text still equals
        // searchKeyword. An outdated result is closed, unless it is the full-list cursor kept in
        // the cursor field.
        String searchString = this.chooseBarViewHolder.getSearchString().trim();
        // ignore results of an outdated search
        if (!TextUtils.isEmpty(searchString) && searchString.equals(this.searchKeyword)) {
            refreshList(result, true);
            this.listView.setSelection(0);
        } else if (result != null && result != this.cursor) {
            CursorMover.closeCursor(result);
        }
    }

    protected void refreshList(Cursor cursor, boolean searchMode) {
        // A search result that arrives after the search box was cleared is ignored, while a
        // full-list refresh always goes ahead.
        if (this.chooseBarViewHolder.getSearchString().length() != 0 || !searchMode) {
            this.searchActive = searchMode;
            if (searchMode) {
                this.headerLayout.hideChildren();
            } else {
                this.headerLayout.showChildren();
            }
            if (cursor == null) {
                // A null cursor is replaced by an empty one-column cursor, so both the empty-state
                // branch and the adapter get a real cursor.
                cursor = new MatrixCursor(new String[]{"_id"});
            }
            this.listView.setVisibility(View.VISIBLE);
            if (cursor.getCount() == 0) {
                this.letterGuideView.setVisibility(View.GONE);
                // An empty search result keeps the choose bar visible so the query can be edited;
                // an empty full list hides it.
                this.emptyTextView.setText(searchMode ? R.string.search_no_results : R.string.empty_contact);
                this.emptyTextView.setVisibility(View.VISIBLE);
                this.chooseBar.setVisibility(searchMode ? View.VISIBLE : View.GONE);
            } else {
                this.letterGuideView.setVisibility(searchMode ? View.GONE : View.VISIBLE);
                this.emptyTextView.setVisibility(View.GONE);
                this.chooseBar.setVisibility(View.VISIBLE);
            }
            // The adapter returns the cursor it replaced. That cursor is closed unless it is the
            // full-list cursor, which must stay open so the list can be restored after a search.
            Cursor oldCursor = this.adapter.setCursorWithMode(cursor, searchMode);
            if (this.cursor != oldCursor && oldCursor != null) {
                CursorMover.closeCursor(oldCursor);
            }
            prepareSession();
        }
    }

    @Override
    public final void prepareSession() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        this.chooseBarViewHolder.refreshFriends(this.friendInfoList);
        // Example: with button text Confirm and 3 selected friends, the button reads Confirm(3)
        // and is enabled; with none selected it reads Confirm and is disabled.
        int selectedViewNum = this.friendInfoList.size();
        String confirmText = this.confirmButtonText;
        if (selectedViewNum > 0) {
            confirmText = this.confirmButtonText + "(" + selectedViewNum + ")";
            this.titleBar.getGenericButton().setEnabled(true);
        } else {
            this.titleBar.getGenericButton().setEnabled(false);
        }
        this.titleBar.setGenericButtonText(confirmText);
        // selectNone lets the user confirm an empty selection.
        if (this.selectNone) {
            this.titleBar.getGenericButton().setEnabled(true);
        }
    }

    @Override
    protected final List getHeaderItems() {
        List list;
        // Returns the c_header list from the extras, or null when it is absent, null or not a
        // List.
        if (this.bundleParams.containsKey("c_header")) {
            Serializable serializable = this.bundleParams.getSerializable("c_header");
            if (serializable != null) {
                try {
                    List list2 = (List) serializable;
                    return list2;
                } catch (Exception e) {
                    SocialLogger.error("select", getLogTag() + " header解析错误");
                }
            }
            list = null;
        } else {
            list = null;
        }
        return list;
    }

    private void postLoadFailure(Exception e) {
        // Reports a failed relation load on the main thread; e is null when the server answered
        // with a failure code.
        postToMainThread(new LoadErrorTask(this, e));
    }
}
