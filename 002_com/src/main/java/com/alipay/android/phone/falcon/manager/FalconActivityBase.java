/*
 * Base activity for capability access. It declares empty hooks for RPC results, preview and
 * picture failures, screen and capture modes, and scan turns, for subclasses to override. Of all
 * its methods, only toast has a body. A hook that a subclass does not override does nothing, so
 * that event passes without effect.
 */
package com.alipay.android.phone.falcon.manager;

import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * 能力接入的基类
 *
 */
public class FalconActivityBase extends BaseActivity {

	
	
	public void Quit() {
	}

	public void handleRPC_Success() {
	}

	public  void handleRPC_Fail_Catch() {
	}
    public void processDistribute(Message msg){
    }
    public void handleRPC_NotBegin(){
    }
    public void handleRPC_BizOverTime(){
    }
    public void handleRPC_Service_Null(){
    }
    public void handleRPC_Response_Fail(){
    }
    public void handlePreiviewDataNull(){
    }
    public void handlePrieviewCBErr(){
    }
    public void handlePitureDataNull(){
    }
    public void handlephotoCBErr(){
    }
    public void handleJustPreFail(){
    }
    public void handleJustPictureFail(){
    }

    /**
     * Shows a short toast in the centre of the screen with zero offset; setGravity runs before
     * show so the position takes effect.
     */
    protected void toast(String msgToast) {
    	Toast toast = Toast.makeText(this, msgToast, Toast.LENGTH_SHORT);
    	toast.setGravity(Gravity.CENTER, 0, 0);
    	toast.show();
    }
    
    public void updateImageLocation(){
    }    
    
    public void onKeyDown(){
    }
    public void setConfigParameters(){
    }
    
    public void PostProcessRecog(byte[] data){
    }
    
    public void setScreenMode(){
    }
    public void PhotoState(){
    }
    public void VideoState(){
    }
    
    public void addListenerOnButton() {
    }
    public void startNextTurnNow(){
    }
}
