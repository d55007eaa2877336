/*
 * Drives one template-based page: it chooses a render model (the configured default, or the one
 * held in TransformerTemplateStorage under the RPC tag), builds a container adapter for it, and
 * forwards lifecycle, scroll, theme and exposure calls to that adapter and the job manager. The
 * constructor registers the config and default template in storage, loads the current model and
 * wires the adapter, cell event dispatcher, refresh manager and job manager through initCore. The
 * caller then lays the page out with initTemplateLayout() and starts a remote template request
 * with onStart(). A template that arrives later is cached and announced, and changeNewTemplate()
 * swaps it in by tearing down and rebuilding the layout.
 */
package com.belrovia.wealth.transformer.core.TransformerTemplateManager;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.market.result.LegoTemplateResult;
import com.belrovia.wealth.transformer.cellinterface.Cell;
import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.core.CellEventDispatcher.TransformerCellEventDispatcher;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerAdapter;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerExpandableListAdapter;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerLinearLayoutAdapter;
import com.belrovia.wealth.transformer.core.TransformerAdapter.TransformerScrollViewAdapter;
import com.belrovia.wealth.transformer.core.TransformerDispatcher.TransformerExpandableDispatcher.DispatcherListener;
import com.belrovia.wealth.transformer.core.TransformerPageStateListener;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerRefreshManager.AdapterListener;
import com.belrovia.wealth.transformer.core.TransformerTemplateManager.TransformerRefreshManager.RefreshNotifyListener;
import com.belrovia.wealth.transformer.log.TFLogger;
import com.belrovia.wealth.transformer.model.TransformerTemplateToRenderModel;
import com.belrovia.wealth.transformer.model.template.TemplateInfo;
import com.belrovia.wealth.transformer.util.ThreadUtil;

import java.util.Arrays;

public class TransformerTemplateEngine {

    private static final String TAG = "Transformer";

    /**
     * Notifies the host in two steps: first that a newer template was cached, then, after
     * changeNewTemplate, that the page was rebuilt with it.
     */
    public interface TemplateChangeListener {

        public void onReceivedNewTemplate();

        public void onTemplateChange();
    }

    /**
     * Relays the outcome of every template RPC to the host, including successes that did not yield
     * a new template.
     */
    public interface TemplateRpcListener {

        public void onTemplateRpcException(Exception exception, RpcTask rpcTask);

        public void onTemplateRpcFail(LegoTemplateResult templateResult);

        public void onTemplateRpcSuccess(LegoTemplateResult templateResult, boolean fromCache);
    }

    /**
     * Read once from config. When true, the stored template is never loaded and onStart sends no
     * RPC, so the page keeps the default model.
     */
    private final boolean isForceDefaultTemplate;
    /**
     * Chooses the exposure delay in onResume: 1350 ms on the first resume, 100 ms afterwards.
     */
    private boolean isFirstTimeResume;

    TransformerCellEventDispatcher mCellEventDispatcher;
    private final TransformerCellFactory mCellFactory;

    /**
     * Package-visible because the anonymous listeners below read it when they are called.
     */
    final TransformerConfigInfo mConfigInfo;

    private final int mContainerType;
    private final Context mContext;
    private TransformerTemplateToRenderModel mCurrentRenderModel;
    private final TransformerTemplateToRenderModel mDefaultRenderModel;

    TransformerJobManager mJobManager;

    TransformerPageStateListener mPageStateListener;
    /**
     * Key under which config, default template and cached templates are kept in
     * TransformerTemplateStorage, and the identity sent with the template RPC.
     */
    final String mRPCTemplateTag;
    private TransformerRefreshManager mRefreshManager;

    private final TransformerTagIdentity mTemplateTag;


    TemplateChangeListener mTemplateChangeListener;
    TemplateRpcListener mTemplateRpcListener;
    private TemplateInfo mTemplateInfo;
    TransformerAdapter mTransformerAdapter;
    private final TransformerTemplateRPC mTransTemplateRPC;


    /**
     * The storage calls come before the model lookup, so the default template is already
     * registered when getLocalTemplate runs. mCurrentRenderModel may end up as whatever storage
     * returns for the tag. requestTemplateRPC reads its lastModified, so onStart depends on it
     * being non-null.
     */
    public TransformerTemplateEngine(Context context, TransformerTagIdentity tagIdentity, TransformerTemplateToRenderModel initialRenderModel, TransformerCellFactory cellFactory, TransformerConfigInfo config) {
        mContext = context;
        mTemplateTag = tagIdentity;
        mRPCTemplateTag = tagIdentity.getRPCIdentity();
        mConfigInfo = config;
        mContainerType = mConfigInfo.getContainerType();
        TransformerTemplateStorage.INSTANCE.addTransformerConfigInfo(mRPCTemplateTag, mConfigInfo);
        mTransTemplateRPC = new TransformerTemplateRPC();
        mDefaultRenderModel = initialRenderModel;
        isForceDefaultTemplate = mConfigInfo.isForceDefaultTemplate();
        isFirstTimeResume = true;
        TransformerTemplateStorage.INSTANCE.setDefaultTemplate(mRPCTemplateTag, mDefaultRenderModel);
        mCellFactory = cellFactory;

        final long startGetLocalTime = System.currentTimeMillis();
        TFLogger.debug(TAG, "initTemplateEngine ---> getLocalTemplate start");
        mCurrentRenderModel = isForceDefaultTemplate ? mDefaultRenderModel : getLocalTemplate(mRPCTemplateTag);
        TFLogger.debug(TAG, "initTemplateEngine <--- getLocalTemplate end, cost: " + (System.currentTimeMillis() - startGetLocalTime));
        initCore();
    }



    /**
     * Reuses an existing adapter, so the rollback path in initTemplateLayout keeps the same
     * adapter while initCore rebuilds its collaborators. Container type 0 gives an expandable
     * list, 1 a scroll view, and 2 or any other value a linear layout.
     */
    private TransformerAdapter createAdapter() {
        if (mTransformerAdapter != null) {
            return mTransformerAdapter;
        }
        TransformerAdapter adapter;
        switch (mContainerType) {
            case 0:
                adapter = new TransformerExpandableListAdapter(mContext, mTemplateTag, mCellFactory);
                break;
            case 1:
                adapter = new TransformerScrollViewAdapter(mContext, mTemplateTag, mCellFactory);
                break;
            case 2:
                adapter = new TransformerLinearLayoutAdapter(mContext, mTemplateTag, mCellFactory);
                break;
            default:
                adapter = new TransformerLinearLayoutAdapter(mContext, mTemplateTag, mCellFactory);
                break;
        }
        return adapter;
    }

    /**
     * Each method reads the engine fields when it is called, not when it is created, so the
     * refresh manager reaches whichever adapter and dispatcher the engine holds at that moment.
     */
    private AdapterListener createRefreshAdapterListener() {
        return new AdapterListener() {
            public void doNotifyDataSetChange() {
                TransformerTemplateEngine.this.mTransformerAdapter.notifyDataSetChange();
            }

            public int getCellRealPosition(String type) {
                return TransformerTemplateEngine.this.mCellEventDispatcher.getCellRealPosition(type);
            }

            public void hidePopupView(String type) {
                TransformerTemplateEngine.this.mTransformerAdapter.hidePopupView(type);
            }

            public void initPopupView(String popupType, View popupValue) {
                TransformerTemplateEngine.this.mTransformerAdapter.initPopupView(popupType, popupValue);
            }

            public void showPopupView(String type) {
                TransformerTemplateEngine.this.mTransformerAdapter.showPopupView(type);
            }
        };
    }

    /**
     * A fresh refresh manager is created on every initCore. Registrations held by an earlier one
     * are not carried over.
     */
    private TransformerRefreshManager createRefreshManager() {
        TransformerRefreshManager refreshManager = new TransformerRefreshManager();
        refreshManager.setRefreshNotifyListener(createRefreshNotifyListener());
        refreshManager.setAdapterListener(createRefreshAdapterListener());
        return refreshManager;
    }

    /**
     * Null checks let page-state events arrive before setTransformerPageStateListener is called,
     * or with no listener at all; they are then dropped.
     */
    private RefreshNotifyListener createRefreshNotifyListener() {
        return new RefreshNotifyListener() {
            @Override
            public void onPageAllDataFail() {
                if (mPageStateListener != null) {
                    mPageStateListener.onPageAllDataFail();
                }
            }

            @Override
            public void onPageAllDataReceived() {
                if (mPageStateListener != null) {
                    mPageStateListener.onPageAllDataReceived();
                }
            }

            @Override
            public void onPageDataLoading() {
                if (mPageStateListener != null) {
                    mPageStateListener.onPageDataLoading();
                }
            }
        };
    }

    /**
     * Builds a new subscriber for each request. A successful response only caches the template and
     * announces it; the current model is swapped in later by changeNewTemplate.
     */
    private RpcSubscriber createTemplateRpcCallback() {
        return new RpcSubscriber<LegoTemplateResult>() {
            protected void onDataSuccess(LegoTemplateResult resultFromRPC, boolean isCached) {
                if (hasNewRemoteTemplate(resultFromRPC, isCached)) {
                    TFLogger.info(TAG, new StringBuilder().append("received template:").append(mRPCTemplateTag).append(" template id: ").append(resultFromRPC.templateModel.legoTemplateID).toString());
                    TransformerTemplateToRenderModel newRenderModel = new TransformerTemplateToRenderModel(resultFromRPC);
                    // A template with no cells is discarded. Returning here also skips
                    // onTemplateRpcSuccess for this response.
                    if (newRenderModel.cells.size() <= 0) {
                        return;
                    }

                    TransformerTemplateStorage.INSTANCE.cacheTemplate(mRPCTemplateTag, newRenderModel);
                    TFLogger.info(TAG, "onReceivedNewTemplate");
                    if (mTemplateChangeListener != null) {
                        mTemplateChangeListener.onReceivedNewTemplate();
                    }
                }
                // Reached both when the template was unchanged and after a new one was cached.
                if (mTemplateRpcListener != null) {
                    mTemplateRpcListener.onTemplateRpcSuccess(resultFromRPC, isCached);
                }
            }

            protected void onException(Exception ex, RpcTask task) {
                super.onException(ex, task);
                if (mTemplateRpcListener != null) {
                    mTemplateRpcListener.onTemplateRpcException(ex, task);
                }
            }

            protected void onFail(LegoTemplateResult result) {
                super.onFail(result);
                if (mTemplateRpcListener != null) {
                    mTemplateRpcListener.onTemplateRpcFail(result);
                }
            }
        };
    }

    /**
     * Forwards the visible range to the adapter; it does nothing before an adapter exists.
     */
    final void doExposure(int firstVisibleItem, int visibleItemCount, boolean recordInCalculation) {
        if (mTransformerAdapter != null) {
            mTransformerAdapter.doExposure(firstVisibleItem, visibleItemCount, recordInCalculation);
        }
    }
    /**
     * Runs the exposure on a worker thread while holding the engine's monitor, so only one such
     * exposure runs at a time.
     */
    private void doExposureAsync(final int firstVisibleItem, final int visibleItemCount, final boolean recordInCalculation) {
        ThreadUtil.getInstance().executeInWorkerThread(new Runnable() {
            public void run() {
                synchronized (TransformerTemplateEngine.this) {
                    if (mTransformerAdapter != null) {
                        mTransformerAdapter.doExposure(firstVisibleItem, visibleItemCount, recordInCalculation);
                    }
                }
            }
        });
    }

    private TransformerTemplateToRenderModel getLocalTemplate(String rpcTemplateTag) {
        TFLogger.info(TAG, new StringBuilder().append("getLocalTemplate: ").append(rpcTemplateTag).toString());
        return TransformerTemplateStorage.INSTANCE.getCurrentTemplate(rpcTemplateTag);
    }

    /**
     * True only when the result carries a templateModel, the result is flagged as cached, a
     * current model exists, and the lastModified values differ. For example, cached=true, current
     * lastModified 5 and remote 7 gives true; the same values with cached=false give false.
     */
    final boolean hasNewRemoteTemplate(LegoTemplateResult resultFromRPC, boolean isCached) {
        return (resultFromRPC == null || resultFromRPC.templateModel == null)? false: (!isCached || mCurrentRenderModel == null || mCurrentRenderModel.lastModified == resultFromRPC.templateModel.lastModified)? false: true;
    }

    /**
     * Order matters: the adapter must exist before the refresh manager and job manager are
     * attached to it. The dispatcher's top-margin flag matches the check made later in
     * onLayoutFinished.
     */
    private void initAdapter() {
        TFLogger.info(TAG, new StringBuilder().append("initAdapter type:").append(mContainerType).toString());
        mCellEventDispatcher = new TransformerCellEventDispatcher();
        mCellEventDispatcher.setDisableTopMargin(mConfigInfo.isDisableFirstCellTopMargin());
        mTransformerAdapter = createAdapter();
        mRefreshManager = createRefreshManager();
        mTransformerAdapter.setRefreshManager(mRefreshManager);
        mJobManager = new TransformerJobManager();
        mJobManager.setConfigInfo(mConfigInfo);
        mTransformerAdapter.setJobManager(mJobManager);
        mTransformerAdapter.setConfigInfo(mConfigInfo);
    }

    private void initCore() {
        initAdapter();
        initOnEventListener();
    }

    /**
     * Routes cell registration and state calls from the adapter's dispatcher into
     * mCellEventDispatcher. Fields are read at call time, so a dispatcher rebuilt by initCore is
     * picked up.
     */
    private void initOnEventListener() {
        mTransformerAdapter.setTemplateDispatcherListener(new DispatcherListener() {
            public void addStateMap(String type, String viewType, boolean state) {
                TransformerTemplateEngine.this.mCellEventDispatcher.addStateMap(type, viewType, state);
            }

            public void clearRegister() {
                TransformerTemplateEngine.this.mCellEventDispatcher.clearRegister();
            }

            public void dispatchRegisterCellEventListener(String eventTag, String templateId, Cell currentCell) {
                TransformerTemplateEngine.this.mCellEventDispatcher.registerEvent(eventTag, templateId, currentCell);
            }

            public void onLayoutFinished() {
                // Top cell tracking is set up only when the first cell's top margin is disabled,
                // matching the setting given to the dispatcher in initAdapter.
                if (mConfigInfo.isDisableFirstCellTopMargin()) {
                    mCellEventDispatcher.initTopCellId();
                }
            }

            @Override
            public void setTransformerCellEventDispatcher(Cell cellView) {
                cellView.setEventDispatcher(mCellEventDispatcher);
            }

        });
    }

    /**
     * Does nothing until initAdapter has run. mTemplateInfo is updated before layout, so it names
     * the failing template even when the layout falls back to the default.
     */
    private void initTemplateLayout(TransformerTemplateToRenderModel renderModel, boolean refresh) {
        if (mTransformerAdapter != null) {
            mTemplateInfo = new TemplateInfo(renderModel.legoTemplateID, renderModel.templateUTName, renderModel.templateScm);
            mTransformerAdapter.setRenderModel(renderModel);
            try {
                TFLogger.info(TAG, "initTemplateLayout");
                mTransformerAdapter.initTemplateLayout(refresh);
                mTransformerAdapter.notifyDataSetChange();
            } catch (Exception e) {
                TFLogger.error(TAG, "template error, rollback to use initial template");
                TFLogger.error(TAG, Arrays.toString(e.getStackTrace()));
                this.mCurrentRenderModel = mDefaultRenderModel;
                initCore();
                mTransformerAdapter.setRenderModel(mDefaultRenderModel);
                mTransformerAdapter.initTemplateLayout(refresh);
                mTransformerAdapter.notifyDataSetChange();
            }
        }
    }

    private void requestTemplateRPC() {
        TFLogger.info(TAG, new StringBuilder().append("request remote template:").append(mRPCTemplateTag).toString());
        // Sends the lastModified of the model currently shown, so a result whose lastModified
        // equals it is not treated as new by hasNewRemoteTemplate.
        mTransTemplateRPC.startTemplateRPC(mRPCTemplateTag, mCurrentRenderModel.lastModified, createTemplateRpcCallback());
    }



    /**
     * Compares by reference, so it only acts when storage now returns a different object from the
     * one shown; calling it again without a new template does nothing.
     */
    public void changeNewTemplate() {
        TransformerTemplateToRenderModel newRenderModel = getLocalTemplate(mRPCTemplateTag);
        if (newRenderModel != null && newRenderModel != mCurrentRenderModel) {
            TFLogger.info(TAG, "changeNewTemplate");
            this.mCurrentRenderModel = newRenderModel;
            if(mCellEventDispatcher != null) {
                mCellEventDispatcher.clearRegister();
            }
            if(mRefreshManager != null) {
                mRefreshManager.clearRegister();
            }
            // With true, pause and destroy leave the job manager running, so scheduled jobs
            // survive the rebuild. onDestroy also removes the config info stored under the RPC
            // tag.
            onPause(true);
            onStop();
            onDestroy(true);
            // Passes refresh=true to the adapter, unlike the first layout from
            // initTemplateLayout().
            initTemplateLayout(mCurrentRenderModel, true);
            if (mTemplateChangeListener != null) {
                mTemplateChangeListener.onTemplateChange();
                TFLogger.info(TAG, "onTemplateChange");
            }
        }
    }

    /**
     * Runs only when auto exposure is on and an exposure helper is set; it always passes
     * recordInCalculation=false.
     */
    public void doExposure(int delay) {
        if(mConfigInfo.isAutoExposure()) {
            if(mConfigInfo.getExposureHelper() != null) {
                doExposure(delay, false);
            }
        }
    }

    /**
     * With delay 0 the exposure runs at once and the job manager is not marked resume-done.
     * Otherwise it is posted to a Handler on the calling thread's Looper, so the calling thread
     * needs one, and setResumeDone follows the exposure.
     */
    public void doExposure(final int delay, final boolean recordInCalculation) {
        if(!mConfigInfo.isAutoExposure()) {
            return;
        }
        if (delay == 0 ) {
            doExposure(mConfigInfo.getExposureHelper().getFirstVisibleItem(), mConfigInfo.getExposureHelper().getVisibleItemCount(), recordInCalculation);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doExposure(mConfigInfo.getExposureHelper().getFirstVisibleItem(), mConfigInfo.getExposureHelper().getVisibleItemCount(), recordInCalculation);
                    mJobManager.setResumeDone();
                }
            }, delay);
        }
    }

    /**
     * Relies on the adapter that the constructor's initCore always creates.
     */
    public int getDisplayGroupCount() {
        return mTransformerAdapter.getDisplayGroupCount();
    }

    public TemplateInfo getTemplateInfo() {
        return mTemplateInfo;
    }

    /**
     * Looks up any template tag in storage, not only this engine's, and returns an empty string
     * when none is stored.
     */
    public String getTemplateMarketType(String template) {
        TransformerTemplateToRenderModel tmpRenderMode = getLocalTemplate(template);
        return tmpRenderMode != null ? tmpRenderMode.templateUTName : "";
    }

    public TransformerAdapter getTransformerAdapter() {
        return mTransformerAdapter;
    }

    /**
     * First layout of the model chosen in the constructor, with refresh=false. Call it after the
     * constructor and before relying on getTemplateInfo.
     */
    public void initTemplateLayout() {
        final long startInitTime = System.currentTimeMillis();
        TFLogger.debug(TAG, "initTemplateEngine ---> initLayout start");
        initTemplateLayout(mCurrentRenderModel, false);
        TFLogger.debug(TAG, "initTemplateEngine <--- initLayout end, cost: " + (System.currentTimeMillis() - startInitTime));
    }

    /**
     * Clears dispatcher and refresh registrations, cells and adapter state, and unregisters the
     * config from storage. With onlyJobs=true the job manager is kept; only false destroys it too.
     */
    public void onDestroy(boolean onlyJobs) {
        if (mTransformerAdapter != null) {
            if(mCellEventDispatcher != null) {
                mCellEventDispatcher.clearRegister();
            }
            if(mRefreshManager != null) {
                mRefreshManager.clearRegister();
            }
            mTransformerAdapter.clearCells();
            mTransformerAdapter.onDestroy();
            TransformerTemplateStorage.INSTANCE.removeTransformerConfigInfo(mRPCTemplateTag);
            if(!onlyJobs) {
                if(mJobManager != null) {
                    mJobManager.onDestroy();
                }
            }
        }
    }

    /**
     * With onlyJobs=true only the adapter pauses; false pauses the job manager as well.
     */
    public void onPause(boolean onlyJobs) {
        if (mTransformerAdapter != null) {
            mTransformerAdapter.onPause();
            if(!onlyJobs) {
                if(mJobManager != null) {
                    mJobManager.onPause();
                }
            }
        }
    }

    /**
     * Both delays are non-zero, so exposure here always takes the posted path, which also marks
     * the job manager resume-done once it runs.
     */
    public void onResume(int delay) {
        mTransformerAdapter.onResume(delay);
        int realDelay;
        if (isFirstTimeResume) {
            realDelay = 1350;
        } else {
            realDelay = 100;
        }
        doExposure(realDelay);
        isFirstTimeResume = false;
    }

    /**
     * Skipped when the default template is forced, so no remote template can replace it.
     */
    public void onStart() {
        if (!isForceDefaultTemplate) {
            requestTemplateRPC();
        }
    }

    public void onStop() {
        if (mTransformerAdapter != null) {
            mTransformerAdapter.onStop();
        }
    }

    public void onThemeChanged(int theme) {
        if (mTransformerAdapter != null) {
            mTransformerAdapter.onThemeChanged(theme);
        }
    }

    public void refreshAll() {
        if (mTransformerAdapter != null) {
            mTransformerAdapter.refreshAll();
        }
    }

    /**
     * Sends the scroll state to both the adapter and the job manager, each only if it exists.
     */
    public void setScrollState(int scrollState) {
        if(mTransformerAdapter != null) {
            mTransformerAdapter.setScrollState(scrollState);
        }
        if(mJobManager != null) {
            mJobManager.setScrollState(scrollState);
        }
    }

    /**
     * The listener fields are read by callbacks that may already be pending, so the latest value
     * set is the one notified.
     */
    public void setTemplateChangeListener(TemplateChangeListener listener) {
        mTemplateChangeListener = listener;
    }

    public void setTemplateRpcListener(TemplateRpcListener listener) {
        mTemplateRpcListener = listener;
    }


    public void setTransformerPageStateListener(TransformerPageStateListener listener) {
        mPageStateListener = listener;
    }
}
