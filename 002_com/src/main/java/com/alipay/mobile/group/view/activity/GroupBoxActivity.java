/*
 * Screen that lists group boxes under a header view that shows one box and a message count.
 * onCreate builds the list, creates a GroupBoxPresenter whose reload leads to the onGroupBoxLoaded
 * and onGroupBoxesLoaded view callbacks, and starts a red-point RPC through the GroupBoxManager
 * singleton. It also queues a message-count query and a red-point clear task on a shared IO
 * executor, and registers for local broadcasts. Back press schedules a refresh task before
 * finishing. onDestroy detaches the presenter, drops the manager singleton and unregisters the
 * receiver.
 */
package com.alipay.mobile.group.view.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.group.R;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.group.proguard.community.GroupBoxManager;
import com.alipay.mobile.group.proguard.community.RedPointResultProcessor;
import com.alipay.mobile.group.proguard.community.RedPointRpcRunnable;
import com.alipay.mobile.group.proguard.community.RedPointRpcSubscriber;
import com.alipay.mobile.group.proguard.presenter.GroupBoxPresenter;
import com.alipay.mobile.group.proguard.presenter.RedPointCallback;
import com.alipay.mobile.group.proguard.f.GroupBoxView;
import com.alipay.mobile.group.view.adapter.GroupBoxAdapter;
import com.alipay.mobile.group.view.widget.GroupBoxHeaderView;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;
import com.alipay.mrp.biz.service.recommend.community.pb.CommRedPointListServiceRequestPB;
import com.alipay.mrp.biz.service.recommend.community.pb.MapConstructorPB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class GroupBoxActivity extends BaseActivity implements GroupBoxView{

	private APListView listView;
	
	private GroupBoxAdapter adapter;
	
	public GroupBoxPresenter presenter;

	private APTitleBar titleBar;

	GroupBoxHeaderView headerView;
	
	private APTextView emptyView;
	
	private ThreadPoolExecutor executor;
	
	/**
	 * The IO executor is looked up from TaskScheduleService on first use and then cached for all
	 * later tasks of this activity.
	 */
	private ThreadPoolExecutor getExecutor() {
        if(executor == null){
        	MicroApplicationContext context = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
            TaskScheduleService taskService = (TaskScheduleService) context.findServiceByInterface(TaskScheduleService.class.getName());
            executor = taskService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
        }
        return executor;
    }

	/**
	 * Receives the local broadcasts registered in onCreate.
	 */
	private BroadcastReceiver receiver = new GroupBoxReceiver(this);
	
	Handler mainHandler; 

	// 懒加载主线程Handler
	Handler getMainHandler() {
		// The Handler is bound to the main looper, so anything posted through it runs on the UI
		// thread.
		if (mainHandler == null) {
			mainHandler = new Handler(getMainLooper());
		}
		return mainHandler;
	}

	void updateMsgNum(long msgNum) {
		// The header may not exist yet, so the update is skipped until onCreate has built it.
		if (headerView != null) {
			headerView.setMsgNum(msgNum);
		}
	}
	
	@Override
	public void onGroupBoxLoaded(GroupBox box) {
		if (headerView != null && box != null) {
			headerView.bindBox(box);
		}else if (headerView != null){
			GroupBoxHeaderView v = headerView;
			GroupBox b = new GroupBox(); //使用默认值
			b.displayName = v.context.getString(R.string.lfc_display_name);
			b.uri = "alipays://platformapi/startapp?appId=20000292&actionType=list&mode=cache";
			b.createTime = System.currentTimeMillis();
			b.bizMemo = v.context.getString(R.string.lfc_display_bizMemo);
			v.bindBox(b);
		}
	}

	@Override
	public void onGroupBoxesLoaded(List groupBoxList) {
		// A null or empty result still replaces the adapter's data with an empty list, so stale
		// boxes disappear. The empty view is hidden in both branches.
		if(groupBoxList == null || groupBoxList.size() == 0){
			adapter.setBoxes(new ArrayList());
			LogCatLog.d("GroupBoxActivity.class", "GroupBoxAcitivity_refreshGroupboxList_isExistFriendPlan:");
			emptyView.setVisibility(View.GONE);
		}else{
			if(adapter != null){
				emptyView.setVisibility(View.GONE);
				adapter.setBoxes(groupBoxList);
			}
		}
		
	}

	@Override
	public void onBackPressed() {
		// The refresh task is queued and the activity finished after the default back handling.
		super.onBackPressed();
		refreshAndFinish();
	}

	public final void refreshAndFinish() {
		// The refresh runs on the IO executor, so finish() is not held up by it.
		getExecutor().execute(new GroupBoxRefreshRunnable(this));
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_box_list);
		emptyView = (APTextView) findViewById(R.id.empty_error);
		listView = (APListView) findViewById(R.id.group_box_list);
		titleBar = (APTitleBar) findViewById(R.id.group_box_title_bar);
		
		titleBar.setBackButtonListener(new GroupBoxClickListener(this));
		titleBar.getTitlebarBg().setBackgroundColor(Color.WHITE); //titleBar背景改为白色
		
		headerView = new GroupBoxHeaderView(this);
		listView.addHeaderView(headerView);
		// Without a GroupApp the screen finishes early and skips the presenter, adapter, RPC and
		// receiver setup. The red-point clear task and page tracking below still run.
		if(!(this.mApp instanceof GroupApp)){
			LogCatUtil.error("GroupBoxActivity.class", "current mApp is not GroupApp, so finish");
			finish();
		}else{
			// An existing presenter is reused, and reload() then asks it for data that comes back
			// through the view callbacks.
			if(presenter == null){
				presenter = new GroupBoxPresenter(this, this, (GroupApp)mApp);
			}
			adapter = new GroupBoxAdapter(this);
			listView.setAdapter(adapter);
			presenter.reload();
		
			AuthService authService = (AuthService) AlipayApplication.getInstance()
		            .getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
			String userId = "";
			// When not logged in, userId stays empty and is sent as it is. Only a null id from the
			// user info triggers the fallback lookup below.
			if(authService.isLogin() && authService.getUserInfo() != null){
				userId = authService.getUserInfo().getUserId();
			}

			// 请求红点列表
			GroupBoxPresenter boxPresenter = presenter;
			CommRedPointListServiceRequestPB request = new CommRedPointListServiceRequestPB();
			if (userId == null) {
				request.userId = BaseHelperUtil.obtainUserInfo().getUserId();
			} else {
				request.userId = userId;
			}
			// The request targets place "2" and carries a single extInfo entry, needFeedRecommend,
			// with an empty value.
			request.placeId = "2";
			MapConstructorPB extInfo = new MapConstructorPB();
			extInfo.key = "needFeedRecommend";
			extInfo.value = "";
			request.extInfo = new ArrayList<>();
			request.extInfo.add(extInfo);
			GroupBoxManager manager = GroupBoxManager.getInstance();
			ActivityResponsable responsable = boxPresenter.responsable;
			RedPointCallback callback = new RedPointCallback(boxPresenter);
			// The RpcRunner is built only once per GroupBoxManager instance, so its subscriber and
			// callback stay bound to the presenter that first built it. onDestroy clears the
			// static instance, which drops this runner.
			if (manager.rpcRunner == null) {
				RpcRunConfig config = new RpcRunConfig();
				config.loadingMode = LoadingMode.TITLEBAR_LOADING;
				RedPointRpcSubscriber subscriber = new RedPointRpcSubscriber(manager, responsable, callback);
				RedPointResultProcessor processor = new RedPointResultProcessor(manager);
				manager.rpcRunner = new RpcRunner(config, new RedPointRpcRunnable(manager, (byte) 0), subscriber, processor);
			}
			// The request is passed as the single element of the RPC's argument array.
			manager.rpcRunner.start(new Object[]{request});

			// A failure to queue the message-count task is logged, so the rest of onCreate still
			// runs.
			try {
				getExecutor().execute(new MsgNumQueryTask(this));
			} catch (Throwable e){
				LogCatLog.e("GroupBoxActivity.class", e);
			}
			
			//广播接收器
			IntentFilter filter = new IntentFilter("com.alipay.mobile.group.view.activity.GroupBoxActivity");
			// The filter matches three actions: the activity's own class name, the group-message
			// notice and the empty-recommendation notice.
			filter.addAction("GroupBoxActivity_notifyGroupMsg");
			filter.addAction("NEBULANOTIFY_RecommendIsNullNotification");
			LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
		}
		getExecutor().execute(new RedPointClearTask(this));

		// 绑定生活圈入口事件
		try {
			// Page-open tracking is wrapped in a try block, so a logging failure cannot abort
			// onCreate.
			Behavor behavor = new Behavor();
			behavor.setSeedID("a24.b1616.c2924");
			behavor.setUserCaseID("quanzi88888");
			behavor.setBehaviourPro("Group"); 
			LoggerFactory.getBehavorLogger().openPage(behavor);
		} catch (Throwable e) {
			LogCatUtil.error("TrackIntegrator", e);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(adapter != null){
			adapter = null;
		}
		if(presenter != null){
			presenter.detachView();
			presenter = null;
		}
		
		// The static GroupBoxManager reference is cleared, which also releases the RpcRunner
		// holding this activity's presenter callback.
		if (GroupBoxManager.instance != null ) {
			if (GroupBoxManager.getInstance().instance != null) {
				GroupBoxManager.instance = null;
			}
		}
		
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
	}
}
