/*
 * Runs the face-detection step: it inflates the face-circle view, builds a FaceCircleWorkspace
 * around it and forwards lifecycle, window focus, key and intent events to that workspace. On API
 * level 23 and later it asks for the camera permission, hiding the camera and stopping the
 * workspace timer until the permission is granted. It records entry timing through
 * RecordExtService, and on resume and pause it posts brightness tasks that read targetBrightness
 * from this fragment.
 */
package com.alipay.mobile.security.faceauth.circle.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.ui.component.FaceCircle;
import com.alipay.mobile.security.faceauth.circle.workspace.FaceCircleWorkspace;
import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;
import com.alipay.mobile.security.faceauth.extservice.RecordExtService;
import com.alipay.mobile.security.faceauth.util.TimeRecord;

import java.util.HashMap;
import java.util.Map;

public class FaceDetectFragment extends FaceCircleFragment
  implements ActivityCompat.OnRequestPermissionsResultCallback
{
  private FaceRemoteConfig remoteConfig;
  private FaceCircle faceCircle;
  private FaceCircleWorkspace workspace;
  private boolean firstResume = true;
  /**
   * Read by RaiseBrightnessTask; onCreateView replaces the 255 default with the remote config's
   * light value.
   */
  int targetBrightness = 255;

  protected boolean isSupportPermissionDialog()
  {
    // Runtime permission prompts apply from API level 23.
    return (Build.VERSION.SDK != null) && (Integer.parseInt(Build.VERSION.SDK) >= 23);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (this.mBioServiceManager != null)
    {
      RecordExtService recordService = this.mBioServiceManager.getBioService(RecordExtService.class);
      if (recordService != null)
      {
        // Entry time is saved only when the record service exists; onResume subtracts it to get
        // timecost.
        TimeRecord.getInstance().setEnterDetectionTime(System.currentTimeMillis());
        recordService.write(RecordExtAction.RECORD_ENTER_DETECTION_START);
      }
    }
    BioLog.i("EyeprintDetect onCreate");
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.face_circle_pattern_component, container, false);
    FaceCircle circle = (FaceCircle)view.findViewById(R.id.face_circle_pattern_component);
    this.faceCircle = circle;
    // The workspace is built and initialised before the permission check below, which calls into
    // it; mFaceCircleCallBack comes from onAttach, which must already have run.
    FaceCircleWorkspace circleWorkspace = new FaceCircleWorkspace(this);
    this.workspace = circleWorkspace;
    circleWorkspace.init(this.mBioServiceManager, this.faceCircle, this.mFaceCircleCallBack);
    FaceRemoteConfig config = this.mFaceCircleCallBack.getRemoteConfig();
    this.remoteConfig = config;
    this.targetBrightness = config.getColl().getLight();
    this.faceCircle.init(this.remoteConfig);
    if ((isSupportPermissionDialog()) && (ActivityCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != 0))
    {
      this.mFaceCircleCallBack.setCameraPermission(false);
      requestCameraPermission();
      this.workspace.setCameraVisible(false);
      this.workspace.stopTimerTask();
    }
    return view;
  }

  public void onDestroyView()
  {
    // The workspace is stopped before it is destroyed, ahead of the superclass teardown.
    this.workspace.onStop();
    this.workspace.onDestroy();
    super.onDestroyView();
  }

  public void onPause()
  {
    super.onPause();
    this.workspace.onPause();
    new Handler().post(new ResetBrightnessTask(this));
  }

  public void onReceiveAction(Intent intent)
  {
    if (this.workspace != null)
      this.workspace.onReceiveAction(intent);
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // Only request code 0, the one requestCameraPermission sends, is handled; a null result array
    // or a missing workspace makes the callback do nothing.
    if ((requestCode == 0) && (grantResults != null) && (this.workspace != null))
    {
      // Granted only when there is exactly one result and it equals 0; an empty array takes the
      // denied path and opens the permission dialog.
      if ((grantResults.length == 1) && (grantResults[0] == 0))
      {
        this.mFaceCircleCallBack.setCameraPermission(true);
        this.workspace.setCameraVisible(true);
        this.workspace.startTimerTask();
        return;
      }
      this.mFaceCircleCallBack.setCameraPermission(false);
      this.workspace.setCameraVisible(false);
      this.workspace.stopTimerTask();
      this.workspace.openPermissionDialog();
    }
  }

  public void onResume()
  {
    BioLog.i("EyeprintDetect onResume");
    RecordExtService recordService = this.mBioServiceManager.getBioService(RecordExtService.class);
    // firstResume limits the record to the first resume; for example, entry at 1000 ms and resume
    // at 1450 ms writes timecost "450".
    if ((recordService != null) && (this.firstResume))
    {
      Map map = new HashMap();
      long now = System.currentTimeMillis();
      map.put("timecost", String.valueOf(now - TimeRecord.getInstance().getEnterDetectionTime()));
      recordService.write(RecordExtAction.RECORD_ENTER_DETECTION_END, map);
      this.firstResume = false;
    }
    this.workspace.onResume();
    // Posted rather than run inline, so it runs from the current thread's looper after this
    // callback returns.
    new Handler().post(new RaiseBrightnessTask(this));
    super.onResume();
  }

  public void onStop()
  {
    super.onStop();
  }

  public boolean onWindowFocusChanged(boolean hasFocus)
  {
    return this.workspace.onWindowFocusChanged(hasFocus);
  }

  public boolean ontActivityEvent(int keyCode, KeyEvent event)
  {
    if (this.workspace != null)
      return this.workspace.ontActivityEvent(keyCode, event);
    // With no workspace the event is reported as not handled.
    return false;
  }

  protected void requestCameraPermission()
  {
    requestPermissions(new String[] { "android.permission.CAMERA" }, 0);
  }
}
