/*
 * Base fragment for the face-circle screens: on attach it keeps the host activity as a
 * FaceCircleCallBack, and its default event handlers report nothing as handled, for subclasses to
 * override.
 */
package com.alipay.mobile.security.faceauth.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.alipay.mobile.security.bio.workspace.BioFragment;
import com.alipay.mobile.security.faceauth.circle.ui.BioActivityEvent;
import com.alipay.mobile.security.faceauth.circle.ui.FaceCircleCallBack;

public class FaceCircleFragment extends BioFragment
  implements BioActivityEvent
{
  protected static int REQUEST_CAMERA = 0;
  protected FaceCircleCallBack mFaceCircleCallBack;

  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    try
    {
      FaceCircleCallBack callBack = (FaceCircleCallBack)activity;
      this.mFaceCircleCallBack = callBack;
      return;
    }
    catch (ClassCastException exception)
    {
      // A host that does not implement the callback fails attach with a message naming that
      // activity.
      throw new ClassCastException(activity.toString() + " must be FaceCircleCallBack");
    }
  }

  public void onReceiveAction(Intent intent)
  {
  }

  public boolean onWindowFocusChanged(boolean hasFocus)
  {
    return false;
  }

  public boolean ontActivityEvent(int keyCode, KeyEvent event)
  {
    return false;
  }
}
