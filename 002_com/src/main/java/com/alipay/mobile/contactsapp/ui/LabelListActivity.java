/*
 * Screen listing every contact label, with an empty view that offers to create one. initViews sets
 * up the list and starts a HandlerThread whose LoadDataProcessHandler is given this activity as
 * its DataLoadInterface. It also registers one observer on the user_label and ali_account content
 * URIs, then sends the first load message. loadData replaces labels with the contact service's
 * query, posts a UI refresh, and on its first run checks whether a server refresh of local labels
 * is due. onDestroy unregisters the observer and stops the worker thread and handler.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.adapter.LabelListAdapter;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.DataLoadInterface;
import com.alipay.mobile.socialcontactsdk.contact.util.LoadDataProcessHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 列出所有标签的Activity
 */
public class LabelListActivity extends SocialBaseActivity implements DataLoadInterface{
    protected APTitleBar      titleBar;
    
    protected APListView        listView;
    protected AUNetErrorView emptyView;
    
    List labels = new ArrayList();
    /**加载数据线程*/
    private HandlerThread workerThread;
    
    private DataSetNotificationService dataSetService;
    private LabelListDataObserver labelObserver;
    
    LoadDataProcessHandler loadHandler;
    
    LabelListAdapter adapter;
    SocialSdkContactService contactService;
    
    /**
     * The key includes the user ID, so each account keeps its own last-refresh time.
     */
    private String lastRefreshKey = "label_update_lastTime_"+BaseHelperUtil.obtainUserId();
    /**每次自己进入界面的时候，从后台读取的标示**/
    private boolean loaded;

    /**
     * 打开联系人多选页面，用于新建标签
     */
    static void selectLabelMembers(LabelListActivity activity) {
        // Opens the same picker type as the edit screen, without the current user and with no
        // members pre-chosen; the result goes to LabelListNextOperationCallback.
        LabelListNextOperationCallback callback = new LabelListNextOperationCallback(activity);
        Bundle bundle = new Bundle();
        bundle.putString("type", "multi_add_group");
        bundle.putBoolean("withMe", false);
        activity.contactService.selectMultiAccount(bundle, callback);
    }

    protected final void initViews(){
        emptyView.resetNetErrorType(17);
        emptyView.setTips(getString(R.string.no_label_tips1));
        emptyView.setSubTips(getString(R.string.no_label_tips2));
        emptyView.setButtonBottom(true);
        emptyView.setAction(getString(R.string.create_new_label),new LabelListClickListener(this));

        // The list shows the empty view when it has no items; that view's button offers to create
        // a new label.
        listView.setEmptyView(emptyView);
        
        LayoutInflater inflater = LayoutInflater.from(LabelListActivity.this);
        View headview = inflater.inflate(R.layout.label_list_listview_headview, null);
        headview.setOnClickListener(new LabelListRetryClickListener(LabelListActivity.this));
        listView.addHeaderView(headview);
        adapter = new LabelListAdapter(LabelListActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LabelListItemClickListener(LabelListActivity.this));
        
        // contactService must be set before the first load message, because both loadData and
        // selectLabelMembers use it.
        contactService = ((SocialSdkContactService) mApp.getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName()));
        workerThread = new HandlerThread("labellist");
        workerThread.start();
        loadHandler = new LoadDataProcessHandler(workerThread.getLooper(), this);

        //通过服务监听账号表和标签表的变化情况
        labelObserver = new LabelListDataObserver(this, (byte) 0);
        // Both registrations use one observer and also match descendant URIs, so changes to labels
        // or to accounts reach the same LabelListDataObserver, and onDestroy unregisters it once.
        dataSetService = (DataSetNotificationService)
            this.findServiceByInterface(DataSetNotificationService.class.getName());
        dataSetService.registerContentObserver(Uri.parse("content://contactsdb/user_label"),
                true, labelObserver);

        dataSetService.registerContentObserver(Uri.parse("content://contactsdb/ali_account"),
                true, labelObserver);

        // The first load is queued on the worker looper with an empty Bundle and a what value of
        // 100.
        Message message = new Message();
        message.obj = new Bundle();
        message.what = 100;
        loadHandler.sendMessage(message);
    }
    /**
     * 如果距上次刷新的时间大于指定间隔，则通过RPC刷新本地标签
     */
    protected void refreshLabelsIfStale() {
        // The default interval is 86,400,000 ms (24 hours). The config value is read in seconds,
        // so "3600" gives 3,600,000 ms, and a value that cannot be parsed is logged and the
        // default kept.
        long lastTimeInterval = 86400000L;
        String maxTimeInterval = SocialConfigManager.getInstance().getString("SocialTagUpdateTimeThreshold", "");
        try {
            if(!TextUtils.isEmpty(maxTimeInterval)){
                lastTimeInterval =  Long.parseLong(maxTimeInterval)*1000;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_label", e);
        }
        
        
        // A stored value of -1 means no refresh has been recorded for this user, which forces a
        // refresh.
        long lastTime = SocialPreferenceManager.getLong(1, lastRefreshKey, -1);
        //当前时间
        long currentTime = System.currentTimeMillis();
        if(lastTime == -1 || ((currentTime - lastTime) > lastTimeInterval)){
            //距上次刷新已超过间隔时间，刷新本地标签
            SocialPreferenceManager.putLong(1, lastRefreshKey, currentTime);
            contactService.updateLocalLabelByRpc(1);
        } else {
             LoggerFactory.getTraceLogger().info("SocialSdk_label", "所有列表页刷新间隔时间未到");
        }
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dataSetService is set in initViews, so this unregistering relies on initViews having
        // run.
        dataSetService.unregisterContentObserver(labelObserver);
        
        if(workerThread != null)
            workerThread.quit();
        if(loadHandler != null)
            loadHandler.release();
    }
    
    public void loadData(Bundle datas) {
        //加载数据
        List users = contactService.queryAllUserLabelInfos(true);
        labels.clear();
        labels.addAll(users);
        
        runOnUiThread(new LabelListRefreshRunnable(LabelListActivity.this));
      //所有界面进来初始化读取一次后台
        if(!loaded){
            loaded = true;
            refreshLabelsIfStale();
        }

    }
}
