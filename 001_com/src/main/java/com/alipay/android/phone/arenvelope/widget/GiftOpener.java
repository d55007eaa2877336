/*
 * Starts a gift-receiving flow in another app and turns the result bundle that comes back into
 * listener callbacks, notice dialogs or toasts. startOpenGift records the location and registers a
 * local broadcast receiver for the open-finish action. It then launches the target app with a
 * bundle built from the model info. handleGiftOpen reads a result bundle and takes exactly one
 * branch, checked in a fixed order: silent result, follow-up action, known result code, then the
 * success flag. The listener, the last notice dialog, the gift amount and the merchant crowd
 * number are kept in fields across calls, and the receiver stays registered until quit.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.giftprod.biz.ar.crowd.rpc.model.ArModelInfo;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.amap.api.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftOpener
{
  /**
   * Values for scenario. doReceiveGift sends prevBiz "ar" only when scenario is 0 and "search" for
   * any other value.
   */
  public static final int SCENARIO_AR = 0;
  public static final int SCENARIO_SEARCH = 1;
  private static final String TAG = "GiftOpener";
  /**
   * Keys read from the result bundle in handleGiftOpen. KEY_GIFT_RESULT_CODE and KEY_RESULT_CODE
   * hold the same string, so both name one entry.
   */
  public static final String KEY_GIFT_ID = "giftId";
  public static final String KEY_GIFT_AMOUNT = "giftAmount";
  public static final String KEY_GIFT_RESULT_CODE = "resultCode";
  public static final String KEY_GIFT_LOCATION_NAME = "locationName";
  public static final String KEY_GIFT_FOLLOW_ACTION = "followAction";
  public static final String KEY_GIFT_RESULT_SILENCE = "isSilence";
  public static final String KEY_GIFT_RESULT_MERCHANT_CROWDNO = "merchantCrowdNo";
  public static final String KEY_RESULT_VIEW = "resultView";
  public static final String KEY_RESULT_CODE = "resultCode";
  public static final String KEY_RESULT_SUCCESS = "success";
  public static final String KEY_IS_FIND_END = "isFindGiftEnd";
  public static final String KEY_CALLER = "caller";
  public static final String KEY_AD_CAMPTYPE = "campType";
  public static final String KEY_AD_CAMPNAME = "campName";
  public static final String KEY_AD_CAMPINFO = "campInfo";
  public static final String KEY_AD_CAMPLOGO = "campLogo";
  public static final String KEY_AD_ACTIONTIP = "actionTip";
  /**
   * The local broadcast action that registerReceiver filters on, written there as the same
   * literal.
   */
  public static final String BROADCAST_AR_COUPON_OPEN_FINISH = "action_ar_coupon_open_finish";
  public static final String BROADCAST_AR_COUPON_OPEN_DATA_KEY = "rpcData";
  /**
   * Result codes that handleResultCode turns into notice dialogs. Each group gets its own button
   * listener, and handleGiftOpen then reports RESULT_EXIT.
   */
  public static final String RESULT_CODE_ALREADY_RECEIVED = "1321";
  public static final String RESULT_CODE_EXHAUSTED = "1322";
  public static final String RESULT_CODE_EXPIRED = "1320";
  public static final String CROWD_OUT_DATE_BCZ_AUTH = "1348";
  public static final String RESULT_CODE_AR_ALREADY_RECEIVED = "3025";
  public static final String RESULT_CODE_IDENTITY_LIMIT = "1352";
  Context context;
  /**
   * Bound to the main looper, so follow-action tasks posted through it run on the UI thread
   * whatever thread handleGiftOpen runs on.
   */
  private Handler handler;
  GiftOpenListener giftOpenListener;
  private LocalBroadcastManager localBroadcastManager;
  private BroadcastReceiver broadcastReceiver;
  /**
   * Set by startOpenGift. When non-null, handleGiftOpen reports the open result with these
   * coordinates.
   */
  private LatLng lbsLocation;
  /**
   * The last dialog built by showNoticeDialog. quit only drops the reference and does not dismiss
   * the dialog.
   */
  private Dialog noticeDialog;
  private String giftAmount;
  private String merchantCrowdNo;
  /**
   * Stays 0, which is SCENARIO_AR, when the one-argument constructor is used.
   */
  private int scenario;

  public GiftOpener(Context content)
  {
    this.context = content;
    this.handler = new Handler(Looper.getMainLooper());
    this.localBroadcastManager = LocalBroadcastManager.getInstance(content);
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public GiftOpener(Context content, int scenarioType)
  {
    this.context = content;
    this.scenario = scenarioType;
    this.handler = new Handler(Looper.getMainLooper());
    this.localBroadcastManager = LocalBroadcastManager.getInstance(content);
  }

  public Dialog getNoticeDialog()
  {
    return this.noticeDialog;
  }

  public void quit()
  {
    unregisterReceiver();
    this.noticeDialog = null;
  }

  public void setGiftOpenListener(GiftOpenListener giftOpenListener)
  {
    this.giftOpenListener = giftOpenListener;
  }

  /**
   * Returns early if a receiver already exists, so calling startOpenGift again does not register a
   * second one. The manager is fetched again if the field is null.
   */
  private void registerReceiver() {
    LogCatLog.d("GiftOpener", "registerReceiver");
    if (this.broadcastReceiver != null) {
      return;
    }
    if (this.localBroadcastManager == null) {
      this.localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
    }

    this.broadcastReceiver = new GiftOpenReceiver(this);

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("action_ar_coupon_open_finish");
    this.localBroadcastManager.registerReceiver(this.broadcastReceiver, intentFilter);
  }

  /**
   * The field is cleared even when nothing was registered, so the next registerReceiver builds a
   * fresh receiver.
   */
  private void unregisterReceiver() {
    LogCatLog.d("GiftOpener", "unregisterReceiver");
    if ((this.localBroadcastManager != null) && (this.broadcastReceiver != null)) {
      this.localBroadcastManager.unregisterReceiver(this.broadcastReceiver);
    }
    this.broadcastReceiver = null;
  }

  /**
   * Package-visible and final, so code in this package can hand it a result bundle. The location
   * report runs first and does not depend on the branch taken afterwards. A null bundle is logged
   * and produces no callback.
   */
  final void handleGiftOpen(Bundle bundle) {
    if (bundle == null) {
      LogCatLog.e("GiftOpener", "handle gift oopen error: bundle == null");
      return;
    }
    LogCatLog.d("GiftOpener", "handleGiftOpen bundle:" + bundle);
    String giftId = bundle.getString("giftId");
    String locationName = bundle.getString("locationName");
    // Kept in fields and overwritten on every call. A missing key gives null.
    this.giftAmount = bundle.getString("giftAmount");
    String resultView = bundle.getString("resultView");
    String resultCode = bundle.getString("resultCode");
    String followAction = bundle.getString("followAction");
    boolean isSilence = bundle.getBoolean("isSilence");
    this.merchantCrowdNo = bundle.getString("merchantCrowdNo");
    // A missing success flag counts as failure.
    boolean resultSuccess = bundle.getBoolean("success", false);
    LogCatLog.d("GiftOpener", "handle gift open resultSuccess:" + resultSuccess + ",resultCode:" + resultCode);
    Object adData = null;
    // Ad data is built only when the campInfo key exists. Otherwise adData stays null and
    // onGiftOpenSuccess receives null.
    if (bundle.containsKey("campInfo")) {
      adData = new AdDataObj();
      ((AdDataObj)adData).campType = bundle.getString("campType");
      ((AdDataObj)adData).campName = bundle.getString("campName");
      ((AdDataObj)adData).campInfo = bundle.getString("campInfo");
      ((AdDataObj)adData).campLogo = bundle.getString("campLogo");
      LogCatLog.d("GiftOpener", "adData.campType:" + ((AdDataObj)adData).campType);
      LogCatLog.d("GiftOpener", "adData.campName:" + ((AdDataObj)adData).campName);
      LogCatLog.d("GiftOpener", "adData.campInfo:" + ((AdDataObj)adData).campInfo);
      LogCatLog.d("GiftOpener", "adData.campLogo:" + ((AdDataObj)adData).campLogo);
      // actionTip is a nested Bundle keyed by the AdDataObj KEY_TIP_* strings. If it is missing or
      // null, all four tips stay null.
      if (bundle.containsKey("actionTip")) {
        Bundle actionTip = bundle.getBundle("actionTip");
        if (actionTip != null) {
          ((AdDataObj)adData).tipToReceive = actionTip.getString("toReceive");
          ((AdDataObj)adData).tipReceiving = actionTip.getString("receiving");
          ((AdDataObj)adData).tipReceivedSuc = actionTip.getString("receivedSuc");
          ((AdDataObj)adData).tipReceivedFail = actionTip.getString("receivedFail");
        }
      }
    }
    else {
      LogCatLog.d("GiftOpener", "campInfo not exist");
    }
    // Runs before any outcome branch. userId is null when no user info is available.
    if (this.lbsLocation != null) {
      UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
      String userId = userInfo == null ? null : userInfo.getUserId();
      EdgeUtils.postOpenGiftResultAction(userId, String.valueOf(this.lbsLocation.latitude), String.valueOf(this.lbsLocation.longitude), resultSuccess);
    }

    // Order matters. Example: a bundle with success true and resultCode "1322" reaches
    // handleResultCode, which shows the notice dialog; the listener gets RESULT_EXIT and
    // onGiftOpenSuccess is never called.
    if (isSilence) {
      if (this.giftOpenListener != null)
        this.giftOpenListener.onGiftOpenFail(resultView, ResultFailStatus.RESULT_ALLOW_RETRY);
      return;
    }
    // Any non-empty followAction ends the flow here, even when its JSON fails to parse.
    if (handleFollowAction(followAction)) {
      if (this.giftOpenListener != null)
        this.giftOpenListener.onGiftOpenFail(resultView, ResultFailStatus.RESULT_ALLOW_RETRY);
      return;
    }
    // Only the four known code groups return true. A null or unknown code falls through to the
    // success flag.
    if (handleResultCode(resultCode, resultView, this.giftAmount)) {
      if (this.giftOpenListener != null)
        this.giftOpenListener.onGiftOpenFail(resultView, ResultFailStatus.RESULT_EXIT);
      return;
    }
    // On failure the user first sees a toast and the listener gets onNoticeDialogCancelled, then
    // onGiftOpenFail.
    if (resultSuccess) {
      if (this.giftOpenListener != null)
        this.giftOpenListener.onGiftOpenSuccess(this.giftAmount, (AdDataObj)adData, this.merchantCrowdNo, giftId, locationName);
    }
    else {
      onFindFailed(resultView);
      if (this.giftOpenListener != null)
        this.giftOpenListener.onGiftOpenFail(resultView, ResultFailStatus.RESULT_ALLOW_RETRY);
    }
  }

  /**
   * Posts FollowActionTask with the "alert" object. That object is null when the JSON fails to
   * parse or has no alert key. Returns true whenever the string is non-empty, which stops the
   * caller.
   */
  private boolean handleFollowAction(String followAction)
  {
    if (!TextUtils.isEmpty(followAction)) {
      JSONObject alertJson = null;
      try {
        alertJson = new JSONObject(followAction).optJSONObject("alert");
      }
      catch (JSONException e) {
        LogCatLog.e("MiscUtil", "chargeFollowAction:" + e.getMessage());
      }
      this.handler.post(new FollowActionTask(this, alertJson));
      return true;
    }
    return false;
  }

  /**
   * Every matched group shows resultView as the message and the continue-find text on the button;
   * only the click listener differs between groups. giftAmount is used only in the log line.
   */
  private boolean handleResultCode(String resultCode, String resultView, String giftAmount) {
    LogCatLog.d("GiftOpener", "handleResultCode(" + resultCode + ", " + resultView + ", " + giftAmount + ")");
    if (resultCode != null) {
      // Both "already received" codes share the cancel-button handling.
      if (("1321".equals(resultCode)) || ("3025".equals(resultCode))) {
        showNoticeDialog(resultView, this.context.getString(R.string.find_gift_continue_find), new CancelButtonListener(this));

        return true; }
      if ("1322".equals(resultCode)) {
        showNoticeDialog(resultView, this.context.getString(R.string.find_gift_continue_find), new DismissButtonListener(this));

        return true; }
      // EXPIRED and CROWD_OUT_DATE_BCZ_AUTH share the exit-button handling.
      if (("1320".equals(resultCode)) || ("1348".equals(resultCode))) {
        showNoticeDialog(resultView, this.context.getString(R.string.find_gift_continue_find), new ExitButtonListener(this));

        return true; }
      if ("1352".equals(resultCode)) {
        showNoticeDialog(resultView, this.context.getString(R.string.find_gift_continue_find), new NoticeCloseListener(this));

        return true;
      }
    }
    return false;
  }

  /**
   * Uses the unknown_error text when the message is null or empty. If the toast throws, the error
   * is logged and onNoticeDialogCancelled is skipped.
   */
  private void onFindFailed(String errorMsg) {
    LogCatLog.d("GiftOpener", "onFindFailed errMsg:" + errorMsg);
    String ermsg = errorMsg;
    if (TextUtils.isEmpty(errorMsg)) {
      ermsg = this.context.getString(R.string.unknown_error);
    }
    try {
      ArToast.show(this.context, ermsg, 1);
      if (this.giftOpenListener != null)
        this.giftOpenListener.onNoticeDialogCancelled(ResultFailStatus.RESULT_ALLOW_RETRY);
    }
    catch (Throwable e)
    {
      LogCatLog.e("GiftOpener", "onFindFailed error:" + e.getMessage());
    }
  }

  /**
   * The dialog is stored before show, so getNoticeDialog returns it even if show throws. Because
   * it is not cancellable, the back key and outside taps cannot dismiss it; only its close and
   * action buttons respond. The button listener is wrapped in ChainedClickListener with this
   * opener. Any Throwable is logged and no callback is made.
   */
  private void showNoticeDialog(String message, String btnText, View.OnClickListener btnContinueFindListener) {
    try {
      ArNoticeDialog arNoticeDialog = new ArNoticeDialog(this.context);
      this.noticeDialog = arNoticeDialog;
      arNoticeDialog.setOnCloseListener(new EmptyClickListener(this));
      arNoticeDialog.setCancelable(false);
      arNoticeDialog.show(message, null, null, btnText, new ChainedClickListener(this, btnContinueFindListener));
    } catch (Throwable e) {
      LogCatLog.e("GiftOpener", e.getMessage(), e);
    }
  }

  /**
   * modelInfo must be non-null because its fields are read directly. Coordinates are added only
   * when a location is given, and securityId only when non-empty. locationPid and locationName are
   * always sent empty. The launch names the current top application's id as the source.
   */
  private void doReceiveGift(LatLng location, String picId, ArModelInfo modelInfo, String sParam, String securityId)
  {
    Bundle userIdBundle = new Bundle();
    userIdBundle.putBoolean("appClearTop", false);

    userIdBundle.putString("target", "arReceive");
    userIdBundle.putString("arType", modelInfo.type);
    userIdBundle.putString("crowdNo", modelInfo.bizNo);
    if (this.scenario == 0)
      userIdBundle.putString("prevBiz", "ar");
    else {
      userIdBundle.putString("prevBiz", "search");
    }

    userIdBundle.putString("sign", modelInfo.sign);
    userIdBundle.putString("picId", picId);
    userIdBundle.putString("locationPid", "");
    if (location != null) {
      userIdBundle.putDouble("locationLongitude", location.longitude);
      userIdBundle.putDouble("locationLatitude", location.latitude);
    }
    userIdBundle.putString("locationName", "");
    userIdBundle.putString("sParam", sParam);
    if (!TextUtils.isEmpty(securityId)) {
      userIdBundle.putString("securityId", securityId);
    }

    LogCatLog.d("GiftOpener", "doReceiveGift:" + userIdBundle);

    AlipayApplication.getInstance().getMicroApplicationContext().startApp(
        AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication().getAppId(),
        "88886666", userIdBundle);
  }

  /**
   * Same as the five-argument form, with no security id.
   */
  public void startOpenGift(LatLng lbsLocation, String picId, ArModelInfo modelInfo, String sParam)
  {
    startOpenGift(lbsLocation, picId, modelInfo, sParam, null);
  }

  /**
   * The receiver is registered before the launch, so it is already listening when the launched app
   * replies.
   */
  public void startOpenGift(LatLng lbsLocation, String picId, ArModelInfo modelInfo, String sParam, String securityId) {
    this.lbsLocation = lbsLocation;
    registerReceiver();
    doReceiveGift(lbsLocation, picId, modelInfo, sParam, securityId);
  }

  /**
   * Ad fields copied from the result bundle. Any field is null when the bundle lacks its key. The
   * KEY_TIP_* constants name keys inside the nested actionTip bundle.
   */
  public static class AdDataObj
  {
    public static final String KEY_TIP_TORECIIVE = "toReceive";
    public static final String KEY_TIP_RECIIVING = "receiving";
    public static final String KEY_TIP_RECIIVEDSUC = "receivedSuc";
    public static final String KEY_TIP_RECIIVEDFAIL = "receivedFail";
    public String campType;
    public String campName;
    public String campInfo;
    public String campLogo;
    public String tipToReceive;
    public String tipReceiving;
    public String tipReceivedSuc;
    public String tipReceivedFail;

    public AdDataObj()
    {
      // Never runs; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }
  }

  public interface GiftOpenListener
  {
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    /**
     * Called only when no earlier branch of handleGiftOpen took the result and the success flag is
     * true. adData may be null.
     */
    void onGiftOpenSuccess(String giftAmount, AdDataObj adData, String merchantCrowdNo, String giftId, String locationName);

    /**
     * onFindFailed calls this with RESULT_ALLOW_RETRY after showing the failure toast.
     */
    void onNoticeDialogCancelled(ResultFailStatus status);

    /**
     * resultView may be null when the bundle has no resultView entry.
     */
    void onGiftOpenFail(String resultView, ResultFailStatus status);
  }

  /**
   * handleGiftOpen sends RESULT_EXIT only after a known result code showed a notice dialog. Every
   * other failure path there sends RESULT_ALLOW_RETRY.
   */
  public enum ResultFailStatus
  {
    RESULT_ALLOW_RETRY, RESULT_EXIT;

    ResultFailStatus() {
      // Never runs; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }
  }
}
