/*
 * Shows the users who praised or rewarded one item, chosen by the "action" extra, and pages
 * through them with remote calls. setUp reads the intent extras, sets the title, wires the list,
 * footer and listeners, then calls loadUserList. handleListResponse takes a praise or reward
 * response, appends users and their server ids, records the paging cursor, and updates the title
 * count and the footer. The users list and the server-id list for the current kind grow in step,
 * index for index, and both removeUser and the long-press handler rely on that pairing. The
 * requesting flag stops loadUserList from starting a new request until handleListResponse clears
 * it.
 */
package com.alipay.mobile.group.view.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mcomment.biz.lfc.rpc.LifeCircleContentPBService;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetPraiseListPBReq;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetPraiseListPBResp;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetRewardListPBReq;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.GetRewardListPBResp;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBObjectInfo;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBPraiseInfo;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBRewardInfo;
import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBUserInfo;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.NumberCodes;
import com.alipay.mobile.group.view.adapter.OptionUserListAdapter;
import com.alipay.mobile.group.view.widget.ListViewFooterView;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用户赞、打赏列表页面
 */
public class OptionUserListActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnItemLongClickListener{
	/**
	 * Assigned in setUp, so initFooter, handleListResponse and the other methods that log must run
	 * after setUp.
	 */
	TraceLogger logger ;

	protected APTextView userNameView;
	/**
	 * 标题栏
	 */
	protected APTitleBar titleBar;
	/**
	 * 用户列表
	 */
	protected APListView userListView;
	/**
	 * Backing list handed to the adapter: handleListResponse appends rows and removeUser deletes
	 * them, so index i here matches index i in the current server-id list.
	 */
	List<LFCPBUserInfo> users = new ArrayList<LFCPBUserInfo>();
	OptionUserListAdapter userAdapter;
	
	private BroadcastReceiver pullReceiver;
	private OnScrollListener scrollListener;
	
	private ListViewFooterView footerView;
	/**
	 * Set from each successful response and read by refreshFooter, which shows the loading footer
	 * only while it is true.
	 */
	boolean hasMore = false;
	/**
	 * Set when loadUserList starts a request and cleared at the top of handleListResponse; while
	 * true, further loadUserList calls return at once.
	 */
	private boolean requesting = false;
	/** 点赞列表   or   打赏列表*/
	private String action;
	/**
	 * Set in setUp, true for "praise" and false for "reward"; it keeps its default false when
	 * action is neither.
	 */
	public boolean isPraiseList;
	public String prizeUserId;
	String bizNo; 
	public String listStyleIcon;
	private String sceneName;
	private String myceneName;
	/**	lastUserId  */
	private String lastPraiseUserId;
	/**	lastRewardId  */
	private String lastRewardId;
	private String isAdmin;//管理员权限标记：决定长按时能看到的菜单
	private String bizType ;
	private String sceneCode;
	String circleNo;
	
	/**
	 * Creates the broadcast receiver, scroll listener and both result processors once per
	 * instance, each bound to this activity; setUp registers the receiver and onDestroy
	 * unregisters it.
	 */
	public OptionUserListActivity(){
		super();
		this.pullReceiver = new OptionUserListReceiver(this);
		this.scrollListener = new ListEndScrollListener(this);
		this.praiseProcessor = new PraiseListResultProcessor(this);
		this.rewardProcessor = new RewardListResultProcessor(this);
	}

	/** 对应服务端的serverId列表*/
	List<String> praiseServerIds = new ArrayList<String>();
	/**
	 * Server ids for the loaded rows, parallel to users; only the list matching isPraiseList
	 * receives entries.
	 */
	List<String> rewardServerIds = new ArrayList<String>();
	
	/** 长按选中的用户及其serverId */
	String selectedPraiseUserId;
	/**
	 * Filled by onItemLongClick for the pressed row, with the id kept in the list matching the
	 * current kind.
	 */
	String selectedPraiseServerId;
	String selectedRewardUserId;
	String selectedRewardServerId;
	
	/**
	 * Passed to RpcRunner.runWithProcessor for praise requests, as rewardProcessor is for reward
	 * requests.
	 */
	private BaseRpcResultProcessor praiseProcessor;
    private BaseRpcResultProcessor rewardProcessor;

	/**
	 * Runs only after the views are bound, so titleBar and userListView are non-null here. An
	 * action other than praise or reward keeps the default title and shows no progress dialog.
	 */
	public final void setUp(){
		IntentFilter filter = new IntentFilter("NEBULANOTIFY_pullBlacklistReasonChose");
		LocalBroadcastManager.getInstance(this).registerReceiver(pullReceiver, filter);
		logger = LoggerFactory.getTraceLogger();
		logger.debug("OptionUserListActivity", "optionUserList activity start");
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			action = bundle.getString("action");
			
			bizNo = bundle.getString("bizNo");
			sceneName = bundle.getString("sceneName");
			myceneName = bundle.getString("MY_SCENE_NAME");
			
			prizeUserId = bundle.getString("prizeUserId");
			listStyleIcon = bundle.getString("listStyleIcon"); 
			isAdmin = bundle.getString("KEY_GROUP_ISADMIN");
			bizType = bundle.getString("bizType");
			sceneCode = bundle.getString("sceneCode");
			circleNo= bundle.getString("circleNo");
		}
		// Calling equalsIgnoreCase on the literal lets a null action fall through to neither
		// branch.
		if("praise".equalsIgnoreCase(action)){
			isPraiseList = true;
			titleBar.setTitleText(getResources().getText(GroupStringIds.title_praise));
			this.showProgressDialog(null);
		}else if("reward".equalsIgnoreCase(action)){
			isPraiseList = false;
			titleBar.setTitleText(getResources().getText(GroupStringIds.title_reward));
			this.showProgressDialog(null);
		}
		
		MultimediaImageService multimediaImageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().
	        findServiceByInterface(MultimediaImageService.class.getName());
		userAdapter = new OptionUserListAdapter(this, users);
		userListView.setOnItemClickListener(this);
		userListView.setOnItemLongClickListener(this);
		userListView.setOnScrollListener(scrollListener);
		// The image service is given the list view together with a null second argument.
		multimediaImageService.optimizeView(userListView, null);
		// initFooter must come before loadUserList so the footer exists when a response reaches
		// refreshFooter.
		initFooter();
		loadUserList();
	}
	
	/**
	 * Adds the footer before setting the adapter and keeps it hidden until a response shows
	 * whether more pages exist.
	 */
	private void initFooter(){		
		footerView = (ListViewFooterView)LayoutInflater.from(this).inflate(GroupLayoutIds.remind_list_foot,null);
		footerView.getTextViewLayout().setOnClickListener(this);
		footerView.hideAll();
		footerView.setBackgroundColor(Color.WHITE);
		userListView.addFooterView(footerView);
		userListView.setAdapter(userAdapter);
		logger.debug("OptionUserListActivity","initFooter end");
	}
	//获取点赞、打赏列表的返回信息
	protected void handleListResponse(Object responseObject){
		// Clearing the flag first lets a new page be requested after failures and after unknown
		// response types too.
		requesting = false;
		if(responseObject instanceof GetPraiseListPBResp){
			GetPraiseListPBResp response = (GetPraiseListPBResp) responseObject;
			// Only a non-null result with code 100 counts as success; any other response leaves
			// the list untouched and hides the footer.
			if(response != null && response.result != null && response.result.resultCode == 100){
				dismissProgressDialog();
				int count = 0;
				// A null count counts as 0. The title changes only for a positive count, so with
				// count 12 the praise count title is formatted with 12.
				if(response.count!=null){
					count = response.count;
				}
				if(count > 0){
					titleBar.setTitleText( 
							String.format(getResources().getString(GroupStringIds.title_praise_count),
									count));
				}
				// Each entry adds its user and its server id together, one to each list.
				// lastPraiseUserId ends as the userId of the final entry: for entries A, B and C
				// it holds C's user id, the cursor sent with the next request.
				if(response.praiseList != null){
					for(LFCPBPraiseInfo perPraiseInfo : (Iterable<LFCPBPraiseInfo>) response.praiseList){
						users.add(perPraiseInfo.userInfo);
						praiseServerIds.add(perPraiseInfo.serverId);
						lastPraiseUserId = perPraiseInfo.userInfo.userId;
					}
                    userAdapter.notifyDataSetChanged();
				}
				// Defaults to false when the response has no hasMore field, which hides the
				// footer.
				hasMore = Boolean.FALSE;
				if(response.hasMore != null){
					hasMore = response.hasMore;
				}
				logger.debug("OptionUserListActivity", "praise_user_list，设置footer");
				refreshFooter(true);
			}else{
				dismissProgressDialog();
				refreshFooter(false);
			}
		}else if(responseObject instanceof GetRewardListPBResp){
			GetRewardListPBResp response = (GetRewardListPBResp) responseObject;
			if(response != null && response.result != null && response.result.resultCode == 100){
				dismissProgressDialog();
				int rewardCount = 0;
				if(response.count != null){
					rewardCount = response.count;
				}
				if(rewardCount > 0){
					titleBar.setTitleText( String.format(getResources().getString(GroupStringIds.title_reward_count),
									rewardCount));
				}
				if(response.rewardList != null){
					for(LFCPBRewardInfo perUserInfo : (Iterable<LFCPBRewardInfo>) response.rewardList){
						users.add(perUserInfo.fromUser);
						rewardServerIds.add(perUserInfo.serverId);
						// For rewards the cursor is the serverId of the last entry, not a user id.
						lastRewardId = perUserInfo.serverId;
					}
                    userAdapter.notifyDataSetChanged();
				}
				// Reward responses with no hasMore field also default to false.
				hasMore = Boolean.FALSE;
				if(response.hasMore != null){
					hasMore = response.hasMore;
				}
				logger.debug("OptionUserListActivity", "reward_user_list，设置footer");
				refreshFooter(true);
			}else{
			 dismissProgressDialog();
			 refreshFooter(false);
			}
		}
		// Runs again after both branches, so a response of any other type also closes the dialog.
		dismissProgressDialog();
	}

	/**
	 * Shows the loading footer only for a successful response with more pages; a failure or the
	 * last page hides it.
	 */
	protected void refreshFooter(boolean isSuc){
		logger.debug("OptionUserListActivity","refresh footer sucess ? "+isSuc+"; mHasMore = "+hasMore);
		if(isSuc){
			if(hasMore){
				footerView.showLoading();
			}else{
				footerView.hideAll();
			}
		}else{
			footerView.hideAll();
		}
	} 
	
	 /**
	  * Returns at once while a request is in flight. Builds a praise or reward request from
	  * bizType, bizNo and sceneCode, plus the last cursor (null on the first page), with newest
	  * entries first, and runs it through RpcRunner with the task, subscriber and processor for
	  * that kind.
	  */
	 protected void loadUserList(){
		 if(requesting){
	            return;
	        }
		 requesting = Boolean.TRUE;
		 try {
				MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
				RpcService rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
				LifeCircleContentPBService lifeCircleContentService = rpcService.getRpcProxy(LifeCircleContentPBService.class);

				LFCPBObjectInfo objectInfo = new LFCPBObjectInfo();
				// 获取点赞列表
				if(action.equalsIgnoreCase("praise")){
					GetPraiseListPBReq getPraiseListReq = new GetPraiseListPBReq();
					objectInfo.bizType = bizType;
					objectInfo.bizNo = bizNo;
					objectInfo.sceneCode = sceneCode;
					getPraiseListReq.objectInfo = objectInfo;
					getPraiseListReq.lastUserId = lastPraiseUserId;
					getPraiseListReq.orderBy = "DESC";

					RpcRunConfig config = new RpcRunConfig();
					// Uses a cancelable loading indicator, and showFlowTipOnEmpty is set for empty
					// results.
					config.loadingMode = LoadingMode.CANCELABLE_LOADING;
					config.showFlowTipOnEmpty = true;
					
				    PraiseListTask plt = new PraiseListTask(this,lifeCircleContentService);
					PraiseListSubscriber plts = new PraiseListSubscriber(this,this);
				    RpcRunner.runWithProcessor(config, plt, plts, praiseProcessor,getPraiseListReq);
					
				}else if(action.equalsIgnoreCase("reward")){//获取打赏列表
					//打赏列表查询
					GetRewardListPBReq getRewardListReq = new GetRewardListPBReq();
					objectInfo.bizNo = bizNo; 
					objectInfo.bizType = bizType;
					objectInfo.sceneCode = sceneCode;
					getRewardListReq.objectInfo = objectInfo;
					getRewardListReq.lastRewardId = lastRewardId;
					getRewardListReq.orderBy = "DESC";

					RpcRunConfig config = new RpcRunConfig();
					config.loadingMode = LoadingMode.CANCELABLE_LOADING;
					config.showFlowTipOnEmpty = true;
					
				    RewardListTask rlt = new RewardListTask(this,lifeCircleContentService);
					RewardListSubscriber plts = new RewardListSubscriber(this,this);
				    RpcRunner.runWithProcessor(config, rlt, plts, rewardProcessor,getRewardListReq);
				}
			}catch (RpcException e) {
				// An RpcException is logged and rethrown after the dialog is dismissed; any other
				// exception is logged and swallowed.
				dismissLoading();
				logger.error("OptionUserListActivity",e);
				throw e;
			}catch(Exception ee){
				dismissLoading();
				logger.error("OptionUserListActivity",ee);
			}
	}
	
	protected void dismissLoading(){
		dismissProgressDialog();
	}

	/** 从列表中移除指定用户及其serverId，并刷新标题 */
	static void removeUser(OptionUserListActivity activity, String userId, String serverId){
		// Every entry with this userId is removed, not just the first one. The serverId at the
		// same index in the list for the current kind is removed with it, so the lists stay in step.
		List<String> serverIds = activity.isPraiseList ? activity.praiseServerIds : activity.rewardServerIds;
		Iterator<LFCPBUserInfo> userIterator = activity.users.iterator();
		Iterator<String> idIterator = serverIds.iterator();
		while(userIterator.hasNext()){
			// Advances the id iterator with the user iterator so both stay on the same index. If
			// the id list is shorter, the remaining users are still checked but have no id to
			// remove. Example: users [A, B, A] with ids [s1, s2, s3], removing A leaves [B] and
			// [s2].
			boolean hasId = idIterator.hasNext();
			if(hasId){
				idIterator.next();
			}
			if(TextUtils.equals(userIterator.next().userId, userId)){
				userIterator.remove();
				if(hasId){
					idIterator.remove();
				}
			}
		}
		// The title shows the remaining count, for example 2 after removing one of three users, or
		// the plain title once the list is empty.
		if(activity.isPraiseList){
			if(activity.users.size() > 0){
				activity.titleBar.setTitleText(String.format(activity.getResources().getString(GroupStringIds.title_praise_count),
						activity.users.size()));
			}else{
				activity.titleBar.setTitleText(activity.getResources().getText(GroupStringIds.title_praise));
			}
		}else if(activity.users.size() > 0){
			activity.titleBar.setTitleText(String.format(activity.getResources().getString(GroupStringIds.title_reward_count),
					activity.users.size()));
		}else{
			activity.titleBar.setTitleText(activity.getResources().getText(GroupStringIds.title_reward));
		}
		activity.userAdapter.notifyDataSetChanged();
	}

	/** 打开投诉页面 */
	static void openComplaintPage(OptionUserListActivity activity, String oppositeUserId, String circleId, String circleContentId){
		// Does nothing unless all three ids are non-empty.
		if(TextUtils.isEmpty(oppositeUserId) || TextUtils.isEmpty(circleId) || TextUtils.isEmpty(circleContentId)){
			return;
		}
		String url;
		// The two URL templates differ only in the complaint source parameter, which is chosen by
		// list kind.
		if(activity.isPraiseList){
			url = MessageFormat.format("https://complaint.example/flow/enterFlow.htm?flowId=complain_SNSPersonalData&complainSubScene=SNSPersonalData&complainScene=complain&oppositeUserId={0}&circleId={1}&circleContentId={2}&sns_complainSource=11",
					oppositeUserId, circleId, circleContentId);
		}else{
			url = MessageFormat.format("https://complaint.example/flow/enterFlow.htm?flowId=complain_SNSPersonalData&complainSubScene=SNSPersonalData&complainScene=complain&oppositeUserId={0}&circleId={1}&circleContentId={2}&sns_complainSource=16",
					oppositeUserId, circleId, circleContentId);
		}
		if(!TextUtils.isEmpty(url)){
			// Opens the URL under the key "u" in an H5 page started on the current top
			// application.
			H5Service h5Service = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
			H5Bundle h5Bundle = new H5Bundle();
			Bundle params = new Bundle();
			params.putString("u", url);
			h5Bundle.setParams(params);
			h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), h5Bundle);
		}
	}

	@Override
	public void onClick(View v) {
			// initFooter also routes clicks on the footer's text layout here, but only the title
			// bar's back button has an effect, which is to finish the activity.
			if(v == titleBar.getImageBackButton()){
				finish();
			}			
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setUp.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.pullReceiver);
    }


	public void onItemClick(AdapterView<?> lisView, View item, int position, long i) {
		// The position comes from the list's adapter, footer row included; a null item, such as
		// the footer row, is ignored.
		LFCPBUserInfo info = (LFCPBUserInfo) lisView.getAdapter().getItem(position);
		if(info != null){
			// Shows a profile popup when profiles are enabled, otherwise opens the profile app
			// with the scene names from the intent extras.
			if (GroupUtil.isProfileEnabled()) {
				new ProfilePopupWindow(this, circleNo, info.userName, info.userAvatar, info.userId, info.logonId).loadProfile();
			} else {
				GroupUtil.startProfileApp("inInteractList", info.userId, info.logonId, info.userName, myceneName, sceneName,
						getString(GroupStringIds.group_nick_name));
			}
		}
	}

    /** 长按事件  选择 赞同用户 还是  普通用户*/
	public boolean onItemLongClick(AdapterView<?> l, View v, int position, long id){
		// A long press on the current user's own row, or on a null item, returns false and leaves
		// the event unconsumed.
		boolean eventIsUsed = false;
    	LFCPBUserInfo user = (LFCPBUserInfo) l.getAdapter().getItem(position);
    	if(user != null){
    		String currentUserId = BaseHelperUtil.obtainUserInfo().getUserId();
    		if(!TextUtils.equals(currentUserId, user.userId)){
    			eventIsUsed = true;
    			if(isPraiseList){
    				selectedPraiseUserId = user.userId;
    				if(praiseServerIds!=null && praiseServerIds.size() > 0){
    					// Uses the row position directly as an index into the server-id list,
    					// relying on that list staying in step with users.
    					selectedPraiseServerId = praiseServerIds.get(position);
    				}
    			}else{
    				selectedRewardUserId = user.userId;
    				if(rewardServerIds!=null && rewardServerIds.size() > 0){
    					selectedRewardServerId = rewardServerIds.get(position);
    				}
    			}
    			String currentAdmin = this.isAdmin;
    			String currentUserId2 = user.userId;
    			//创建菜单
    			List<MenuItem> menus = new ArrayList<MenuItem>();
    			// Menu items come from flag characters in the isAdmin string: a '1' at index
    			// NumberCodes.five adds item 2, and a '1' at index NumberCodes.seven adds item 1.
    			// A null or shorter string adds neither.
    			if(currentAdmin!=null && currentAdmin.length() > NumberCodes.five && currentAdmin.charAt(NumberCodes.five) == '1'){
    				MenuItem item = new MenuItem();
    				item.mItemId = 2;
    				item.mItemText = getString(GroupStringIds.parise_admin);
    				menus.add(item);
    			}
    			if(currentAdmin!=null && currentAdmin.length() > NumberCodes.seven && currentAdmin.charAt(NumberCodes.seven) == '1'){
    				MenuItem item = new MenuItem();
    				item.mItemId = 1;
    				item.mItemText = getString(GroupStringIds.parise_normal_user);
    				menus.add(item);
    			}
    			// With no menu items nothing is shown, yet the event is still reported as
    			// consumed.
    			if(menus.size() == 0){
                    logger.debug("OptionUserListActivity", "menus is 0");
    			}else{
    				SingleChoiceContextMenu menu =
                            new SingleChoiceContextMenu(this);
    				// The listener receives the pressed user's id so that the chosen menu item can
    				// act on that user.
    				menu.showDialog("", menus, new ItemClickListener(this, currentUserId2));
    			}
    		}
    	}
		return eventIsUsed;
    }

}
