/*
 * Shows the user's followed public accounts in a list with a letter index bar, in one of three
 * entry modes taken from the launching intent. onCreate wires the views, registers a data-change
 * receiver and calls loadData, which runs LoadFollowListTask on BackgroundExecutor. showFollowList
 * hands the finished rows to UpdateAdapterTask on the UI thread. In "frequently_all" mode,
 * appendFrequentlySection puts a frequent-accounts section ahead of the other rows, long presses
 * offer delete or unfollow, and finish reports RESULT_OK once data has loaded. The static helpers
 * take the activity as a parameter and read or set its package-private fields.
 */
package com.alipay.mobile.pubsvc.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.beehive.util.ListUtil;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.chatsdk.api.FrequentlyItemModel;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter.SubscribeListController;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist.PPListFragment;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatquery.FollowAccountQueryHelper;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.pubsvc.life.model.bean.FollowItemShowModel;
import com.alipay.mobile.pubsvc.life.view.adapter.FollowListAdapter;
import com.alipay.mobile.pubsvc.ui.util.PublicHomeReceiverRegistry;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * pp公众号列表页面
 *
 */
@SuppressWarnings({"deprecation"})
public class FollowListActivity extends BaseActivity implements OnItemLongClickListener{
    
    private final static String TAG = "PP_FollowListActivity";
    
    ListView listView;

    private CustomBladeView letterBladeView;
    
    FollowListAdapter adapter;

    FollowAccountQueryHelper followDataManager;
    
    // Registered in onCreate and unregistered in onDestroy, so it only receives changes while the
    // activity exists.
    private FollowReceiver dataChangeReceiver = new FollowReceiver(this);
    
    SubscribeListController emptyViewController;
    
    // Bound to the main looper; onDestroy removes pendingRunnable from it.
    Handler handler = new Handler(Looper.getMainLooper());
    
    // Stays 0 when the extra is absent or can't be read. Values 1 and 2 change the empty-view
    // stub, the tracking source and the title bar in onCreate.
    int entryType = 0;
    
    String sourceId;
    // Set in onCreate only when sourceId is exactly "frequently_all". It gates the frequent
    // section, the long-press menu and the OK result.
    boolean frequentlyAllMode;//true: 称为加载全部
    Runnable pendingRunnable = new RefreshFollowListTask(this); 
    // Set through markDataLoaded; together with frequentlyAllMode it decides whether finish
    // returns RESULT_OK.
    boolean dataLoaded;
    // Read from the intent and passed to readAllFrequently when the frequent list is fetched.
    boolean showVipFrequently;

    // Opens search by handing a fixed platform URI to PpChatUtils.processUri; it needs no activity
    // state.
    static void startSearchActivity(){
        LogCatUtil.debug(TAG, "startSearchActivity");
        PpChatUtils.processUri("alipays://platformapi/startapp?appId=20001003&target=publiclife&closeSuggest=true");
    }

    // Adapter updates must happen on the UI thread, so the models go to UpdateAdapterTask through
    // runOnUiThread; this makes the method callable from the background load.
    static void showFollowList(FollowListActivity activity, List<FollowItemShowModel> showModels){
        activity.runOnUiThread(new UpdateAdapterTask(activity, showModels));
    }

    //全部常用模式下，追加常用分组及其条目
    static void appendFrequentlySection(FollowListActivity activity, List<FollowAccountBaseInfo> followInfos, List<FollowItemShowModel> showModels, boolean fetchFrequently){
        // Does nothing outside frequently_all mode. With fetchFrequently, each frequent publicId
        // is matched to the first follow info with the same followObjectId, in the frequent list's
        // order, and frequent ids the user no longer follows are dropped. Type 1 models with no
        // account act as section rows.
        if(activity.frequentlyAllMode){
            if(fetchFrequently){
                LogCatUtil.debug(TAG, "getFollowAccountBaseInfos: start to fetch frequently data");
                // Example: frequent [A, C] and follows [A, B, C] add a type 1 row, then A and C as
                // type 0 rows marked isFrequently; B is left for the rest of the list.
                List<FrequentlyItemModel> frequentlyList = MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class)
                        .readAllFrequently(activity.showVipFrequently);
                if(!ListUtil.isEmpty(frequentlyList)){
                    List<FollowAccountBaseInfo> frequentlyInfos = new ArrayList<FollowAccountBaseInfo>();
                    for(FrequentlyItemModel frequentlyItem : frequentlyList){
                        for(FollowAccountBaseInfo info : followInfos){
                            if(StringUtils.equals(frequentlyItem.publicId, info.followObjectId)){
                                frequentlyInfos.add(info);
                                break;
                            }
                        }
                    }
                    // The section row is added only when at least one frequent item is still
                    // followed, so an empty section never appears.
                    if(!ListUtil.isEmpty(frequentlyInfos)){
                        showModels.add(new FollowItemShowModel(1, null));
                    }
                    for(FollowAccountBaseInfo info : frequentlyInfos){
                        FollowItemShowModel model = new FollowItemShowModel(0, info);
                        model.isFrequently = true;
                        showModels.add(model);
                    }
                }
            }else{
                // Without a fetch, the section is rebuilt from what the adapter already shows
                // (type 0 rows flagged frequent, plus the folded frequentItems), so it survives a reload
                // unchanged.
                List<FollowItemShowModel> frequentlyModels = new ArrayList<FollowItemShowModel>();
                // The cast is unchecked. Only type 0 rows flagged frequent are kept, so the old
                // section rows are not copied and new ones are added below.
                for(FollowItemShowModel model : (List<FollowItemShowModel>) activity.adapter.displayItems){
                    if(model.type == 0 && model.isFrequently){
                        frequentlyModels.add(model);
                    }
                }
                if(!activity.adapter.frequentItems.isEmpty()){
                    frequentlyModels.addAll(activity.adapter.frequentItems);
                }
                if(!frequentlyModels.isEmpty()){
                    showModels.add(new FollowItemShowModel(1, null));
                    showModels.addAll(frequentlyModels);
                }
            }
            // A second type 1 row separates the frequent section from the follow entries. It is
            // skipped when showModels is empty or there are no follows. In the example above,
            // starting from an empty showModels, the list becomes [row, A, C, row].
            if(!ListUtil.isEmpty(showModels) && !ListUtil.isEmpty(followInfos)){
                showModels.add(new FollowItemShowModel(1, null));
            }
        }
    }

    // Skips the reload once the activity is finishing, or before onCreate has created
    // followDataManager and adapter.
    static void refreshIfActive(FollowListActivity activity, boolean directPaint){
        if(!activity.isFinishing() && activity.followDataManager != null && activity.adapter != null){
            activity.loadData(directPaint);
        }
    }
    
    // Loading runs on BackgroundExecutor; directPaint is handed to LoadFollowListTask unchanged.
    final void loadData(boolean directPaint){
        BackgroundExecutor.execute(new LoadFollowListTask(this, directPaint));
    }

    // Sets the flag and always returns true; markDataLoaded below works the same way.
    static boolean markFirstLoadDone(FollowListActivity activity){
        activity.firstLoadDone = true;
        return true;
    }

    static boolean markDataLoaded(FollowListActivity activity){
        activity.dataLoaded = true;
        return true;
    }
    
    @Override
    public void finish() {
        // Only in frequently_all mode and after data has loaded does the caller get RESULT_OK;
        // otherwise no result is set here and the caller gets the default.
        if(frequentlyAllMode && dataLoaded){
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    // Set only through markFirstLoadDone.
    boolean firstLoadDone;

    private APTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_follow_list);
        // Extras are read inside a try, so on failure any field not yet read keeps its default.
        // With sourceId null, frequentlyAllMode ends up false because TextUtils.equals accepts
        // null.
        try {
            entryType = getIntent().getIntExtra(PPListFragment.FILTER_TYPE, 0);
        	sourceId = getIntent().getStringExtra("sourceId");
        	showVipFrequently = getIntent().getBooleanExtra("showVipFrequently", false);
		} catch (Exception e) {
			LogCatUtil.error(TAG, e);
		}
        LogCatUtil.debug(TAG, "onCreate: sourceId="+sourceId);
        frequentlyAllMode = TextUtils.equals(sourceId, "frequently_all");
        
        titleBar = (APTitleBar)findViewById(ViewIds.title_bar);
        if(entryType == 2){
        	titleBar.setTitleText(getString(StringIds.pplist_subscribe));
        }
        listView = (ListView) findViewById(ViewIds.list_view);
        listView.setOnItemLongClickListener(this);
        letterBladeView = (CustomBladeView) findViewById(ViewIds.contacts_letters_list);
        int emptyLayoutstubid = ViewIds.pplist_empty_view_stub;
        // Example: entryType 2 gives from 4 with the subscribe stub. entryType 1 gives 3, and 0 or
        // any other value gives 2, both with the default stub.
        int from = 2;
        if(entryType == 1){
            from = 3;
            emptyLayoutstubid = ViewIds.pplist_empty_view_stub;
        }else if(entryType == 2){
            from = 4;
            emptyLayoutstubid = ViewIds.follow_list_stub_view_subscribe;
        }
        emptyViewController = new SubscribeListController(this, findViewById(ViewIds.pplistContainer), emptyLayoutstubid, from);
        adapter = new FollowListAdapter(this);
        adapter.logPageName = this.sourceId;
        adapter.frequentUnfolded = false;

        followDataManager = new FollowAccountQueryHelper();
        // entryType 2 shows a single search button. Every other entry type uses the switch
        // container, with search on the left and the add action on the right.
        if(entryType == 2){
            titleBar.setSwitchContainerVisiable(false);
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonIconResource(DrawableIds.public_search_icon);
            titleBar.setGenericButtonListener(new HeaderClickListener(this));
            titleBar.getGenericButton().setContentDescription(getString(StringIds.pplist_search_text));
        }else{
            titleBar.setSwitchContainerVisiable(true);
            titleBar.setLeftButtonListener(new HeaderClickListener(this));
            titleBar.setRightButtonListener(new AddIconClickListener(this));
            titleBar.getLeftButton().setContentDescription(getString(StringIds.pplist_search_text));
            titleBar.getRightButton().setContentDescription(getString(StringIds.public_search_title_name));
            titleBar.getContainerRightButton().setContentDescription(getString(StringIds.public_search_title_name));
        }
        
        PublicHomeReceiverRegistry.registerPublicHomeReceiver(dataChangeReceiver);
        
        // The load runs in the background, so the adapter can be attached right after this call.
        loadData(true);
        
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FollowListItemClickListener(this));
        
        // The blade listener gets a square 80dp popup and its text view for showing the selected
        // first character.
        int dialogWidth = DensityUtil.dip2px(this, 80);
        View dialogView = LayoutInflater.from(this).inflate(LayoutIds.firstchar_dialog_layout, null);
        APTextView firstCharTV  = (APTextView)dialogView.findViewById(ViewIds.tv_first_char);
        APPopupWindow popupWindow = new APPopupWindow(dialogView, dialogWidth, dialogWidth, false);
        letterBladeView.setOnItemClickListener(new BladeViewItemClickListener(this, popupWindow, firstCharTV));
        
        emptyViewController.refresh();
        
        SpmTracker.onPageCreate(this, "a138.b5655");
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicHomeReceiverRegistry.unregisterPublicHomeReceiver(dataChangeReceiver);
        // Drops any queued pendingRunnable so it can't run after the activity is destroyed.
        handler.removeCallbacks(pendingRunnable);
        
        ChannelTracker.flushCachedEntries();
        ChannelTracker.flushPendingExposure(this);
        SpmTracker.onPageDestroy(this);
    }
    
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Always returns true, so the long press is consumed and no click follows it. Outside
		// frequently_all mode nothing else happens. In that mode only type 0 rows get a one-entry
		// dialog: delete for frequent rows and unfollow for the others.
		LogCatUtil.debug(TAG, "onItemLongClick: position="+position);
		if(!frequentlyAllMode){
			LogCatUtil.debug(TAG, "onItemLongClick: return");
			return true;
		}
		FollowItemShowModel item = adapter.getModel(position);
		FollowAccountBaseInfo info = item.accountInfo;
		if(item.type == 0){
			ArrayList<String> titleList = new ArrayList<String>();
			titleList.add(getString(item.isFrequently ? StringIds.delete : StringIds.unfollow_life_account_info));
			AUListDialog dialog = new AUListDialog(this, titleList);
			dialog.setOnItemClickListener(new FollowItemLongClickListener(this, item, info));
			dialog.show();
		}else{
			LogCatUtil.debug(TAG, "onItemLongClick: long click on section or tmLife.");
		}
		return true;
	}
	
    @Override
    protected void onPause() {
    	super.onPause();
        SpmTracker.onPagePause(this, "a138.b5655", "Channels", new HashMap<String, String>());
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
        // The empty view is refreshed on every resume, as well as at the end of onCreate.
        emptyViewController.refresh();
        SpmTracker.onPageResume(this, "a138.b5655");
    }
}
