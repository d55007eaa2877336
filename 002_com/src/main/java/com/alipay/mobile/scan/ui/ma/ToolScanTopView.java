/*
 * Top overlay for a tool-style QR or bar code scan screen: a transparent title bar, a scan frame
 * with an animated ray, a torch icon, an album button, a tip text and a loading tip. handleBundle
 * sets the mode, texts and layout. setupView shows the loading tip, and startScanning or
 * stopPreview2 hide it. getCropRect maps the ray view onto camera preview coordinates, and live
 * results reach the router through handleScanResult. For album scanning, selectAlbumPhoto opens a
 * picker, onAlbumPhotoSelected starts a background decode with buttons disabled, and
 * onAlbumScanResult restores the UI and routes or reports the outcome.
 */
package com.alipay.mobile.scan.ui.ma;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.bqcscanservice.BQCScanResult;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scan.ui.BaseScanFragment;
import com.alipay.mobile.scan.ui.BaseScanTopView;
import com.alipay.mobile.scan.ui.ScaleFinderView;
import com.alipay.mobile.scan.ui.ScanRayView;
import com.alipay.mobile.scan.util.MonitorReporter;
import com.alipay.mobile.scan.util.AlbumScanReporter;
import com.alipay.mobile.scan.util.PerformanceTracker;
import com.alipay.mobile.scan.util.ScanUtils;
import com.alipay.mobile.scan.widget.TorchView;
import com.alipay.phone.scancode.executor.ExecutorHolder;
import com.alipay.phone.scancode.config2.DimenRes;
import com.alipay.phone.scancode.config2.DrawableRes;
import com.alipay.phone.scancode.config2.IdRes;
import com.alipay.phone.scancode.config2.LayoutRes;
import com.alipay.phone.scancode.config2.StringRes;

public class ToolScanTopView extends BaseScanTopView implements OnClickListener {
    static final String TAG = "ToolScanTopView";

    private APTitleBar titleBar;

    /**
     * Notice under the frame. handleBundle hides it, and stopPreview2 shows it only when it has
     * text.
     */
    private TextView           tipText;
    TextView                   loadingText;
    private TextView           myQrcodeText;
    /**
     * Replaced in handleBundle from key_ma_ui_type. It picks the default title and notice and, for
     * BAR, the ray view size.
     */
    private ScanMode           uiType           = ScanMode.QR;                                   // 默认为二维码
    APImageButton              albumButton;
    /**
     * 从相册里面选择图像
     */
    boolean                    albumScanning    = false;

    /**
     * Source tag read from the bundle. onAlbumScanResult stores FromOuter here when it is empty,
     * so later reports reuse that value.
     */
    String                     sourceId;
    private String             actionUrl;

    /**
     * Start of an album scan; onAlbumScanResult reports the current time minus this value as the
     * cost.
     */
    long                       startTime;
    /**
     * The context cast in initViews, used for strings, the window and UI-thread posts.
     */
    Activity                   activity;

    private TorchView          torchView;

    private ScanRayView        scanRayView;
    private ScaleFinderView finderView;
    LinearLayout               loadingTip;
    /**
     * Created on the first dark reading in onGetAvgGray and reused afterwards; avgHighRunnable is
     * handled the same way for bright readings.
     */
    private Runnable           avgLowRunnable;
    private Runnable           avgHighRunnable;

    /**
     * Set only by the fragment constructor and null when the view is inflated from XML, a case
     * onFlashOn allows for.
     */
    private BaseScanFragment   fragment;
    
    /**
     * Inflation path with attributes; fragment stays null here.
     */
    public ToolScanTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
	/**
	 * initViews runs before fragment is assigned, so no setup in initViews can rely on it.
	 */
	public ToolScanTopView(Context context, BaseScanFragment baseScanFragment) {
		super(context, null);
		initViews(context);
		fragment = baseScanFragment;
	}

    /**
     * The context must be an Activity or the cast fails. Inflates the layout into this view, then
     * wires the title bar, frame, ray, album button, texts and torch.
     */
    private void initViews(Context context) {
        this.activity = (Activity) context;
        LayoutInflater.from(context).inflate(LayoutRes.view_ma_tool_top, this, true);
        titleBar = (APTitleBar) findViewById(IdRes.titleBar);
        titleBar.setBackButtonListener(new ToolCancelClickListener(this));
        titleBar.setTitleText(activity.getString(StringRes.qr_bar_code_tip));
        // Color 0 makes the title bar background fully transparent.
        titleBar.getTitlebarBg().setBackgroundColor(0);
        titleBar.getImageBackButton().setBackgroundResource(DrawableRes.title_bar_btn_bg_selector);
        titleBar.handleScrollChange(1, 0, null);

        this.finderView = (ScaleFinderView) findViewById(IdRes.scale_finder_view);
        this.scanRayView = (ScanRayView) findViewById(IdRes.scan_ray_view);
        this.scanRayView.setFinderView(this.finderView);
        this.finderView.setShowScanRect(true);
        this.finderView.setShowScanRect(true);

        // 闪光灯
        setTorch(false);

        albumButton = (APImageButton) findViewById(IdRes.ma_album);
        albumButton.setOnClickListener(new ToolSettingsClickListener(this));
        this.tipText = (TextView) findViewById(IdRes.txt_qr_barcode_tip);
        this.loadingTip = (LinearLayout) findViewById(IdRes.loading_tip);
        this.loadingText = (TextView) findViewById(IdRes.loading_tip_text);
        this.myQrcodeText = (TextView) findViewById(IdRes.my_qrcode);

        // torchView is assigned only here, after the earlier setTorch(false), so that call finds
        // it null and only logs.
        this.torchView = (TorchView) findViewById(IdRes.torch_view);
        this.torchView.setOnTorchClickListener(this);

    }

    /**
     * 相册图片扫描结束后处理结果
     */
    static void onAlbumScanResult(ToolScanTopView view, MaScanResult result) {
        // Only a successful decode is reported, with the time since startTime as the cost and
        // sourceId defaulted to FromOuter when empty.
        if (result != null) {
            long cost = System.currentTimeMillis() - view.startTime;
            if (TextUtils.isEmpty(view.sourceId)) {
                view.sourceId = "FromOuter";
            }
            AlbumScanReporter.report(result.text, cost, view.sourceId);
        }
        // Undoes what onAlbumPhotoSelected set up, for both success and failure: restores the
        // loading text, hides the tip and re-enables the buttons.
        view.loadingText.setText(view.activity.getString(StringRes.camera_loading));
        view.loadingTip.setVisibility(View.GONE);
        view.setButtonsEnabled(true);
        Logger.d(TAG, "process album scan done!");
        // On failure, a dialog that cannot be cancelled must be confirmed, and a failure metric is
        // sent.
        if (result == null) {
            APNoticePopDialog dialog = new APNoticePopDialog(view.activity, null,
                    view.activity.getString(StringRes.pic_scan_failed), view.activity.getString(StringRes.ensure), null);
            dialog.setCancelable(false);
            dialog.setPositiveListener(new ToolDialogConfirmListener(view, dialog));
            dialog.show();
            MonitorReporter.reportScanPicFailure();
        } else {
            // On success, live scanning is paused first. The result then goes to the router with
            // flag true, or, when there is no router, is put as qrcode into a route bundle passed
            // to startApp.
            if (view.topViewCallback != null) {
                view.topViewCallback.pauseScan();
            }
            if (view.router != null) {
                Logger.d(TAG, "process album routeBarQrCode");
                PerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN_RPC");
                view.router.handleResultWithFlag(result, true);
            } else {
                Logger.d(TAG, "process album ROUTE startApp");
                Bundle bundle = new Bundle();
                bundle.putString("actionType", "route");
                bundle.putString("qrcode", result.text);
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", "10000007", bundle);
            }
        }
    }

    /**
     * 选中相册图片后开始在后台扫描
     */
    static void onAlbumPhotoSelected(ToolScanTopView view, String path) {
        // A null or empty path means no decode; scanning is stopped through the callback if one
        // exists.
        if (TextUtils.isEmpty(path)) {
            if (view.topViewCallback != null) {
                view.topViewCallback.stopScan();
            }
        } else {
            Logger.d(TAG, "process album scan");
            // Shows the scanning text in white and blocks the buttons, then decodes the file on
            // the shared executor so the UI thread is not held.
            view.loadingText.setText(view.activity.getString(StringRes.scan_ing));
            // white
            view.loadingText.setTextColor(-1);
            view.loadingTip.setVisibility(View.VISIBLE);
            view.setButtonsEnabled(false);
            ExecutorHolder.getExecutor().execute(new ToolDecodeTask(view, path));
        }
    }

    /**
     * Updates only the torch icon, not the camera flash. The null check covers the call from
     * initViews made before torchView is found.
     */
    private void setTorch(boolean isTorchOn) {
        Logger.d(TAG, "The torch state is " + isTorchOn);
        if (torchView != null) {
            torchView.setTorchOn(isTorchOn);
        }
    }

    /**
     * Sets the flag and always returns true.
     */
    static boolean markAlbumScanning(ToolScanTopView view) {
        view.albumScanning = true;
        return true;
    }

    /**
     * 设置界面按钮可否click.
     */
    final void setButtonsEnabled(boolean enabled) {
        // Disables or enables the title bar's generic button and the album button together, for
        // example while an album picture decodes.
        titleBar.getGenericButton().setEnabled(enabled);
        albumButton.setEnabled(enabled);
    }

    /**
     * 打开相册选择一张图片
     */
    static void selectAlbumPhoto(ToolScanTopView view) {
        // The button is disabled before the picker opens; when no PhotoService is found, nothing
        // opens. The request asks for one photo with camera and preview turned off, and passes the
        // top running app.
        view.albumButton.setEnabled(false);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        PhotoService photoService = (PhotoService) microApplicationContext.getExtServiceByInterface(PhotoService.class
                .getName());
        Bundle bundle = new Bundle();
        bundle.putString("businessId", "10000007");
        bundle.putInt("maxSelect", 1);
        bundle.putBoolean("enableCamera", false);
        bundle.putBoolean("enablePreview", false);
        if (photoService != null) {
            photoService.selectPhoto(microApplicationContext.findTopRunningApp(), bundle, new PhotoSelectCallback(view));
        }
    }

    /**
     * Maps the ray view's on-screen box into camera preview coordinates and returns a square crop.
     * Its left and top are the origin, and its right and bottom both hold the side length. Returns
     * null when the camera is null or the preview size cannot be read.
     */
    @Override
    public final Rect getCropRect(Camera camera, int screenWidth, int screenHeight, int screenMarginTop) {
        Logger.d(TAG, "getScanRect uiType:" + uiType);
        if (camera == null) {
            return null;
        }

        int[] locations = new int[2];
        // Screen position minus screenMarginTop gives the box relative to the preview area.
        this.scanRayView.getLocationOnScreen(locations);
        Rect trueCropRect = new Rect(locations[0], locations[1] - screenMarginTop, locations[0] + this.scanRayView.getWidth(),
                locations[1] - screenMarginTop + this.scanRayView.getHeight());
        Camera.Size previewSize = null;
        try {
            previewSize = camera.getParameters().getPreviewSize();
        } catch (Exception e) {
            Logger.e(TAG, "getPreviewSize() failed:" + e.getMessage());
        }
        if (previewSize == null) {
            return null;

        }
        // 预览画面相对屏幕旋转：预览高度对应屏幕宽度
        double heightRatio = previewSize.height / (double) screenWidth;
        double widthRatio = previewSize.width / (double) screenHeight;
        int expandX, expandY;
        // Grows the box by 5% of the ray size on each side; getCropWidth's factor of 1.1 matches
        // this.
        expandX = (int) (this.scanRayView.getWidth() * 0.05);
        expandY = (int) (this.scanRayView.getHeight() * 0.05);
        Logger.d(TAG, "expandX:" + expandX);
        Logger.d(TAG, "expandY:" + expandY);
        // Swaps the axes (top becomes left, left becomes top, bottom becomes right, right becomes
        // bottom) to transpose the box into the rotated preview axes while expanding it.
        trueCropRect = new Rect(trueCropRect.top - expandY, trueCropRect.left - expandX, trueCropRect.bottom + expandY, trueCropRect.right + expandX);
        // The new x values came from screen y, so they scale by widthRatio (preview width over
        // screen height); the y values scale by heightRatio.
        trueCropRect = new Rect((int) (trueCropRect.left * widthRatio), (int) (trueCropRect.top * heightRatio), (int) (trueCropRect.right * widthRatio),
                (int) (trueCropRect.bottom * heightRatio));
        // Sizes are capped at the preview size, and negative origins are clamped to 0.
        int cropWidth = trueCropRect.width() > previewSize.width ? previewSize.width : trueCropRect.width();
        int cropHeight = trueCropRect.height() > previewSize.height ? previewSize.height : trueCropRect.height();
        if (trueCropRect.left < 0) {
            trueCropRect.left = 0;
        }
        if (trueCropRect.top < 0) {
            trueCropRect.top = 0;
        }

        // From here on, right and bottom hold width and height rather than corner coordinates.
        trueCropRect.set(trueCropRect.left, trueCropRect.top, cropWidth, cropHeight);
        // Rounds the origin and size down to multiples of 4.
        Rect scanRect = new Rect(trueCropRect.left / 4 * 4, trueCropRect.top / 4 * 4, trueCropRect.right / 4 * 4, trueCropRect.bottom / 4 * 4);

        // Builds a square of the longer side and moves the shorter axis back by half the
        // difference, rounded down to a multiple of 4. Example: ray at (100,400), 600x600, margin
        // 0, screen 1080x1920, preview 1920x1080. Both ratios are 1, the expanded transposed box
        // is (370,70)-(1030,730), the size is 660x660, and the result is (368,68,660,660). For a
        // size of 600x400 at (100,200), move is 100 and the result is (100,100,600,600).
        int max = Math.max(scanRect.right, scanRect.bottom);
        int move = Math.abs(scanRect.right - scanRect.bottom) / 8 * 4;
        Rect cropRect;
        if (scanRect.right > scanRect.bottom) {
            cropRect = new Rect(scanRect.left, scanRect.top - move, max, max);
        } else {
            cropRect = new Rect(scanRect.left - move, scanRect.top, max, max);
        }
        Logger.d(TAG, "getScanRect() left:" + cropRect.left);
        Logger.d(TAG, "getScanRect() top:" + cropRect.top);
        Logger.d(TAG, "getScanRect() right:" + cropRect.right);
        Logger.d(TAG, "getScanRect() bottom:" + cropRect.bottom);
        return cropRect;

    }

    /**
     * Camera init state: torch icon off, ray stopped, and the loading tip shown until
     * startScanning or stopPreview2 hides it.
     */
    @Override
    public final void setupView() {
        Logger.d(TAG, "onInitCamera");
        setTorch(false);
        this.scanRayView.stopScanAnimation();
        loadingTip.setVisibility(View.VISIBLE);

    }

    /**
     * 处理界面参数，从 bundle 中获取
     * 
     * @param extras
     */
    @Override
    public final void handleBundle(Bundle extras) {
        // 1.various modes
        if (extras != null) {
            // The mode changes only for a non-empty key; otherwise uiType keeps its current value,
            // QR by default.
            String qrCodeMode = extras.getString("key_ma_ui_type");
            if (!TextUtils.isEmpty(qrCodeMode)) {
                uiType = ScanMode.fromKey(qrCodeMode);
            }
        }

        // Stays hidden until stopPreview2, which shows it only if it has text.
        this.tipText.setVisibility(View.INVISIBLE);

        String title = null, noticeText = null, actionText = null;
        if (extras != null) {
            title = extras.getString("titleText", null);
            noticeText = extras.getString("key_notice_text", null);
            // actionText defaults to empty, while title and notice default to null so the mode
            // defaults below can fill them. With no extras, these stay null, and actionUrl and
            // sourceId keep their earlier values.
            actionText = extras.getString("actionText", "");
            actionUrl = extras.getString("actionUrl");
            sourceId = extras.getString("sourceId", null);
        }

        // QR and BAR fill a missing title and notice from resources; other modes leave them as
        // given, possibly null.
        switch (uiType) {
            case QR:// 二维码
                if (title == null) {
                    title = activity.getString(StringRes.qr_code);
                }
                if (noticeText == null) {
                    noticeText = activity.getString(StringRes.dummy_qr_tip);
                }

                break;
            case BAR:// 条形码
                if (title == null) {
                    title = activity.getString(StringRes.bar_code);
                }
                if (noticeText == null) {
                    noticeText = activity.getString(StringRes.dummy_barcode_tip);
                }

                // Bar mode resizes the ray view to the bar code dimensions.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.scanRayView.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(DimenRes.bar_scan_ray_view_height);
                layoutParams.width = getResources().getDimensionPixelSize(DimenRes.bar_scan_ray_view_width);
                this.scanRayView.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
        titleBar.setTitleText(title);

        tipText.setText(noticeText);

        // The action text appears only when both the text and the URL are non-empty; onClick then
        // processes actionUrl.
        if (!TextUtils.isEmpty(actionText) && !TextUtils.isEmpty(actionUrl)) {
            this.myQrcodeText.setText(actionText);
            this.myQrcodeText.setOnClickListener(this);

            myQrcodeText.setVisibility(View.VISIBLE);
        } else {
            myQrcodeText.setVisibility(View.GONE);
        }
        // On API 19 and above, the status bar turns translucent, so the title bar gets a top
        // margin equal to the status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	 //透明状态栏  
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) this.titleBar.getLayoutParams();
            layoutParam.topMargin = ScanUtils.getStatusBarHeight(activity);
            this.titleBar.setLayoutParams(layoutParam);
        }
    }

    /**
     * Handles only a MultiMaScanResult, and only when a router exists. The performance phase
     * starts even if the array is empty, and only the first code is routed.
     */
    @Override
    public final void handleScanResult(BQCScanResult scanResult) {
        if (scanResult instanceof MultiMaScanResult) {

            if (router != null) {
                PerformanceTracker.getInstance().startPhase("LINK_SCAN_CODE_IND", "PHASE_SCAN_CODE_IND_SCAN_RPC");
                if (((MultiMaScanResult) scanResult).maScanResults != null
                        && ((MultiMaScanResult) scanResult).maScanResults.length > 0) {
                    router.handleResult(((MultiMaScanResult) scanResult).maScanResults[0]);
                }
            }
        }
    }

	@Override
	public final void startPreview2() {
		scanRayView.startScanAnimation();
        
	}

	/**
	 * Hides the loading tip, shows and animates the ray, and shows the tip only when it has text.
	 */
	@Override
	public final void stopPreview2() {
		this.loadingTip.setVisibility(View.GONE);
        this.scanRayView.startScanAnimation();
        this.scanRayView.setVisibility(View.VISIBLE);
        this.scanRayView.startScanAnimation();
        if (TextUtils.isEmpty(this.tipText.getText())) {
            this.tipText.setVisibility(View.GONE);
        } else {
            this.tipText.setVisibility(View.VISIBLE);
        }		
	}


    @Override
    public final void release() {
        this.scanRayView.stopScanAnimation();
    }

    @Override
    public final void startScanning() {
        this.loadingTip.setVisibility(View.GONE);
    }

    @Override
    public final void stopScanning() {

    }

    /**
     * Ray width plus 5% on each side, e.g. 600 px gives 660, the same growth that getCropRect
     * applies.
     */
    @Override
    public float getCropWidth() {
        return (this.scanRayView.getWidth() * 1.1f);
    }

    /**
     * Acts only on the action text, processing actionUrl; handleBundle attaches this listener
     * there only when actionUrl is non-empty.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.my_qrcode) {
            ScanUtils.processScheme(actionUrl);
        }
    }

    /**
     * A reading of 0 is ignored. A value below minCropSize posts avgLowRunnable and one above
     * maxCropSize posts avgHighRunnable, both on the UI thread. Values between the two limits,
     * inclusive, do nothing.
     */
    public void onGetAvgGray(int avgGray) {
        // 灰度值区间，回调实时传灰度值用于检测环境明暗
        if (avgGray != 0) {
            if (avgGray < minCropSize) {
                if (this.avgLowRunnable == null) {
                    this.avgLowRunnable = new ToolPauseTask(this);
                }
                activity.runOnUiThread(this.avgLowRunnable);
            } else if (avgGray > maxCropSize) {
                if (this.avgHighRunnable == null) {
                    this.avgHighRunnable = new ToolResumeTask(this);
                }
                activity.runOnUiThread(this.avgHighRunnable);
            }
        }
    }

    public void onGetMaProportion(float scale) {

    }

	/**
	 * Shows the torch button if supported and stops the ray; the ray is stopped only when
	 * torchView exists.
	 */
	@Override
	public final void onCameraClosed() {
		if (this.torchView != null) {
			this.torchView.showIfSupported();
			if (this.scanRayView != null) {
				this.scanRayView.stopScanAnimation();
			}
		}
	}

	/**
	 * Acts only when there is no fragment or its torch is off: it restarts the ray if the torch
	 * view is visible, then hides the torch view.
	 */
	@Override
	public final void onFlashOn() {
		if ((fragment == null) || (!fragment.isTorchOn())) {
			if (this.torchView.getVisibility() == View.VISIBLE) {
				this.scanRayView.startScanAnimation();
			}
			if (this.torchView != null) {
				this.torchView.hideTorch();
			}
		}
	}
	
    /**
     * Syncs the torch icon with the callback's actual flash state; nothing happens without a
     * callback.
     */
    public final void onTorchClick() {
        if (topViewCallback != null) {
    		// set torch View
        	setTorch(topViewCallback.isFlashOn());
        }
    }
}
