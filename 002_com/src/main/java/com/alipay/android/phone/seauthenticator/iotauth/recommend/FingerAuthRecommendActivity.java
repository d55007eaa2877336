package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.widget.Button;
import android.widget.TextView;
import com.alipay.android.phone.seauthenticator.iotauth.R;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.seauthenticator.iotauth.AlipayWalletIOTUtils;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorFactory;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.IAuthenticator;
import com.alipay.security.mobile.util.AlipayWalletUtil;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class FingerAuthRecommendActivity
  extends BaseActivity
{
  public static H5BridgeContext h5Context;
  String h5Event;
  private TextView highlightText;
  FingerTouchSensorReceiver receiver;
  private Button openButton;
  int retryCount = 2;
  private Timer timer;
  private static void sendViewAppearResult() {
    Map resultMap = new HashMap();
    resultMap.put("result", "viewappear");
    h5Context.sendBridgeResult(new JSONObject(resultMap));
  }

  final FingerprintDialog dialog;
  IAuthenticator authenticator;
  AuthenticatorCallback callback;
  String tag = "RecommendActivity";
  String userId;
  Context context;

  public FingerAuthRecommendActivity()  {
    dialog = new FingerprintDialog(FingerprintDialog.VertifyEnum.OPEN);
  }

  static int initAuthenticator(FingerAuthRecommendActivity activity, Context context, String data) {
    activity.authenticator = AuthenticatorFactory.create(context, 1);
    return activity.authenticator.init(context, new FingerprintAuthCallback(activity), data);
  }

  // Binds the authenticator to the dialog and shows it on the UI thread
  static FingerprintDialog showDialog(Activity activity, FingerprintDialog fingerprintDialog, IAuthenticator fingerprintAuthenticator) {
    if (fingerprintDialog != null) {
      String tips = "请验证指纹";
      fingerprintDialog.authenticator = fingerprintAuthenticator;
      activity.runOnUiThread(new ShowDialogTask(fingerprintDialog, activity, tips));
    }
    return fingerprintDialog;
  }

  // Returns the retry count before decrementing it
  static int getAndDecrementRetryCount(FingerAuthRecommendActivity activity) {
    int count = activity.retryCount;
    activity.retryCount = count - 1;
    return count;
  }

  static int resetRetryCount(FingerAuthRecommendActivity activity) {
    activity.retryCount = 2;
    return activity.retryCount;
  }

  public final void startAuthentication()  {
    new Thread(new AuthenticationTask(this)).start();
  }

  public final void scheduleRetry(int delay)  {
    removeTimer();
    timer = new Timer();
    timer.schedule(new FinishTask(this), delay);
  }

  // Cancels the finish task scheduled last, if any
  public final void removeTimer()  {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  public final void postMessage(String message)  {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    mainHandler.post(new ToastShower(this, message));
  }

  public void onBackPressed() {
    super.onBackPressed();
    sendViewAppearResult();
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_finger_auth_recommend);
    this.highlightText = ((TextView) findViewById(R.id.highLightText));
    this.openButton = ((Button) findViewById(R.id.openFPay));
    this.context = this;
    try {
      String str = new String(Base64.decode(getIntent().getStringExtra("h5Event"), 8), Charset.forName("UTF8"));
      this.h5Event = str;
      this.userId = AlipayWalletIOTUtils.getCurrentUserId();
    } catch (Exception e) {
      AuthenticatorLOG.fpInfo(this.tag + e.toString());
    }

    SpannableString agreementText = new SpannableString("我已阅读并同意《指纹支付相关协议》");
    agreementText.setSpan(new AbsoluteSizeSpan(15, true), 0, 17, 33);
    agreementText.setSpan(new AbsoluteSizeSpan(15, true), 0, 17, 33);
    agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), 0, 7, 33);
    agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#108EE9")), 7, 17, 33);

    AgreementSpan protocolSpan = new AgreementSpan(this);
    agreementText.setSpan(protocolSpan, 7, 17, 17);
    this.highlightText.setText(agreementText);
    this.highlightText.setMovementMethod(LinkMovementMethod.getInstance());

    ActivityHolder holder = new ActivityHolder(this);
    this.openButton.setOnClickListener(holder);

    AlipayWalletUtil.logStub(769, 0L, "DESC:ENTER", "");
  }

  protected void onDestroy() {
    super.onDestroy();
    removeTimer();
    unregisterReceiver(this.receiver);
    sendViewAppearResult();
  }

  protected void onPause()  {
    super.onPause();
  }

  protected void onStop()  {
    super.onStop();
    if (this.authenticator != null) {
      this.authenticator.cancel();
    }
    this.dialog.dismiss();
  }
}
