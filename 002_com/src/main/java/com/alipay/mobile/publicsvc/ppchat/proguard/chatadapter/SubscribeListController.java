/*
 * Drives the subscription list screen from chat events: add/update, delete, received-message and
 * reload events all call refresh, which hands a runnable picked by loadMode to the scheduler's
 * NORMAL executor, while the other events are ignored. The static helpers lead back to the screen:
 * they post runnables onto the UI thread through runOnUi, or replace the list container with an
 * empty-state view inflated once from the ViewStub whose id is emptyStubId. emptyView is shared by
 * both empty-state helpers, so whichever inflates first decides which layout is kept.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatdata.PPLogAgent;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.pubsvc.ui.PPServiceActivity;
import com.alipay.mobile.pubsvc.ui.util.GuideItemsBuilder;

import java.util.List;

public final class SubscribeListController implements ChatApiFacade.ChatEventListener
{
    public boolean loading = false;
    public Activity activity;
    int emptyStubId;
    String userId;
    View listContainer;
    View emptyView;
    private FollowAccountBiz dataStore;
    private TaskScheduleService taskScheduler;
    private ChatSdkService chatService;
    private int loadMode = 1;
    
    
    public SubscribeListController(Activity paramActivity, View paramListContainer, int emptyStubId, int loadMode)
    {
        listContainer = paramListContainer;
        this.emptyStubId = emptyStubId;
        activity = paramActivity;
        this.loadMode = loadMode;
        dataStore = new FollowAccountBiz();
        userId = PpChatUtils.getCurrentUserId();
        // The chat service may be missing; only when it is present is this controller registered
        // for events, under a fixed app id and the current user.
        chatService = ((ChatSdkService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ChatSdkService.class.getName()));
        if (chatService != null) {
            chatService.registerChatApi("20000042", PpChatUtils.getCurrentUserId(), this);
        }
        
        // Scheduler used by refresh for every background load.
        taskScheduler = ((TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
    }
    
    
    /**
     * Drops the runnable when the activity is null or finishing, so no view work is posted for a
     * closing screen.
     */
    final void runOnUi(Runnable runnable) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }
    
    
    private void loadInBackground()
    {
        // Default load path, used for loadMode 1 and for any value outside 1 to 4.
        taskScheduler.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new GuideShowIfBothZeroRunnable(this));
    }
    
    
    /**
     * Posts a GuideVisibilityRunnable to the UI thread; does nothing once the activity is
     * finishing.
     */
    static void postRefreshList(SubscribeListController controller)
    {
        controller.runOnUi(new GuideVisibilityRunnable(controller));
    }
    
    
    /**
     * Posts a GuideRefreshRunnable the same way, through runOnUi.
     */
    static void postRefreshEmpty(SubscribeListController controller)
    {
        controller.runOnUi(new GuideRefreshRunnable(controller));
    }
    
    
    // inflates the empty subscription view from its stub and shows it instead of the list
    static void showEmptySubscribeView(SubscribeListController controller)
    {
        if (controller.activity != null && !controller.activity.isFinishing()) {
            // The stub is inflated only once: afterwards it is gone from the view hierarchy, so
            // the inflated view is cached in emptyView.
            if (controller.emptyView == null) {
                ((ViewStub)controller.activity.findViewById(controller.emptyStubId)).inflate();
                controller.emptyView = controller.activity.findViewById(ViewIds.subscribe_list_empty_stub);
            }
            if (controller.emptyView != null) {
                controller.emptyView.setVisibility(View.VISIBLE);
            }
            // The list container is hidden every time, even if the empty view was not found.
            controller.listContainer.setVisibility(View.GONE);
            PPLogAgent.logShowNewGuidePage();
        }
    }
    
    
    // inflates the empty home view with its recommendation list and shows it instead of the list
    static void showEmptyRecommendView(SubscribeListController controller)
    {
        if (controller.activity != null && !controller.activity.isFinishing()) {
            if (controller.emptyView == null) {
                ViewStub stub = (ViewStub)controller.activity.findViewById(controller.emptyStubId);
                // A missing stub ends the call without hiding the list.
                if (stub == null) {
                    return;
                }
                stub.inflate();
                controller.emptyView = controller.activity.findViewById(ViewIds.pplist_home_empty);
                if (controller.emptyView != null) {
                    ListView recommendList = (ListView)controller.activity.findViewById(ViewIds.pplist_empty_recommend_list);
                    View header = LayoutInflater.from(controller.activity).inflate(LayoutIds.pplist_empty_header, null);
                    View footer = LayoutInflater.from(controller.activity).inflate(LayoutIds.pplist_empty_footer, null);
                    // Header and footer are added as non-selectable; only the footer gets a click
                    // listener.
                    recommendList.addHeaderView(header, null, false);
                    recommendList.addFooterView(footer, null, false);
                    footer.setOnClickListener(new GuideButtonClickListener(controller));
                    RecommendListAdapter recommendAdapter = new RecommendListAdapter(controller.activity);
                    // Rows come from GuideItemsBuilder, and the item-click listener receives this
                    // same adapter.
                    recommendAdapter.addItems(GuideItemsBuilder.getGuideItems(controller.activity));
                    recommendList.setAdapter(recommendAdapter);
                    recommendList.setOnItemClickListener(new GuideItemClickListener(controller, recommendAdapter));
                }
            }
            if (controller.emptyView != null) {
                controller.emptyView.setVisibility(View.VISIBLE);
                // Tracks the view entry each time the empty view is shown, not only on first
                // inflation.
                TrackIntegrator.getInstance().enterView(controller.emptyView, "pplist_home_empty", "20000101", PPServiceActivity.class.getName());
            }
            controller.listContainer.setVisibility(View.GONE);
            PPLogAgent.logShowNewGuidePage();
        }
    }
    
    
    public final void refresh()
    {
        // Modes 2 to 4 each run a different runnable on the same NORMAL executor; the field's
        // initial 1 is always replaced by the constructor argument.
        switch (loadMode) {
            case 1:
                loadInBackground();
                break;
            case 2:
                taskScheduler.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new GuideShowRunnable(this));
                break;
            case 3:
                taskScheduler.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new GuideShowIfZeroAt2Runnable(this));
                break;
            case 4:
                taskScheduler.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new EmptySubscribeGuideRunnable(this));
                break;
            default:
                loadInBackground();
                break;
        }
    }
    
    
    public final void onAddorUpdate(String userId, FollowAccountShowModel item)
    {
        refresh();
    }
    
    
    /**
     * Cleared messages do not trigger a reload.
     */
    public final void onClearMsg(String userId, String followObjectId)
    {
    }
    
    
    public final void onDelete(String userId, String followObjectId)
    {
        refresh();
    }
    
    
    /**
     * Deleting a shown item, feed reads and send-status updates are also ignored.
     */
    public final void onDeleteShowItem(String userId, String followObjectId)
    {
    }
    
    
    public final void onFeedsReaded(String followObjectId)
    {
    }
    
    
    public final void onReceiveMessage(ChatMessage message)
    {
        refresh();
    }
    
    
    public final void onReload(String userId, List items)
    {
        refresh();
    }
    
    
    public final void onUpdateSendStatus(int status, String clientMsgId)
    {
    }
}
