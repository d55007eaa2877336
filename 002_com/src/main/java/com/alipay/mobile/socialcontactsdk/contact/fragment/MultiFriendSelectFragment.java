/*
 * Runs a multi-select contact picker on top of the single-select fragment. afterViews reads the
 * launch Bundle (title, preselected ids, limits, tip styles, header rows), wires the title-bar
 * confirm button, the chooser widget and the tips banner, then starts loading data. Picks are held
 * twice: in selectedFriendInfos, for order and the chooser icons, and in selectedAccounts, keyed
 * by userId, for lookup and counts. Each path that changes them (selectItem, addContactFromGroup,
 * the icon listener) refreshes the adapter's checked set, the widget and the confirm button
 * together. refreshListUi builds or swaps the list adapter as cursors arrive, and
 * processSureButton hands the picks in selection order to the contact service's
 * NextOperationCallback.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.api.util.TitlebarGenericButtonUtil;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.OnIconSelectListener;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.FriendMultiCursorAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiFriendSelectFragment extends SingleFriendSelectFragment {
    /**
     * Upper bound on selectedAccounts. It is -1 until afterViews fills it from the Bundle or
     * config, and any value of 0 or less turns the limit off in isSelectedMaxSize.
     */
    protected int                        maxSelectCount             = -1;

    /**
     * Size above which the tips banner may appear. It is -1 when the Bundle lacks it, and any
     * value of 0 or less keeps isOverSelectTipsSize false.
     */
    protected int                        selectionTipsCount;

    /**
     * Message for the limit alert or toast. It goes through String.format with maxSelectCount, so
     * it may carry one format specifier for the count.
     */
    protected String                     multiMaxText;

    /**
     * Set once the user closes the banner; after that selectItem no longer shows it again.
     */
    protected boolean                    bannerShown;

    /**
     * Picks in the order they were made. They drive the chooser icons and the order of the result
     * list, and are kept in step with selectedAccounts.
     */
    protected List<FriendInfo>           selectedFriendInfos        = new ArrayList<FriendInfo>();

    /**
     * Selected accounts keyed by userId. Its size is the count shown on the confirm button and the
     * count checked against maxSelectCount.
     */
    protected HashMap<String, ContactAccount> selectedAccounts          = new HashMap<String, ContactAccount>();

    /**
     * Ids preselected by the caller. When they can't be cancelled they stay out of
     * selectedAccounts, and selectItem ignores taps on them.
     */
    protected List<String>               originalUserIds;

    /**
     * When true, initFriendChooseWidgetForOriginalData loads the originals into both selection
     * collections, so they can be toggled like any other pick.
     */
    protected boolean                    canCancelOriginal;

    /**
     * Keeps the confirm button enabled even with nothing selected.
     */
    protected boolean                    selectNone;

    protected FriendMultiCursorAdapter   multiCursorAdapter;

    protected APTextView                 tipsText;
    
    protected FriendsChooseWidget        chooseWidget;

    
    protected APRelativeLayout				 maxTipsBanner;
    
    protected AUIconView              closeTipIcon;

    /**
     * Stays null unless bit 1 is set in select_people_plugin.
     */
    View                                 importFromGroupView;

    /**
     * Stays null unless bit 2 is set in select_people_plugin, which is why updateSureButtonStatus
     * checks it for null.
     */
    View                                 selectGroupMemberView;

    /**
     * Both header rows share this listener, which only hides the keyboard.
     */
    private OnClickListener              headerClickListener        = new OnClickListener() {
        @Override
        public void onClick(View v) {
            KeyBoardUtil.hideKeyBoard(mActivity, mSearchInput);
        }
    };

    
    /**
     * the selected count is out of range of selectionTipsCount,
     * if SELECT_OUT_RANGE_TIPS is 2, will show a bar at the top of list
     */
    private static final int             SELECT_OUT_RANGE_TIPS      = 2;
        
    /**
     * select max item count
     * 0 -- toast
     * 1 -- alert
     */
    private static final int             MAX_SELECT = 1;
    /**
     * A value of 2 shows the tips banner once the tips count is passed; other values show no
     * banner.
     */
    protected int                        selectOverMaxTipsType;
    /**
     * Sets how reaching the limit is reported: 1 shows an alert, 0 a toast, and anything else says
     * nothing.
     */
    protected int                        selectionOverMaxTipType;

    /**
     * Adds accounts from a group pick, skipping ids already selected or preselected by the caller,
     * whether or not originals can be cancelled. Nothing is added while multiCursorAdapter is
     * still null. The adapter, widget and button are refreshed once per added account, not once
     * per list.
     */
    public void addContactFromGroup(List<ContactAccount> list) {
        if (list != null && !list.isEmpty()) {
            for (ContactAccount account : list) {
                String userId = account.userId;
                boolean alreadySelected = selectedAccounts.containsKey(userId)
                        || (originalUserIds != null && originalUserIds.contains(account.userId));
                if (!alreadySelected && multiCursorAdapter != null) {
                    FriendInfo info = new FriendInfo(userId, account.headImageUrl);
                    selectedFriendInfos.add(info);
                    selectedAccounts.put(account.userId, account);
                    multiCursorAdapter.refreshSelected(selectedAccounts.keySet());
                    chooseWidget.refreshFriendChooseWidget(selectedFriendInfos);
                    updateSureButtonStatus();
                }
            }
        }
    }
    
    @Override
    protected void afterViews() {
        FragmentActivity activity = getActivity();
        // Everything below needs a BaseFragmentActivity; with any other host, or none, no setup or
        // loading happens.
        if (activity != null && activity instanceof BaseFragmentActivity) {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            mImageService = (MultimediaImageService) microApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
            mContactService = (SocialSdkContactService) microApplicationContext.findServiceByInterface(SocialSdkContactService.class.getName());

            mActivity = (BaseFragmentActivity) activity;
            Bundle bundle = getArguments();
            if (bundle != null) {
                String title = bundle.getString("title");
                if (!TextUtils.isEmpty(title)) {
                    mTitleBar.setTitleText(title);
                }

                // extra_origin_user must hold an ArrayList<String> of user ids, or the cast fails.
                Serializable object = bundle.getSerializable("extra_origin_user");
                if (object != null) {
                    this.originalUserIds = (ArrayList<String>) object;
                }

                selectionOverMaxTipType = bundle.getInt("selectionOverMaxTipType");
                
                selectOverMaxTipsType = bundle.getInt("selectOverMaxTipsType");

                canCancelOriginal = bundle.getBoolean("canCancelOriginal");
                selectNone = bundle.getBoolean("selectNone");

                // Example: with no multiMax in the Bundle this gives -1, so the value comes from
                // social_multimax in config, or 50 if that key is unset.
                maxSelectCount = bundle.getInt("multiMax", -1);
                if (maxSelectCount == -1) {
                    SocialConfigManager mgr = SocialConfigManager.getInstance();
                    maxSelectCount = mgr.getInt("social_multimax", 50);
                    SocialLogger.info("SocialSdk_Sdk_SCM", "social_multimax = " + maxSelectCount);
                }
                selectionTipsCount = bundle.getInt("selectionTipsCount", -1);

                if (!TextUtils.isEmpty(bundle.getString("multiMaxText")))
                    multiMaxText = bundle.getString("multiMaxText");
                else {
                    multiMaxText = getString(R.string.maxMultiHint);
                }

                mWithMe = bundle.getBoolean("withMe", false);
                boolean visibleFlag = false;

                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.multi_friend_header, null);
                // Bit flags: bit 1 shows the import-from-group row and bit 2 the
                // select-group-member row. The header is added to the list only if at least one
                // row is visible; for example, 3 shows both.
                int selectType = bundle.getInt("select_people_plugin");
                {
                    if ((selectType & 1) > 0) {
                        importFromGroupView = headerView.findViewById(R.id.header_import_from_group);
                        importFromGroupView.setVisibility(View.VISIBLE);
                        importFromGroupView.setOnClickListener(headerClickListener);
                        visibleFlag = true;
                    }
                }

                if ((selectType & 2) > 0) {
                    selectGroupMemberView = headerView.findViewById(R.id.header_select_group_member);
                    selectGroupMemberView.setVisibility(View.VISIBLE);
                    selectGroupMemberView.setOnClickListener(headerClickListener);
                    visibleFlag = true;
                }

                if (visibleFlag) {
                    mListView.addHeaderView(headerView);
                }
            }

            mTitleBar.setGenericButtonVisiable(true);
            mTitleBar.setGenericButtonText(mActivity.getString(R.string.confirm_Done));
             // The confirm button starts disabled; updateSureButtonStatus enables it once
             // something is picked or selectNone is set.
             mTitleBar.getGenericButton().setEnabled(false);
             
            mTitleBar.setGenericButtonListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    processSureButton();
                }
            });

            TitlebarGenericButtonUtil.setGenericButtonBg(mTitleBar, com.alipay.mobile.socialcommonsdk.R.drawable.blue_button_selector);
            mTitleBar.requestFocus();

            // Search text comes from the chooser widget's own input box, and its changes go to
            // this fragment's TextWatcher callbacks.
            mSearchInput = chooseWidget.getmSearchBarInputBox();
            mSearchInput.addTextChangedListener(this);
            mSearchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mSearchInput.clearFocus();
            mListView.setOnItemClickListener(this);
            mImageService.optimizeView(mListView, null);

            // Tapping an icon in the chooser removes that pick from both collections and refreshes
            // list, widget and button the same way selectItem does. The banner is hidden once the
            // count is back at the tips size or below.
            chooseWidget.setOnIconSelectListener(new OnIconSelectListener() {
                @Override
                public void onIconSelect(FriendInfo friendInfo) {
                    String id = friendInfo.getId();
                    selectedFriendInfos.remove(friendInfo);
                    selectedAccounts.remove(id);
                    //update list
                    multiCursorAdapter.refreshSelected(selectedAccounts.keySet());
                    // update widget
                    chooseWidget.refreshFriendChooseWidget(selectedFriendInfos);
                    updateSureButtonStatus();
                    //when selected too many items, have a tips in the top of list 
                    if (isOverSelectTipsSize() && selectOverMaxTipsType == SELECT_OUT_RANGE_TIPS) {
                    	maxTipsBanner.setVisibility(View.VISIBLE);
					} else if (!isOverSelectTipsSize()) {
						maxTipsBanner.setVisibility(View.GONE);
					}
                }

            });
            
            tipsText.setText(multiMaxText);
            closeTipIcon.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					maxTipsBanner.setVisibility(View.GONE);
					bannerShown = true;
				}
			});
            
            // A tap on the empty-result area only dismisses the keyboard.
            mEmptyView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					KeyBoardUtil.hideKeyBoard(mActivity, mSearchInput);
				}
			});

            afterViewsCommon();

            showLoadingProgress(); // 此界面默认第一次进入必进行 LoadData 请求
            loadData();
        }
    }

    @Override
    protected void initFriendChooseWidgetForOriginalData() {
        // Runs only when originals may be cancelled; otherwise they stay outside selectedAccounts.
        // Ids missing from the local account store are left out, and widget order follows
        // originalUserIds.
        if (this.canCancelOriginal && this.originalUserIds != null) {
            if (mAccountDaoOp == null) {
                mAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            }
            HashMap<String, ContactAccount> originalSelectedAccounts = mAccountDaoOp.queryExistingAccounts(originalUserIds, false);
            selectedAccounts.putAll(originalSelectedAccounts);
            for (String originalUserId : originalUserIds) {
                if (originalSelectedAccounts.containsKey(originalUserId)) {
                    FriendInfo info = new FriendInfo(originalUserId, originalSelectedAccounts.get(originalUserId).headImageUrl);
                    selectedFriendInfos.add(info);
                }
            }
        }
    }
    
    /**
     * whether selected too many items
     */
    protected boolean isOverSelectTipsSize() {
        // Originals are counted on top of selectedAccounts when originalUserIds is set and they
        // can't be cancelled, since only then are they left out of selectedAccounts.
        // With 3 originals, 8 picks and a tips count of 10, the total is 11 > 10, so this returns
        // true.
        if (selectionTipsCount <= 0) {
            return false;
        } else {
            int selectedSize = 0;
            if (originalUserIds == null || canCancelOriginal) {
                selectedSize = selectedAccounts.size();
            } else {
                selectedSize = selectedAccounts.size() + originalUserIds.size();
            }
            return selectedSize > selectionTipsCount;
        }
    }

    /**
     * is selected max size
     */
    protected boolean isSelectedMaxSize() {
        // Counts selectedAccounts only, so fixed originals don't use up the limit. Example: a max
        // of 50 with 50 picks gives true, and selectItem then blocks new picks but still allows
        // deselecting.
        return maxSelectCount > 0 && selectedAccounts.size() >= maxSelectCount;
    }

    protected void updateSureButtonStatus() {
        // getResources needs the fragment to be attached, so a detached fragment skips the update.
        if (isAdded()) {
            int num = selectedAccounts.size();
            
            String buttonText;
            if (num > 0) {
                // Example: 3 picks formats confirm_with_num with 3; with none, the plain
                // confirm_Done text is used.
                buttonText = String.format(getResources().getString(R.string.confirm_with_num), num);
                mTitleBar.getGenericButton().setEnabled(true);
            } else {
                buttonText = getResources().getString(R.string.confirm_Done);
                if (selectNone) {
                    mTitleBar.getGenericButton().setEnabled(true);
                } else {
                    mTitleBar.getGenericButton().setEnabled(false);
                }
            }
            mTitleBar.setGenericButtonText(buttonText);

            if (selectGroupMemberView != null) {
                // Selecting group members is offered only while nothing is picked.
                selectGroupMemberView.setEnabled(num == 0);
            }
        }
    }

    protected void processSureButton() {
        KeyBoardUtil.hideKeyBoard(mActivity, mSearchInput);
        
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName());
        // With no callback the screen just goes back. Otherwise the picks are sent in the order
        // they were made, and when handleNextOperation returns false the activity closes and the
        // callback is cleared from the service.
        NextOperationCallback nextOperationCallback = contactService.getNextOperationCallback();
        if (nextOperationCallback == null) {
            mActivity.onBackPressed();
        } else {
            List<ContactAccount> ret = new ArrayList<ContactAccount>();
            for (FriendInfo info : selectedFriendInfos) {
                ret.add(selectedAccounts.get(info.getId()));
            }

            if (!nextOperationCallback.handleNextOperation(1, mActivity, mListView, ret)) {
                mActivity.finish();
                // make sure the object released
                contactService.clearCallback();
            }
        }
    }

    @Override
    public void onDestroy() {
        Cursor c = null;
        if (this.multiCursorAdapter != null) {
            try {
                // The cursor is detached from the adapter before it is closed. If the swap throws,
                // the error is logged and c stays null for closeCursor.
                c = multiCursorAdapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }
        }
        closeCursor(c);

        super.onDestroy();
    }

    @Override
    protected void refreshListUi(Cursor cursor, boolean searching) {
        // Nothing is done while searching with an empty search box.
        if (getInputLength() != 0 || !searching) {
            if (this.canCancelOriginal) {
                this.chooseWidget.refreshFriendChooseWidget(selectedFriendInfos);
            }
            // A null cursor becomes an empty one-column cursor, so the count check and adapter
            // below can treat it like any other.
            if (cursor == null) {
                MatrixCursor matrixCursor = new MatrixCursor(new String[]{BaseColumns._ID});
                cursor = matrixCursor;
            }

            mIsSearching = searching;
            mListView.setVisibility(View.VISIBLE);
            if (cursor.getCount() == 0) {
                mLetters.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyContentText.setText(mIsSearching ? R.string.search_no_results : R.string.empty_contact);
                // On empty results the chooser stays visible only while searching, which keeps its
                // search box on screen.
                chooseWidget.setVisibility(mIsSearching ? View.VISIBLE : View.GONE);
            } else {
                mLetters.setVisibility(mIsSearching ? View.GONE : View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                chooseWidget.setVisibility(View.VISIBLE);
            }

            // A new adapter is built on first load or when the list has no adapter. The old
            // adapter's cursor is closed unless it is the cursor being reused. mStarCursor must
            // already be set, because its count is read here.
            if (multiCursorAdapter == null || mListView.getAdapter() == null) {
                int starCount = mStarCursor.getCount();
                if (multiCursorAdapter != null) {
                    Cursor oldCursor = multiCursorAdapter.swapCursor(null);
                    if (cursor != oldCursor) {
                        if (oldCursor != null) {
                            CursorMover.closeCursor(oldCursor);
                        }
                    }
                }
                multiCursorAdapter = new FriendMultiCursorAdapter(mActivity, mImageService, cursor, starCount);
                multiCursorAdapter.setOriginalSelected(this.originalUserIds);
                mListView.setAdapter(multiCursorAdapter);
                mImageService.optimizeView(mListView, null);

                if (this.canCancelOriginal) {
                    multiCursorAdapter.setCanCancelOriginalSelectAccount(true);
                    updateSureButtonStatus();
                }
                // Pushes the current selection into the new adapter so checked rows survive the
                // rebuild.
                multiCursorAdapter.refreshSelected(selectedAccounts.keySet());

                multiCursorAdapter.notifyDataSetChanged();
            } else {
            	int starCount = mStarCursor.getCount();
                // The adapter swaps in the new cursor, and the cursor it hands back is closed
                // unless it is the one held in mMergeCursor.
                Cursor mergedCursor = multiCursorAdapter.swapCursorWithSearching(cursor, starCount, mIsSearching);
                if (mMergeCursor != mergedCursor) {
                    if (mergedCursor != null) {
                        CursorMover.closeCursor(mergedCursor);
                    }
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void selectItem(ContactAccount account) {
        // Fixed originals can't be toggled.
        if (this.originalUserIds != null && this.originalUserIds.contains(account.userId) && !this.canCancelOriginal) {
            return;
        }

        String userId = account.userId;
        boolean containsKey = selectedAccounts.containsKey(userId);
        // At the limit only new picks are refused; a tap on an already selected row still falls
        // through and deselects it. Example: with a max of 50 and 50 picked, type 1 shows an alert
        // with multiMaxText formatted with 50.
        if (isSelectedMaxSize() && !containsKey) {
        	switch (selectionOverMaxTipType) {
			case MAX_SELECT:
				 mActivity.alert(null,String.format(multiMaxText,maxSelectCount),getString(R.string.confirm),null,null,null);
				break;
			case 0:
				mActivity.toast(String.format(multiMaxText,maxSelectCount), 0);
				break;
			default:
				break;
			}
            return;
        }
       
        FriendInfo info = new FriendInfo(userId, account.headImageUrl);
        if (containsKey) {
            selectedFriendInfos.remove(info);
            selectedAccounts.remove(account.userId);
        } else {
            selectedFriendInfos.add(info);
            selectedAccounts.put(account.userId, account);
        }

        if (mIsSearching) { // 清空搜索框,并退出搜索状态
            mSearchInput.setText("");
        }
        multiCursorAdapter.refreshSelected(selectedAccounts.keySet());
        chooseWidget.refreshFriendChooseWidget(selectedFriendInfos);
        updateSureButtonStatus();
        
        /**
         * if has selected too many items and type of SELECT_OUT_RANGE_TIP is 2,then
         * have a tips in the top of list,if the tips has not been shown before 
         */
        if (isOverSelectTipsSize() && (selectOverMaxTipsType == SELECT_OUT_RANGE_TIPS) && !bannerShown) {
			maxTipsBanner.setVisibility(View.VISIBLE);
		} else if (!isOverSelectTipsSize()) {
			// When the count is over the tips size but the banner type differs, or the user has
			// closed the banner, it is left as it is. Example: with a tips count of 10 and type 2,
			// an 11th pick shows it, and dropping back to 10 hides it.
			maxTipsBanner.setVisibility(View.GONE);
		}
    }

}
