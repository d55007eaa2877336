/*
 * Shows the user's custom emotions in a five-column grid, lets the user add one from the photo
 * picker or batch-delete several in an edit mode, and shows the state of the background sync task.
 * A picked photo is hashed and put in the manager's add list. It is then uploaded through the file
 * service if it is a GIF, or the image service otherwise, copied into the per-user custom folder
 * and sent with the add RPC. Deletions move models between the manager's lists and call the batch
 * delete RPC. Sync progress arrives as HandlerFactory messages, a network listener starts or stops
 * the sync, and the flags isCancel, isForceSyn, isForceStop and isSelectMode decide what each of
 * these callbacks does.
 */
package com.alipay.mobile.emotion.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileUploadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.beehive.util.NetworkUtil;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.FileUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.adapter.EmotionCustomAdapter;
import com.alipay.mobile.emotion.handle.msg.HandlerAdapter;
import com.alipay.mobile.emotion.handle.msg.HandlerFactory;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager.CustomEmotionSyncTask;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager.OnChangeCustomEmotionListListener;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.EmotionConstants.ChangeType;
import com.alipay.mobile.emotion.util.FileTypeUtil;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.view.NoScrollGridView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilechat.biz.emotion.rpc.CommonResult;
import com.alipay.mobilechat.biz.emotion.rpc.api.CustomEmotionRpcService;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@EActivity(resName = "activity_custom_emotion_list")
public class EmotionCustomListActivity
        extends BaseActivity
        implements OnItemClickListener, OnChangeCustomEmotionListListener
{
    private static final int COLUMN_NUM = 5;
    /**
     * Fields marked with ViewById are bound by AndroidAnnotations before init runs, so they must
     * not be used earlier.
     */
    @ViewById
    protected APTitleBar mAPTitleBar;
    @ViewById
    protected APButton mDelBtn;
    @ViewById
    protected APRelativeLayout mDelLayout;
    @ViewById
    protected NoScrollGridView mGridView;
    private boolean isInit;

    @ViewById
    protected APScrollView mScrollView;
    @ViewById
    protected APButton mStopBtn;
    @ViewById
    protected APButton mSyncBtn;
    @ViewById
    protected APTextView mNetworkStatusTV;
    @ViewById
    protected APImageView mSyncStatusIV;
    @ViewById
    protected APTextView mSyncStatusTV;
    @ViewById
    protected APLinearLayout mSyncLayout;
    @ViewById
    protected APTextView mTotalNumTV;
    private PhotoService photoService;
    private MultimediaImageService imageService;
    private MultimediaFileService fileService;
    private EmotionCustomAdapter mAdapter;
    /**
     * Width of one grid cell in pixels, also used as its height: screen width divided by 5.
     */
    private int width;
    /**
     * True while the edit mode is on; it decides the list shown, the adapter mode and what an item
     * click does.
     */
    boolean isSelectMode;
    private HandlerFactory mHandlerFactory;

    private Animation rotateAnimation;
    boolean isAnimRunning;
    /**
     * Set once the user confirms syncing on a non-wifi network; it is passed to the sync task and
     * stops the network listener from halting the sync on a mobile connection.
     */
    boolean isForceSyn;
    /**
     * Set when the sync is stopped or cancelled; while true, the start, progress and finish
     * messages are ignored and the status view shows the sync button.
     */
    boolean isCancel;
    /**
     * Static, so a stop pressed by the user is shared by every instance of this activity; while
     * set, a switch to wifi does not restart the sync.
     */
    public static boolean isForceStop;
    /**
     * The list last loaded from the manager for the grid; onDestroy reads it to decide whether the
     * local folder can be removed.
     */
    List data;
    /**
     * On each network change the status text is refreshed first. Then wifi starts the sync unless
     * the user stopped it, no network stops it unless it is already cancelled, and any other
     * network stops it unless the user confirmed a forced sync.
     */
    private final NetworkUtil.NetworkListener mNetworkListener = new NetworkUtil.NetworkListener()
    {
        @Override
        public void onNetworkChanged(NetworkUtil.Network oldNetwork, NetworkUtil.Network newNetwork) {
            showNetworkStatus();
            if ("wifi".equals(NetworkUtil.getInstance().getNetworkString()) && !isForceStop) {
                startSync();
            }
            else if ("none".equals(NetworkUtil.getInstance().getNetworkString())) {
                if (!isCancel) {
                    stopSync();
                }
            }
            else if (!isCancel && !isForceSyn) {
                stopSync();
            }
        }
    };

    // Counts are read from the message map when they are not passed in directly
    final void refreshSyncStatusView(Map paramMap, Integer tatalNumInteger, Integer currNumInteger) {
        // Explicit counts come from a live sync task; message callbacks pass null and the counts
        // are taken from the map's total_count and curr_index instead.
        if ((tatalNumInteger == null) || (currNumInteger == null)) {
            tatalNumInteger = (Integer)paramMap.get("total_count");
            currNumInteger = (Integer)paramMap.get("curr_index");
        }
        // curr_index is zero-based, so the shown position adds one: curr_index 2 with total_count
        // 10 formats the tip with 3 and 10. A missing count or a total of 0 shows 0 and 0.
        if ((currNumInteger == null) || (tatalNumInteger == null) || (tatalNumInteger.intValue() == 0))
            mSyncStatusTV.setText(String.format(getString(R.string.sync_tip), new Object[] { Integer.valueOf(0), Integer.valueOf(0) }));
        else {
            mSyncStatusTV.setText(String.format(getString(R.string.sync_tip), new Object[] { Integer.valueOf(currNumInteger.intValue() + 1), tatalNumInteger }));
        }
        if (!isCancel) {
            // The values 8 and 0 are View.GONE and View.VISIBLE: a running sync shows the stop
            // button, a cancelled one shows the sync button and the stopped text.
            mSyncBtn.setVisibility(8);
            mStopBtn.setVisibility(0);
        }
        else {
            mSyncBtn.setVisibility(0);
            mStopBtn.setVisibility(8);
            mSyncStatusTV.setText(R.string.stop_sync);
        }
        boolean bool;
        // The edit button is enabled only when the sync is cancelled or no sync task exists, so
        // emotions cannot be selected for deletion while a sync runs.
        if ((isCancel) || (CustomEmotionDataManager.getSyncTask() == null))
            bool = true;
        else
            bool = false;
        mAPTitleBar.getGenericButton().setEnabled(bool);
        showNetworkStatus();
    }

    final void copyFileAndSyncToServer(EmotionModelVO emotionModelVO) {
        try {
            // The image is copied into the per-user "custom_" folder under its emotionId before
            // the add RPC. If the copy throws, a toast shows the error and no RPC is sent.
            FileUtils.copyFile(new File(emotionModelVO.localPath), MagicZipFileReader.getImgFilePath("custom_" + CacheHelper.getUserIdForCache(), emotionModelVO.emotionId));
        }catch (Exception e){
            toast(e.getMessage(), 0);
            return;
        }
        
        // The add RPC is sent only when the manager's isAddDelModel returns true for the model;
        // otherwise the copied file stays but no server call is made.
        if (CustomEmotionDataManager.getInstence().isAddDelModel(emotionModelVO))
            runAddRpc(emotionModelVO);
    }

    /**
     * Any change reported by the manager rebuilds the grid; the change type and index are not
     * looked at.
     */
    @Override
    public void OnChange(ChangeType changeType, int i) {
        updateGridView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the activity finishes, the manager's list for the false argument, the same one
        // updateGridView loads in select mode, is handed to EmotionDataManager with the flag true.
        EmotionDataManager.getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);
    }

    @AfterViews
    protected void init() {
        // The services must be looked up first because the photo picker and both upload paths read
        // them.
        initService();
        // For example, a 1080-pixel-wide screen gives 216-pixel square cells.
        width = (getResources().getDisplayMetrics().widthPixels / 5);
        mAdapter = new EmotionCustomAdapter(this, width, width);
        data = CustomEmotionDataManager.getInstence().getShowCustomEmotionList(true);
        // Registering makes OnChange rebuild the grid on each list change; onDestroy unregisters
        // this listener.
        CustomEmotionDataManager.getInstence().registerListener(this);
        mAdapter.setList(data);
        mGridView.setNumColumns(5);
        mGridView.setColumnWidth(width);
        mGridView.setAdapter(mAdapter);
        mGridView.setFocusable(false);
        mGridView.setOnItemClickListener(this);
        mAPTitleBar.setGenericButtonText(getString(R.string.edit));
        mAPTitleBar.setGenericButtonVisiable(true);
        mAPTitleBar.setGenericButtonListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                // The title button toggles the edit mode and then rebuilds the grid so each cell
                // shows or hides its select mark, and refreshes the delete button count.
                if (isSelectMode)
                    hideSelectMode();
                else
                    showSelectMode();
                updateGridView();
                refreshDelBtn();
            }
        });
        initDelLayout();
        initSyncLayout();
        initMessageHandler();
        // Added last, after the sync layout exists, because the listener updates its views;
        // onDestroy removes it.
        NetworkUtil.getInstance().addListener(mNetworkListener);
    }

    /**
     * Wires the delete button to a confirmation dialog; only confirming sends the batch delete,
     * and an empty selection sends nothing.
     */
    private void initDelLayout() {
        mDelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                alert("", getString(R.string.del_emotion), getString(R.string.delete), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int) {
                        paramAnonymous2DialogInterface.dismiss();
                        List localList = CustomEmotionDataManager.getInstence().getTempDelEmotionList();
                        // The selection is copied before runBatchDelRpc calls hideSelectMode,
                        // which clears the temporary delete list, so the batch and its later file
                        // cleanup keep the selected models.
                        if (!localList.isEmpty())
                            runBatchDelRpc(new ArrayList(localList));
                    }
                }
                , getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramAnonymous2DialogInterface, int paramAnonymous2Int) {
                        paramAnonymous2DialogInterface.dismiss();
                    }
                }
                );
            }
        });
    }

    /**
     * Registers the four sync messages under this class name as category, so onDestroy can
     * unregister all of them with one call.
     */
    private void initMessageHandler()
    {
        this.mHandlerFactory = HandlerFactory.getInstance();
        String str = getClass().getName();
        // A start message shows the layout and restarts the rotation even if it is already
        // running.
        this.mHandlerFactory.regist("sync_start", new HandlerAdapter(str) {
            public void onMessage(Map paramAnonymousMap, Bundle paramAnonymousBundle) {
                if (!isCancel) {
                    EmotionCustomListActivity.this.refreshSyncStatusView(paramAnonymousMap, null, null);
                    mSyncLayout.setVisibility(View.VISIBLE);
                    runStatusAnim();
                }
            }
        });
        // A progress message starts the rotation only if it is not running yet, so repeated
        // progress updates do not restart it.
        this.mHandlerFactory.regist("sync_progress", new HandlerAdapter(str) {
            public void onMessage(Map paramAnonymousMap, Bundle paramAnonymousBundle) {
                if (!isCancel) {
                    refreshSyncStatusView(paramAnonymousMap, null, null);
                    mSyncLayout.setVisibility(View.VISIBLE);
                    if (!isAnimRunning)
                        runStatusAnim();
                }
            }
        });
        // A finished sync hides the layout, re-enables the edit button and stops the rotation.
        this.mHandlerFactory.regist("sync_finish", new HandlerAdapter(str) {
            public void onMessage(Map paramAnonymousMap, Bundle paramAnonymousBundle) {
                if (!isCancel) {
                    refreshSyncStatusView(paramAnonymousMap, null, null);
                    mSyncLayout.setVisibility(View.GONE);
                    mAPTitleBar.getGenericButton().setEnabled(true);
                    stopStatusAnim();
                }
            }
        });
        // A cancel message is handled even when isCancel is already set; it sets the flag so later
        // progress messages are ignored and the view shows the stopped state.
        this.mHandlerFactory.regist("sync_cancel", new HandlerAdapter(str) {
            public void onMessage(Map paramAnonymousMap, Bundle paramAnonymousBundle) {
                isCancel = true;
                refreshSyncStatusView(paramAnonymousMap, null, null);
                mSyncLayout.setVisibility(View.VISIBLE);
                stopStatusAnim();
            }
        });
    }

    /**
     * photoService is used by getOnePhoto, imageService by uploadImage and fileService by
     * uploadFile.
     */
    private void initService() {
        this.photoService = ((PhotoService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(PhotoService.class.getName()));
        this.imageService = ((MultimediaImageService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName()));
        this.fileService = ((MultimediaFileService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName()));
    }

    /**
     * Sets up the stop and sync buttons and picks up the state of the shared sync task.
     */
    private void initSyncLayout() {
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh_rotate);
        mSyncStatusIV.startAnimation(rotateAnimation);
        mStopBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                isForceStop = true;
                stopSync();
            }
        });
        mSyncBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                isForceStop = false;
                startSync();
            }
        });
        // With no task, a non-forced sync is started and the layout waits for the sync_start
        // message. An existing task keeps running across activities, so its cancel flag, animation
        // and counts are restored and the layout is shown at once.
        CustomEmotionDataManager.CustomEmotionSyncTask syncTask = CustomEmotionDataManager.getSyncTask();
        if (syncTask == null)
            CustomEmotionDataManager.runSyncTask(false);
        else if (syncTask != null) {
            isCancel = syncTask.isCancel();
            if (!isCancel)
                runStatusAnim();
            else
                stopStatusAnim();
            refreshSyncStatusView(null, Integer.valueOf(syncTask.getListSize()), Integer.valueOf(syncTask.getCuurIndex()));
            mSyncLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing the temporary delete list here means a new edit session starts with nothing
     * selected.
     */
    final void hideSelectMode() {
        mAPTitleBar.setGenericButtonText(getString(R.string.edit));
        isSelectMode = false;
        mDelLayout.setVisibility(View.GONE);
        CustomEmotionDataManager.getInstence().clearTempDelList();
        mAdapter.setSelectMode(isSelectMode);
    }

    @Override
    protected void onDestroy()
    {
        // Each registration made in init is undone here so the singletons no longer call into this
        // activity after it is gone.
        super.onDestroy();
        CustomEmotionDataManager.getInstence().unRegisterListener(this);
        CustomEmotionDataManager.getInstence().clearTempDelList();
        this.mHandlerFactory.unregistByCategory(getClass().getName());
        NetworkUtil.getInstance().removeListener(this.mNetworkListener);
        ((TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable()
        {
            // Drops the local custom emotion folder when no uploaded emotion remains
            public void run()
            {
                // The check runs on a background executor and reads the list last loaded by init
                // or updateGridView.
                if ((data == null) || (data.isEmpty())) {
                    EmotionDataManager.deleteDir(MagicZipFileReader.getEmotionRootFolderFile("custom_" + CacheHelper.getUserIdForCache()));
                }
                else if ((data.size() == 1) && (TextUtils.isEmpty(((EmotionModelVO)data.get(0)).emotionFid))) {
                    EmotionDataManager.deleteDir(MagicZipFileReader.getEmotionRootFolderFile("custom_" + CacheHelper.getUserIdForCache()));
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // If the task has ended while the activity was in the background, the leftover sync layout
        // is hidden and the edit button enabled again.
        if (mSyncLayout.getVisibility() == View.VISIBLE) {
            if (isInit) {
                mScrollView.smoothScrollTo(0, 0);
                isInit = false;
            }
            if (CustomEmotionDataManager.getSyncTask() == null) {
                mSyncLayout.setVisibility(View.GONE);
                mAPTitleBar.getGenericButton().setEnabled(true);
            }
        }
    }

    /**
     * Clicking the add tile opens the photo picker. In edit mode the click toggles the clicked
     * model in the manager's temporary delete list and swaps the mark on that cell directly,
     * without rebuilding the grid.
     */
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        EmotionModelVO emotionModelVO = (EmotionModelVO)mAdapter.getItem(paramInt);
        if (emotionModelVO != null) {
            if ("add".equals(emotionModelVO.packageId)) {
                getOnePhoto();
            }
            if (isSelectMode) {
                APImageView imageView = (APImageView)paramView.findViewById(R.id.icon_select);
                if (imageView != null) {
                    // A model already selected is unmarked and removed; any other model is marked
                    // and added, and the delete button count then follows.
                    if (CustomEmotionDataManager.getInstence().isTempDelModel(emotionModelVO)) {
                        imageView.setImageResource(R.drawable.icon_select);
                        CustomEmotionDataManager.getInstence().removeFormTempDelList(emotionModelVO);
                    }
                    else {
                        imageView.setImageResource(R.drawable.icon_selected);
                        CustomEmotionDataManager.getInstence().addToTempDelList(emotionModelVO);
                    }
                    refreshDelBtn();
                }
            }
        }
    }

    /**
     * The delete button shows the selection count and is enabled only when at least one model is
     * selected, for example three selected gives the delete text followed by (3).
     */
    final void refreshDelBtn() {
        int i = CustomEmotionDataManager.getInstence().getTempDelEmotionList().size();
        if (i > 0) {
            mDelBtn.setText(getString(R.string.delete) + "(" + i + ")");
            mDelBtn.setEnabled(true);
        }
        else {
            mDelBtn.setText(getString(R.string.delete));
            mDelBtn.setEnabled(false);
        }
    }

    /**
     * Sends the add RPC through RpcExcutor with its progress dialog and network error view turned
     * off, so it runs without blocking the screen.
     */
    private void runAddRpc(final EmotionModelVO emotionModelVO) {
        RpcExcutor rpcExcutor = new RpcExcutor<CommonResult>(this, mAPTitleBar)
            {
                @Override
                public CommonResult excute(Object... paramAnonymousArrayOfObject)
                {
                    return (CommonResult)((CustomEmotionRpcService)((RpcService)mApp.getServiceByInterface(RpcService.class.getName())).getRpcProxy(CustomEmotionRpcService.class)).addCustomEmotion(emotionModelVO);
                }

                @Override
                public void onRpcFinish(CommonResult paramAnonymousCommonResult, Object... paramAnonymousArrayOfObject)
                {
                    // Only a non-null successful result moves the model out of the add list in the
                    // manager; a failure leaves it there.
                    if ((paramAnonymousCommonResult != null) && (paramAnonymousCommonResult.success)) {
                        CustomEmotionDataManager.getInstence().moveAddToBuild(emotionModelVO);
                        updateGridView();
                    }
                }
            };
        rpcExcutor.setShowProgressDialog(false);
        rpcExcutor.setShowNetworkErrorView(false);
        rpcExcutor.start();
    }

    /**
     * Models that have an emotionFid were uploaded, so their fids are collected for the server and
     * the models move to the manager's delete list. Models without a fid are only dropped from the
     * local add list.
     */
    final void runBatchDelRpc(final List<EmotionModelVO> tempDelList) {
        final List emotionFIds = new ArrayList();
        Iterator localIterator = tempDelList.iterator();
        while (localIterator.hasNext()) {
            EmotionModelVO localEmotionModelVO = (EmotionModelVO)localIterator.next();
            if (!StringUtils.isEmpty(localEmotionModelVO.emotionFid)) {
                emotionFIds.add(localEmotionModelVO.emotionFid);
                CustomEmotionDataManager.getInstence().moveBuildOrAddToDel(localEmotionModelVO);
            }
            else
            {
                CustomEmotionDataManager.getInstence().removeFormAddList(localEmotionModelVO);
            }
        }
        // Edit mode ends and the grid refreshes before the RPC is sent, so the deleted models
        // disappear at once whatever the server answers.
        hideSelectMode();
        updateGridView();
        RpcExcutor excutor = new RpcExcutor<CommonResult>(this, mAPTitleBar)
            {
                @Override
                public CommonResult excute(Object... paramAnonymousArrayOfObject)
                {
                    return (CommonResult)((CustomEmotionRpcService)((RpcService)mApp.getServiceByInterface(RpcService.class.getName())).getRpcProxy(CustomEmotionRpcService.class)).deleteFavoriteEmotions(emotionFIds);
                }

                @Override
                public void onRpcFinish(CommonResult paramAnonymousCommonResult, Object... paramAnonymousArrayOfObject)
                {
                    // Only a successful result clears the delete list entries and deletes the
                    // local image files. A null or failed result leaves the models in the delete
                    // list and keeps their files.
                    if ((paramAnonymousCommonResult != null) && (paramAnonymousCommonResult.success)) {
                        ((TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable()
                        {
                            // Runs on the NORMAL executor so file deletion stays off the UI
                            // thread.
                            public void run() {
                                // Every model in the batch, with or without a fid, leaves the
                                // delete list and loses its image file at the same per-user path
                                // that copyFileAndSyncToServer wrote.
                                Iterator localIterator = tempDelList.iterator();
                                while (localIterator.hasNext()) {
                                    EmotionModelVO localEmotionModelVO = (EmotionModelVO)localIterator.next();
                                    CustomEmotionDataManager.getInstence().removeFormDelList(localEmotionModelVO);
                                    File localFile = MagicZipFileReader.getImgFilePath("custom_" + CacheHelper.getUserIdForCache(), localEmotionModelVO.emotionId);
                                    if ((localFile != null) && (localFile.exists()))
                                        localFile.delete();
                                }
                            }
                        });
                    }
                }
            };
        excutor.setShowProgressDialog(false);
        excutor.setShowNetworkErrorView(false);
        excutor.start();
    }

    /**
     * isAnimRunning records the rotation state so progress messages do not restart it.
     */
    final void runStatusAnim() {
        mSyncStatusIV.startAnimation(rotateAnimation);
        isAnimRunning = true;
    }

    /**
     * The status text has three states: wifi, no network (the network string none), or any other
     * connection.
     */
    final void showNetworkStatus() {
        if ("wifi".equals(NetworkUtil.getInstance().getNetworkString()))
            mNetworkStatusTV.setText(R.string.wifi_status);
        else if (!"none".equals(NetworkUtil.getInstance().getNetworkString()))
            mNetworkStatusTV.setText(R.string.not_wifi_status);
        else
            mNetworkStatusTV.setText(R.string.no_network_status);
    }

    /**
     * The title button becomes a cancel button while edit mode is on.
     */
    final void showSelectMode() {
        mAPTitleBar.setGenericButtonText(getString(R.string.cancel));
        isSelectMode = true;
        mDelLayout.setVisibility(View.VISIBLE);
        mAdapter.setSelectMode(isSelectMode);
    }

    /**
     * Without a network only a toast is shown. On a non-wifi network the user must confirm first,
     * and confirming sets isForceSyn before syn so the task runs in forced mode. On wifi syn is
     * called at once with isForceSyn as it stands.
     */
    final void startSync() {
        if ("none".equals(NetworkUtil.getInstance().getNetworkString()))
        {
            toast(getString(R.string.no_network_status), 0);
        }
        else if (!"wifi".equals(NetworkUtil.getInstance().getNetworkString()))
        {
            alert(getString(R.string.tips),
                    getString(R.string.download_tips),
                    getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which){
                            dialog.dismiss();
                        }
                    },
                    getString(R.string.comfirm),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            isForceSyn = true;
                            syn();
                        }
                    });
        }
        else
            syn();
    }

    final void stopStatusAnim() {
        mSyncStatusIV.clearAnimation();
        isAnimRunning = false;
    }

    /**
     * isCancel is set first so that later sync messages are ignored and the refresh below shows
     * the stopped state. An existing task is cancelled and its counts shown; with no task the
     * layout is just hidden.
     */
    final void stopSync() {
        isCancel = true;
        CustomEmotionDataManager.CustomEmotionSyncTask customEmotionSyncTask = CustomEmotionDataManager.getSyncTask();
        if (customEmotionSyncTask != null) {
            customEmotionSyncTask.cancel();
            refreshSyncStatusView(null, Integer.valueOf(customEmotionSyncTask.getListSize()), Integer.valueOf(customEmotionSyncTask.getCuurIndex()));
        }
        else {
            mSyncLayout.setVisibility(View.GONE);
        }
        stopStatusAnim();
    }

    /**
     * isCancel is cleared first so the sync messages are handled again and the status view shows
     * the stop button.
     */
    final void syn() {
        this.isCancel = false;
        CustomEmotionSyncTask syncTask = CustomEmotionDataManager.getSyncTask();
        // An existing task is resumed with the current force flag; otherwise a new task is
        // started.
        if (syncTask != null) {
            syncTask.continueTask(this.isForceSyn);
        }else {
            CustomEmotionDataManager.runSyncTask(this.isForceSyn);
        }

        // Only a resumed task refreshes the counts and starts the rotation here; a new task relies
        // on its sync_start message.
        if (syncTask != null) {
            refreshSyncStatusView(null, Integer.valueOf(syncTask.getListSize()), Integer.valueOf(syncTask.getCuurIndex()));
            runStatusAnim();
        }
    }

    /**
     * Opens the photo picker for a single image, with camera, preview and albums enabled and GIFs
     * selectable, and passes 60 by 120 dp thumbnail sizes converted to pixels.
     */
    private void getOnePhoto() {
        boolean enable = true;
        Bundle params = new Bundle();
        params.putBoolean("enableCamera", enable);
        params.putBoolean("enablePreview", enable);
        params.putBoolean("enableBucket", enable);
        params.putBoolean("enableSelectOrigin", false);
        params.putString("previewButton", getString(R.string.preview));
        params.putString("finishText", getString(R.string.use));
        params.putBoolean("fullscreenPreview", false);
        params.putInt("maxSelect", 1);
        params.putBoolean("enablePinch", false);
        params.putBoolean("onlyPreviewSelect", true);
        params.putBoolean("selectGif", true);
        params.putInt("imgW", DensityUtil.dip2px(this, 60.0F));
        params.putInt("imgH", DensityUtil.dip2px(this, 120.0F));
        params.putString("maxSelectMsg", getString(R.string.max_select_num));
        this.photoService.selectPhoto(this.mApp, params, new PhotoSelectListener() {
            public void onPhotoSelected(final List<PhotoInfo> photoInfos, Bundle params) {
                // The limit is checked when a photo comes back: once the manager's total size
                // reaches MAX_SIZE, nothing is added.
                if(CustomEmotionDataManager.getInstence().getCustomEmotionTotalSize() >= CustomEmotionDataManager.MAX_SIZE) {
                    toast(getString(R.string.cant_select_more), 0);
                    return;
                }

                if (photoInfos != null && !photoInfos.isEmpty()) {
                    final PhotoInfo info =  photoInfos.get(0);
                    if (!StringUtils.isEmpty(info.getPhotoPath()))
                    {
                        // Photos over 1048576 bytes are rejected: 1,200,000 bytes is refused,
                        // while exactly 1048576 bytes is accepted.
                        if (info.getPhotoSize() > 1048576L)
                        {
                            toast(getString(R.string.too_bigger), 0);
                            return;
                        }
                        else
                        {
                            // The saved toast appears before hashing and uploading start, which
                            // run on the NORMAL executor.
                            toast(getString(R.string.saved), 0);
                            TaskScheduleService localTaskScheduleService = (TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
                            TaskScheduleService.ScheduleType localScheduleType = TaskScheduleService.ScheduleType.NORMAL;
                            localTaskScheduleService.acquireExecutor(localScheduleType).execute(new Runnable() {
                                public void run() {
                                    EmotionModelVO vo = new EmotionModelVO();
                                    vo.packageId = "FavoriteEmotion";
                                    vo.localPath = Uri.parse(info.getPhotoPath()).getPath();
                                    // The MD5 of the file becomes the emotionId, so the same image
                                    // picked twice gives the same id and is caught by
                                    // hasCustomEmotion.
                                    vo.emotionId = FileUtils.md5sum(new File(vo.localPath));
                                    boolean hasCustomEmotion = CustomEmotionDataManager.getInstence().hasCustomEmotion(vo);
                                    // useGif here is true only when the MD5 is not empty; below it
                                    // is reassigned to mark an actual GIF.
                                    boolean useGif = !StringUtils.isEmpty(vo.emotionId);
                                    if (!hasCustomEmotion && useGif) {
                                        // A GIF goes through the file service with gifPreviewIndex
                                        // 1; any other image goes through the image service. Both
                                        // are put in the add list before the upload so the grid
                                        // can show them.
                                        if (FileTypeUtil.isGif(vo.localPath)) {
                                            useGif = true;
                                            vo.hasGif = useGif;
                                            vo.gifPreviewIndex = 1;
                                            CustomEmotionDataManager.getInstence().addToAddList(vo);
                                            uploadFile(vo);
                                        } else {
                                            vo.hasGif = false;
                                            CustomEmotionDataManager.getInstence().addToAddList(vo);
                                            uploadImage(vo, info);
                                        }
                                        // updateGridView touches views, so it is posted to the UI
                                        // thread from this background task.
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                updateGridView();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }
            }

            public void onSelectCanceled()
            {
            }
        });
    }

    /**
     * Uploads the raw file and, when the response carries a file request, stores its cloud id as
     * emotionFid before copying and sending the add RPC. An upload error only shows its message.
     */
    final void uploadFile(final EmotionModelVO emotionModelVO) {
        this.fileService.upLoad(emotionModelVO.localPath, new APFileUploadCallback() {
            public void onUploadError(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, APFileUploadRsp paramAnonymousAPFileUploadRsp) {
                toast(paramAnonymousAPFileUploadRsp.getMsg(), 0);
            }

            public void onUploadFinished(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, APFileUploadRsp paramAnonymousAPFileUploadRsp) {
                if ((paramAnonymousAPFileUploadRsp != null) && (paramAnonymousAPFileUploadRsp.getFileReq() != null)) {
                    emotionModelVO.emotionFid = paramAnonymousAPFileUploadRsp.getFileReq().getCloudId();
                    copyFileAndSyncToServer(emotionModelVO);
                }
            }

            public void onUploadProgress(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, int paramAnonymousInt, long paramAnonymousLong1, long paramAnonymousLong2) {
            }

            public void onUploadStart(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel) {
            }
        });
    }

    /**
     * Uploads through the image service under the social_emotion tag; the cloud id comes from the
     * response's task status and feeds the same copy and add RPC path as uploadFile.
     */
    final void uploadImage(final EmotionModelVO emotionModelVO, PhotoInfo photoInfo) {
        this.imageService.uploadImage(photoInfo.getPhotoPath(), new APImageUploadCallback() {
            public void onCompressSucc(Drawable paramAnonymousDrawable) {
            }

            public void onError(APImageUploadRsp paramAnonymousAPImageUploadRsp, Exception paramAnonymousException) {
                toast(paramAnonymousException.getMessage(), 0);
            }

            public void onProcess(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel, int paramAnonymousInt) {
            }

            public void onStartUpload(APMultimediaTaskModel paramAnonymousAPMultimediaTaskModel) {
            }

            public void onSuccess(APImageUploadRsp paramAnonymousAPImageUploadRsp) {
                if ((paramAnonymousAPImageUploadRsp != null) && (paramAnonymousAPImageUploadRsp.getTaskStatus() != null)) {
                    emotionModelVO.emotionFid = paramAnonymousAPImageUploadRsp.getTaskStatus().getCloudId();
                    copyFileAndSyncToServer(emotionModelVO);
                }
            }
        }
        , "social_emotion");
    }

    /**
     * A new adapter is built on every call instead of updating the old one, and the cell width is
     * recomputed from the current display width. The list comes from the manager with true outside
     * edit mode and false inside it.
     */
    protected void updateGridView() {
        CustomEmotionDataManager cedm = CustomEmotionDataManager.getInstence();
        boolean unSelect = true;
        if (isSelectMode)
            unSelect = false;
        data = cedm.getShowCustomEmotionList(unSelect);
        width = (getResources().getDisplayMetrics().widthPixels / 5);
        mAdapter = new EmotionCustomAdapter(this, width, width);
        mAdapter.setList(data);
        mAdapter.setSelectMode(isSelectMode);
        mGridView.setAdapter(mAdapter);
        // In edit mode the total label shows the size of the loaded list.
        if (isSelectMode)
            mTotalNumTV.setText(String.format(getString(R.string.total_count), new Object[] { Integer.valueOf(data.size()) }));
    }
}
