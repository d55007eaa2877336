/*
 * Base screen for picking contacts from a cursor-backed list, with a search bar on top, a letter
 * index on the right and an optional over-limit banner. Launch extras are read in onExtrasParsed,
 * and initData then wires the title bar, search bar and letter index from them. Subclasses supply
 * the adapter and the cursors. showCursor switches the list between the full cursor, kept in
 * currentCursor, and search results. It ends in prepareSession, which syncs the adapter,
 * chosen-friend bar, confirm button and banner with friendInfoList and selectedAccounts. The
 * static isRealNameUser flag is set from the signed-in account each time hasPendingResult passes
 * its store check.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.TitlebarGenericButtonUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.select.page.adapter.SelectCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.ChooseBarViewHolder;
import com.alipay.mobile.socialcontactsdk.contact.select.page.view.LettersViewHolder;

import java.io.Serializable;
import java.util.List;

public abstract class ContactSelectActivity extends BaseSelectActivity {
	/**
	 * Full list cursor; showCursor never closes it when the adapter hands it back, so clearing a
	 * search can show it again.
	 */
	protected Cursor currentCursor;
    protected SelectCursorAdapter cursorAdapter;
    protected boolean startWithAnim;
  	protected Bundle extras;
    public static boolean isRealNameUser = false;

    protected int dataSource;
	protected int pageType;
	protected boolean selectNone;
	protected String title;
	protected String confirmText;
	
	// 顶部搜索框
	protected ChooseBarViewHolder chooseBarHolder;
	// 右侧的字母提示
    protected LettersViewHolder lettersHolder;
    /**
     * True while the adapter shows search results; only showCursor sets it.
     */
    protected boolean searching;
    /**
     * Row count of the first part of the loaded list, reported by getFriendCount.
     */
    protected int firstCursorCount;
    /**
     * Keyword of the last search query; onCursorLoaded drops results whose keyword no longer
     * matches the search box.
     */
    protected String searchKeyword;

    /**
     * Selection limit for the banner; zero or less turns the banner off and keeps the base
     * max-selection check.
     */
    protected int bannerCount;
    protected String bannerText;
    /**
     * Preselected items that cannot be deselected; prepareSession adds them to the selection size
     * when comparing with bannerCount.
     */
    protected int nonCancelableCount;

    // 关闭两个cursor，任一可为null
    static void closeCursors(Cursor first, Cursor second) {
        if (first != null) {
            first.close();
        }
        if (second != null) {
            second.close();
        }
    }

    // 搜索词清空时恢复完整列表，否则重新搜索
    static void onSearchTextChanged(ContactSelectActivity activity, String text) {
        // Does nothing while the full list is missing or empty, so neither the restore nor a
        // search runs before data has loaded.
        if (activity.currentCursor != null && activity.currentCursor.getCount() != 0) {
            if (TextUtils.isEmpty(text)) {
                // An empty box restores the full list in browse mode and scrolls back to the top.
                activity.showCursor(activity.currentCursor, false);
                activity.listView.setSelection(0);
            } else {
                activity.loadSearchData();
            }
        }
    }
	
	@Override
	protected boolean onExtrasParsed(Bundle extras) {
	    this.extras = extras;
		// Missing keys fall back to defaults: data source 2, page type 0, single selection and the
		// plain confirm label.
		title = extras.getString("c_title", getString(R.string.contact_title));
		dataSource = extras.getInt("c_data_source", 2);
		bannerCount = extras.getInt("contact_show_banner_count");
		bannerText = extras.getString("contact_show_banner_text");
		
		confirmText = extras.getString("c_generic_btn_text", getString(R.string.confirm));
		pageType = extras.getInt("page_type", 0);
		// loaded holds the multi-select flag; initData and item click handling branch on it.
		loaded = extras.getBoolean("c_multi_select", false);
		selectNone = extras.getBoolean("c_select_none");
        startWithAnim = extras.getBoolean("start_activity_with_anim");
		
		SocialLogger.info("select", "Param : dataSource=" + dataSource + ",pageType=" + pageType + ",withMe=" + super.selectWithMe);
		return true;
	}
    
    private boolean isBannerEnabled() {
        return bannerCount > 0;
    }
    
    @Override
    protected final boolean isOverMaxSelection() {
    	// With the banner on, selection is never blocked here; prepareSession shows the banner
    	// once the limit is passed instead.
    	return isBannerEnabled() ? false : super.isOverMaxSelection();
    }

    @Override
    protected void initData() {
        titleBar.setTitleText(title);
        // Multi-select pages get a confirm button, enabled only once something is chosen.
        if (loaded) {
            titleBar.setGenericButtonText(confirmText);
            titleBar.setGenericButtonVisiable(true);
            titleBar.getGenericButton().setEnabled(friendInfoList.size() > 0);
            titleBar.setGenericButtonListener(new ContactConfirmClickListener(this));
            TitlebarGenericButtonUtil.setGenericButtonBg(titleBar, com.alipay.mobile.socialcommonsdk.R.drawable.blue_button_selector);
        }
        if (dataSource == 1) {
            chooseBar.setIconType(1);
        }
        
        // 构造顶部选择条
        chooseBarHolder = new ChooseBarViewHolder(this);
        chooseBarHolder.bindWidget(chooseBar);
        chooseBarHolder.eventListener = new ContactChooseBarListener(this);
        
        emptyTextView.setOnClickListener(new ContactHideClickListener(this));
        
        // 右侧的索引列表绑定逻辑 
        lettersHolder = new LettersViewHolder();
        lettersHolder.bindBladeView(letterGuideView, this);
        lettersHolder.selectChangedListener = new ContactLettersListener(this);
        
        maxTipBanner.setBannerText(bannerText);
    }
	
    @Override
    public final void onCursorLoaded(Cursor loadedCursor) {
        // Results are shown only if the trimmed search text still equals the keyword they were
        // queried for; results for "an" arriving after the user typed "ann" are closed instead.
        String searchString = chooseBarHolder.getSearchString().trim();
        // 查询加载
        if (!TextUtils.isEmpty(searchString) && searchString.equals(searchKeyword)) {
            showCursor(loadedCursor, true);
            listView.setSelection(0);
        } else {
            CursorMover.closeCursor(loadedCursor);
        }
    }
    
    protected void showCursor(Cursor cursor, boolean setSearch) {
        // 根据查询情况判断是否显示查询结果
        if (chooseBarHolder.getSearchString().length() != 0 || !setSearch) {
            searching = setSearch;

            if (setSearch) {
                headerLayout.showChildren();
            } else {
                headerLayout.hideChildren();
            }

            // A null cursor becomes an empty one-column cursor so the empty-state branch below can
            // run.
            if (cursor == null) {
                cursor = new MatrixCursor(new String[] { "_id" });
            }

            listView.setVisibility(View.VISIBLE);
            // On an empty list the letter index hides and the empty text says no results or no
            // contacts; the search bar stays visible only while searching.
            if (cursor.getCount() == 0) {
                letterGuideView.setVisibility(View.GONE);
                emptyTextView.setText(setSearch ? R.string.search_no_results : R.string.empty_contact);
                emptyTextView.setVisibility(View.VISIBLE);
                chooseBar.setVisibility(setSearch ? View.VISIBLE : View.GONE);
            } else {
                // The letter index fits only the full alphabetical list, so it is hidden for
                // search results.
                letterGuideView.setVisibility(setSearch ? View.GONE : View.VISIBLE);
                emptyTextView.setVisibility(View.GONE);
                chooseBar.setVisibility(View.VISIBLE);
            }

            if (cursorAdapter == null) {
                cursorAdapter = createAdapter(cursor);
                listView.setAdapter(cursorAdapter);
                getImageService().optimizeView(listView, null);
            } else {
                // The adapter returns the cursor it replaced, which is closed unless it is
                // currentCursor, since that must survive to be shown again. Clearing a search
                // swaps the result cursor out and closes it, while starting a search swaps out
                // currentCursor and keeps it.
                Cursor mailCursor = cursorAdapter.setCursorWithMode(cursor, setSearch);
                if (currentCursor != mailCursor && mailCursor != null) {
                    CursorMover.closeCursor(mailCursor);
                }
            }
            prepareSession();
        }
    }
    
    protected abstract SelectCursorAdapter createAdapter(Cursor cursor);

    @Override
    public final void onChooseModeChanged(boolean success) {
        // Re-shows the full list only after a successful mode change and not during a search, so
        // search results stay on screen.
        if (success && !searching) {
            showCursor(currentCursor, false);
        }
    }

    protected boolean onAccountSelected(ContactAccount account) {
        // Single selection: the chosen account replaces any earlier one, and returning false lets
        // the caller confirm at once.
        clearSelectedAccounts();
        selectedAccounts.put(account.userId, account);
        return false;
    }

    /**
     * Asked by the confirm button before confirmSelection. Subclasses return true when they take
     * the confirmation over themselves (page types 1 and 3 start group creation), so the plain
     * confirm is skipped.
     */
    protected boolean isBusy() {
		// Session flags are written before every confirmation, whether or not a subclass takes
		// over.
		fillSessionFlags();
		return false;
	}

	protected final boolean hasPendingResult() {
		// A broken account store ends the screen, and false tells the caller to stop loading.
		if (!getAccountDao().checkIsGood()) {
		    SocialLogger.error("select", "AliAccountDao异常退出");
		    finish();
		    return false;
		}
		
		ContactAccount acount = getAccountDao().getAccountById(BaseHelperUtil.obtainUserId());
		// Real-name status comes from the signed-in user's own account record; a missing record
		// counts as not real-name.
		isRealNameUser = acount != null && "Y".equalsIgnoreCase(acount.realNameStatus);
		SocialLogger.info("select", "实名用户 : " + isRealNameUser);			
		
		return true;
	}
	
	protected void isParentStale() {
	    // Three chosen friends give the confirm label followed by (3); with none the button is
	    // disabled unless c_select_none allows confirming an empty selection.
	    int count = friendInfoList.size();
	    String text = null;
	    if (count > 0) {
	        text = confirmText + "(" + count + ")";
	        titleBar.getGenericButton().setEnabled(true);
	    } else {
	        text = confirmText;
            titleBar.getGenericButton().setEnabled(false);
	    }
	    
        titleBar.setGenericButtonText(text);
        if (selectNone) {
            titleBar.getGenericButton().setEnabled(true);
        }
    }

    @Override
    protected final List getHeaderItems() {
        List objs = null;
        // c_header must hold a List; any other serializable fails the cast and yields null, as
        // does a missing key.
        if (extras.containsKey("c_header")) {
            Serializable serial = extras.getSerializable("c_header");
            try {
            	if (serial != null) {
            		objs = (List)serial;
            	}
            } catch (Exception e) {
                objs = null;
                SocialLogger.error("select", getLogTag() + " header解析错误");
            }
        }
        return objs;
    }
    
    @Override
    public final void prepareSession() {
        if (cursorAdapter != null) {
        	cursorAdapter.notifyDataSetChanged();
        }
        chooseBarHolder.refreshFriends(friendInfoList);
        isParentStale();
        
        if (isBannerEnabled()) {
            // Fixed preselected items count too: with bannerCount 5, four chosen and two fixed
            // give 6 > 5, so the banner appears unless the user has closed it.
            boolean overMax = isBannerEnabled() && selectedAccounts.size() + nonCancelableCount > bannerCount;
            if (overMax) {
                if (!maxTipBanner.closed) {
                    maxTipBanner.setVisibility(View.VISIBLE);
                }
            } else {
                maxTipBanner.setVisibility(View.GONE);
            }
        }
    }

    protected final void fillSessionFlags() {
        boolean hasTemp = false;
        boolean hasFrd = false;
        for (ContactAccount account : (Iterable<ContactAccount>) super.selectedAccounts.values()) {
        	// friendStatus above zero counts as a friend, anything else as a stranger; the loop
        	// stops once both kinds are seen.
        	if (account.friendStatus > 0) {
        		hasFrd = true;
        	} else {
        		hasTemp = true;
        	}
        	if (hasTemp && hasFrd) {
        		break;
        	}
        }
        getSession().putExtra("has_stranger", hasTemp);
        getSession().putExtra("has_friend", hasFrd);
        // The singular checkbox text is used for exactly one selected account, the plural one
        // otherwise, including zero.
        getSession().putExtra("request_check_text", getString(super.selectedAccounts.size() == 1 ? R.string.add_friend_checkbox1 : R.string.add_friend_checkbox2));
        getSession().putExtra("need_send_friend_request", false);
    }
    
    public final int getFriendCount() {
        return firstCursorCount;
    }
    
    public final int getPageType() {
        return pageType;
    }

    // 关闭当前的cursor
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Cursor cursor = null;
        try {
            if (this.cursorAdapter != null) {
                // Detaches the cursor from the adapter and passes it, possibly null, to
                // ContactCursorBindTask through executeTask; errors are only logged.
                cursor = this.cursorAdapter.swapCursor(null);
            }
            executeTask(new ContactCursorBindTask(this, cursor));
        } catch (Exception e) {
            SocialLogger.error("select", "close cursor error", e);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen asks the contact service to rebuild its search index
        // asynchronously.
        getContactService().updateAccountSearchIndexAsync();
    }

    /**
     * The page's data source (c_data_source) also says how a group is created from it: 1, the
     * known-mobile list, goes through mCreate.
     */
    public final int getCreateType() {
        return dataSource;
    }

    protected final AliAccountDaoOp getAccountDao() {
        // Fetched once from UserIndependentCache and reused.
        if (aliAccountDao == null) {
            aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        }
        return aliAccountDao;
    }
    
    private AliAccountDaoOp aliAccountDao;
}
