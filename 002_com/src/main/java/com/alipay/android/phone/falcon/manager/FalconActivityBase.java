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

	
	
	/**
	 * Every hook here does nothing. Subclasses override the ones they need, so callers can invoke
	 * any hook unconditionally.
	 */
	public void Quit() {
		return;
	}

	public void handleRPC_Success() {
		return;
	}

	public  void handleRPC_Fail_Catch() {
		return;
	}
    public void processDistribute(Message msg){
    	return;
    }
    public void handleRPC_NotBegin(){
    	return;
    }
    public void handleRPC_BizOverTime(){
    	return;
    }
    public void handleRPC_Service_Null(){
    	return;
    }
    public void handleRPC_Response_Fail(){
    	return;
    }
    public void handlePreiviewDataNull(){
    	return;
    }
    public void handlePrieviewCBErr(){
    	return;
    }
    public void handlePitureDataNull(){
    	return;
    }
    public void handlephotoCBErr(){
    	return;
    }
    public void handleJustPreFail(){
    	return;
    }
    public void handleJustPictureFail(){
    	return;
    }

    /**
     * Shows a short toast centred on the screen instead of at the default position.
     */
    protected void toast(String msgToast) {
    	Toast toast = Toast.makeText(this, msgToast, Toast.LENGTH_SHORT);
    	toast.setGravity(Gravity.CENTER, 0, 0);
    	toast.show();
    }
    
    public void updateImageLocation(){
    	return;
    }    
    
    public void onKeyDown(){
    	return;
    }
    public void setConfigParameters(){
    	return;
    }
    
    public void PostProcessRecog(byte[] data){
    	return;
    }
    
    public void setScreenMode(){
    	return;
    }
    public void PhotoState(){
    	return;
    }
    public void VideoState(){
    	return;
    }
    
    public void addListenerOnButton() {
    	return;
    }
    public void startNextTurnNow(){
    	return;
    }
}
