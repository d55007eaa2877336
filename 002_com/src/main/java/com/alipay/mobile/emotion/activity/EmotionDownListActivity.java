/*
 * Shows the emotion packages the user has downloaded. The list is filled first from a JSON cache
 * and then from an RPC that asks for the download history since a cached version. init runs the
 * setup steps in order: the title bar button opens the manager screen, cached data fills the
 * adapter, the RPC starts, and message handlers plus a data-manager listener are registered so
 * that install, cancel and progress events redraw the rows. The brief list object is shared with
 * the adapter and updateListView changes it in place, so the adapter sees new data without being
 * rebuilt. onDestroy removes the listener and the handlers registered under this class's name.
 */
package com.alipay.mobile.emotion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.adapter.EmotionDownloadListAdapter;
import com.alipay.mobile.emotion.handle.msg.HandlerAdapter;
import com.alipay.mobile.emotion.handle.msg.HandlerFactory;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager.OnChangeEmoiPackageListListener;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.EmotionConstants.ChangeType;
import com.alipay.mobile.emotion.util.EmotionRpcServiceBiz;
import com.alipay.mobile.emotion.util.ExchangeHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmotionDownListActivity extends BaseActivity {

    static final String TAG = EmotionDownListActivity.class.getSimpleName();
    protected APTitleBar mTitleBar;
    protected APListView mListView;
    EmotionDownloadListAdapter mAdapter;
    /**
     * The adapter receives this same list instance, so after initListView it is only changed in
     * place with clear and addAll; assigning a new list here would leave the adapter showing the
     * old one.
     */
    List mEmotionPackageBriefVOList;
    /**
     * Local package models from EmotionDataManager, given to the adapter and re-read on every
     * refreshListView.
     */
    private List mEmoiPackageModelList = null;

    private HandlerFactory mHandlerFactory = null;
    /**
     * Any change the data manager reports redraws the whole list; the change type and index are
     * ignored.
     */
    private final OnChangeEmoiPackageListListener listener = new OnChangeEmoiPackageListListener() {

        @Override
        public void OnChange(ChangeType type, int index) {
            refreshListView();
        }
    };

    /**
     * An absent or empty cached value gives version 0. A non-numeric value makes Long.parseLong
     * throw NumberFormatException, which is not caught here.
     */
    private long getEmotionManagerVersion() {
        long version = 0;
        String strVersion = CacheHelper.getString("EmotionManageListVersion");
        if (!StringUtils.isEmpty(strVersion)) {
            version = Long.parseLong(strVersion);
        }
        return version;
    }

    private void initContent() {
        mTitleBar.setGenericButtonListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmotionDownListActivity.this,
                        EmotionManagerActivity_.class);
                mApp.getMicroApplicationContext().startActivity(mApp, intent);
            }
        });
    }

    /**
     * A parse failure is logged and leaves the list null, and the null check below then replaces
     * it with an empty list, so the adapter always gets a list.
     */
    private void initData() {
        String json = CacheHelper.getString("EmotionManageList");
        if (!StringUtils.isEmpty(json)) {
            try {
                mEmotionPackageBriefVOList = JSON.parseObject(json,
                        new TypeReference<List<EmotionPackageBriefVO>>() {
                        });
            } catch (Exception e) {
                LogCatLog.w(this.getClass().getName(), e);
            }
        }
        if (mEmotionPackageBriefVOList == null) {
            mEmotionPackageBriefVOList = new ArrayList();
        }
        mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
    }

    private void initListView() {
        mAdapter = new EmotionDownloadListAdapter(this, mEmotionPackageBriefVOList,mEmoiPackageModelList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The click position counts header views, so with one header a tap at position 3
                // maps to data index 2.
                int posAdjust = mListView.getHeaderViewsCount();
                int pos = arg2 - posAdjust;
                EmotionPackageBriefVO model = (EmotionPackageBriefVO) mEmotionPackageBriefVOList
                        .get(pos);
                // Rows whose state is 0 open nothing; any other state opens the detail screen with
                // the whole VO as the extra.
                if (model.getState() != 0) {
                    Intent intent = new Intent(EmotionDownListActivity.this,
                            EmotionDetailActivity_.class);
                    intent.putExtra("toEmotionDetailID", model);
                    new StringBuilder("emotionsore,packageid:").append(model.getPackageId());
                    mApp.getMicroApplicationContext().startActivity(mApp, intent);
                }
            }
        });
        // Fetches the image service from the framework and lets it tune the list view's image
        // loading.
        MultimediaImageService service = (MultimediaImageService) LauncherApplicationAgent
                .getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
        service.optimizeView(mListView, null);
    }

    /**
     * The null check keeps handlers from being registered twice. They are registered under the
     * runtime class name, and unregisterMessageHandler builds the same name, so both calls match
     * even in a subclass.
     */
    private void initMessageHandler() {
        if (mHandlerFactory == null) {
            mHandlerFactory = HandlerFactory.getInstance();
            String category = this.getClass().getName();
            mHandlerFactory
                    .regist("dwd:progressupdate",
                            new HandlerAdapter(category) {

                                @Override
                                public void onMessage(Map args, Bundle resultBundle) {
                                    // Progress messages carry a packageId and a progress value;
                                    // ids the adapter does not know are ignored.
                                    String packageId = (String) args.get("packageId");
                                    EmotionPackageBriefVO model = mAdapter
                                            .getModelByDataId(packageId);
                                    if (model != null) {
                                        int progress = (Integer) args.get("progress");
                                        try {
                                            // The row's progress view is found by the tag
                                            // packageId + "#prg#Tag", and its ViewHolder is stored
                                            // on that view under the item layout id. If the row is
                                            // off screen the view is null, and the resulting
                                            // exception is caught and logged.
                                            View view = mListView.findViewWithTag(model
                                                    .getPackageId()
                                                    + "#prg#Tag");
                                            EmotionDownloadListAdapter.ViewHolder holder = (EmotionDownloadListAdapter.ViewHolder) view
                                                    .getTag(R.layout.emotion_store_item);
                                            mAdapter.onDownloading(holder, progress, model);
                                        } catch (Exception e) {
                                            LogCatLog.e(TAG, e.getMessage());
                                        }
                                    }
                                }
                            });

            // Install and cancel-download messages both just re-read local models and redraw.
            mHandlerFactory.regist("com.alipay.emotion.message.install", new HandlerAdapter(category) {

                @Override
                public void onMessage(Map args, Bundle resultBundle) {
                    refreshListView();
                }
            });

            mHandlerFactory.regist("com.alipay.emotion.message.cancel.download", new HandlerAdapter(
                    category) {

                @Override
                public void onMessage(Map args, Bundle resultBundle) {
                    refreshListView();
                }
            });
        }
    }
	
    private void initRPCResult(){
            runRpc(getEmotionManagerVersion());
    }

    /**
     * excute fetches the history newer than version, and onRpcFinish receives its result. A null
     * response or an empty package list leaves the shown list, the exchange records and the cache
     * unchanged.
     */
    private void runRpc(final Long version) {
        RpcExcutor<EmotionPackageBriefResp> excutor = new RpcExcutor<EmotionPackageBriefResp>(this,
                mTitleBar) {
            @Override
            public EmotionPackageBriefResp excute(Object... args) {
                return EmotionRpcServiceBiz.getInstance().getEmotionPackageDownloadHistory(version);
            }

            @Override
            public void onRpcFinish(final EmotionPackageBriefResp result, Object... args) {
                if (result != null) {
                    // The adapter's list is changed here, so the work is posted to the UI thread.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (result != null && result.emotionPackageBriefVOs != null
                                    && result.emotionPackageBriefVOs.size() != 0) {
                                // After the list is replaced, each package not yet recorded is
                                // added to ExchangeHelper. The list and the server's version are
                                // then cached, so the next launch shows them at once and sends
                                // that version.
                                updateListView(result.emotionPackageBriefVOs);
                                // 记录已兑换的表情包，并更新cache
                                for (EmotionPackageBriefVO vo : (List<EmotionPackageBriefVO>) result.emotionPackageBriefVOs) {
                                    if (!ExchangeHelper.getInstence().isExchanged(vo.packageId)) {
                                        ExchangeHelper.getInstence().add(vo.packageId);
                                    }
                                }
                                // A cache write failure is only logged; the screen has already
                                // been updated.
                                try {
                                    CacheHelper.setString("EmotionManageList",
                                            JSON.toJSONString(result.emotionPackageBriefVOs));
                                    CacheHelper.setString("EmotionManageListVersion",
                                            Long.toString(result.version));
                                } catch (Exception e) {
                                    LogCatLog.w(this.getClass().getName(), e);
                                }
                            }
                        }
                    });

                }

            }

        };
        // Shows a progress dialog during the call and turns off the network error view.
        excutor.setShowProgressDialog(true);
        excutor.setShowNetworkErrorView(false);
        excutor.start();
    }
    
    private void unregisterMessageHandler() {
        if (mHandlerFactory != null) {
            String category = this.getClass().getName();
            mHandlerFactory.unregistByCategory(category);
        }
    }

    /**
     * Replaces the contents of the shared list and notifies the adapter.
     */
    final void updateListView(List list) {
        mEmotionPackageBriefVOList.clear();
        mEmotionPackageBriefVOList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * The order matters: initData must run before initListView because the adapter takes both
     * lists. initListView must run before the RPC and the handlers because their callbacks use
     * mAdapter. Views must already be bound before this runs.
     */
    protected void init() {
        initContent();
        initData();
        initListView();
        initRPCResult();
        initMessageHandler();
        EmotionDataManager.getInstence().registerListener(listener);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the listener and the handlers are removed here; otherwise their callbacks would
        // keep reaching this finished activity.
        EmotionDataManager.getInstence().unRegisterListener(listener);
        unregisterMessageHandler();
    }

    /**
     * Only the local model list is refreshed; the brief list stays as it is.
     */
    protected void refreshListView() {
        mEmoiPackageModelList = EmotionDataManager.getInstence().getEmoiPackageModelList();
        mAdapter.updateCachePackageList(mEmoiPackageModelList);
        mAdapter.notifyDataSetChanged();
    }
}
