/*
 * The native functions a script can call. Every method has the same shape: a raw params string,
 * the caller's JsContext and an ICallBackToJS to answer on. The tasks in this package answer with
 * callback.onResult(status, payload, jsContext), using "OK" or "CANCEL", a string payload and the
 * same JsContext they were given, so the reply reaches the right call. Several calls come in
 * pairs: playAudio and stopAudio, startRecord and stopRecord, startFaceSwap and stopFaceSwap,
 * getKeyValue and putKeyValue, getEnvProp and setEnvProp.
 */
package com.alipay.mobile.scan.arplatform.app.js.interfaces;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;

public abstract interface IJSBridgeSupport
{
  /**
   * Params arrive as an unparsed string that the implementation parses itself, as ShareTask does
   * with JSON.parseObject after treating an empty string as a cancel.
   */
  public abstract void addLifeFollow(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void auth(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void confirm(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void drawCard(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void exit(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void getAuthUserInfo(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void getDeviceCamera(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void getDevicePose(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void getEnvProp(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void getKeyValue(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void httpRequest(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void isLifeFollow(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void openUrl(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void playAudio(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void putKeyValue(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void remoteLog(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void renderAnimation(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void renderText(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void screenVisible(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void sendEvent(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void setEnvProp(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void showLifeFollowTip(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void showRecordPannel(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void startFaceSwap(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void startRecord(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void startShare(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void stopAudio(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void stopFaceSwap(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void stopRecord(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void switchDeviceCamera(String params, JsContext jsContext, ICallBackToJS callback);

  public abstract void toast(String params, JsContext jsContext, ICallBackToJS callback);
}
