/*
 * Torch button that checks once per instance whether the device may show it, then shows or hides
 * itself, running logging tasks on BackgroundExecutor and, inside MainCaptureActivity, starting or
 * stopping the controller keyed by GrayOpenTorchValue. setTorchOn only swaps icon and label;
 * clicks are logged and passed to a TorchClickListener.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.alipay.mobile.scan.util.ScanClickLogTaskV2;
import com.alipay.mobile.scan.util.ScanAutoHideTorchHintLogTask;
import com.alipay.mobile.scan.util.ScanAutoShowTorchHintLogTask;
import com.alipay.mobile.scan.util.ScanExposureLogTaskV2;
import com.alipay.phone.scancode.config2.DrawableRes;
import com.alipay.phone.scancode.config2.StringRes;
import com.alipay.phone.scancode.compat.DeviceConfig;
import com.alipay.phone.scancode.model.GrayTorchKey;
import com.alipay.phone.scancode.model.GrayTorchParameters;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class TorchView extends TextView implements View.OnClickListener {
  public TorchView(Context context) {
    this(context, null);
  }

  public TorchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(this);
    torchConfig = new DeviceConfig();
    torchStatus = -1;
}

  public final void showIfSupported() {
    // Stays true unless a cached answer, blacklist entry or config service decides otherwise.
    boolean supported = true;
    DeviceConfig config = torchConfig;

    // Without a config service the torch is treated as supported and nothing is cached
    do {
      // A cached answer is reused, and it is also how the loop ends after the remote check stores
      // one.
      if (config.binarizeSupported != null) {
        supported = config.binarizeSupported.booleanValue();
        break;
      }
      // The device id has the form manufacturer/model.
      String deviceId = Build.MANUFACTURER + "/" + Build.MODEL;
      if (config.blacklist.contains(deviceId)) {
        supported = false;
        config.binarizeSupported = Boolean.valueOf(supported);
        break;
      }
      if (config.configService == null) {
        break;
      }
      String deviceBlackList = config.configService.getConfig("torch_black_list");
      // Remote entries must be wrapped in colons: a list :M/A1:M/B2: matches device id M/B2 but
      // not M/B.
      if (deviceBlackList == null || !deviceBlackList.contains(":" + deviceId + ":")) {
        supported = true;
      } else {
        supported = false;
      }
      // No break follows, so the loop runs again and leaves through the cached-answer check.
      config.binarizeSupported = Boolean.valueOf(supported);
    } while (true);

    // An already visible view returns here, so the exposure logs and startController do not
    // repeat.
    if (!supported || getVisibility() == View.VISIBLE) {
      return;
    }

    // 曝光点
    ScanExposureLogTaskV2 scan2 =
        new ScanExposureLogTaskV2();
    BackgroundExecutor.execute(scan2);
    ScanAutoShowTorchHintLogTask hintLogTask = new ScanAutoShowTorchHintLogTask();
    BackgroundExecutor.execute(hintLogTask);

    setVisibility(View.VISIBLE);
    if (getContext() != null && getContext() instanceof MainCaptureActivity) {
      ((MainCaptureActivity) getContext()).startController(GrayTorchKey.GrayOpenTorchValue);
    }
  }

  public final void setTorchOn(boolean flag) {
    Resources resources = getResources();
    int iconViewId;
    if (flag) {
      iconViewId = DrawableRes.torch_on;
    } else {
      iconViewId = DrawableRes.torch_off;
    }
    Drawable mTorchDrawable = resources.getDrawable(iconViewId);
    // The icon goes above the text; torchStatus is not touched.
    setCompoundDrawablesWithIntrinsicBounds(null, mTorchDrawable, null, null);

    resources = getResources();
    int textViewId;
    if (flag) {
      textViewId = StringRes.close_torch;
    } else {
      textViewId = StringRes.open_torch;
    }
    CharSequence desc = resources.getText(textViewId);
    this.setText(desc);
    // The same string serves as visible label and accessibility description.
    this.setContentDescription(desc);
  }

  public final void hideTorch() {
    // Runs only while VISIBLE, so a view that is INVISIBLE stays so and stopController is not
    // called.
    if (getVisibility() != View.VISIBLE) {
      return;
    }

    // 曝光点
    BackgroundExecutor.execute(new ScanAutoHideTorchHintLogTask());

    setVisibility(View.GONE);
    if (getContext() != null && getContext() instanceof MainCaptureActivity) {
      ((MainCaptureActivity) getContext()).stopController(GrayTorchKey.GrayOpenTorchValue);
    }
}

  @Override
  public void onClick(View v) {
    // click log
    BackgroundExecutor.execute(new ScanClickLogTaskV2());
    if (clickListener != null) {
        clickListener.onTorchClick();
    }
}

  public void setOnTorchClickListener(TorchClickListener clickListener) {
      this.clickListener = clickListener;
  }

  public int torchStatus;
  private TorchClickListener clickListener;
  private DeviceConfig torchConfig;
  public GrayTorchParameters torchTracker;
}
