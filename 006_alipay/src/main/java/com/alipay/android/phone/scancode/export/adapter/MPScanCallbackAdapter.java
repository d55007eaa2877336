/*
 * Gives MPScanCallback default behavior, so a subclass only has to implement the single-result
 * onScanFinish. On an error it shows a toast when the cause is missing camera permission and logs
 * every other error, and each default method returns true.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;
import android.widget.Toast;

import com.alipay.android.phone.scancode.export.api.ResourceRefs;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

/**
 * 
 * @ClassName: MPScanCallbackAdapter
 * 
 * @Description: MPScanCallback 的默认实现
 * 
 */
public abstract class MPScanCallbackAdapter implements MPScanCallback {

    private static final String TAG = "MPScanCallbackAdapter";
    
    @Override
    public boolean onScanError(Context previewview, MPScanError result) {
        // With a null context nothing is shown or logged, but the method still returns true.
        if(previewview!=null){
            if(result.getType() == MPScanError.Type.NoCameraPermission){
                // The toast is attached to the application context, and its text comes from a
                // string resource.
                Toast.makeText(previewview.getApplicationContext(), previewview.getText(ResourceRefs.string.camera_no_permission), Toast.LENGTH_SHORT).show();
            }else{
                // The code is 0 for errors built by the MPScanError because* factories, since they
                // never set it.
                LoggerFactory.getTraceLogger().error(TAG, "onScanError: "+result.getMsg() +", errorCode = " + result.getCode());
            }
        }
        return true;
    }

    @Override
    public boolean onScanCancel(Context appContext) {
        return true;
    }

    @Override
    public boolean onScanFinish(Context previewview, List<MPScanResult> result,  MPScanStarter starter) {
        return true;
    }
    
}
