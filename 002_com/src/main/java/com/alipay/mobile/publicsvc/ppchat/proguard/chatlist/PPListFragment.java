/*
 * Shows one filtered list of service accounts and keeps it in step with chat events. Database
 * reads and the empty-state count run on BackgroundExecutor, and their results and the chat
 * callbacks reach the adapter through runOnUi as small runnables in this package. The constructor
 * registers the fragment with the chat API and onDestroy unregisters it. onViewCreated reads the
 * filter, builds the adapter, starts the first load and tells the chat API the list is showing.
 * Static helpers open an item and build or show its long-press menu.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.net.Uri;
import android.net.Uri.Builder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.FollowAccountInfoDao;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatApiFacade.ChatEventListener;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatdata.BehaviorLogInfo;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatdata.BehaviorLogger;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.ui.PPServiceActivity;
import com.alipay.mobile.pubsvc.ui.util.PublicNavigator;
import com.alipay.publiccore.client.message.MsgBizType;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public final class PPListFragment extends Fragment implements ChatEventListener {
	private static final String TAG = "PP_" + PPListFragment.class.getSimpleName();
	
	public static String FILTER_TYPE = "filterType";
	/**
	 * Null when ChatSdkService is unavailable; each use in this class checks it for null first.
	 */
	ChatApiFacade chatApi;
	
	
	private View rootView;
	/**
	 * Null until ShowEmptyRunnable inflates a stub; both empty-state runnables test it before use.
	 */
	View emptyView;
	
	ListView listView = null;
	/**
	 * Built in onViewCreated from the filter type; the runnables in this package change its rows
	 * on the UI thread.
	 */
	com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter.FollowListAdapter2 adapter;
	/**
	 * Selects what is listed: 1, 2 and 3 each have their own query in queryList, while 0 and any
	 * other value read the DAO's VIP show models. It also steers count types, menus and log
	 * sources.
	 */
	int filterType = 0;
	long lastLoadTime = 0L;
	/**
	 * Time of the last item click that opened an item; FragmentItemClickListener drops clicks
	 * within a second of it.
	 */
	long lastClickTime = 0L;
	
	private com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz followAccountBiz = new com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz();
	/**
	 * Read once at construction; onReceiveMessage, onAddorUpdate and onReload ignore events for
	 * any other user id.
	 */
	String currentUserId;
	
	private ChatSdkService chatSdkService;
	
	public PPListFragment() {
		super();
		currentUserId = PpChatUtils.getCurrentUserId(); 
		
		// If the service is missing, chatApi stays null and the fragment never registers as a chat
		// listener.
		chatSdkService = (ChatSdkService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ChatSdkService.class.getName());
        
        if(chatSdkService!=null){
        	// onDestroy unregisters with the same id string and the user id current at that time.
        	chatApi = chatSdkService.registerChatApi("20000042", PpChatUtils.getCurrentUserId(), this);
        }
        
		String userId = currentUserId;
		// The key includes the user id, so the preload flag is tracked per user.
		String key = "ppchat_pre_loaded"+userId;
		CacheSet cache = CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext());
		boolean pre_loaded = cache.getBoolean(key, false);
		if (!pre_loaded) {
			//尚未预加载过时进行预加载
			com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz.preloadPublicAccounts(currentUserId);
		}
		
	}
	
	
	
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base Fragment returns null here, so the layout is inflated with attachToRoot false
		// and the framework attaches it.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		
		if (rootView == null) {
			
			rootView = inflater.inflate(LayoutIds.pplist_fragment, container, false);
		}
		return rootView;
	}



	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		Activity activity = getActivity();
		// There is no setup for a missing or finishing host, and the list stays unbuilt.
		if (activity == null || activity.isFinishing())
			return;
		
		Bundle args = getArguments();
		if (args != null) {
			// Bundle.getInt gives 0 when the key is absent, which selects the default list.
			filterType = args.getInt(FILTER_TYPE);
		}
		listView = (ListView) findView(ViewIds.public_home_list);
		adapter = new com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter.FollowListAdapter2(activity, filterType);
		listView.setAdapter(adapter);
		// LoadListRunnable queries off the UI thread and posts RefreshAdapterRunnable to fill the
		// adapter.
		BackgroundExecutor.execute(new LoadListRunnable(this));
		if (listView != null) {// 单击与长按分别处理
			listView.setOnItemClickListener(new FragmentItemClickListener(this));
			listView.setOnItemLongClickListener(new FragmentItemLongClickListener(this));
		}
		
		checkAndLoad();
		
		
		if(chatApi != null){
			// Passes true with two flags derived from filterType; onDestroy sends the same flags
			// with false.
			chatApi.setOnChatList(true, filterType == 2, filterType == 0);
			chatApi.retryLoadFail();
		}
	}
	
	@Override
	public final void onDestroy() {
		if(chatSdkService!=null){
			if (chatApi != null){
				chatApi.setOnChatList(false, filterType == 2, filterType == 0);

			}
			chatSdkService.unRegisterChatApi("20000042", PpChatUtils.getCurrentUserId(), chatApi);
		}
		super.onDestroy();
	}



	/**
	 * Posts work to the UI thread only while the host is attached and not finishing. Otherwise the
	 * runnable is silently dropped, so late callbacks change nothing.
	 */
	void runOnUi(Runnable runnable) {
		Activity activity = getActivity();
		if (activity == null || activity.isFinishing())
			return;

		activity.runOnUiThread(runnable);
	}
	
	@Override
	public final void onReceiveMessage(ChatMessage chatMessage) {
		// Ignores null messages and messages for another user.
		if (chatMessage == null || !StringUtils.equals(chatMessage.userId, currentUserId))
			return;
		
		
		// The stored item is read and filtered here, before posting, so only the adapter update
		// runs on the UI thread.
		FollowAccountShowModel showItem = FollowAccountBiz.getFollowAccountShowModel(chatMessage.userId, chatMessage.toId);
		//过滤一些比较异常的情况
		showItem = checkBeforeUpdate(showItem);
		
		runOnUi(new UpdateShowItemRunnable(this, showItem));
	}

	@Override
	public final void onUpdateSendStatus(int sendStatus, String id) {
	}
	
	@Override
	public final void onFeedsReaded(String fid) {
	}
	
	@Override
	public final void onClearMsg(String id, String fid) {
	}

	@Override
	public final void onDelete(String userId, String objectId) {
		runOnUi(new DeleteRunnable(this, userId, objectId));
	}

	@Override
	public final void onAddorUpdate(String userId, FollowAccountShowModel model) {
		if (!StringUtils.equals(userId, currentUserId) || model == null)
			return;
		
		// checkBeforeUpdate may swap an unfollowed item for the "public_no_follow" row when
		// filterType is 0, or it may return null.
		FollowAccountShowModel showItem = checkBeforeUpdate(FollowAccountBiz.getFollowAccountShowModel(model.userId, model.followObjectId));
		
		// A true value drops the event: the unfollowed list (3) skips followed items and the
		// default list (0) skips items whose isFollow is "0".
		boolean refreshData = false;
		// 过滤指定filter类型数据
		if (showItem != null) {
			if (filterType == 3 && TextUtils.equals(showItem.isFollow, "1")) {
				refreshData = true;
			}
			if (filterType == 0 && TextUtils.equals(showItem.isFollow, "0")) {
				refreshData = true;
			}
		}
		if (refreshData) {
			LogCatUtil.debug(TAG, "onAddorUpdate: filterType=" + filterType
					+ (showItem != null ? ";showItem.isFollow=" + showItem.isFollow : ";showItem is null"));
			return;
		}
		
		// AddOrUpdateRunnable decides removal from model and otherwise shows showItem.
		runOnUi(new AddOrUpdateRunnable(this, model, userId, showItem));
		
	}

	
	
	@Override
	public final void onReload(String userId, List followAccountList) {
		if (!StringUtils.equals(userId, currentUserId))
			return;
		
		// The list passed in is replaced by a fresh query with this fragment's filter.
		followAccountList = queryList(userId);
		
		runOnUi(new ReloadRunnable(this, followAccountList));
	}
	
	/**
	 * Callable from any thread: the count runs on BackgroundExecutor and its result returns
	 * through runOnUi.
	 */
	final void checkAndLoad() {
		BackgroundExecutor.execute(new LoadCheckRunnable(this));
	}
	
	List queryList(String userId) {
		List followAccountList = null;
		if (filterType == 1) {
			followAccountList = FollowAccountBiz.queryFollowChatList(userId);
		} else if (filterType == 2) {
			followAccountList = FollowAccountBiz.queryTopChatList(userId);
		} else if (filterType == 3) {
			followAccountList = FollowAccountBiz.queryNoFollowChatList(userId);
		} else {
			FollowAccountInfoDao followAccountInfoDao = DaoHelper.getFollowAccountInfoDaoInstance();
			followAccountList = followAccountInfoDao.getUserVipFollowAccountShowModels(userId, 0);
		}
		return followAccountList;
	}
	
	public final View findView(int id) {
		// Returns null before onCreateView sets rootView, or when the id is absent from the
		// layout.
		return rootView == null ? null : rootView.findViewById(id);
	}
	
	// 更新之前做一下过滤
	private FollowAccountShowModel checkBeforeUpdate(FollowAccountShowModel showItem) {
		if (showItem == null) {
			return null;
		}			
		// 关注模式，而服务是非关注服务，改用未关注收拢项
		if (filterType == 0 && TextUtils.equals(showItem.isFollow, "0")) {
			// Example: filterType 0 with isFollow "0" returns the "public_no_follow" row for
			// PubSvcUtil's current user; if that row is missing, the update is dropped as null.
			showItem = FollowAccountBiz.getFollowAccountShowModel(PubSvcUtil.getCurrentUserId(), "public_no_follow");
			if (showItem == null) {
				LogCatUtil.debug(TAG, "checkBeforeUpdate: 未关注收拢项不存在");
				return null;
			}
		}
		return showItem;
	}
	
	
	@Override
	public final void onDeleteShowItem(String userId,String appId) {
		runOnUi(new DeleteShowItemRunnable(this, userId, appId));
	}


	// 长按菜单项，type 由菜单点击监听区分
	static ArrayList buildPopMenuItems(PPListFragment fragment, FollowAccountShowModel model) {
		// The result is never null, and it is empty only when model is null, because the type 3
		// item is otherwise always added.
		ArrayList list = new ArrayList<>();
		if (model == null) {
			return list;
		}
		// Top and unfollow entries are skipped in the unfollowed list (filter 3), for the
		// "public_no_follow" row and for recommendation items.
		if (fragment.filterType != 3 && !TextUtils.equals(model.followObjectId, "public_no_follow")
				&& !TextUtils.equals(model.latestMsgBox, MsgBizType.RECOMMEND.getCode())) {
			// A topType of "force" hides the top entry; otherwise the entry is type 2 when
			// model.top is true and type 1 when it is false.
			if (!"force".equals(model.topType)) {
				PopMenuItem topItem;
				if (model.top) {
					topItem = new PopMenuItem(fragment.getActivity().getString(StringIds.PPListFragment_569));
					topItem.setType(2);
				} else {
					topItem = new PopMenuItem(fragment.getActivity().getString(StringIds.PPListFragment_573));
					topItem.setType(1);
				}
				list.add(topItem);
			}
			PopMenuItem unfollowItem = new PopMenuItem(fragment.getActivity().getString(StringIds.unfollow_life_account_info));
			unfollowItem.setType(6);
			list.add(unfollowItem);
		}
		// Example: under filter 3 the menu holds only this type 3 item.
		PopMenuItem item = new PopMenuItem(fragment.getActivity().getString(StringIds.PPListFragment_584));
		item.setType(3);
		list.add(item);
		return list;
	}
	
	static void openItem(PPListFragment fragment, FollowAccountShowModel model, int position) {
		if (model == null) {
			return;
		}
		int unReadMsgCount = model.unReadMsgCount;
		// Items whose followType is not PUBLIC, ignoring case, are marked read in the background
		// before navigation.
		if (!StringUtils.equalsIgnoreCase(model.followType, "PUBLIC") && fragment.chatApi != null) {
			BackgroundExecutor.execute(new MarkReadedRunnable(fragment, model));
		}
		
		boolean alreadyFollowed = false;
		// itemList (the followed recommendations) is only reachable through PPServiceActivity. In any other host, the
		// item counts as not followed.
		if (fragment.getActivity() instanceof PPServiceActivity) {
			alreadyFollowed = ((PPServiceActivity) fragment.getActivity()).itemList.contains(model.followObjectId);
		}
		// Example: "abc_rec" gives publicId "abc"; every occurrence of the suffix is removed.
		String publicId = model.followObjectId.replace("_rec", "");
		// 推荐项且尚未关注时进入详情页
		if (TextUtils.equals(model.latestMsgBox, MsgBizType.RECOMMEND.getCode())
				&& model.followObjectId.contains("_rec") && !alreadyFollowed) {
			// Unfollowed recommendations open the detail page and return before any click logging.
			PpChatUtils.processUri("alipays://platformapi/startapp?appId=20000047&publicId=" + publicId
					+ "&publicBizType=" + model.bizType
					+ "&actionType=gotoPublicDetail&gotoLifeDetail=true&matcherFollow=true");
			return;
		}
		
		// The model's own id is rewritten, so later reads of this model see the plain id.
		model.followObjectId = model.followObjectId.replace("_rec", "");
		// A non-empty gotoAppUri wins: it is opened with appObjectId appended, and only the
		// UC-SERVICE-31 click is logged.
		if (!StringUtils.isEmpty(model.gotoAppUri)) {
			SchemeService service = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
					.findServiceByInterface(SchemeService.class.getName());
			Builder builder = Uri.parse(model.gotoAppUri).buildUpon();
			builder.appendQueryParameter("appObjectId", model.followObjectId);
			service.process(builder.build());
			String followObjectId = model.followObjectId;
			BehaviorLogInfo logInfo = new BehaviorLogInfo("UC-SERVICE-31", "clicked", "public", followObjectId + "Home",
					"publicIndexList", "seeApp" + followObjectId, "");
			logInfo.objectId = followObjectId;
			logInfo.badge = unReadMsgCount > 0 ? "red" : "";
			BehaviorLogger.log(logInfo);
			return;
		}
		
		// Only PUBLIC items navigate here; other follow types reach the logging below without
		// opening anything.
		if (StringUtils.equalsIgnoreCase(model.followType, "PUBLIC")) {
			// Example: filterType 1 logs "pp_seivice_app", filterType 2 logs "pp_subsribe_list",
			// and any other value keeps "pp_chat_list".
			String source = "pp_chat_list";
			if (fragment.filterType == 1) {
				source = "pp_seivice_app";
			} else if (fragment.filterType == 2) {
				source = "pp_subsribe_list";
			}
			// Life-prefixed biz types open the life home; others open the public chat.
			if (LifePrefixChecker.isLifePrefixed(model.bizType)) {
				PublicNavigator.openLifeHomeFromModel(fragment.getActivity(), model, source);
			} else {
				PublicNavigator.openPublicChatFromModel(fragment.getActivity(), model, source);
			}
		}
		String followObjectId = model.followObjectId;
		BehaviorLogInfo logInfo = new BehaviorLogInfo("UC-SERVICE-07", "clicked", "public", "publicContactView",
				"publicIndexList", "seePublic" + followObjectId, "");
		logInfo.objectId = followObjectId;
		logInfo.badge = unReadMsgCount > 0 ? "red" : "";
		logInfo.unreadCount = String.valueOf(unReadMsgCount);
		BehaviorLogger.log(logInfo);
		
		Application context = AlipayApplication.getInstance().getApplicationContext();
		AlipayLogAgent.writeLog(context, BehaviourIdEnum.OPENPAGE, "", null, "public", "", "publicContactView", "",
				"alipayHome", "", "u", "c", new String[] { model.followObjectId, "", "", "", "" });
		
		// Positions are logged 1-based, so list position 0 is sent as 1.
		ChannelTracker.logFeedsClick(position + 1, model.followObjectId, String.valueOf(unReadMsgCount), "false",
				"native://default", ChannelTracker.getBizTypeLabel(model.latestMsgBox), model.latestMsgShowType, "",
				model.unreadFeedsCount > 0 ? "true" : "false", model.latestMsg, String.valueOf(model.latestMsgTime), "", "");
	}
	
	static void showItemMenu(PPListFragment fragment, FollowAccountShowModel model, ArrayList list, int position) {
		Activity activity = fragment.getActivity();
		// No dialog is shown for a missing or finishing host.
		if (activity == null || activity.isFinishing())
			return;
		
		FollowAccountMenuClickListener listener = new FollowAccountMenuClickListener(fragment, list, model, position);
		AUListDialog dialog = new AUListDialog(list, activity);
		dialog.setOnItemClickListener(listener);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// Two exposure logs go out for every shown menu, and a third depends on model.top.
		ChannelTracker.logNewBoxExposureBeta(position + 1, model.followObjectId, "false");
		ChannelTracker.logNewBoxExposure(position + 1, model.followObjectId, "false");
		if (model.top) {
			ChannelTracker.logNewBoxExposureAlt(position + 1, model.followObjectId, "false");
		} else {
			ChannelTracker.logNewBoxExposureIndex(position + 1, model.followObjectId, "false");
		}
	}

}
