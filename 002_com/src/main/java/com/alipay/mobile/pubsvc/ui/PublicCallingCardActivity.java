/*
 * Shows a public account's QR card. onCreate reads the account name, QR image URL, avatar URL and
 * action URL from the intent extras, sets up the title bar and QR view, and then starts loading
 * both images in the background through MultimediaImageService. The title bar's right button, a
 * long press on the QR image, and the button under the code each get a listener object that holds
 * this activity. The static helpers also take the activity and read its package-visible fields.
 * They switch between the card and the network-error tip, show the save dialog or toasts on the UI
 * thread, copy the QR bitmap onto a white background and save it on an IO executor, or build a
 * share token for ShareTokenService.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenData;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.profession.AUQRCodeView;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.publicsvc.ppchat.proguard.R;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PublicCallingCardActivity
  extends BaseActivity
{
  AUTitleBar titleBar;
  APFlowTipView tipView;
  AUQRCodeView qrCodeView;
  /**
   * Set from the extras in onCreate; it stays null if the extras are absent or the key is missing.
   */
  String publicName;
  /**
   * Read only by loadQrImage; when it is null or empty, no QR image is ever requested.
   */
  private String qrUrl;
  String avatarUrl;
  String actionUrl;
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.pub_qr_calling_card);
    
    this.titleBar = ((AUTitleBar) findViewById(R.id.calling_card_bar));
    this.tipView = ((APFlowTipView) findViewById(R.id.pp_noNetResult));
    this.qrCodeView = ((AUQRCodeView) findViewById(R.id.qr_code_view));
    
    Intent intent = getIntent();
    // When getExtras() returns null, the first getString throws, the catch logs it, and all four
    // fields stay null. The screen is still built from the null values.
    try {
      this.publicName = intent.getExtras().getString("publicName");
      this.qrUrl = intent.getExtras().getString("qrUrl");
      this.avatarUrl = intent.getExtras().getString("avatarUrl");
      this.actionUrl = intent.getExtras().getString("publicActionUrl");
    } catch (Exception e) {
      LogCatUtil.error("publicPlatform", e);
    }
    
    this.titleBar.setTitleText(getString(R.string.pub_setting_qcard));
    Drawable drawable = getResources().getDrawable(R.drawable.selector_titlebar_more_blue);
    this.titleBar.setRightButtonIcon(drawable);
    
    // The listener object holds this activity so it can reach the static helpers below.
    this.titleBar.getRightButton().setOnClickListener(new CallingCardClickListener(this));
    
    // May receive null when the extras were missing.
    this.qrCodeView.setAvatarName(this.publicName);
    this.qrCodeView.setCodeInfo(null, getResources().getString(R.string.publiccallingcard_qr_tip));
    this.qrCodeView.setButtonInfo(getResources().getString(R.string.publiccallingcard_create_zhi), getResources().getString(R.string.publiccallingcard_create_zhi_desc));
    
    // Both loads are asynchronous, so the image views may still be empty when the listeners below
    // are attached.
    loadQrImage();
    
    loadAvatar();
    
    this.qrCodeView.getCodeImage().setOnLongClickListener(new CallingCardLongClickListener(this));
    
    this.qrCodeView.getButton().setOnClickListener(new CallingCardRefreshListener(this));
  }

  /**
   * Skipped when qrUrl is null or empty. The target size is 250dp converted to pixels for the
   * current display, about 750 by 750 at density 3.0. The result is reported to
   * QrImageDownloadCallback, and the last argument tags the request with the business name.
   */
  final void loadQrImage() {
    if (!TextUtils.isEmpty(this.qrUrl)) {
      MultimediaImageService multimediaImageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
      int px = DensityUtil.dip2px(this, 250.0F);
      
      multimediaImageService.loadImage(this.qrUrl, this.qrCodeView.getCodeImage(), null, new QrImageDownloadCallback(this), px, px, null, "public_platform");
    }
  }

  /**
   * The avatar is 80dp square, and the default icon is passed as the placeholder drawable. No
   * callback is passed, so the outcome is not reported to this activity.
   */
  final void loadAvatar() {
    if (!TextUtils.isEmpty(this.avatarUrl)) {
      MultimediaImageService multimediaImageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
      int px = DensityUtil.dip2px(this, 80.0F);
      
      multimediaImageService.loadImage(this.avatarUrl, this.qrCodeView.getAvatarImage(), getResources().getDrawable(R.drawable.public_platform_default_icon), px, px, "public_platform");
    }
  }

  /**
   * Item 0 is "save QR" and item 1 is "cancel". DialogItemClickListener receives the clicked
   * position in that order.
   */
  static void showSaveQrDialog(PublicCallingCardActivity activity) {
    ArrayList<String> list = new ArrayList<>();
    list.add(activity.getResources().getString(R.string.publiccallingcard_save_qr));
    list.add(activity.getResources().getString(R.string.cancel));
    AUListDialog dialog = new AUListDialog(activity, list);
    dialog.setOnItemClickListener(new DialogItemClickListener(activity));
    dialog.show();
  }

  /**
   * Posting through runOnUiThread lets callers on background threads, such as download or save
   * callbacks, show a toast.
   */
  static void showToast(PublicCallingCardActivity activity, int type, String message) {
    activity.runOnUiThread(new ToastRunnable(activity, type, message));
  }

  // Shows the QR card when loaded, otherwise the network error tip.
  static void setContentVisible(PublicCallingCardActivity activity, boolean visible) {
    if (visible) {
      activity.tipView.setVisibility(View.GONE);
      activity.qrCodeView.setVisibility(View.VISIBLE);
      // The right button is set INVISIBLE rather than GONE in the else branch, so it keeps its
      // space in the title bar while the error tip shows.
      if (activity.titleBar.getRightButton() != null) {
        activity.titleBar.getRightButton().setVisibility(View.VISIBLE);
      }
    } else {
      activity.tipView.setVisibility(View.VISIBLE);
      activity.qrCodeView.setVisibility(View.GONE);
      if (activity.titleBar.getRightButton() != null) {
        activity.titleBar.getRightButton().setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * The share token's second button carries actionUrl as its action, while the cancel button has
   * an empty action. The icon is avatarUrl with a pixel width of 75dp filled in. The localized
   * description has publicName substituted into it. The service result comes back through
   * ShareTokenCallbackImpl.
   */
  static void shareCallingCard(PublicCallingCardActivity activity) {
    ShareTokenService service = (ShareTokenService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ShareTokenService.class.getName());
    ShareTokenData data = new ShareTokenData();
    data.shareTitle = activity.getString(R.string.publiccallingcard_save_qr_success);
    data.title = activity.publicName;
    data.desc = activity.getString(R.string.share_token_desc);
    data.btn1 = activity.getString(R.string.share_token_cancel);
    data.btn1A = "";
    data.btn2 = activity.getString(R.string.share_token_ok);
    data.btn2A = activity.actionUrl;
    data.icon = PubSvcUtil.fillPixelWidth(activity.avatarUrl, String.valueOf(DensityUtil.dip2px(activity, 75.0F)));
    data.bizType = "MY_LIFE";
    data.bizInfo = new HashMap<>();
    data.bizInfo.put("preContent", String.format(activity.getString(R.string.publiccallingcard_zhi_desc), activity.publicName));
    data.bizInfo.put("endContent", "");
    service.shareTokenwithShareData(data, new ShareTokenCallbackImpl(activity));
  }

  static void postUiUpdate(PublicCallingCardActivity activity) {
    activity.runOnUiThread(new NetworkErrorRunnable2(activity));
  }

  /**
   * The retry action on the error tip reuses CallingCardRefreshListener, the same listener as the
   * button under the code.
   */
  static void setRetryAction(PublicCallingCardActivity activity) {
    activity.tipView.setAction(activity.getResources().getString(com.alipay.mobile.base.commonbiz.R.string.tryAgin), new CallingCardRefreshListener(activity));
  }

  static void saveQrImage(PublicCallingCardActivity activity) {
    // A result of 0 is PERMISSION_GRANTED. Any other value only shows an alert explaining that
    // saving is denied, and nothing is written.
    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
      LoggerFactory.getTraceLogger().info("publicPlatform", "requestPermissions WRITE_EXTERNAL_STORAGE");
      String message = activity.getResources().getString(R.string.publiccallingcard_save_qr_deny);
      String confirm = activity.getResources().getString(R.string.pub_confirm);
      activity.alert(null, message, confirm, new DialogDismissListener(activity), null, null);
    } else {
      Drawable drawable = activity.qrCodeView.getCodeImage().getDrawable();
      // Only a BitmapDrawable can be copied. If the QR code has not loaded yet, or the view holds
      // another drawable type, nothing happens.
      if (drawable instanceof BitmapDrawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Paint a white background under the QR code so the saved image is not transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(output);
        canvas.drawRect(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight(), paint);
        // The bitmap is drawn after the white rectangle so that its transparent pixels show white.
        // Drawing in the reverse order would cover the code.
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        TaskScheduleService service = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // If TaskScheduleService is not found, the save is skipped. Otherwise the file write runs
        // on the IO executor, off the UI thread.
        if (service != null) {
          service.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new BitmapSaveRunnable(activity, output, activity));
        }
      }
    }
  }

}
