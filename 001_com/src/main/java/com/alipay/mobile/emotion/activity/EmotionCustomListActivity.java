/*
 * Shows the user's custom emotions in a five-column grid and lets the user add one from the photo
 * picker, mark items for deletion, and watch or control a background sync.
 * CustomEmotionDataManager holds the shared lists and the sync task. The activity reads from it
 * and registers for its change callbacks, which rebuild the grid. Sync progress arrives as
 * sync_start, sync_progress, sync_finish and sync_cancel messages through HandlerFactory, and
 * network changes start or stop the sync depending on wifi and on the user's earlier choices.
 * Adding a photo uploads it, copies the file to a per-user path, then sends an add RPC. Deleting
 * sends one batch RPC, and the three registrations made in init are undone in onDestroy.
 */
package com.alipay.mobile.emotion.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Toast;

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
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.EmotionConstants;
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
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The grid, the delete bar and the sync bar come from the emotion_custom_list_activity layout.
 * Fields marked ViewById are bound before the AfterViews method runs, so no code may touch them
 * earlier.
 */
@EActivity(resName = "emotion_custom_list_activity")
public class EmotionCustomListActivity extends BaseActivity implements AdapterView.OnItemClickListener,CustomEmotionDataManager.OnChangeCustomEmotionListListener {

    /**
     * Used both as the grid's column count and as the divisor for the cell size. Each cell is a
     * square of screen width divided by it, so 1080 px / 5 gives 216 px.
     */
    private static final int COLUMN_NUM = 5;

    @ViewById(resName = "emotion_gird")
    protected NoScrollGridView mGridView;

    @ViewById(resName = "layout_del")
    protected APRelativeLayout mDelLayout;

    @ViewById(resName = "btn_del")
    protected APButton mDelBtn;

    @ViewById(resName = "titleBar")
    protected APTitleBar mAPTitleBar;

    @ViewById(resName = "icon_sync_status")
    protected APImageView mSyncStatusIV;

    @ViewById(resName="scroll_view")
    protected APScrollView mScrollView;

    @ViewById(resName = "layout_sync")
    protected APLinearLayout mSyncLayout;

    @ViewById(resName = "tv_network_status")
    protected APTextView mNetworkStatusTV;

    @ViewById(resName = "tv_sync_status")
    protected APTextView mSyncStatusTV;

    @ViewById(resName = "tv_total_num")
    protected APTextView mTotalNumTV;

    @ViewById(resName = "btn_stop")
    protected APButton mStopBtn;

    @ViewById(resName = "btn_sync")
    protected APButton mSyncBtn;


    /**
     * Side of one square cell in pixels. It is recomputed on every grid rebuild, so it follows the
     * current screen width.
     */
    private int width;

    private EmotionCustomAdapter mAdapter;

    /**
     * The list currently shown. updateGridView replaces it on each rebuild instead of changing it
     * in place.
     */
    private List<EmotionModelVO> data;

    /**
     * True while the user is picking items to delete. It chooses which list the grid asks for and
     * whether an item click toggles selection.
     */
    boolean isSelectMode;

    /**
     * Tracks whether the sync icon is rotating, so a progress message restarts the animation only
     * when it had stopped.
     */
    boolean isAnimRunning;

    /**
     * Set once the sync is stopped from this screen or a sync_cancel message arrives. While it is
     * set, start, progress and finish messages are ignored and the bar offers the sync button.
     * Only syn clears it again.
     */
    boolean isCancel;

    /**
     * Set when the user confirms syncing on a non-wifi network. It is passed to the sync task and
     * keeps a later switch to another non-wifi network from stopping the sync.
     */
    boolean isForceSyn;

    private Animation rotateAnimation;

    private HandlerFactory mHandlerFactory;

    private MultimediaFileService fileService;

    private MultimediaImageService imageService;

    /**
     * Read in onResume. When it is true and the sync bar is visible, the scroll view goes back to
     * the top once and the flag is cleared.
     */
    private boolean isInit;

    private PhotoService photoService;


    /**
     * Runs after the views are bound. initService goes first because later steps use the services.
     * The first grid uses getShowCustomEmotionList(true), since the screen opens outside select
     * mode.
     */
    @AfterViews
    protected void init(){
        initService();
        // Screen width split evenly over the columns, e.g. 1080 / 5 = 216 px per square cell, used
        // for both adapter sides and the column width.
        width = getResources().getDisplayMetrics().widthPixels / COLUMN_NUM;
        mAdapter = new EmotionCustomAdapter(this, width, width);
        data = CustomEmotionDataManager.getInstence().getShowCustomEmotionList(true);
        // From here on every list change in the manager calls OnChange, which rebuilds the grid.
        // onDestroy removes this listener.
        CustomEmotionDataManager.getInstence().registerListener(this);
        mAdapter.setList(data);
        mGridView.setNumColumns(COLUMN_NUM);
        mGridView.setColumnWidth(width);
        mGridView.setAdapter(mAdapter);
        mGridView.setFocusable(false);
        mGridView.setOnItemClickListener(this);
        mAPTitleBar.setGenericButtonText(getString(R.string.edit));
        mAPTitleBar.setGenericButtonVisiable(true);
        mAPTitleBar.setGenericButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectMode) {
                    hideSelectMode();
                } else {
                    showSelectMode();
                }
                // The grid is rebuilt after the mode flips, so updateGridView reads the new
                // isSelectMode and asks for the matching list.
                updateGridView();
                refreshDelBtn();
            }
        });
        initDelLayout();
        initSyncLayout();
        initMessageHandler();
        NetworkUtil.getInstance().addListener(mNetworkListener);
    }

    /**
     * Leaving select mode drops every pending selection from the manager's temp delete list, so
     * the next selection starts empty. Callers still have to rebuild the grid themselves.
     */
    final void hideSelectMode(){
        mAPTitleBar.setGenericButtonText(getString(R.string.edit));
        isSelectMode = false;
        mDelLayout.setVisibility(View.GONE);
        CustomEmotionDataManager.getInstence().clearTempDelList();
        mAdapter.setSelectMode(isSelectMode);
    }

    /**
     * Entering select mode leaves the temp delete list and the grid as they are. The caller does
     * the rebuild and refreshDelBtn.
     */
    final void showSelectMode(){
        mAPTitleBar.setGenericButtonText(getString(R.string.cancel));
        isSelectMode = true;
        mDelLayout.setVisibility(View.VISIBLE);
        mAdapter.setSelectMode(isSelectMode);
    }

    /**
     * These two methods keep isAnimRunning in step with the icon's animation, so the progress
     * handler's check stays correct.
     */
    final void runStatusAnim(){
        mSyncStatusIV.startAnimation(rotateAnimation);
        isAnimRunning = true;
    }

    final void stopStatusAnim(){
        mSyncStatusIV.clearAnimation();
        isAnimRunning = false;
    }


    @UiThread
    protected void updateGridView(){
        boolean onlyAll = true;
        if (isSelectMode) {
            onlyAll = false;
        }
        data = CustomEmotionDataManager.getInstence().getShowCustomEmotionList(onlyAll);
        width = getResources().getDisplayMetrics().widthPixels / COLUMN_NUM;
        mAdapter = new EmotionCustomAdapter(this, width, width);
        mAdapter.setList(data);
        mAdapter.setSelectMode(isSelectMode);
        mGridView.setAdapter(mAdapter);
        if (isSelectMode) {
            mTotalNumTV.setText(String.format(getString(R.string.total_count), data.size()));
        }
    }

    /**
     * Looks up the photo picker, the image upload service and the file upload service once.
     * getOnePhoto, uploadImage and uploadFile use these fields, so this must run before them.
     */
    private void initService(){
        photoService = (PhotoService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(PhotoService.class.getName());
        imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
    }

    /**
     * Wires the stop and sync buttons. isForceStop records a manual stop, so a later wifi
     * connection does not restart the sync on its own, and a manual start clears it. With no task
     * in the manager, a sync is started with false as its force flag. With a task already there,
     * the bar is shown at once, drawn from the task's own size and index and from its canceled
     * state.
     */
    private void initSyncLayout(){
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh_rotate);
        mSyncStatusIV.startAnimation(rotateAnimation);
        mStopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isForceStop = true;
                stopSync();
            }
        });
        mSyncBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isForceStop = false;
                startSync();
            }
        });
        CustomEmotionDataManager.CustomEmotionSyncTask syncTask = CustomEmotionDataManager.getSyncTask();
        if (syncTask == null) {
            CustomEmotionDataManager.runSyncTask(false);
        } else if (syncTask != null) {
            isCancel = syncTask.isCancel();
            if (!isCancel) {
                runStatusAnim();
            } else {
                stopStatusAnim();
            }
            refreshSyncStatusView(null, syncTask.getListSize(), syncTask.getCuurIndex());
            mSyncLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initDelLayout(){
        // Confirming passes a copy of the temp delete list to runBatchDelRpc. The copy keeps the
        // selection for that method and its later RPC callback independent of the manager's list,
        // which hideSelectMode clears before the RPC finishes.
        mDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert("", getString(R.string.del_emotion), getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        List<EmotionModelVO> delList = CustomEmotionDataManager.getInstence().getTempDelEmotionList();
                        // An empty selection sends no RPC.
                        if (!delList.isEmpty()) {
                            runBatchDelRpc(new ArrayList<EmotionModelVO>(delList));
                        }
                    }
                }, getString(R.string.cancel), new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Each handler is registered with this class name as its category, so onDestroy drops all four
     * with one unregistByCategory call. Start, progress and finish do nothing after a cancel.
     * Every handler passes its message map to refreshSyncStatusView, which reads total_count and
     * curr_index from it.
     */
    private void initMessageHandler(){
        mHandlerFactory = HandlerFactory.getInstance();
        final String categorey = this.getClass().getName();
        mHandlerFactory.regist("sync_start", new HandlerAdapter(categorey) {
            @Override
            public void onMessage(Map<String, Object> reqData, Bundle resData) {
                if (isCancel) {
                    return;
                }
                refreshSyncStatusView(reqData, null, null);
                mSyncLayout.setVisibility(View.VISIBLE);
                runStatusAnim();
            }
        });
        mHandlerFactory.regist("sync_progress", new HandlerAdapter(categorey) {
            @Override
            public void onMessage(Map<String, Object> reqData, Bundle resData) {
                if (isCancel) {
                    return;
                }
                refreshSyncStatusView(reqData, null, null);
                mSyncLayout.setVisibility(View.VISIBLE);
                if (!isAnimRunning) {// restart the animation if it is not running
                    runStatusAnim();
                }
            }
        });
        // Finishing hides the bar and enables the edit button again, which refreshSyncStatusView
        // keeps disabled while a task is running.
        mHandlerFactory.regist("sync_finish", new HandlerAdapter(categorey) {
            @Override
            public void onMessage(Map<String, Object> reqData, Bundle resData) {
                if (isCancel) {
                    return;
                }
                refreshSyncStatusView(reqData, null, null);
                mSyncLayout.setVisibility(View.GONE);
                mAPTitleBar.getGenericButton().setEnabled(true);
                stopStatusAnim();
            }
        });
        // This handler runs even when isCancel is already set. It keeps the bar visible so the
        // user can resume with the sync button.
        mHandlerFactory.regist("sync_cancel", new HandlerAdapter(categorey) {
            @Override
            public void onMessage(Map<String, Object> reqData, Bundle resData) {
                isCancel = true;
                refreshSyncStatusView(reqData, null, null);
                mSyncLayout.setVisibility(View.VISIBLE);
                stopStatusAnim();
            }
        });
    }

    /**
     * Takes its counts either from a message map or from the task. With sumSize null, both come
     * from reqData. With sumSize and currSize given, they are used as they are. With only sumSize
     * given, both are read from reqData again. curr_index counts from zero, so index 2 of 10 shows
     * 3 and 10, and a missing value or a total of 0 shows 0 and 0. In the canceled state the text
     * becomes stop_sync and the sync button replaces the stop button.
     */
    final void refreshSyncStatusView(Map<String, Object> reqData, Integer sumSize, Integer currSize) {
        Integer size,cSize;
        if (sumSize != null) {
            size = sumSize;
            cSize = currSize;
            if (currSize == null) {
                size = (Integer) reqData.get("total_count");
                cSize = (Integer) reqData.get("curr_index");
            }
        } else {
            size = (Integer)reqData.get("total_count");
            cSize = (Integer)reqData.get("curr_index");
        }
        if (cSize != null && size != null && size!= 0) {
            mSyncStatusTV.setText(String.format(getString(R.string.sync_tip), (cSize + 1), size));
        } else {
            mSyncStatusTV.setText(String.format(getString(R.string.sync_tip), 0, 0));
        }
        if (!isCancel) {
            mSyncBtn.setVisibility(View.GONE);
            mStopBtn.setVisibility(View.VISIBLE);
        } else {
            mSyncBtn.setVisibility(View.VISIBLE);
            mStopBtn.setVisibility(View.GONE);
            mSyncStatusTV.setText(R.string.stop_sync);
        }

        // The edit button is disabled only while a sync runs, meaning not canceled and the manager
        // holds a task. Every other case enables it, so editing does not overlap a live sync.
        mAPTitleBar.getGenericButton().setEnabled(
                !isCancel && CustomEmotionDataManager.getSyncTask() != null ? false: true
        );
        showNetworkStatus();
    }

    /**
     * The label carries the selection count, so 3 marked items show the delete text followed by
     * (3). With none marked the button is disabled, so an empty delete cannot be confirmed.
     */
    final void refreshDelBtn(){
        int tempSize = CustomEmotionDataManager.getInstence().getTempDelEmotionList().size();
        if (tempSize > 0) {
            mDelBtn.setText(getString(R.string.delete) + "(" + tempSize + ")");
            mDelBtn.setEnabled(true);
        } else {
            mDelBtn.setText(getString(R.string.delete));
            mDelBtn.setEnabled(false);
        }
    }

    /**
     * Compares NetworkUtil's network string with "wifi" and "none". Any other value is shown as a
     * non-wifi connection.
     */
    final void showNetworkStatus(){
        if ("wifi".equals(NetworkUtil.getInstance().getNetworkString())) {
            mNetworkStatusTV.setText(R.string.wifi_status);
        } else if ("none".equals(NetworkUtil.getInstance().getNetworkString())) {
            mNetworkStatusTV.setText(R.string.no_network_status);
        } else {
            mNetworkStatusTV.setText(R.string.not_wifi_status);
        }
    }

    /**
     * Called by the manager for any change type and index. The whole grid is rebuilt rather than a
     * single cell.
     */
    @Override
    public void OnChange(EmotionConstants.ChangeType type, int index) {
        updateGridView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EmotionDataManager.getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomEmotionDataManager.getInstence().unRegisterListener(this);
        CustomEmotionDataManager.getInstence().clearTempDelList();
        mHandlerFactory.unregistByCategory(this.getClass().getName());
        NetworkUtil.getInstance().removeListener(mNetworkListener);
    }

    /**
     * On each network change the status text is redrawn first. On wifi the sync starts again
     * unless the user pressed stop (isForceStop). With no network a running sync is stopped. On
     * any other network it is stopped unless the user agreed to sync off wifi (isForceSyn).
     */
    private final NetworkUtil.NetworkListener mNetworkListener = new NetworkUtil.NetworkListener(){

        @Override
        public void onNetworkChanged(NetworkUtil.Network oldType, NetworkUtil.Network newType) {
            showNetworkStatus();
            if ("wifi".equals(NetworkUtil.getInstance().getNetworkString()) && !isForceStop) {
                startSync();
            } else if ("none".equals(NetworkUtil.getInstance().getNetworkString())) {
                if (!isCancel) {
                   stopSync();
                }
            } else {
                if (!isCancel && !isForceSyn) {
                    stopSync();
                }
            }
        }

    };

    /**
     * With no network, only a toast is shown. On a non-wifi network a dialog asks first:
     * confirming sets isForceSyn before calling syn, so the task may run off wifi, while canceling
     * changes nothing. On wifi, syn runs at once.
     */
    final void startSync(){
        if ("none".equals(NetworkUtil.getInstance().getNetworkString())) {
            toast(getString(R.string.no_network_status), Toast.LENGTH_SHORT);
            return;
        }
                if (!"wifi".equals(NetworkUtil.getInstance().getNetworkString())) {
                    alert(getString(R.string.tips), getString(R.string.download_tips), getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, getString(R.string.comfirm), new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isForceSyn = true;
                            syn();
                        }
                    });
                   return;
                }
        syn();
    }

    /**
     * isCancel is set before touching the task, so sync messages arriving meanwhile are ignored.
     * With a task, it is canceled and the bar is redrawn from its counts in the stopped state.
     * With no task, the bar is simply hidden.
     */
    final void stopSync(){
        isCancel = true;
        CustomEmotionDataManager.CustomEmotionSyncTask syncTask = CustomEmotionDataManager.getSyncTask();
        if (syncTask != null) {
            syncTask.cancel();
            refreshSyncStatusView(null, syncTask.getListSize(), syncTask.getCuurIndex());
        } else {
            mSyncLayout.setVisibility(View.GONE);
        }
        stopStatusAnim();
    }

    /**
     * Clears isCancel, then resumes the existing task or starts a new one, in both cases with the
     * current isForceSyn. The bar and animation are refreshed here only for a resumed task. For a
     * new task the bar waits for the sync messages.
     */
    final void syn(){
        isCancel = false;
        CustomEmotionDataManager.CustomEmotionSyncTask syncTask = CustomEmotionDataManager.getSyncTask();
        if (syncTask != null) {
            syncTask.continueTask(isForceSyn);
        } else {
            CustomEmotionDataManager.runSyncTask(isForceSyn);
        }
        if (syncTask != null) {
            refreshSyncStatusView(null, syncTask.getListSize(), syncTask.getCuurIndex());
            runStatusAnim();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EmotionModelVO vo = mAdapter.getItem(position);
        if (vo == null) {
            return;
        }
        if ("add".equals(vo.packageId)) {
            getOnePhoto();
        }
        if (isSelectMode) {

            APImageView selectIV = (APImageView) view.findViewById(R.id.icon_select);
            if (selectIV ==  null) {
                return;
            }
            if (CustomEmotionDataManager.getInstence().isTempDelModel(vo)) {
                selectIV.setImageResource(R.drawable.icon_select);
                CustomEmotionDataManager.getInstence().removeFormTempDelList(vo);
            } else {
                selectIV.setImageResource(R.drawable.icon_selected);
                CustomEmotionDataManager.getInstence().addToTempDelList(vo);
            }
            refreshDelBtn();
        }
    }

    /**
     * Static, so the value outlives this activity. Once the user presses stop, wifi does not
     * restart the sync until the sync button is pressed, even in a new instance of this screen.
     */
    public static boolean isForceStop;

    /**
     * Asks the picker for one photo, with camera, preview and GIFs allowed. The result is checked
     * in this order: the manager's total against MAX_SIZE, an empty result, an empty path, then a
     * size above 1024 * 1024 = 1048576. The remaining work runs on a background executor because
     * it reads and hashes the file.
     */
    private void getOnePhoto(){
        Bundle params = new Bundle();
        params.putBoolean("enableCamera", true);
        params.putBoolean("enablePreview", true);
        params.putBoolean("enableBucket", true);
        params.putBoolean("enableSelectOrigin", false);
        params.putString("previewButton", getString(R.string.preview));
        params.putString("finishText", getString(R.string.use));
        params.putBoolean("fullscreenPreview", false);
        params.putInt("maxSelect", 1);
        params.putBoolean("enablePinch", false);
        params.putBoolean("onlyPreviewSelect", true);
        params.putBoolean("selectGif", true);
        params.putInt("imgW", DensityUtil.dip2px(this, 60));
        params.putInt("imgH", DensityUtil.dip2px(this, 120));
        params.putString("maxSelectMsg", getString(R.string.max_select_num));
        photoService.selectPhoto(mApp, params, new PhotoSelectListener() {
            @Override
            public void onPhotoSelected(List<PhotoInfo> list, Bundle bundle) {
                if (CustomEmotionDataManager.getInstence().getCustomEmotionTotalSize() >= CustomEmotionDataManager.MAX_SIZE) {
                    toast(getString(R.string.cant_select_more), Toast.LENGTH_SHORT);
                    return;
                }
                if (list == null || list.isEmpty()) {
                    return;
                }
                final PhotoInfo info = list.get(0);

                if (StringUtils.isEmpty(info.getPhotoPath())) {
                    return;
                }
                if (info.getPhotoSize() > 1024 * 1024) {
                    toast(getString(R.string.too_bigger), Toast.LENGTH_SHORT);
                    return;
                }
                // The saved toast shows as soon as the checks pass, before hashing and upload
                // begin.
                toast(getString(R.string.saved), Toast.LENGTH_SHORT);
                TaskScheduleService service = (TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
                service.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable(){
                    @Override
                    public void run() {
                        final EmotionModelVO vo = new EmotionModelVO();
                        vo.packageId = "FavoriteEmotion";
                        vo.localPath = Uri.parse(info.getPhotoPath()).getPath();
                        // The id is a checksum of the file's content, so the same picture picked
                        // twice is found by hasCustomEmotion and dropped. An empty checksum also
                        // stops here.
                        vo.emotionId = FileUtils.md5sum(new File(vo.localPath));
                        if (CustomEmotionDataManager.getInstence().hasCustomEmotion(vo) || StringUtils.isEmpty(vo.emotionId)) {
                            return;
                        }
                        // GIFs go through the file service and other images through the image
                        // service. In both cases the item enters the add list before upload, so
                        // the rebuilt grid can show it right away.
                        if (FileTypeUtil.isGif(vo.localPath)) {
                            vo.hasGif = true;
                            vo.gifPreviewIndex = 1;
                            CustomEmotionDataManager.getInstence().addToAddList(vo);
                            uploadFile(vo);
                        } else {
                            vo.hasGif = false;
                            CustomEmotionDataManager.getInstence().addToAddList(vo);
                            uploadImage(vo, info);
                        }
                        // The rebuild is handed to the UI thread because this code runs on the
                        // executor.
                        EmotionCustomListActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateGridView();
                            }
                        });
                    }
                });
            }

            @Override
            public void onSelectCanceled() {

            }
        });
    }

    /**
     * Items that already have an emotionFid send that id in the RPC and move into the manager's
     * delete list. Items without one are only removed from the add list and are never sent. Select
     * mode closes and the grid is rebuilt before the RPC starts, so the items vanish at once. The
     * RPC shows neither a progress dialog nor a network error view.
     */
    final void runBatchDelRpc(final List<EmotionModelVO> delEmotionModels){
        final List<String> ids = new ArrayList<String>();
        for (EmotionModelVO vo : delEmotionModels) {
            if (!StringUtils.isEmpty(vo.emotionFid)) {
                ids.add(vo.emotionFid);
                CustomEmotionDataManager.getInstence().moveBuildOrAddToDel(vo);
            } else {
                CustomEmotionDataManager.getInstence().removeFormAddList(vo);
            }
        }
        hideSelectMode();
        updateGridView();
        RpcExcutor<CommonResult> batchDelRpc = new RpcExcutor<CommonResult>(this, mAPTitleBar) {
            @Override
            public CommonResult excute(Object... params) {
                RpcService rpcService = (RpcService)mApp.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                CustomEmotionRpcService customEmotionRpcService = rpcService.getRpcProxy(CustomEmotionRpcService.class);
                return customEmotionRpcService.deleteFavoriteEmotions(ids);
            }
            @Override
            public void onRpcFinish(CommonResult commonResult, Object... params) {
                // Only a successful result drops the items from the delete list. Otherwise they
                // stay there.
                if (commonResult != null && commonResult.success) {
                    for (EmotionModelVO vo : delEmotionModels) {
                        CustomEmotionDataManager.getInstence().removeFormDelList(vo);
                    }
                }
            }
        };
        batchDelRpc.setShowProgressDialog(false);
        batchDelRpc.setShowNetworkErrorView(false);
        batchDelRpc.start();
    }

    /**
     * Sends one item to the server. On success the manager moves it from the add list to the build
     * list and the grid is rebuilt. On a failed or null result it stays in the add list.
     */
    private void runAddRpc(final EmotionModelVO vo) {
        RpcExcutor<CommonResult> addCustomEmotion = new RpcExcutor<CommonResult>(this, mAPTitleBar) {
            @Override
            public CommonResult excute(Object... params) {
                RpcService rpcService = (RpcService)mApp.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                CustomEmotionRpcService customEmotionRpcService = rpcService.getRpcProxy(CustomEmotionRpcService.class);
                return customEmotionRpcService.addCustomEmotion(vo);
            }
            @Override
            public void onRpcFinish(CommonResult commonResult, Object... params) {
                if (commonResult != null) {
                    if (commonResult.success) {
                        CustomEmotionDataManager.getInstence().moveAddToBuild(vo);
                        updateGridView();
                    }
                }
            }
        };
        addCustomEmotion.setShowProgressDialog(false);
        addCustomEmotion.setShowNetworkErrorView(false);
        addCustomEmotion.start();
    }

    /**
     * Runs from the upload callbacks once emotionFid holds the cloud id. After a successful copy,
     * runAddRpc is called only when isAddDelModel returns true for the item.
     */
    final void copyFileAndSyncToServer(final EmotionModelVO vo){
        try {
            // The copy is stored per user under emotionId. If the copy fails, a toast shows the
            // error and the add RPC is not sent.
            FileUtils.copyFile(new File(vo.localPath), MagicZipFileReader.getImgFilePath("custom_" + CacheHelper.getUserIdForCache(), vo.emotionId));
        } catch (Exception e) {
            toast(e.getMessage(), Toast.LENGTH_SHORT);
            return;
        }
        if(CustomEmotionDataManager.getInstence().isAddDelModel(vo)){
            runAddRpc(vo);
        }
    }

    /**
     * Uploads a GIF through the file service. Only a finished upload that carries a file request
     * copies the cloud id into emotionFid and goes on to the copy and the add RPC. An error shows
     * the service's message and leaves the item in the add list.
     */
    final void uploadFile(final EmotionModelVO vo){
        fileService.upLoad(vo.localPath, new APFileUploadCallback() {
            @Override
            public void onUploadStart(APMultimediaTaskModel taskModel) {
            }

            @Override
            public void onUploadError(APMultimediaTaskModel taskModel, APFileUploadRsp rsp) {
                toast(rsp.getMsg(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onUploadProgress(APMultimediaTaskModel taskModel, int i, long l, long l1) {

            }

            @Override
            public void onUploadFinished(APMultimediaTaskModel taskModel, APFileUploadRsp rsp) {
                if (rsp != null && rsp.getFileReq() != null) {
                    vo.emotionFid = rsp.getFileReq().getCloudId();
                    copyFileAndSyncToServer(vo);
                }
            }
        });
    }

    /**
     * Follows the same path as uploadFile for still images, but takes the cloud id from the task
     * status. An error shows the exception's message.
     */
    final void uploadImage(final EmotionModelVO vo, PhotoInfo info){
        imageService.uploadImage(info.getPhotoPath(), new APImageUploadCallback() {
            @Override
            public void onStartUpload(APMultimediaTaskModel taskModel) {
            }

            @Override
            public void onSuccess(APImageUploadRsp rsp) {
                if (rsp != null && rsp.getTaskStatus() != null) {
                    vo.emotionFid = rsp.getTaskStatus().getCloudId();
                    copyFileAndSyncToServer(vo);
                }

            }

            @Override
            public void onProcess(APMultimediaTaskModel taskModel, int progress) {

            }

            @Override
            public void onError(APImageUploadRsp rsp, Exception e) {
                toast(e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onCompressSucc(Drawable drawable) {

            }
        });
    }
}
