/*
 * Runs the add-friend search screen, which searches in two ways. Each non-empty edit shows a tip
 * with the trimmed keyword highlighted and reschedules searchRunnable 100 ms later.
 * searchFromLocal fills the cursor field from the mobile record store and posts a refresh to the
 * UI thread, where refreshListUi puts a non-empty cursor into the list adapter. Enter or Done
 * sends the text to searchService.searchUser in searchContact2, which ends in an error view, an
 * alert, a chooser dialog or the profile page. The field cursor is closed in onDestroy, and
 * cursors swapped out of the adapter are closed unless they are that field.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.adapter.MobileAccountListAdapter;
import com.alipay.mobile.contactsapp.adapter.MobileBindingAccountAdapter;
import com.alipay.mobile.contactsapp.adapter.SearchFriendListCursorAdapter;
import com.alipay.mobile.contactsapp.util.PhoneNumUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobilerelation.core.model.search.SearchResultVOPB;
import com.alipay.mobilerelation.rpc.MobileRelationManagePBService;
import com.alipay.mobilerelation.rpc.request.SearchContactReqPB;
import com.alipay.mobilerelation.rpc.response.SearchContactV2ResultPB;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.List;

/**
 * 添加好友搜索类
 */
public class AddFriendSearchPage extends Fragment implements TextWatcher, android.view.View.OnClickListener, AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener {
    /**
     * 搜索框
     */
    protected APSocialSearchBar searchBar;
    /**
     * 搜索输入框
     */
    protected APEditText searchEditText;
    /**
     * 搜索提示
     */
    protected APRelativeLayout searchTipLayout;
    /**
     * 搜索提示项
     */
    protected APTextView searchTipText;
    /**
     * 搜索结果容器
     */
    protected APLinearLayout resultContainer;
    /**
     * 搜索结果列表
     */
    protected APListView listView;
    /**
     * May be null; searchErrorPage checks it, while the other view fields are used without a
     * check.
     */
    protected APTextView errorView;

    /**
     * Stays null when there is no host or the host is not a BaseFragmentActivity. init then
     * returns before initView, leaving every listener unset.
     */
    SocialBaseFragmentActivity activity;
    /**
     * 手机通讯录操作类
     */
    MobileRecordDaoOp recordDaoOp;
    /**
     * 搜索好友名称结果游标
     */
    protected Cursor cursor;
    /**
     * 搜索提示
     */
    private String searchTip;
    private int highlightColor;
    /**
     * Created on the first non-empty result in refreshListUi and reused after that, with later
     * results swapped in as new cursors.
     */
    private SearchFriendListCursorAdapter cursorAdapter;
    /**
     * Passed unchanged to refreshFriendsInfo on each load; nothing in this class puts entries into
     * it.
     */
    HashMap params = new HashMap();

    /**
     * lastClickTime guards item clicks and lastSearchTime guards editor searches, each with a 500
     * ms window. Both start at 0, so the first event always passes.
     */
    private long lastClickTime = 0;
    long lastSearchTime;
    /**
     * 图片服务
     */
    protected MultimediaImageService imageService;

    /**
     * Created in onCreate. afterTextChanged and onDestroy use it, so both depend on onCreate
     * having run first.
     */
    protected Handler handler;

    /**
     * A single shared instance, so removeCallbacks in afterTextChanged and onDestroy can cancel a
     * post made earlier.
     */
    protected Runnable searchRunnable = new LocalSearchRunnable(this);

    protected void init() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return;
        }
        if (fragmentActivity instanceof BaseFragmentActivity) {
            activity = (SocialBaseFragmentActivity) fragmentActivity;
        } else {
            return;
        }
        searchTip = getResources().getString(R.string.add_friend_search_tip);
        highlightColor = getResources().getColor(R.color.add_search_edit_tip_color_blue);
        MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
        imageService = (MultimediaImageService) microContext.findServiceByInterface(MultimediaImageService.class.getName());
        initView();
    }

    protected void initView() {
        // The edit text is taken from the search bar here, replacing whatever the field held,
        // before any listener is attached.
        searchEditText = this.searchBar.getSearchInputEdit();
        searchEditText.setOnEditorActionListener(this);
        // 添加文本监听器
        searchEditText.addTextChangedListener(this);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchTipLayout.setOnClickListener(new SearchInputClickListener(this));

        searchEditText.postDelayed(new FocusSearchBoxRunnable(this), 200);
        loadFriendList();
        searchBar.getClearButton().setContentDescription(getString(R.string.desc_delete_all));
    }

    /**
     * Fetches the DAO lazily from UserIndependentCache, as searchFromLocal also does. Any
     * exception from refreshFriendsInfo is logged and not rethrown, so initView still finishes.
     */
    protected void loadFriendList(){
        if (recordDaoOp == null) {
            recordDaoOp = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class);
        }
        try {
            recordDaoOp.refreshFriendsInfo(params, null);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        // Pending searches are cancelled before the cursor is closed.
        handler.removeCallbacks(searchRunnable);
        if (cursor != null) {
            cursor.close();
        }

        super.onDestroy();
    }

    /**
     * 搜索框内容变化
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Every edit hides the error view first, so the result of an earlier failed search does
        // not stay on screen.
        searchErrorPage(false);
        String keywordStr = s.toString().trim();
        // Text made only of spaces counts as empty after trim, which hides the tip, the list and
        // the result container.
        if (keywordStr.length() == 0) {// 无输入内容,搜索提示
            searchTipPage(false);
            searchTipText.setText("");
            listView.setVisibility(View.GONE);
            resultContainer.setVisibility(View.GONE);
        } else {
            // Example: typing "a" and then "ab" 60 ms apart removes the first post, so
            // searchRunnable runs once, 100 ms after "ab".
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 100);

            searchTipPage(true);
            // The tip ends with the trimmed keyword; for input " ab " it shows searchTip followed
            // by "ab".
            String tip = searchTip + keywordStr;
            SpannableStringBuilder ssb = new SpannableStringBuilder(tip);
            // indexOf looks past the prefix of tip. With a 4-character tip and keyword "abc", the
            // span is 4 to 7. EXCLUSIVE_INCLUSIVE also colours text appended at the end.
            int start = tip.indexOf(keywordStr, searchTip.length());
            int end = start + keywordStr.length();
            ssb.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            searchTipText.setText(ssb);
        }
    }

    /**
     * Showing the error view also hides the list and container; hiding it leaves them as they are.
     * With no errorView, nothing changes.
     */
    protected void searchErrorPage(boolean isShow) {
        if (errorView != null) {
            errorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                listView.setVisibility(View.GONE);
                resultContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null input yields an empty account with sourceDec unset. Otherwise four fields are copied
     * and the source is set to "by_search".
     */
    public ContactAccount conversion(SearchResultVOPB accountInfo) {
        if (accountInfo == null) {
            return new ContactAccount();
        }
        ContactAccount account = new ContactAccount();
        account.userId = accountInfo.userId;
        account.headImageUrl = accountInfo.headUrl;
        account.account = accountInfo.userAccount;
        account.sourceDec = "by_search";
        account.displayName = accountInfo.showName;
        return account;
    }

    protected void showProgressDialog() {
        activity.showProgressDialog("");
    }

    protected void dismissProgressDialog() {
        activity.dismissProgressDialog();
    }

    /**
     * Does nothing once the fragment is detached; otherwise an alert shows resultDesc with a
     * single confirm button.
     */
    protected void processSearchErr(String resultDesc) {
        if (isDetached()) {
            return;
        }
        activity.alert("",resultDesc,getString(R.string.confirm),new EmptyDialogClickListener(this),null,null);
    }

    @Override
    public void onClick(View v){
    }

    protected void searchTipPage(boolean isShow) {
        searchTipLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
        // Returns false in every case, so the editor still applies its default handling of the
        // action.
        LoggerFactory.getTraceLogger().debug("ContactsApp","keyCode = "+keyCode);
        // IME_NULL is the id delivered for the Enter key.
        if(keyCode == EditorInfo.IME_ACTION_DONE || keyCode == EditorInfo.IME_NULL){//按下 回车
            KeyBoardUtil.hideKeyBoard(activity, this.searchEditText);
            // The raw, untrimmed text is sent, unlike the keyword in afterTextChanged, so text of
            // only spaces passes isEmpty and is searched.
            String friendNameStr = this.searchEditText.getEditableText().toString();
            if(!TextUtils.isEmpty(friendNameStr)){
                long time = System.currentTimeMillis();
                // Example: a search at 20 000 ms blocks the next one until 20 500 ms. A blocked
                // press still hides the keyboard but opens no progress dialog.
                if(time - lastSearchTime >= 500){//防重复点击
                    lastSearchTime = time;
                    // searchContact2 dismisses this dialog when a result returns and in its
                    // RpcException handler.
                    showProgressDialog();
                    searchContact2(friendNameStr);
                }
            }

        }
        return false;
    }

    /**
     * 点击条目
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long time = System.currentTimeMillis();
        long period = time - lastClickTime;
        // Any period under 500 ms returns here, including zero or negative ones.
        if(period < 500 ){
            return;
        }
        lastClickTime=System.currentTimeMillis();

        // The adapter item is cast to a Cursor. Its _id column is read separately and stored as
        // mobileId on the converted record.
        Cursor c = (Cursor) listView.getAdapter().getItem(position);
        if (c != null) {
            String mobileId = c.getString(c.getColumnIndex("_id"));
            final MobileRecordAccount ma = (MobileRecordAccount)CursorVoHelper.cursor2VO(c, MobileRecordAccount.class);
            ma.mobileId = mobileId;

			KeyBoardUtil.hideKeyBoard(AlipayApplication.getInstance().getApplicationContext(), this.searchEditText);
            // More than one matched account hands the lookup to BackgroundExecutor. Zero or one
            // opens the profile at once, passing the account under "key_aliaccount" with source
            // "by_search".
            if (ma.matchedAccounts > 1) {//需要处理多条信息
                BackgroundExecutor.execute(new PhoneNumberQueryRunnable(this, ma));
            } else {
                ContactAccount contactAccount = new ContactAccount();
                contactAccount.initByMobile(ma);
                contactAccount.sourceDec = "by_search";

                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                        .getMicroApplicationContext();
                SocialSdkContactService service = (SocialSdkContactService) microApplicationContext
                        .findServiceByInterface(SocialSdkContactService.class.getName());
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_aliaccount", contactAccount);
                service.openPersonalProfilePage(bundle);
            }
        }
    }

    /**
     * Shown only while activity exists, is not finishing and the fragment is attached. The
     * single-choice list starts with index 0 checked, and its listener receives the same list.
     */
    protected void showSelectItem(final List<ContactAccount> contactAccounts) {
        if (null != activity && !activity.isFinishing() && !isDetached()) {
            MobileAccountListAdapter accountAdapter = new MobileAccountListAdapter(activity, contactAccounts, imageService);
            final String ContactName = activity.getString(R.string.mobile_binding_2);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(Html.fromHtml("<font color='#F96268'>" + ContactName + "</font>"))
                    .setOnCancelListener(null);

            int checkedIndex = 0;
            DialogInterface.OnClickListener accountClickListener = new ContactAccountClickListener(AddFriendSearchPage.this, contactAccounts);
            builder.setSingleChoiceItems(accountAdapter, checkedIndex, accountClickListener).show();
        }
    }

    /**
     * Same guard and dialog shape as showSelectItem, but built over raw search results with
     * SearchResultClickListener.
     */
    protected void showSelectAccount(final List<SearchResultVOPB> searchList) {
        if (null != activity && !activity.isFinishing() && !isDetached()) {
            MobileBindingAccountAdapter accountAdapter = new MobileBindingAccountAdapter(activity, searchList, imageService);
            String ContactName = activity.getString(R.string.mobile_binding_2);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(Html.fromHtml("<font color='#F96268'>" + ContactName + "</font>"))
                    .setOnCancelListener(null);
            int checkedIndex = 0;

            DialogInterface.OnClickListener accountClickListener = new SearchResultClickListener(AddFriendSearchPage.this,searchList);
            builder.setSingleChoiceItems(accountAdapter, checkedIndex, accountClickListener).show();
        }
    }

    /**
     * Calls searchUser synchronously on the calling thread, with scheme "FRIEND" and the text as
     * given.
     */
    protected void searchContact2(final String accountContent) {
        searchErrorPage(false);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
        MobileRelationManagePBService searchService = rpcService.getRpcProxy(MobileRelationManagePBService.class);
        SearchContactReqPB req = new SearchContactReqPB();
        req.searchString = accountContent;
        req.scheme = "FRIEND";

        try {
            SearchContactV2ResultPB result = searchService.searchUser(req);
            dismissProgressDialog();

            // A null result shows the error view, and a resultCode other than 100 shows resultDesc
            // in an alert. With code 100, exactly one result opens the profile, and any other
            // count, such as 3, goes to the chooser dialog.
            if (null == result) {
                searchTipPage(false);
                searchErrorPage(true);
            } else if (result.resultCode != 100) {
                processSearchErr(result.resultDesc);
            } else {
                if (result.searchResultVOList.size() != 1) {
                    showSelectAccount(result.searchResultVOList);
                } else {//跳转
                    ContactAccount contactAccount = conversion((SearchResultVOPB) result.searchResultVOList.get(0));
                    MicroApplicationContext microApplicationContext1 = AlipayApplication.getInstance()
                            .getMicroApplicationContext();
                    SocialSdkContactService service = (SocialSdkContactService) microApplicationContext1
                            .findServiceByInterface(SocialSdkContactService.class.getName());
                    Bundle bundle = new Bundle();
                    contactAccount.sourceDec = "by_search";
                    bundle.putSerializable("key_aliaccount", contactAccount);
                    // For the resultType literal compared here, the bundle also carries that type
                    // and the editor's current text as accountName.
                    if (TextUtils.equals(result.resultType, "TAOBAO")) {
                        bundle.putString("accountType", result.resultType);
                        bundle.putString("accountName", searchEditText.getText().toString());
                    }
                    service.openPersonalProfilePage(bundle);
                }
            }
        } catch (RpcException e) {
            dismissProgressDialog();
            searchTipPage(false);
            searchErrorPage(true);
            throw e;
        }
    }

    /**
     * The keyword goes through PhoneNumUtil.formatPhoneNum before the query, and UI work is posted
     * through runOnUiThread, so this method can be called off the main thread.
     */
    protected void searchFromLocal(final String keyword) {
        if (recordDaoOp == null) {
            recordDaoOp = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class);
        }
        cursor = recordDaoOp.doSearchMobileCursor(PhoneNumUtil.formatPhoneNum(keyword), true);
        activity.runOnUiThread(new RefreshListRunnable(this, keyword));
    }

    /**
     * 根据查询结果刷新列表
     *
     */
    protected void refreshListUi(Cursor localCursor, boolean isHighlightKeyword) {
        // An empty result is closed and hides the container, but leaves the adapter's previous
        // cursor in place.
        if (localCursor == null || localCursor.getCount() == 0) {
            CursorMover.closeCursor(localCursor);
            resultContainer.setVisibility(View.GONE);
            return;
        }
        // For the first result the adapter is built on this cursor and the list gets this fragment
        // as its item-click listener; the container is hidden here.
        if (cursorAdapter == null) {
            resultContainer.setVisibility(View.GONE);
            cursorAdapter = new SearchFriendListCursorAdapter(activity, imageService, localCursor, isHighlightKeyword);
            listView.setAdapter(cursorAdapter);
            listView.setOnItemClickListener(this);
        } else {
            cursorAdapter.searchMode = isHighlightKeyword;
            if(localCursor != null){
                // Column indices are taken from the new cursor before it replaces the old one in
                // the adapter.
                cursorAdapter.initColumnIndices(localCursor);
            }

            // swapCursor returns the previous cursor without closing it. Example: the adapter
            // holds A and the field cursor is B; swapping in B returns A, which is closed. An old
            // cursor equal to the field is left for onDestroy.
            Cursor oldCursor = cursorAdapter.swapCursor(localCursor);

            if (cursor != oldCursor && oldCursor != null) {
                CursorMover.closeCursor(oldCursor);
            }
        }
    }

    /**
     * 根据是否有搜索结果,显示列表或空页面
     */
    protected void switchListOrEmptyView(Cursor localCursor) {
        // A null or empty cursor hides both views; otherwise both are shown. The cursor is not
        // closed here.
        if (localCursor == null || localCursor.getCount() == 0) {
            resultContainer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            return;
        }
        resultContainer.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Only afterTextChanged acts on edits; this method and beforeTextChanged are required by
     * TextWatcher and do nothing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
