/*
 * Dispatches guide-page navigation messages by their what code: 0 records the capture click and
 * moves to a new FaceDetectFragment, 1 and 2 load the welcome page asset, 3 records the exit,
 * sends response 202 and finishes the activity, and 4 records the string in obj as a guide log.
 * Any other code is ignored.
 */
package com.alipay.mobile.security.faceauth.circle.fragment;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;

import java.util.HashMap;
import java.util.Map;

final class NavigationHandler extends Handler
{
  final NavigationFragment fragment;

  NavigationHandler(NavigationFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what)
    {
    default:
      break;
    case 0:
      if (this.fragment.recordExtService != null)
        this.fragment.recordExtService.write(RecordExtAction.RECORD_CLICK_START_CAPTURE);
      this.fragment.forward(new FaceDetectFragment());
      return;
    case 1:
      this.fragment.webView.loadUrl("file:///android_asset/html/nav/facewelcome.html");
      return;
    case 2:
      this.fragment.webView.loadUrl("file:///android_asset/html/nav/facewelcome.html");
      return;
    case 3:
      if (this.fragment.recordExtService != null)
        this.fragment.recordExtService.write(RecordExtAction.RECORD_EXIT_GUIDE_PAGE);
      this.fragment.mFaceCircleCallBack.sendResponse(202);
      this.fragment.mFaceCircleCallBack.finishActivity(false);
      return;
    case 4:
      // obj must be a String or null; a null value skips the record.
      String log = (String)message.obj;
      if ((this.fragment.recordExtService != null) && (log != null))
      {
        Map map = new HashMap();
        map.put("h5_guide_log", log);
        this.fragment.recordExtService.write(RecordExtAction.RECORD_DEV_TECH_SEED, map);
      }
      break;
    }
  }
}
