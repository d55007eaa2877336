/*
 * Gives an activity one object for its dialog, progress and toast calls by forwarding each one
 * unchanged to a DialogHelper built from that activity. Every method is a one-line delegation.
 * Threading, replacing an open progress dialog and the checks against a finishing activity all
 * come from DialogHelper.
 */
package com.ali.user.mobile.base.helper;

import android.app.Activity;
import android.content.DialogInterface;

import com.alipay.mobile.commonui.widget.APNormalPopDialog;

/***
 * UI操作
 */
public class ActivityUIHelper {

	public final static int PERIOD=3000;

    final static String TAG = ActivityUIHelper.class.getSimpleName();

    /**
     * Holds all dialog state for the activity. It is created once in the constructor and never
     * replaced, so every call on this helper acts on the same three progress dialog slots.
     */
    private final DialogHelper dialogHelper;

    public ActivityUIHelper(Activity activity) {
        dialogHelper = new DialogHelper(activity);
    }

    public void alert(String title,String message,
              String positive,DialogInterface.OnClickListener positiveListener ,
              String negative,DialogInterface.OnClickListener negativeListener) {
    	this.dialogHelper.alert(title, message, positive, positiveListener, negative, negativeListener);
    }

    public void alert(String title,String message,
            String positive,DialogInterface.OnClickListener positiveListener ,
            String negative,DialogInterface.OnClickListener negativeListener,
            Boolean isCanceledOnTouchOutside) {
    	// DialogHelper dismisses any open plain progress dialog before this notice dialog appears.
    	this.dialogHelper.alert(title, message, positive, positiveListener, negative, negativeListener,isCanceledOnTouchOutside);
    }

    public void alertPop(String title,String subTitile,String message,
				  String positive,APNormalPopDialog.OnClickPositiveListener positiveListener ,
				  String negative,APNormalPopDialog.OnClickNegativeListener negativeListener){
    	this.dialogHelper.alertPop(title, subTitile,message, positive, positiveListener, negative, negativeListener);
    }

    public void dismissAUProgress(){
    	this.dialogHelper.dismissAUProgressDialog();
    }

    public void dismissProgress(){
    	this.dialogHelper.dismissProgressDialog();
    }

    public void dismissVerifyProgress(){
    	this.dialogHelper.dismissVerifyProgressDialog();
    }

    /**
     * Closes only the plain progress dialog; an open AU or verify progress dialog stays on screen.
     */
    public void finish() {
    	this.dialogHelper.dismissProgressDialog();
    }

    public void showAUProgress(String msg){
    	this.dialogHelper.showAUProgressDialog(msg);
    }

    public void showProgress(String msg){
    	this.dialogHelper.showProgressDialog(msg);
    }

    public void showProgress(String msg,boolean cancelable,
			  DialogInterface.OnCancelListener cancelListener){
		// The last argument keeps the progress bar visible, as the one-argument form also does.
		this.dialogHelper.showProgressDialog(msg, cancelable, cancelListener,true);
	}

    public void showVerifyProgress(String msg) {
        this.dialogHelper.showVerifyProgressDialog(msg);
    }

    public void toast(String message,int period){
    	this.dialogHelper.toast(message, period);
    }
}
