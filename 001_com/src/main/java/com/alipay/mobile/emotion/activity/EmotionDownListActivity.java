/*
 * Shows the user's emotion package download history, first from a cached JSON copy and then from a
 * server request whose result replaces it. After the views are bound, init sets the title bar
 * action, loads the cache and the local package models, attaches the adapter, starts the request,
 * and registers message handlers and a data-manager listener; onDestroy removes the handlers and
 * the listener. The list handed to the adapter is later cleared and refilled in place rather than
 * reassigned. Download progress, install, cancel and package-list change events update rows
 * through the adapter.
 */
package com.alipay.mobile.emotion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.adapter.EmotionDownloadListAdapter;
import com.alipay.mobile.emotion.adapter.EmotionDownloadListAdapter.ViewHolder;
import com.alipay.mobile.emotion.handle.msg.HandlerAdapter;
import com.alipay.mobile.emotion.handle.msg.HandlerFactory;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager.OnChangeEmoiPackageListListener;
import com.alipay.mobile.emotion.model.EmoiPackageModel;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.EmotionConstants.ChangeType;
import com.alipay.mobile.emotion.util.EmotionRpcServiceBiz;
import com.alipay.mobile.emotion.util.ExchangeHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@EActivity(resName = "emotion_download_list_activity")
public class EmotionDownListActivity extends BaseActivity
{
    static final String TAG = EmotionDownListActivity.class.getSimpleName();
    @ViewById(resName = "titleBar")
    protected APTitleBar mTitleBar;
    @ViewById(resName = "listview")
    protected APListView mListView;
    
    /**
     * Assigned only in initData; updateListView later clears and refills this same instance
     * instead of assigning a new list.
     */
    List<EmotionPackageBriefVO> mEmotionPackageBriefVOList;
    private List<EmoiPackageModel> mEmoiPackageModelList = null;
    EmotionDownloadListAdapter mAdapter;
    private HandlerFactory mHandlerFactory = null;

    /**
     * Returns the version saved with the last cached server list, or 0 when none is cached, so a
     * first run asks with version 0; a non-numeric cached value makes Long.parseLong throw here.
     */
    private long getEmotionManagerVersion() {
        long version=0;
        String vs=CacheHelper.getString("EmotionManageListVersion");
        if(!StringUtils.isEmpty(vs)){
            version=Long.parseLong(vs);
        }        
        return version;
    }
    
    private void initContent() {
        // The title bar's generic button opens the emotion manager screen.
        mTitleBar.setGenericButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmotionDownListActivity.this,EmotionManagerActivity_.class);
                mApp.getMicroApplicationContext().startActivity(mApp, intent);
            }
        });
    }

    /**
     * A parse failure is only logged and leaves the field null, and the null check below then
     * supplies an empty list, so the adapter always receives a non-null list.
     */
    private void initData() {
        String jsonStr=CacheHelper.getString("EmotionManageList");
        
        //读cache
        if(!StringUtils.isEmpty(jsonStr)){
            String name=getClass().getName();   
            try {
                mEmotionPackageBriefVOList=JSON.parseObject(jsonStr, new TypeReference<List<EmotionPackageBriefVO>>(){},new Feature[0]);
            } catch (Exception e) {               
                LogCatLog.w(name, e);
            }            
        }       
        if(mEmotionPackageBriefVOList==null){
            mEmotionPackageBriefVOList=new ArrayList<EmotionPackageBriefVO>();
        }      
        
        // These local package models are given to the adapter next to the server's brief list, and
        // refreshListView reloads them.
        mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList(); 
        
    }

    private void initListView() {
        mAdapter = new EmotionDownloadListAdapter(this, mEmotionPackageBriefVOList,mEmoiPackageModelList);
        mListView.setAdapter(mAdapter);        
        mListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {          
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {   
                // The position passed in counts header views, so the header count is subtracted to
                // index the data list; with one header, position 1 maps to element 0.
                EmotionPackageBriefVO packVO=mEmotionPackageBriefVOList.get(
                        position-mListView.getHeaderViewsCount());
                // Items whose state is 0 ignore taps, and only other states open the detail
                // screen.
                if(packVO.getState()==0){
                    return;
                }
                Intent intent = new Intent(EmotionDownListActivity.this,EmotionDetailActivity_.class);
                // The whole VO travels as the intent extra under "toEmotionDetailID".
                intent.putExtra("toEmotionDetailID", packVO); 
                new StringBuilder("emotionsore,packageid:").append(packVO.getPackageId());
                mApp.getMicroApplicationContext().startActivity(mApp, intent);
            }
        });     
        MultimediaImageService mMultimediaImageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        mMultimediaImageService.optimizeView(mListView, null);
    }
    
    /**
     * The null check makes repeated calls register only once. Every handler uses the class name as
     * its category, so unregisterMessageHandler can remove all of them with one call.
     */
    private void initMessageHandler() {
        if (mHandlerFactory != null) {
            return;
        }
        mHandlerFactory = HandlerFactory.getInstance();
        String handlerCategory = this.getClass().getName();
        // Progress messages carry "packageId" and "progress"; ids the adapter does not know are
        // ignored.
        mHandlerFactory.regist("dwd:progressupdate", new HandlerAdapter(handlerCategory) {
            @Override
            public void onMessage(Map<String, Object> bizData, Bundle cfg) {
                String id = (String) bizData.get("packageId");
                EmotionPackageBriefVO  vo = mAdapter.getModelByDataId(id);
                if (vo == null)
                    return;
               int progress = (Integer) bizData.get("progress");
                try {
                    // Rows are found by the tag "<packageId>#prg#Tag". When no such row is on
                    // screen, the lookup yields null, and the resulting exception is caught and
                    // logged, so that progress update is dropped.
                    View view = mListView.findViewWithTag(vo.getPackageId() + "#prg#Tag");
                    ViewHolder holder = (ViewHolder) view.getTag(R.layout.emotion_store_item);  
                    mAdapter.onDownloading(holder, progress, vo);
                } catch (Exception e) {
                    LogCatLog.e(EmotionDownListActivity.TAG, e.getMessage());
                }
                
            }

        });
        
        // 安装成功
        HandlerAdapter adapter = new HandlerAdapter(handlerCategory) {
            @Override
            public void onMessage(Map<String, Object> bizData, Bundle cfg) {
                refreshListView();
            }
        };
        mHandlerFactory.regist("com.alipay.emotion.message.install", adapter);
        
        //取消下载
        HandlerAdapter cancelAdapter = new HandlerAdapter(handlerCategory) {
            @Override
            public void onMessage(Map<String, Object> bizData, Bundle cfg) {
                refreshListView();
            }
        };
        mHandlerFactory.regist("com.alipay.emotion.message.cancel.download", cancelAdapter);
        
        
        
    }

    /**
     * Passes the cached version, or 0, to the download history request.
     */
    private void initRPCResult() {
        long version=getEmotionManagerVersion();
        runRpc(version);             
    }
    private void runRpc(final Long version) {
        // excute performs the request; onRpcFinish then posts any non-null response to the UI
        // thread, because the list and the adapter are changed there.
        RpcExcutor<EmotionPackageBriefResp> rpc = new RpcExcutor<EmotionPackageBriefResp>(this, mTitleBar) {
            @Override
            public EmotionPackageBriefResp excute(Object... params) {
                EmotionRpcServiceBiz emotionStoreRpcServiceBiz = EmotionRpcServiceBiz.getInstance();
                return emotionStoreRpcServiceBiz.getEmotionPackageDownloadHistory(version);
            }

            @Override
            public void onRpcFinish(final EmotionPackageBriefResp resp, Object... args) {
                if(resp!=null){

                    EmotionDownListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (resp != null && resp.emotionPackageBriefVOs != null ) {
                                // An empty result returns early, which keeps the cached list on
                                // screen and leaves the cached list and version untouched.
                                if (resp.emotionPackageBriefVOs.size() == 0) {
                                    return;
                                }
                                //更新UI
                                updateListView(resp.emotionPackageBriefVOs);
                                
                                // Every returned package is recorded in ExchangeHelper unless it
                                // is already marked as exchanged.
                                for(EmotionPackageBriefVO vo:resp.emotionPackageBriefVOs){
                                    //更新已兑换使用的表情数据
                                    if (!ExchangeHelper.getInstence().
                                            isExchanged(vo.packageId)) {
                                        //标记为已兑换
                                        ExchangeHelper.getInstence().add(vo.packageId);
                                    }
                                }

                                //存入cache.
                                try {
                                    // The cache is written after the UI is updated. If writing
                                    // fails, the failure is only logged, and the next launch shows
                                    // the older cache and sends the older version.
                                    CacheHelper.setString("EmotionManageList",
                                            JSON.toJSONString(resp.emotionPackageBriefVOs));
                                    CacheHelper.setString("EmotionManageListVersion",
                                            Long.toString(resp.version));
                                } catch (Exception e) {
                                    String name=getClass().getName();         
                                    LogCatLog.w(name, e);
                                }  
                            }
                        }
                    });

                }
            }
        };
        // A progress dialog is shown during the request, and the network error view is suppressed.
        rpc.setShowProgressDialog(true);
        rpc.setShowNetworkErrorView(false);
        rpc.start();
    }
    
    private void unregisterMessageHandler() {
        if (mHandlerFactory == null) {
            return;
        }
        String handlerCategory = this.getClass().getName();
        mHandlerFactory.unregistByCategory(handlerCategory);
    }
    /**
     * Clears and refills the shared list in place, then notifies the adapter.
     */
    final void updateListView(List<EmotionPackageBriefVO> emotionPackageBriefVOs) {
        mEmotionPackageBriefVOList.clear();
        mEmotionPackageBriefVOList.addAll(emotionPackageBriefVOs);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Any package-list change refreshes the whole list, whatever its type or id.
     */
    private final OnChangeEmoiPackageListListener listener = new OnChangeEmoiPackageListListener() {
        @Override
        public void OnChange(ChangeType type, int packageId) {
            refreshListView();
        }
    };

    /**
     * The order matters: initData must precede initListView because the adapter is built from its
     * lists, and the request result and message handlers both use mAdapter, so they come after
     * initListView.
     */
    @AfterViews
    protected void init() {
        initContent();
        initData();
        initListView();
        initRPCResult();
        
        initMessageHandler();
        EmotionDataManager.getInstence().registerListener(listener);
    }
    
    /**
     * Removes the listener and the handlers that init registered, so no callbacks arrive after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EmotionDataManager.getInstence().unRegisterListener(listener);
        unregisterMessageHandler(); 
    }
    
    /**
     * Reloads only the local package models into the adapter; the server brief list is left as it
     * is.
     */
    @UiThread
    protected void refreshListView() {
        mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList(); 
        mAdapter.updateCachePackageList(mEmoiPackageModelList);
        mAdapter.notifyDataSetChanged();
    }    
  
}
