/*
 * Runs one face-capture session on a circle screen: init takes the remote config and mode from the
 * callback, starts two countdown timers with sensor collection, starts the face algorithm, and
 * wires the task manager, camera preview, RPC listener, sensors and an environment check. Alerts,
 * whether from the back key, server actions, the environment check or a resume after a pause, go
 * through handleAlert, which stops detection, logs a reason and posts an alert to
 * workspaceHandler. The chosen button returns via onClick to handleAlertAction, which restarts
 * detection, retries the upload, or sends a failure code and finishes the activity.
 * alertInProgress lets only one alert run at a time, and the lifecycle methods register sensors,
 * pause timers and drop references.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.KeyEvent;

import com.alipay.mobile.security.bio.sensor.SensorCollectors;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.local.automation.AutomationService;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.workspace.BioFragmentResponse;
import com.alipay.mobile.security.faceauth.FaceRpcService;
import com.alipay.mobile.security.faceauth.FaceService;
import com.alipay.mobile.security.faceauth.api.FaceCallback;
import com.alipay.mobile.security.faceauth.api.FaceFrame;
import com.alipay.mobile.security.faceauth.api.RESULT;
import com.alipay.mobile.security.faceauth.circle.fragment.FaceCircleFragment;
import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.ui.BioActivityEvent;
import com.alipay.mobile.security.faceauth.circle.ui.FaceCircleCallBack;
import com.alipay.mobile.security.faceauth.circle.ui.FaceCircleMode;
import com.alipay.mobile.security.faceauth.circle.ui.component.FaceCircle;
import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;
import com.alipay.mobile.security.faceauth.extservice.RecordExtService;
import com.alipay.mobile.security.faceauth.model.DetectTimerTask;
import com.alipay.mobile.security.faceauth.util.DeviceSettingUtil;
import com.alipay.mobile.security.faceauth.util.EnvCheck;
import com.alipay.mobile.security.faceauth.util.EnvErrorType;
import com.alipay.mobile.security.faceauth.widget.CameraSurfaceView;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class FaceCircleWorkspace implements DialogInterface.OnClickListener,
        BioActivityEvent {
    public static final int WHAT_STOP_TIMER = 5;
    public static final int WHAT_CLICK_OTHER_VERIFY_BOTTOM = 6;
    public boolean isDoOtherVerifyMethod = false; // 用户是否点击了other verify
    public static final int What_Onlyface = 0;
    public static final int What_Selfface = 1;
    public static final int What_Fppface = 2;
    public static final int What_Detect_Complete = 3;
    public static final int WHAT_ERROR_NOT_ENOUGH = 4;
    /**
     * Passed as the third DetectTimerTask argument in startTimerTask: 100 for the sensor timer,
     * 1000 for the face countdown timer.
     */
    private static int sensorTimerType = 100; // 采集传感器读起来
    private static int faceTimerType = 1000; // 采集程序一秒运行起来
    private FaceCircleFragment fragment;
    /**
     * Created with a back reference to this workspace and cleared in onDestroy.
     */
    public FaceCallback mFaceCallback = new FaceDetectedCallback(this);
    private AlertMessageHelper alertMessageHelper;
    Context context;
    /**
     * Null until init; also null when no sensor service is returned, in which case sensors are
     * never registered.
     */
    SensorManager sensorManager;
    private FaceCircle faceCircle;// 下半部分
    FaceCircleCallBack callBack;
    CameraSurfaceView cameraSurfaceView;
    FaceService faceService;
    RecordExtService recordService;
    private FaceRpcService faceRpcService;
    private FaceRemoteConfig remoteConfig;
    FaceCircleMode mode;
    /**
     * Created with the workspace itself so it exists before init, which hands it to faceCircle and
     * TaskManager; handleAlert posts alert runnables to it.
     */
    Handler workspaceHandler = new WorkspaceHandler(this);
    TaskManager taskManager;
    private Sensor accelerometer;
    private Sensor lightSensor;
    /**
     * Set by handleAlert and cleared only at the end of handleAlertAction, after a positive or
     * negative button; while set, further alerts are dropped.
     */
    private boolean alertInProgress = false;
    private BioServiceManager serviceManager;
    private Resources resources;
    /**
     * Set by onPause when the camera permission is held; onResume reads it to raise the interrupt
     * alert and then clears it.
     */
    boolean paused;
    boolean completed;
    private DetectTimerTask faceTimerTask;
    private DetectTimerTask sensorTimerTask;
    int uploadCount;
    int frameCount;
    int sensorCount;
    AutomationService automationService;
    // ++++ deviceArg begin ++++
    int algorithmAngle = 270;
    boolean algorithmAuto = false;
    /**
     * A new empty vector per startTimerTask, emptied after each sensor slice is written, and set
     * to null by stopTimerTask.
     */
    Vector<Object> sensorRecords = null;
    /**
     * Guarded by frameLock; recordFaceAndSensorSlice reads it and stopTimerTask clears it under
     * the same lock.
     */
    FaceFrame lastFaceFrame = null;
    Object frameLock = new Object();
    SensorCollectors sensorCollectors = null;
    // ++++ deviceArg end ++++

    /* ++++ 异常提示化 begin ++++ */
    AlertMessage alertMessage;
    /**
     * Which alert is showing, so handleAlertAction knows what the button means; reset to
     * ALERT_INVALID after each button.
     */
    private AlertType alertType = AlertType.ALERT_INVALID;

    // 行为日志，提示框弹出的原因
    private String alertReason;

    /* ++++ 异常提示化 end ++++ */
    public FaceCircleWorkspace(FaceCircleFragment fragment) {
        // Only the fragment is kept; callBack, remoteConfig, taskManager and the services stay
        // null until init runs.
        this.fragment = fragment;
    }

    /**
     * Called when the user continues after an alert; handleAlert has already stopped the old
     * timers, so startTimerTask does not replace running ones, and the task manager is reset after
     * the timers restart.
     */
    void resetDetection() {
        startTimerTask();
        if (taskManager != null) {
            taskManager.resetTask();
        }
    }

    private void finishWithCode(int code) {
        // Set first so that later timeout or interrupt alerts no longer offer continuing and
        // onResume raises no interrupt alert.
        errorReported = true;
        BioFragmentResponse response = new BioFragmentResponse();
        response.isSucess = false;
        // The token is copied only when the callback and its app description exist; otherwise the
        // response goes without one, and with no callback nothing is sent.
        if (callBack != null && callBack.getAppDescription() != null) {
            response.token = callBack.getAppDescription().getBistoken();
        }
        response.errorCode = code;
        if (callBack != null) {
            callBack.sendResponse(response);
        }
    }

    void handleAlert(AlertType type) {
        // Ignored once the user chose another verify method or while an earlier alert still waits
        // for its button; otherwise the guard is set and detection stops before the dialog is
        // prepared.
        if (!isDoOtherVerifyMethod && !alertInProgress) {
            alertInProgress = true;
            stopDetection();
            // 检测是否小于最大验证次数，如果是，走原来流程；否则，弹出结束提示框
            int count = 0;
            if (taskManager != null) {
                count = taskManager.getRetryTime();
            }
            // The retry limit defaults to 3 unless the remote collect config gives one; e.g. with
            // limit 3 and a retry time of 3, even ALERT_BACK becomes ALERT_FACE_LOGIN_MAX_FAIL in
            // login mode and ALERT_FACE_MAX_FAIL otherwise.
            int maxCount = 3;
            if ((remoteConfig != null) && (remoteConfig.getColl() != null)) {
                maxCount = remoteConfig.getColl().getRetry();
            }
            if (count >= maxCount) {
                // 到达最大失败次数
                if (mode == FaceCircleMode.LOGIN) {
                    type = AlertType.ALERT_FACE_LOGIN_MAX_FAIL;
                } else {
                    type = AlertType.ALERT_FACE_MAX_FAIL;
                }
            }
            // handleAlertAction reads this type, not the message, when the button comes back.
            alertType = type;

            // 行为日志记录
            if (recordService != null) {
                Map<String, String> params = new HashMap<String, String>();
                // Reset on each alert, so a type with no case below, such as
                // ALERT_INIT_CAMERA_ERROR, writes no appear record and onClick then logs no choose
                // record.
                alertReason = null;

                switch (type) {
                case ALERT_BACK:
                    alertReason = "clickXback";
                    break;
                case ALERT_FACE_FAIL:
                case ALERT_FACE_LOGIN_FAIL:
                    alertReason = "faceFail";
                    break;
                case ALERT_FACE_LOGIN_MAX_FAIL:
                case ALERT_FACE_MAX_FAIL:
                    alertReason = "retryLimit";
                    break;
                case ALERT_INTERRUPT_RESUME:
                    alertReason = "systemInterrupt";
                    break;
                case ALERT_NO_FRONT_CAMERA:
                    alertReason = "errorCameraFront";
                    break;
                case ALERT_UNSUPPORTED_CPU:
                    alertReason = "errorCameraCPU";
                    break;
                case ALERT_ANDROID_VERSION_LOW:
                    alertReason = "errorSystemVersion";
                    break;
                case ALERT_NO_PERMISSION_OF_CAMERA:
                    alertReason = "cameraPermission";
                    break;
                case ALERT_TIMEOUT:
                    alertReason = "timeout";
                    break;
                case ALERT_SYSTEM_ERROR:
                    alertReason = "loadAlgorithmErr";
                    break;
                case ALERT_REMOTE_COMMAND_LOGIN_FAIL:
                case ALERT_REMOTE_COMMAND_LOGIN_RETRY:
                case ALERT_REMOTE_COMMAND_FAIL:
                case ALERT_REMOTE_COMMAND_RETRY:
                    alertReason = "serverFail";
                    break;
                case ALERT_REMOTE_NETWORK_LOGIN_ERROR:
                case ALERT_REMOTE_NETWORK_LOGIN_TIMEOUT_ERROR:
                case ALERT_REMOTE_NETWORK_ERROR:
                case ALERT_REMOTE_NETWORK_TIMEOUT_ERROR:
                    alertReason = "networkFail";
                    break;
                default:
                    break;
                }

                if (alertReason != null) {
                    params.put("reason", alertReason);
                    recordService.write(RecordExtAction.RECORD_ALERT_APPEAR, params);
                }
            }

            // The message is chosen from the possibly upgraded type and the mode, then shown from
            // the handler's thread through AlertRunnable.
            if (alertMessageHelper != null) {
                alertMessage = alertMessageHelper.getAlertMessage(type, mode);
                if (workspaceHandler != null) {
                    workspaceHandler.post(new AlertRunnable(this));
                }
            }
        }
    }

    private void handleAlertAction(boolean positiveButton) {
        // Each case either resumes, by resetting detection or retrying the upload, or ends the
        // flow: it sends the return code of the matching remote face tip, or a fixed default when
        // that tip is absent, then finishes the activity.
        switch (alertType) {
        case ALERT_BACK:
            // Positive on the back alert means leave; negative continues scanning.
            if (positiveButton) {
                if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                        && (remoteConfig.getFaceTips().getExitAlert() != null)) {
                    finishWithCode(remoteConfig.getFaceTips().getExitAlert().getReturnCode());
                } else {
                    finishWithCode(202);
                }
                if (callBack != null) {
                    callBack.finishActivity(false);
                }
            } else {
                // 继续
                resetDetection();
            }

            break;
        // Ends the flow whichever button was pressed; the unsupported tip's code is shared with
        // ALERT_UNSUPPORTED_CPU.
        case ALERT_NO_FRONT_CAMERA:
            if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                    && (remoteConfig.getFaceTips().getUnsurpportAlert() != null)) {
                finishWithCode(remoteConfig.getFaceTips().getUnsurpportAlert().getReturnCode());
            } else {
                finishWithCode(101);
            }
            if (callBack != null) {
                callBack.finishActivity(false);
            }
            break;
        case ALERT_NO_PERMISSION_OF_CAMERA:
            // Positive also opens the settings page, but both buttons end the flow with the
            // permission code.
            if (positiveButton) {
                if (callBack != null) {
                    callBack.gotoSettings(); // 跳转到设置页面
                }
            }
            if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                    && (remoteConfig.getFaceTips().getCameraNoPermissionAlert() != null)) {
                finishWithCode(remoteConfig.getFaceTips().getCameraNoPermissionAlert()
                        .getReturnCode());
            } else {
                finishWithCode(100);
            }
            if (callBack != null) {
                callBack.finishActivity(false);
            }
            break;
        case ALERT_UNSUPPORTED_CPU:
            if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                    && (remoteConfig.getFaceTips().getUnsurpportAlert() != null)) {
                finishWithCode(remoteConfig.getFaceTips().getUnsurpportAlert().getReturnCode());
            } else {
                finishWithCode(102);
            }
            if (callBack != null) {
                callBack.finishActivity(false);
            }
            break;
        case ALERT_SYSTEM_ERROR:
        // A camera init error ends like a system error, with the same tip and default code.
        case ALERT_INIT_CAMERA_ERROR:
            if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                    && (remoteConfig.getFaceTips().getSystemErrorAlert() != null)) {
                finishWithCode(remoteConfig.getFaceTips().getSystemErrorAlert().getReturnCode());
            } else {
                finishWithCode(205);
            }
            if (callBack != null) {
                callBack.finishActivity(false);
            }
            break;
        case ALERT_ANDROID_VERSION_LOW:
            if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                    && (remoteConfig.getFaceTips().getSystemVersionErrorAlert() != null)) {
                finishWithCode(remoteConfig.getFaceTips().getSystemVersionErrorAlert()
                        .getReturnCode());
            } else {
                finishWithCode(105);
            }
            if (callBack != null) {
                callBack.finishActivity(false);
            }
            break;
        case ALERT_TIMEOUT:
            // Continuing is offered only while no failure code has been sent; otherwise even the
            // positive button ends the flow.
            if (positiveButton && !errorReported) {
                // 继续
                resetDetection();
            } else {
                if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                        && (remoteConfig.getFaceTips().getTimeoutAlert() != null)) {
                    finishWithCode(remoteConfig.getFaceTips().getTimeoutAlert().getReturnCode());
                } else {
                    finishWithCode(203);
                }
                if (callBack != null) {
                    callBack.finishActivity(false);
                }
            }
            break;
        case ALERT_INTERRUPT_RESUME:
            // Same rule as the timeout alert.
            if (positiveButton && !errorReported) {
                resetDetection();
            } else {
                if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                        && (remoteConfig.getFaceTips().getInterruptAlert() != null)) {
                    finishWithCode(remoteConfig.getFaceTips().getInterruptAlert().getReturnCode());
                } else {
                    finishWithCode(202);
                }
                if (callBack != null) {
                    callBack.finishActivity(false);
                }
            }
            break;
        case ALERT_REMOTE_COMMAND_LOGIN_RETRY:
        // Server retry shares the fail tip with the face failures below.
        case ALERT_REMOTE_COMMAND_RETRY:
            if (positiveButton) {
                resetDetection();
            } else {
                if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                        && (remoteConfig.getFaceTips().getFailAlert() != null)) {
                    finishWithCode(remoteConfig.getFaceTips().getFailAlert().getReturnCode());
                } else {
                    finishWithCode(208);
                }
                if (callBack != null) {
                    callBack.finishActivity(false);
                }
            }
            break;
        case ALERT_REMOTE_COMMAND_LOGIN_FAIL:
        // Server fail and reaching the retry limit end the flow with either button, using the
        // limit tip.
        case ALERT_REMOTE_COMMAND_FAIL:
        case ALERT_FACE_LOGIN_MAX_FAIL:
        case ALERT_FACE_MAX_FAIL:
            if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                    && (remoteConfig.getFaceTips().getLimitAlert() != null)) {
                finishWithCode(remoteConfig.getFaceTips().getLimitAlert().getReturnCode());
            } else {
                finishWithCode(209);
            }
            if (callBack != null) {
                callBack.finishActivity(false);
            }
            break;
        case ALERT_FACE_LOGIN_FAIL:
        case ALERT_FACE_FAIL:
            if (positiveButton) {
                resetDetection();
            } else {
                if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                        && (remoteConfig.getFaceTips().getFailAlert() != null)) {
                    finishWithCode(remoteConfig.getFaceTips().getFailAlert().getReturnCode());
                } else {
                    finishWithCode(208);
                }
                if (callBack != null) {
                    callBack.finishActivity(false);
                }
            }
            break;
        case ALERT_REMOTE_NETWORK_ERROR:
        case ALERT_REMOTE_NETWORK_LOGIN_ERROR:
        case ALERT_REMOTE_NETWORK_TIMEOUT_ERROR:
        case ALERT_REMOTE_NETWORK_LOGIN_TIMEOUT_ERROR:
            // Positive retries the upload without restarting timers; without a task manager the
            // positive button ends the flow like the negative one.
            if (positiveButton && (taskManager != null)) {
                taskManager.retryUpload();
            } else {
                if ((remoteConfig != null) && (remoteConfig.getFaceTips() != null)
                        && (remoteConfig.getFaceTips().getNetworkErrorAlert() != null)) {
                    finishWithCode(remoteConfig.getFaceTips().getNetworkErrorAlert()
                            .getReturnCode());
                } else {
                    finishWithCode(207);
                }
                if (callBack != null) {
                    callBack.finishActivity(false);
                }
            }
        default:
            break;
        }

        // Cleared after every handled button so the next handleAlert call is accepted.
        alertType = AlertType.ALERT_INVALID;
        alertInProgress = false;
    }

    /**
     * Stops both timers, which also drops the last frame, the unsent sensor records and the sensor
     * collector, then stops the task.
     */
    final void stopDetection() {
        stopTimerTask();
        if (taskManager != null) {
            taskManager.stopTask();
        }
    }

    // 记录最近一帧的人脸参数和已采集的传感器数据
    void recordFaceAndSensorSlice() {
        FaceFrame frame;
        // The frame is read under frameLock, the lock stopTimerTask clears it with, and the writes
        // happen outside the lock.
        synchronized (frameLock) {
            frame = lastFaceFrame;
        }
        if (frame != null) {
            Map faceParams = FaceFrameUtil.getFaceParam(frame);
            recordService.write(RecordExtAction.RECORD_FACE_SLICE, faceParams);
            // sensorRecords is null after stopTimerTask, and any exception here is only logged;
            // after a write the vector is emptied, so each slice holds only records gathered since
            // the previous one.
            try {
                Map<String, String> params = new HashMap<String, String>();
                params.put("sensor", sensorRecords.toString());
                recordService.write(RecordExtAction.RECORD_SENSOR_SLICE, params);
                sensorRecords.clear();
            } catch (Exception e) {
                BioLog.e(e.toString());
            }
        }
    }

    /**
     * Maps a local code to the server code, 0 if there is none.
     */
    public int getServerCode(int code) {
        // e.g. 4003 gives 1001 and 4001 gives 2001; any other code, zero included, gives 0.
        int rc = 0;
        switch (code) {
        case 4001:
            rc = 2001;
            break;
        case 4002:
            rc = 2002;
            break;
        case 4003:
            rc = 1001;
            break;
        default:
            break;
        }
        return rc;
    }

    /**
     * Must run once, before the lifecycle and alert methods, since they use the fields set here;
     * the context parameter is the FaceCircleCallBack, not an Android Context.
     */
    public void init(BioServiceManager serviceManager, FaceCircle faceCircle,
            FaceCircleCallBack context) {
        this.context = serviceManager.getBioApplicationContext();
        this.remoteConfig = context.getRemoteConfig();
        mode = context.getFaceCircleMode();
        // Runs after this.context and remoteConfig are set, because startTimerTask hands the
        // context to SensorCollectors and reads the collect time from the config.
        startTimerTask();
        DeviceSetting devicesetting = DeviceSettingUtil.getPropertyDeviceSetting(this.remoteConfig
                .getDeviceSettings());
        this.algorithmAngle = devicesetting.getAlgorithmAngle();
        this.algorithmAuto = devicesetting.isAlgorithmAuto();
        this.faceCircle = faceCircle;
        this.serviceManager = serviceManager;
        resources = this.serviceManager.getBioApplicationContext().getResources();
        this.faceCircle.setWorkspaceHandler(workspaceHandler);
        this.callBack = context;
        this.cameraSurfaceView = faceCircle.getCameraSurfaceView();
        alertMessageHelper = new AlertMessageHelper(serviceManager, remoteConfig);
        faceService = serviceManager.getBioService(FaceService.class);
        faceRpcService = serviceManager.getBioService(FaceRpcService.class);
        recordService = serviceManager.getBioService(RecordExtService.class);

        // All three services are needed; if one is missing, or the algorithm init does not return
        // START_SUCCESS, only the system-error alert follows and taskManager stays null, so the
        // back key and resume raise no alert later.
        if ((faceService != null) && (faceRpcService != null) && (recordService != null)) {
            Map<String, String> params = new HashMap<String, String>();
            long initStart = System.currentTimeMillis();
            RESULT initResult = faceService.init();
            // Init duration in milliseconds, e.g. a 120 ms init writes inittime "120".
            params.put("inittime",
                    String.valueOf((System.currentTimeMillis() - initStart)));
            recordService.write(RecordExtAction.RECORD_FACE_ALGORITHM, params);

            if ((initResult != RESULT.START_SUCCESS) && (recordService != null)) {
                handleAlert(AlertType.ALERT_SYSTEM_ERROR);
            } else {
                // Everything below needs the algorithm to have started.
                taskManager = new TaskManager(serviceManager, faceCircle, workspaceHandler, context);
                automationService = this.serviceManager
                        .getBioService(AutomationService.class);
                if (cameraSurfaceView != null) {
                    cameraSurfaceView.setSurfaceViewListener(new PreviewCallback(this));
                }
                faceCircle.getTitleBar().setBackButtonListener(new BackClickListener(this));

                if ((context != null) && (context.getAppDescription() != null)) {
                    boolean hasOthers = false;
                    // HAS_OTHERS counts as true only when the ext property reads "true" in any
                    // letter case; absent or other text means false.
                    String hasOthersStr = context.getAppDescription().getExtProperty()
                            .get("HAS_OTHERS");
                    if (hasOthersStr != null) {
                        hasOthers = Boolean.parseBoolean(hasOthersStr);
                    }

                    // Without face tips the button keeps its default text but still works.
                    faceCircle.setBottomOtherEvent(remoteConfig.getFaceTips() != null
                            ? remoteConfig.getFaceTips().getStopScanTip() : null,
                            new RetryClickListener(this), hasOthers);
                }
                faceRpcService.setRpcListener(new ServerResponseListener(this));
                // 在init的时候计算一次传感器信息
                sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
                if (sensorManager != null) {
                    try {
                        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    } catch (Exception ex) {
                        BioLog.e(ex.toString());
                        this.accelerometer = null;
                    }
                    try {
                        this.lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                    } catch (Exception ex) {
                        BioLog.e(ex.toString());
                        this.lightSensor = null;
                    }
                }

                EnvCheck envCheck = new EnvCheck(DeviceSettingUtil
                        .getPropertyDeviceSetting(this.remoteConfig.getDeviceSettings()));
                // The check returns one type, so at most one alert fires here; error types other
                // than these three raise none.
                EnvErrorType errorType = envCheck.check();
                if (errorType != EnvErrorType.ENV_ERROR_INVALID) {
                    if (errorType == EnvErrorType.ENV_ERROR_NO_FRONT_CAMERA) {
                        handleAlert(AlertType.ALERT_NO_FRONT_CAMERA);
                    }
                    if (errorType == EnvErrorType.ENV_ERROR_UNSUPPORTED_CPU) {
                        handleAlert(AlertType.ALERT_UNSUPPORTED_CPU);
                    }
                    if (errorType == EnvErrorType.ENV_ERROR_LOW_OS) {
                        handleAlert(AlertType.ALERT_ANDROID_VERSION_LOW);
                    }
                }
            }
        } else {
            handleAlert(AlertType.ALERT_SYSTEM_ERROR);
        }
    }

    /**
     * Writes a choose record with the button's label for the last alert reason, then sends
     * positive and negative to handleAlertAction; a neutral button changes nothing, so the alert
     * guard stays set.
     */
    @Override
    public void onClick(DialogInterface dialog, int i) {
        // 行为日志记录
        if (alertReason != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("reason", alertReason);

            if (alertMessage != null) {
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    // Any button other than negative is logged with the positive label.
                    params.put("choose", alertMessage.getNegative());
                } else {
                    params.put("choose", alertMessage.getPositive());
                }
            }
            if (recordService != null) {
                recordService.write(RecordExtAction.RECORD_ALERT_CHOOSE, params);
            }
        }

        switch (i) {
        case DialogInterface.BUTTON_POSITIVE:
            handleAlertAction(true);
            break;
        case DialogInterface.BUTTON_NEGATIVE:
            // 取消
            handleAlertAction(false);

            break;
        }
    }

    public void onCreate() {
    }

    /**
     * Stops timers and the task, detaches the RPC and surface listeners, and drops references;
     * sensors are unregistered in onPause, not here.
     */
    public void onDestroy() {
        stopTimerTask();
        if (taskManager != null) {
            taskManager.destroy();
        }
        if (faceRpcService != null) {

            faceRpcService.setRpcListener(null);
            faceRpcService = null;
        }
        if (cameraSurfaceView != null) {
            cameraSurfaceView.setSurfaceViewListener(null);
            cameraSurfaceView = null;
        }
        mFaceCallback = null;
        remoteConfig = null;
        faceService = null;
        recordService = null;
        mode = null;
        context = null;
        faceCircle = null;
        serviceManager = null;
        resources = null;
        faceCircle = null;
        callBack = null;
        alertMessageHelper = null;
        taskManager = null;
    }

    /**
     * Set by finishWithCode and never reset here; it blocks continuing from timeout and interrupt
     * alerts and the interrupt alert on resume.
     */
    boolean errorReported = false;
    /**
     * Set once PreviewCallback has read the preview size from the camera; the size is cached in
     * uploadCount and frameCount afterwards.
     */
    boolean sensorReady = false;

    /**
     * Unregisters the accelerometer and light listeners, as onPause does.
     */
    static void unregisterSensors(FaceCircleWorkspace workspace) {
        // Does nothing until init has obtained the sensor manager.
        if (workspace.sensorManager != null) {
            workspace.sensorManager.unregisterListener(workspace.faceSensorListener);
            workspace.sensorManager.unregisterListener(workspace.lightSensorListener);
        }
    }

    public void onPause() {
        // Sensors are unregistered on every pause; the rest runs only with camera permission and
        // while no other verify method was chosen.
        if (sensorManager != null) {
            sensorManager.unregisterListener(faceSensorListener);
            sensorManager.unregisterListener(lightSensorListener);
        }
        if (!isDoOtherVerifyMethod) {
            if (callBack.hasCameraPermission()) {// 有相机权限
                paused = true;
                if (taskManager != null) {
                    taskManager.uploadNineShoot(); // 中断时保存
                }
                // Only the timers stop here; taskManager.stopTask is not called, and timers
                // restart through resetDetection when the interrupt alert is continued.
                stopTimerTask();
            }
        }
    }

    @Override
    public void onReceiveAction(Intent intent) {
        // Actions are matched by exact string; success finishes the activity, fail and retry both
        // raise the face-fail alert for the mode, which handleAlert may upgrade to a max-fail
        // alert, and any other action is ignored.
        String action = intent.getAction();
        if ("com.alipay.mobile.security.bio.server.success".equals(action)) {
            if (callBack != null) {
                callBack.finishActivity(false);
            }
        } else if ("com.alipay.mobile.security.bio.server.continue".equals(action)) {
            // 继续等待，不做处理
        } else if ("com.alipay.mobile.security.bio.server.fail".equals(action)
                || "com.alipay.mobile.security.bio.server.retry".equals(action)) {
            if (mode == FaceCircleMode.LOGIN) {
                handleAlert(AlertType.ALERT_FACE_LOGIN_FAIL);
            } else {
                handleAlert(AlertType.ALERT_FACE_FAIL);
            }
        }
    }

    public void onResume() {
        try {
            // 加入校验
            if ((sensorManager != null) && (this.accelerometer != null)) {
                // Accelerometer at game rate, light sensor at normal rate; a registration
                // exception is only logged so the screen still resumes.
                sensorManager.registerListener(this.faceSensorListener, this.accelerometer,
                        SensorManager.SENSOR_DELAY_GAME);
            }
            if ((sensorManager != null) && (this.lightSensor != null)
                    && (this.lightSensorListener != null)) {
                sensorManager.registerListener(this.lightSensorListener, this.lightSensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }
        } catch (Exception e) {
            // 如果注册监听错误则允许执行
            BioLog.e(e.toString());
        }

        if (!isDoOtherVerifyMethod) {
            if (callBack.hasCameraPermission()) {
                setCameraVisible(true);

                // e.g. pause and resume mid-scan with no upload running and no code sent raises
                // ALERT_INTERRUPT_RESUME, whose positive button restarts detection through
                // resetDetection.
                if (paused && (taskManager != null) && !taskManager.isInUploadProcess()
                        && !errorReported) {
                    handleAlert(AlertType.ALERT_INTERRUPT_RESUME);
                }
                paused = false;
            }
        }
    }

    public void onStop() {
    }

    @Override
    public boolean onWindowFocusChanged(boolean hasFocus) {
        return false;
    }

    @Override
    public boolean ontActivityEvent(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back is always consumed, but raises the back alert only when a task exists and is not
        // uploading, so back does nothing during upload or after a failed init; other keys return
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((taskManager != null) && !taskManager.isInUploadProcess()) {
                handleAlert(AlertType.ALERT_BACK);
            }
            handled = true;
        }
        return handled;
    }

    public void openPermissionDialog() {
        handleAlert(AlertType.ALERT_NO_PERMISSION_OF_CAMERA);
    }

    public void setCameraVisible(boolean visible) {
        if (visible) {
            // GONE removes the preview from layout, not just from view.
            faceCircle.getCameraSurfaceView().setVisibility(android.view.View.VISIBLE);
        } else {
            faceCircle.getCameraSurfaceView().setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Each call builds a new collector, an empty record vector and two new timers and overwrites
     * the old fields, so running ones must be stopped first; init calls it once, resetDetection
     * after handleAlert stopped them.
     */
    public void startTimerTask() {
        // 启动传感器采集
        sensorCollectors = new SensorCollectors(this.context);
        sensorCollectors.startListening();
        // 初始化数组
        sensorRecords = new Vector<Object>();
        // Collect time in seconds, default 20, for both timers; e.g. 20 gives 20000 ms.
        int time = 20;
        if ((remoteConfig != null) && (remoteConfig.getColl() != null)) {
            time = remoteConfig.getColl().getTime();
        }
        // The face timer reports to CountdownListener and the sensor timer to
        // DataCollectTimerListener.
        faceTimerTask = new DetectTimerTask(time * 1000, 0, faceTimerType);
        faceTimerTask.setTimerTaskListener(new CountdownListener(this));
        faceTimerTask.start();
        sensorTimerTask = new DetectTimerTask(time * 1000, 0, sensorTimerType);
        sensorTimerTask.setTimerTaskListener(new DataCollectTimerListener(this));
        sensorTimerTask.start();
    }

    public void stopTimerTask() {
        // Listeners are detached before stop so a stopped timer reaches no listener; each field is
        // nulled, so repeated calls do nothing more.
        if (faceTimerTask != null) {
            faceTimerTask.setTimerTaskListener(null);
            faceTimerTask.stop();
            faceTimerTask = null;
        }
        if (sensorTimerTask != null) {
            sensorTimerTask.setTimerTaskListener(null);
            sensorTimerTask.stop();
            sensorTimerTask = null;
        }
        synchronized (frameLock) {
            if (lastFaceFrame != null) {

                lastFaceFrame = null;
            }
        }
        if (sensorRecords != null) {
            sensorRecords.clear();
            sensorRecords = null;
        }
        if (sensorCollectors != null) {
            sensorCollectors.destroy();
            sensorCollectors = null;
        }

    }

    /**
     * Built at field init, so they exist before init and are the objects onResume registers and
     * onPause unregisters.
     */
    FaceCircleWorkspace$FaceSensorEventListener faceSensorListener = new FaceCircleWorkspace$FaceSensorEventListener(this);
    FaceCircleWorkspace$LightSensorListener lightSensorListener = new FaceCircleWorkspace$LightSensorListener(this);
}
