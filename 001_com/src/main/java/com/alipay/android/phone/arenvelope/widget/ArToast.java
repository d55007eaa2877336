/*
 * Shows a custom-layout toast with the given text and duration, reusing one cached Toast until the
 * garbage collector clears it. Empty text shows nothing, and any error during display is logged
 * instead of thrown.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.lang.ref.WeakReference;

public class ArToast
{
  private static final String TAG = "ArToast";
  /**
   * Weak, so the cached toast can be collected; once it is cleared, the next show builds a new
   * one.
   */
  private static WeakReference<Toast> toastRef = null;

  public ArToast()
  {
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  public static void show(Context context, String text, int duration)
  {
    Toast toast = null;
    LogCatLog.d("ArToast", "show:" + text);
    if (TextUtils.isEmpty(text))
      return;
    try
    {
      if (toastRef != null)
        toast = toastRef.get();
      // Reuse the cached toast while it is still alive
      if (toast == null)
      {
        // The layout is inflated with the caller's context while the Toast itself is built on the
        // application context.
        View view = LayoutInflater.from(context).inflate(R.layout.ar_toast_view, null);
        toast = new Toast(AlipayApplication.getInstance().getApplicationContext());
        toast.setView(view);
        toastRef = new WeakReference<Toast>(toast);
      }
      ((TextView)toast.getView().findViewById(16908299)).setText(text);
      toast.setDuration(duration);
      toast.setGravity(17, 0, 0);
      toast.show();
    }
    catch (Throwable e)
    {
      LogCatLog.e("ArToast", "show error:" + e.getMessage());
    }
  }
}
