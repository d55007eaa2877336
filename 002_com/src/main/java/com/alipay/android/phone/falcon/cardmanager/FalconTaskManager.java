/*
 * Process-wide singleton that carries a card request from the calling screen to the scan screens
 * and carries results back. A caller sets the context and registers a CardManagerCallBack, then
 * calls verifyCard, which checks the model and card type and opens the camera or album screen, or
 * handleActivity, which picks a scan screen from a mode and the config text. Results return
 * through transResult or transResultFromFc. A final transResult drops the callback and context, so
 * setContext and registerCallback must be called again before the next launch.
 */
package com.alipay.android.phone.falcon.cardmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.activities.CardScanActivity;
import com.alipay.android.phone.falcon.activities.LandAutoScanActivity;
import com.alipay.android.phone.falcon.activities.PortraitAutoScanActivity;
import com.alipay.android.phone.falcon.manager.CommonCardActivity;
import com.alipay.android.phone.falcon.manager.FalconAlbumImageActivity;

public class FalconTaskManager {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static FalconTaskManager instance = null;
    /**
     * Used to start every screen. A final transResult clears it, so setContext must come before
     * any later launch.
     */
    Context mContext;
    private CardManagerCallBack mCallBack;
    /**
     * Set through setFcFlag; when true, fcToken is copied into the launch bundle and the camera
     * intent gets the extra f=fc.
     */
    private boolean isFcFlag = false;
    public static final int CALL_BACK_SUCCESS = 0;
    public static final int CALL_BACK_PARAM_ERROR = 1;
    public static final int CALL_BACK_USER_QUIT = 2;

    private FalconTaskManager() {

    }

    /**
     * The null check runs under the class lock, so concurrent first calls share one instance.
     */
    public static FalconTaskManager getInstance() {
        synchronized (FalconTaskManager.class) {
            if (instance == null) {
                instance = new FalconTaskManager();
            }
        }
        return instance;
    }

    /**
     * Reports a parameter error as a final result: the ParaError constant is wrapped under the key
     * "1", as in {"1":{"ResultQuitFlag":ParaError}}, and the callback is then released.
     */
    private void paraErrorBack() {
        JSONObject callbackrep = new JSONObject();
        callbackrep.put(FalconCardServiceResponse.ResultQuitFlag,
                FalconCardServiceResponse.ExitTypeEnum.ParaError);

        JSONObject finalRes = new JSONObject();
        finalRes.put("1", callbackrep);
        transResult(finalRes, true);
    }

    public void registerCallback(CardManagerCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Only final results reach the callback; non-final ones are dropped. A final call clears the
     * callback and context even when no callback is registered.
     */
    public void transResult(JSONObject responseInfo, boolean isFinal) {
        if (mCallBack != null && isFinal) {
            mCallBack.onResult(responseInfo);
        }
        if (isFinal) {
            mCallBack = null;
            mContext = null;
        }
    }
    
    /**
     * Forwards a result without clearing any state, so the same callback can receive several
     * results in a row.
     */
    public void transResultFromFc(JSONObject responseInfo){
        if (mCallBack != null) {
            mCallBack.onResult(responseInfo);
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setFcFlag(boolean isFc) {
        isFcFlag = isFc;
    }

    public void verifyCard(JSONObject inputDic) {
        try {
            if (inputDic == null) {
                paraErrorBack();
                return;
            }
            // The defaults Shoot and CommonCard hold only when the field is empty. An unknown name
            // makes valueOf throw, which ends in the catch with a parameter error.
            FalconCardServiceRequest.CardSource mSource = FalconCardServiceRequest.CardSource.Shoot;

            String RequestModelStr = inputDic
                    .getString(FalconCardServiceRequest.RequestModel);
            if (RequestModelStr != null && !RequestModelStr.isEmpty()) {
                mSource = FalconCardServiceRequest.CardSource
                        .valueOf(RequestModelStr);
            } else {
                paraErrorBack();
            }
            FalconCardServiceRequest.CardTypeEnum mCardType = FalconCardServiceRequest.CardTypeEnum.CommonCard;
            String RequestCardTypeStr = inputDic
                    .getString(FalconCardServiceRequest.RequestCardType);
            if (RequestCardTypeStr != null && !RequestCardTypeStr.isEmpty()) {
                mCardType = FalconCardServiceRequest.CardTypeEnum
                        .valueOf(RequestCardTypeStr);
            } else {
                paraErrorBack();
            }
            // Builds a fresh bundle for the screen. Missing numbers read as 0 through getIntValue,
            // and missing strings as null.
            Bundle bundle = new Bundle();
            bundle.putString(FalconCardServiceRequest.RequestCardType,
                    mCardType.toString());
            bundle.putInt(FalconCardServiceRequest.RequestTotalPagesNum,
                    inputDic
                            .getIntValue(FalconCardServiceRequest.RequestTotalPagesNum));
            bundle.putInt(FalconCardServiceRequest.RequestPage,
                    inputDic.getIntValue(FalconCardServiceRequest.RequestPage));
            bundle.putString(FalconCardServiceRequest.RequestVToken,
                    inputDic.getString(FalconCardServiceRequest.RequestVToken));
            bundle.putString(FalconCardServiceRequest.certCode,
                    inputDic.getString(FalconCardServiceRequest.certCode));
            bundle.putString(FalconCardServiceRequest.businessID,
                    inputDic.getString(FalconCardServiceRequest.businessID));

            // fcToken is forwarded only when setFcFlag(true) was called earlier.
            if (this.isFcFlag) {
                bundle.putString("fcToken", inputDic.getString("fcToken"));
            }
            // Shoot opens the common card camera screen and Albumphoto the album picker; each case
            // returns right after the launch.
            switch (mSource) {
                case Shoot:
                    startCommonCardActivity(bundle);
                    return;
                case Albumphoto:
                    startAlbumActivity(bundle);
                    return;
                default:
                    paraErrorBack();
            }
        } catch (Exception e) {
            paraErrorBack();
        }
    }

    /**
     * Launches the card scan screen with the raw config as an extra. NEW_TASK is added when the
     * stored context is not an Activity, as Android requires for starts from such a context.
     */
    public void startCardScanActivity(String extra_module_params) {
        Intent intent = new Intent();
        intent.putExtra("extra_module_params", extra_module_params);
        intent.setClass(mContext, CardScanActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    public void handleActivity(int mode, final String extra_module_params) {
        final Intent intent = new Intent();
        intent.putExtra("extra_module_params", extra_module_params);
        // Unless the text mentions a vehicle or driver license, the mode follows IDCARD. For
        // example, mode 0 with IDCARD becomes 1 (landscape auto scan), and mode 3 without IDCARD
        // becomes 0 (card scan). With a license mention the mode is used as given.
        if (!extra_module_params.contains("VEHICLE_LICENSE")
                && !extra_module_params.contains("DRIVER_LICENSE")) {
            if (mode == 0 && extra_module_params.contains("IDCARD")) {
                mode = 1;
            } else if (mode != 0 && !extra_module_params.contains("IDCARD")) {
                mode = 0;
            }
        }
        switch (mode) {
            case 0:
                intent.setClass(mContext, CardScanActivity.class);
                break;
            case 1:
                intent.setClass(mContext, LandAutoScanActivity.class);
                break;
            case 3:
                intent.setClass(mContext, PortraitAutoScanActivity.class);
                break;
        }
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // On one manufacturer's devices the start is posted 100 ms later through a Handler. The
        // intent is final so the Runnable can use it.
        if ("smartisan".equals(Build.MANUFACTURER)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mContext.startActivity(intent);
                }
            }, 100);
        } else {
            mContext.startActivity(intent);
        }
    }

    /**
     * A null bundle becomes an empty one before putExtras. The extra f=fc marks an fc request for
     * the camera screen.
     */
    private void startCommonCardActivity(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle == null) {
            bundle = new Bundle();
        }
        intent.putExtras(bundle);
        if (this.isFcFlag) {
            intent.putExtra("f", "fc");
        }
        intent.setClass(mContext, CommonCardActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Same launch as the camera path, but to the album picker and without the fc marker.
     */
    private void startAlbumActivity(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle == null) {
            bundle = new Bundle();
        }
        intent.putExtras(bundle);
        intent.setClass(mContext, FalconAlbumImageActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        mContext.startActivity(intent);
    }
}
