/*
 * Shows a group's QR code and lets the user share it or save it to the album. initData reads the
 * group id, name and icon from the launching intent, fills the header, and builds the pop menu and
 * save button. It then shows a cached code through the presenter, or a progress dialog if there is
 * none, and always sends a create-QR-code RPC. The presenter reports back through onQrCodeCreated,
 * which toasts any memo, and onQrCodeRequested, which loads the image into qrCodeImage.
 * onQrCodeLoaded then reveals the save button and closes the dialog. The static helpers screenshot
 * qrCodeLayout, round its corners and write a JPEG, which is then either shared through the chat
 * service or inserted into the media store.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore.Images.Media;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.presenter.QrCodeCacheReader;
import com.alipay.mobile.group.proguard.presenter.CreateQrCodeCallback;
import com.alipay.mobile.group.proguard.community.CreateQrCodeRunnable;
import com.alipay.mobile.group.proguard.community.CreateQrCodeSubscriber;
import com.alipay.mobile.group.proguard.community.CreateQrCodeModel;
import com.alipay.mobile.group.proguard.f.CommunityQrCodeView;
import com.alipay.mobile.group.util.ScreenShotUtil2;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobilecommunity.common.service.rpc.req.CommunityCreateQrCodeReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.CommunityCreateQrCodeResp;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The view fields are assigned by a subclass before initData runs, and initData dereferences
 * nameText, iconImage and titleBar without null checks, so binding must come first.
 */
public class GroupQrCodeActivity extends BaseActivity implements CommunityQrCodeView {
    /**
     * 用于延迟执行任务
     */
    private Handler handler = new Handler();

    /**
     * 创建二维码的presenter
     */
    private QrCodeCacheReader presenter;

    /**
     * 二维码区域
     */
    protected APRelativeLayout qrCodeLayout;

    /**
     * 群名字
     */
    protected APTextView nameText;

    /**
     * 保存按钮
     */
    protected TextView saveButton;

    /**
     * popmenu
     */
    APPopMenu popMenu;

    /**
     * 群二维码图片
     */
    protected APImageView qrCodeImage;

    /**
     * 群头像
     */
    protected APImageView iconImage;

    /**
     * 群顶部titleBar
     */
    protected APTitleBar titleBar;

    /**
     * 二维码过期时间
     */
    protected APTextView expireDateText;

    // 群id
    String groupId;

    /**
     * 图片服务
     */
    private MultimediaImageService imageService;

    /**
     * Returns null for null input. Otherwise it returns a new ARGB_8888 bitmap of the same size
     * whose pixels outside a rounded rectangle of radius 10 are transparent. For example, a
     * 300x300 capture gives a 300x300 result with each corner cut by a 10-pixel arc.
     */
    private static Bitmap roundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        } else {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            float roundPx = 10.0f;

            paint.setAntiAlias(true);
            // Clearing to fully transparent leaves alpha 0 outside the rounded shape, and SRC_IN
            // keeps that area transparent.
            canvas.drawARGB(0, 0, 0, 0);
            // Only the alpha of this mask matters: SRC_IN replaces its colour with the source
            // bitmap's pixels.
            paint.setColor(-12434878);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            // The transfer mode must be set after the mask is drawn and before the source is
            // drawn, so that only the second draw is clipped to the mask.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        }
    }

    // 将时间戳按当前语言环境格式化为日期
    static String formatDate(GroupQrCodeActivity activity, long time) {
        // The calendar uses the activity's configured locale, and time is read as milliseconds
        // since the epoch. The output pattern is fixed: a four-digit year, then a two-digit month
        // and day, with literal separators.
        Calendar calendar = Calendar.getInstance(activity.getResources().getConfiguration().locale);
        calendar.setTimeInMillis(time);
        return DateFormat.format("yyyy\u5e74MM\u6708dd\u65e5", calendar).toString();
    }

    // 将二维码区域截图保存后分享给好友
    static void shareToFriend(GroupQrCodeActivity activity) {
        // roundBitmap passes a null capture through unchanged, so this single check covers both a
        // failed capture and the rounding step.
        Bitmap bitmap = roundBitmap(ScreenShotUtil2.captureView(activity.qrCodeLayout));
        if (bitmap == null) {
            LoggerFactory.getTraceLogger().error("GroupQrCodeActivity", "mShareToChat bitmap == null");
        } else {
            // The millisecond timestamp gives each share its own file under "qr". A null file ends
            // the share with nothing logged.
            File file = ScreenShotUtil2.saveBitmap(bitmap, "qr", "qr_" + System.currentTimeMillis() + ".jpg");
            if (file != null) {
                String path = file.getAbsolutePath();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                SocialSdkChatService chatService =
                    (SocialSdkChatService) MicroServiceUtil.getExtServiceByInterface(SocialSdkChatService.class);
                ShareModel model = new ShareModel();
                // The width and height come from the rounded bitmap, which is the same size as the
                // captured layout.
                model.setType(2);
                model.setBigImage(path);
                model.setImageWidth(width);
                model.setImageHeight(height);
                chatService.shareMessage(model, true, new GroupQrCodeShareCallback(activity), null);
            }
        }
    }

    // 将二维码区域截图保存到相册, 空间不足时提示
    static void saveToAlbum(GroupQrCodeActivity activity) {
        // The threshold is compared against ScreenShotUtil2's unit (KB). Only a result above 100
        // counts as enough space.
        boolean hasSpace = ScreenShotUtil2.getAvailableSpaceKb() > 100;
        // Nothing is captured or saved when space is short; the alert has a single positive
        // button.
        if (!hasSpace) {
            String message = activity.getString(GroupStringIds.album_donot_have_space);
            String positive = activity.getString(GroupStringIds.knows);
            activity.alert(null, message, positive, new GroupQrCodeDialogClickListener(activity), null, null);
        } else {
            File file = ScreenShotUtil2.saveBitmap(roundBitmap(ScreenShotUtil2.captureView(activity.qrCodeLayout)), "qr",
                "qr_" + System.currentTimeMillis() + ".jpg");
            if (file != null) {
                try {
                    // The toast and scan broadcast below run whether or not this insert throws,
                    // because the catch only logs.
                    Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                } catch (FileNotFoundException e) {
                    LoggerFactory.getTraceLogger().error("GroupQrCodeActivity", e.getMessage());
                }
                activity.toast(activity.getString(GroupStringIds.had_save_to_album), Toast.LENGTH_SHORT);
                // Asks the media scanner to index the saved file through a file URI.
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.parse("file://" + file.getAbsolutePath())));
            }
        }
    }

    protected final void initData() {
        // The presenter is constructed with the app cast to GroupApp, so any other app type closes
        // the screen before anything is set up.
        if (!(mApp instanceof GroupApp)) {
            LogCatUtil.error("GroupQrCodeActivity", "current mApp is not GroupApp, so finish");
            finish();
            return;
        }
        // 初始化presenter
        presenter = new QrCodeCacheReader(this, this, (GroupApp)mApp);
        // 设置群头像、名字和二维码相关
        Intent intent = getIntent();
        // Returning here leaves the presenter created but sends no RPC and sets no views.
        if (null == intent) {
            return;
        }
        String name = null;
        String icon = null;
        // Any exception while reading the extras stops setup before the name is set or the RPC is
        // sent.
        try {
            groupId = intent.getStringExtra("key_group_id");
            name = intent.getStringExtra("key_group_name");
            icon = intent.getStringExtra("key_group_icon");
        } catch (Exception e) {
            return;
        }
        nameText.setText(name);

        // imageService is assigned only here, and onQrCodeRequested needs it, so this must run
        // before the presenter reports a URL.
        imageService = (MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(MultimediaImageService.class.getName());
        imageService
            .loadImage(icon, iconImage, getResources().getDrawable(DrawableRes.group_default_logo), "wallet_group");

        // 设置二维码区域的popmenu
        popMenu = new APPopMenu(this, new ArrayList<PopMenuItem>());
        ArrayList<PopMenuItem> menuDataList = new ArrayList<PopMenuItem>(2);
        menuDataList.add(new PopMenuItem(getString(GroupStringIds.share_to_alipay_friend), null));
        menuDataList.add(new PopMenuItem(getString(GroupStringIds.save_to_album), null));
        popMenu.setData(menuDataList);

        // The generic button is hidden now but already has its icon and listener.
        titleBar.setGenericButtonVisiable(false);
        titleBar.setGenericButtonIconResource(DrawableRes.more_btn_selector);
        titleBar.setGenericButtonListener(new GroupQrCodeMenuClickListener(this));

        popMenu.setOnItemClickListener(new GroupQrCodeMenuItemClickListener(this));

        // The save button stays invisible until onQrCodeLoaded shows it.
        if (null != saveButton) {
            saveButton.setVisibility(View.INVISIBLE);
            saveButton.setOnClickListener(new GroupQrCodeSaveClickListener(this));
        }

        // A cached code skips the progress dialog. The RPC below is sent in both cases.
        if (presenter.showCachedQrCode(groupId)) {
            // do nothing
        } else {
            showProgressDialog(null);
        }

        // 请求创建二维码
        CommunityCreateQrCodeReq req = new CommunityCreateQrCodeReq();
        req.communityId = groupId;
        CreateQrCodeModel rpcManager = presenter.qrCodeHelper;
        ActivityResponsable responsable = presenter.responsable;
        CreateQrCodeCallback callback = new CreateQrCodeCallback(presenter, req);
        RpcRunConfig config = new RpcRunConfig();
        // Blocking loading is used with network-error and warning display turned off.
        config.loadingMode = LoadingMode.BLOCK_LOADING;
        config.showNetError = false;
        config.showWarn = false;
        CreateQrCodeRunnable rpcRunnable = new CreateQrCodeRunnable(rpcManager, (byte) 0);
        CreateQrCodeSubscriber subscriber = new CreateQrCodeSubscriber(rpcManager, responsable, callback);
        BaseRpcResultProcessor resultProcessor = rpcManager.processor;
        // The request is run using the runnable, subscriber and processor built from the
        // presenter's RPC helper. The callback holds both the presenter and the request.
        RpcRunner.runWithProcessor(config, rpcRunnable, subscriber, resultProcessor, req);
    }


    @Override
    public void onQrCodeCreated(CommunityCreateQrCodeResp response) {
        // 创建二维码后的显示
        if (response != null) {
            // A null response or an empty memo produces no toast.
            if (StringUtils.isNotEmpty(response.memo)) {
                toast(response.memo, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onQrCodeRequested(String url, long timestampSinceEpoch) {
        APImageLoadRequest request = new APImageLoadRequest();
        request.callback = new GroupQrCodeDownloadCallback(this, url);
        request.path = url;
        request.width = 0;
        request.height = 0;
        request.imageView = qrCodeImage;
        // The current drawable becomes the placeholder, so a cached code stays visible while the
        // new one loads.
        Drawable defaultDrawable = qrCodeImage == null ? null : qrCodeImage.getDrawable();
        request.defaultDrawable = defaultDrawable;
        // The timestamp is passed only to the displayer and is not used anywhere else here.
        request.displayer = new GroupQrCodeDisplayer(this, timestampSinceEpoch);
        imageService.loadImage(request, "wallet_group");
    }

    /**
     * Ends the progress dialog opened in initData, if one was shown.
     */
    protected void onQrCodeLoaded() {
        saveButton.setVisibility(View.VISIBLE);
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The soft-input task runs one second after every resume, on the thread that created the
        // handler.
        handler.postDelayed(new GroupQrCodeSoftInputTask(this), 1_000);
    }
}
