/*
 * Scan overlay for the camera tool screen: it builds the title bar, finder frame, scanning ray,
 * torch and album buttons, and maps the ray view's screen box to a crop rectangle in preview
 * coordinates. restoreState picks QR or BAR mode from a saved bundle and sets the title, tip,
 * layout and an optional action button. Live results go to router. Album photos are picked through
 * PhotoService and decoded on the urgent executor, and onAlbumResult then routes the code, shows a
 * failure dialog, or starts an app with the code text. Buttons stay disabled while an album decode
 * runs.
 */
package com.alipay.mobile.scan.ui.ma;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.ui.BaseScanTopView;
import com.alipay.mobile.scan.ui.ScaleFinderView;
import com.alipay.mobile.scan.ui.ScanRayView;
import com.alipay.mobile.scan.ui.ScanType;
import com.alipay.mobile.scan.util.ScanBehaviorLogger;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobile.scan.util.ScanPerformanceTracker;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.phone.scancode.R;

import java.util.concurrent.ThreadPoolExecutor;

public class ToolScanTopView extends BaseScanTopView implements View.OnClickListener{

    private ScaleFinderView scaleFinderView;
    /**
     * Set from the constructor context; dialogs, strings and the window all come from it.
     */
    Activity activity;

    private APTitleBar titleBar;
    private TextView tipText;
    private TextView qrCodeButton;    //我的二维码

    boolean scanDone = false;

    /**
     * Urgent-type executor from TaskScheduleService; album decodes run on its pool threads.
     */
    ThreadPoolExecutor executor;
    private TaskScheduleService scheduleService;
    /**
     * Overlay shown during camera start and album decoding; loadingTipText holds its message.
     */
    LinearLayout loadingTip;

    /**
     * QR unless restoreState reads another mode from key_ma_ui_type.
     */
    private ScanMode uiType = ScanMode.QR;
    private ScanRayView scanRayView;//扫码区域View

    private APImageButton flashlightButton;
    /**
     * Mirrors the last setTorchState call and picks the torch icon; the camera itself is not
     * touched here.
     */
    private boolean torchOn = false;
    APImageButton albumButton;

    /**
     * Scheme opened by the my-QR-code button, read in restoreState; it may be null.
     */
    private String actionUrl;

    TextView loadingTipText;
    public ToolScanTopView(Context context) {
        super(context);
        initViews(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public ToolScanTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ToolScanTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = (Activity) context;

        // With attachToRoot true, the layout's children are added to this view, so the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.view_ma_tool_top, ToolScanTopView.this, true);

        this.scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        // The TaskScheduleService lookup is dereferenced directly, so the service must be
        // available when the view is built.
        executor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);

        titleBar = (APTitleBar) findViewById(R.id.titleBar);
        titleBar.setBackButtonListener(new ToolBackClickListener(this));
        titleBar.setTitleText(activity.getString(R.string.qr_bar_code_tip));
        titleBar.getTitlebarBg().setBackgroundColor(0);
        titleBar.getImageBackButton().setBackgroundResource(R.drawable.title_bar_btn_bg_selector);
        titleBar.handleScrollChange(1, 0, null);

        //(1) 扫描框View
        scaleFinderView = (ScaleFinderView) findViewById(R.id.scale_finder_view);
        scaleFinderView.setScanType(ScanType.SCAN_MA);

        //(2) 加载左右扫动的光
        scanRayView = (ScanRayView) findViewById(R.id.scan_ray_view);
        scanRayView.setFinderView(scaleFinderView);

        scaleFinderView.setCanDraw(true);
        scaleFinderView.setShowScanRect(true);

        //(3) 加载闪光灯，默认是关闭状态
        flashlightButton = (APImageButton) findViewById(R.id.ma_flashlight);
        // Starts with the torch icon off; setTorchState needs flashlightButton already assigned.
        setTorchState(false);
        flashlightButton.setOnClickListener(new ToolTorchClickListener(this));

        //(4) 加载相册
        albumButton = (APImageButton) findViewById(R.id.ma_album);
        albumButton.setOnClickListener(new ToolAlbumClickListener(this));

        //(5) 提示指导文案
        tipText = (TextView) findViewById(R.id.txt_qr_barcode_tip);

        loadingTip = (LinearLayout) findViewById(R.id.loading_tip);
        loadingTipText = (TextView) findViewById(R.id.loading_tip_text);

        qrCodeButton = (TextView) findViewById(R.id.my_qrcode);
    }

    /**
     * Ends an album decode on the UI side: the loading tip is reset to the camera loading text and
     * hidden, and all buttons are enabled again before the result is examined.
     */
    static void onAlbumResult(ToolScanTopView view, MaScanResult result) {
        view.loadingTipText.setText(view.activity.getString(R.string.camera_loading));
        view.loadingTip.setVisibility(View.GONE);
        view.setButtonsEnabled(true);
        ScanLogger.debug2("ToolScanTopView", "process album scan done!");
        // A null result is treated as a failed scan: a non-cancelable dialog is shown and the
        // failure is logged.
        if (result == null) {
            APNoticePopDialog dialog = new APNoticePopDialog(view.activity, null,
                    view.activity.getString(R.string.pic_scan_failed),
                    view.activity.getString(R.string.ensure), null);
            dialog.setCancelable(false);
            dialog.setPositiveListener(new ToolScanFailDialogListener(view, dialog));
            dialog.show();
            ScanBehaviorLogger.logAlbumScanFailed();
            return;
        }
        if (view.callback != null) {
            view.callback.onAlbumScanSucceeded();
        }
        // With a router, the code is routed with the true flag, which the live path in
        // onScanResult does not pass; otherwise the scan app is started with actionType route and
        // the code text.
        if (view.router != null) {
            ScanLogger.debug2("ToolScanTopView", "process album routeBarQrCode");
            ScanPerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN_RPC");
            view.router.route(result, true);
            return;
        }
        //没有路由时直接交给扫一扫应用处理
        ScanLogger.debug2("ToolScanTopView", "process album ROUTE startApp");
        Bundle bundle = new Bundle();
        bundle.putString("actionType", "route");
        bundle.putString("qrcode", result.text);
        AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", "10000007", bundle);
    }

    /**
     * A null or empty path means no photo was picked, so the album button is enabled again and
     * callback is told.
     */
    static void onPhotoSelected(ToolScanTopView view, String path) {
        if (TextUtils.isEmpty(path)) {
            view.albumButton.setEnabled(true);
            if (view.callback != null) {
                view.callback.onAlbumCanceled();
            }
            return;
        }
        // A real path starts a decode: the scanning text is shown in white and buttons stay
        // disabled until onAlbumResult enables them.
        ScanLogger.debug2("ToolScanTopView", "process album scan");
        view.loadingTipText.setText(view.activity.getString(R.string.scan_ing));
        view.loadingTipText.setTextColor(Color.WHITE);
        view.loadingTip.setVisibility(View.VISIBLE);
        view.setButtonsEnabled(false);
        // The decode runs on a pool thread, not the UI thread.
        view.executor.execute(new ToolAlbumDecodeRunnable(view, path));
    }

    /**
     * Always returns true after setting scanDone.
     */
    static boolean markScanDone(ToolScanTopView view) {
        view.scanDone = true;
        return true;
    }

    /**
     * Covers the title bar's generic button, the torch and the album button; the back button is
     * not included.
     */
    final void setButtonsEnabled(boolean enabled) {
        titleBar.getGenericButton().setEnabled(enabled);
        flashlightButton.setEnabled(enabled);
        albumButton.setEnabled(enabled);
    }

    static void openAlbum(ToolScanTopView view) {
        // Re-enabled through setButtonsEnabled(true) in onAlbumResult, or in onPhotoSelected when
        // no photo is picked.
        view.albumButton.setEnabled(false);
        // The selection is reported to a new ToolPhotoSelectListener for this view, and no picker
        // opens when PhotoService is not found.
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        PhotoService photoService = (PhotoService) microApplicationContext.getExtServiceByInterface(PhotoService.class
                .getName());
        Bundle bundle = new Bundle();
        bundle.putString("businessId", "10000007");
        bundle.putInt("maxSelect", 1);
        bundle.putBoolean("enableCamera", false);
        bundle.putBoolean("enablePreview", false);
        if (photoService != null) {
            photoService.selectPhoto(microApplicationContext.findTopRunningApp(), bundle, new ToolPhotoSelectListener(view));
        }
    }

    /**
     * Maps the ray view's screen box, grown by 5% of its size on each side, into preview
     * coordinates. Screen y becomes preview x and screen x becomes preview y, each scaled by
     * preview size over the passed camera size. Returns null without a camera, when parameters
     * can't be read, or when there is no preview size.
     */
    @Override
    public final Rect getCropRect(Camera camera, int cameraWidth, int cameraHeight) {
        ScanLogger.debug2("ToolScanTopView", "getScanRect uiType:"+uiType);
        if (camera == null) {
            return null;
        }

        // Screen position of the ray view's top-left corner, in pixels.
        int[] locations = new int[2];
        scanRayView.getLocationOnScreen(locations);

        Rect rect = new Rect(locations[0], locations[1], locations[0] + scanRayView.getWidth(), locations[1] + scanRayView.getHeight());
        Camera.Parameters parameters = null;
        Camera.Size previewSize = null;
        try {
            parameters = camera.getParameters();
            previewSize = parameters.getPreviewSize();
        }catch(Exception e){
            ScanLogger.errorWithException("ToolScanTopView", "getPreviewSize() failed:"+e.getMessage(), e);
            return null;
        }
        if (previewSize == null){
            return null;
        }

        // Example: a 1920x1080 preview with cameraWidth 1080 and cameraHeight 1920 gives both
        // scales 1.0.
        double heightScale = (double) previewSize.height / cameraWidth;
        double widthScale = (double) previewSize.width / cameraHeight;
        // An 800x600 ray view gives expandX 40 and expandY 30; getCropWidth uses the matching 1.1
        // factor.
        int expandX = (int) (scanRayView.getWidth() * 0.05);
        int expandY = (int) (scanRayView.getHeight() * 0.05);

        ScanLogger.debug2("ToolScanTopView", "expandX:"+expandX);
        ScanLogger.debug2("ToolScanTopView", "expandY:"+expandY);

        // The axes swap here: with that view at (140,500), rect is (140,500,940,1100) and realRect
        // is left 470, top 100, right 1130, bottom 980.
        Rect realRect = new Rect((int)((rect.top - expandY) * widthScale),
                (int) ((rect.left - expandX) * heightScale),
                (int) ((rect.bottom + expandY) * widthScale),
                (int) ((rect.right + expandX) * heightScale));

        // A negative left or top is clamped to 0, and the right and bottom slots take the width
        // and height capped at the preview size, giving (470,100,660,880).
        Rect res =new Rect((realRect.left<0)?0:realRect.left,(realRect.top<0)?0:realRect.top,
                (realRect.width()>previewSize.width)?previewSize.width:realRect.width(),
                (realRect.height()>previewSize.height)?previewSize.height:realRect.height());
        // Integer division rounds each value down to a multiple of 4, for example 470 to 468.
        Rect align = new Rect(res.left / 4 * 4, res.top / 4 * 4, res.right / 4 * 4, res.bottom / 4 * 4);
        //短的一边减到和长的一边一致.
        int side = Math.max(align.right, align.bottom);
        // num is half the side difference, rounded down to a multiple of 4: |660-880| is 220,
        // 220/8 is 27, and 27*4 gives 108.
        int num = (Math.abs(align.right - align.bottom) / 8) * 4;
        // Here 660 is not greater than 880, so left becomes 468-108 = 360 and the result is
        // (360,100,880,880); equal sides give num 0.
        if (align.right > align.bottom) {
            //top -
            res =new Rect(align.left, align.top - num, side, side);
        } else {
            //left -
            res =new Rect(align.left - num, align.top, side, side);
        }
        ScanLogger.debug2("ToolScanTopView", "getScanRect() left:" + res.left);
        ScanLogger.debug2("ToolScanTopView", "getScanRect() top:" + res.top);
        ScanLogger.debug2("ToolScanTopView", "getScanRect() right:" + res.right);
        ScanLogger.debug2("ToolScanTopView", "getScanRect() bottom:" + res.bottom);
        return res;
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // A saved non-empty key_ma_ui_type replaces uiType; otherwise the current mode stays, QR
        // by default.
        if (savedInstanceState != null) {
            String tmpMode = savedInstanceState.getString("key_ma_ui_type");
            if (!TextUtils.isEmpty(tmpMode)){
                this.uiType = ScanMode.fromKey(tmpMode);
            }
        }
        flashlightButton.setVisibility(VISIBLE);//default is open
        tipText.setVisibility(INVISIBLE);//默认隐藏

        // reinit residual state
        String titleText = null;
        String tip = null;
        String actionText = "";
        // Saved titleText and notice text override the per-mode defaults chosen below, and
        // actionText falls back to an empty string.
        if (savedInstanceState != null) {
            titleText = savedInstanceState.getString("titleText", null);
            tip = savedInstanceState.getString("key_notice_text", null);
            actionText = savedInstanceState.getString("actionText","");
            actionUrl = savedInstanceState.getString("actionUrl");
        }
        switch (uiType) {
            case QR://二维码
                // QR mode shows the album button and aligns the torch's right edge with the ray
                // view.
                albumButton.setVisibility(VISIBLE);
                if (titleText == null) {
                    titleText = activity.getString(R.string.qr_code);
                }
                if (tip == null) {
                    tip = activity.getString(R.string.dummy_qr_tip);
                }
                //手电筒位置调整
                RelativeLayout.LayoutParams flashlightLP = (RelativeLayout.LayoutParams) flashlightButton.getLayoutParams();
                flashlightLP.addRule(RelativeLayout.ALIGN_RIGHT, R.id.scan_ray_view);
                flashlightButton.setLayoutParams(flashlightLP);
                break;

            case BAR://条码
                // BAR mode hides the album button and resizes the ray view to the bar dimensions,
                // which also changes the crop that getCropRect computes.
                albumButton.setVisibility(GONE);
                if (titleText == null) {
                    titleText = activity.getString(R.string.bar_code);
                }
                if (tip == null) {
                    tip = activity.getString(R.string.dummy_barcode_tip);
                }
                //根据不同的场景设置扫码区域大小
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scanRayView.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.bar_scan_ray_view_height);
                layoutParams.width = getResources().getDimensionPixelSize(R.dimen.bar_scan_ray_view_width);
                scanRayView.setLayoutParams(layoutParams);
                break;
        }
        titleBar.setTitleText(titleText);
        tipText.setText(tip);

        // The action button appears only when both actionText and actionUrl are non-empty, and
        // only then is this view set as its click listener.
        if (TextUtils.isEmpty(actionText) || TextUtils.isEmpty(actionUrl)) {
            qrCodeButton.setVisibility(GONE);//默认隐藏
        } else {
            qrCodeButton.setText(actionText);
            qrCodeButton.setOnClickListener(this);
            qrCodeButton.setVisibility(VISIBLE);
        }

        // From KitKat on, the status bar is made translucent, so the title bar is pushed down by
        // the status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            rlp.topMargin = ScanUtils.getStatusBarHeight(activity);
            titleBar.setLayoutParams(rlp);
        }

    }

    @Override
    public final void onScanResult(BQCScanResult rawScanResult) {
        // Only MaScanResult values are handled, and only when a router is set; all other results
        // are dropped.
        if (rawScanResult instanceof MaScanResult) {
            if (router != null){
                /* start scan perf pointcut */
                ScanPerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN_RPC");
                router.route((MaScanResult) rawScanResult);
            }
        }
    }

    /**
     * 更改闪光灯的状态
     * @param torchOpenState : false:关， true:开
     */
    public final void setTorchState(boolean torchOpenState) {
        ScanLogger.debug2("ToolScanTopView", "The torch state is " + torchOpenState);
        this.torchOn = torchOpenState;
        flashlightButton.setImageResource(this.torchOn ? R.drawable.scan_flashlight_effect : R.drawable.scan_flashlight_normal);
    }

    /**
     * Resets the torch icon to off, stops the ray and shows the loading overlay; initCamera or
     * stopScan hide the overlay again.
     */
    @Override
    public final void prepareView() {
        ScanLogger.debug2("ToolScanTopView", "onInitCamera");
        setTorchState(false);

        scanRayView.stop();
        this.loadingTip.setVisibility(View.VISIBLE);
    }

    @Override
    public final void startScan() {
        scanRayView.start();
    }

    /**
     * Hides the loading overlay, shows and runs the ray, and shows tipText only when it has text.
     */
    @Override
    public final void stopScan() {
        this.loadingTip.setVisibility(View.GONE);
        scanRayView.start();
        scanRayView.setVisibility(View.VISIBLE);
        scanRayView.start();
        if (TextUtils.isEmpty(tipText.getText())) {
            tipText.setVisibility(View.GONE);
        } else {
            tipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void updateLayout() {

    }

    @Override
    public final void releaseResources() {
        scanRayView.stop();
    }

    @Override
    public final void initCamera() {
        this.loadingTip.setVisibility(View.GONE);
    }

    /**
     * Ray view width times 1.1, the same 5% per side that getCropRect adds, so 800 px gives 880.
     */
    @Override
    public float getCropWidth() {
        return scanRayView.getWidth() * 1.1f;
    }

    /**
     * Only the my-QR-code button is handled; it opens actionUrl through ScanUtils.processScheme.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.my_qrcode){
            ScanUtils.processScheme(actionUrl);
        }
    }
}
