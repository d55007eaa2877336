/*
 * Shows and closes notice dialogs, three kinds of progress dialog and toasts for one activity,
 * moving every UI step onto the UI thread with runOnUiThread. Each kind of progress dialog has its
 * own field, which is read and written only inside those UI-thread runnables. Each show method
 * first queues a dismiss of the dialog already in its field, then queues the new one. The alert
 * methods close the plain progress dialog first. Runnables do nothing when the activity is
 * finishing, and exceptions from show or dismiss are logged instead of thrown.
 */
package com.ali.user.mobile.base.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.ui.widget.AUVerifyProgressDialog;
import com.alipay.mobile.antui.dialog.AUProgressDialog;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APGenericProgressDialog;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APNormalPopDialog;

/***
 * Dialog操作
 */
public class DialogHelper {

	protected static final String TAG = "DialogHelper";

    final Activity activity;
    /**
     * Slot for the plain progress dialog, null when none is tracked. It is cleared after a dismiss
     * attempt or when show fails. A dialog that is still showing while the activity finishes is
     * left in place, because the dismiss check skips it.
     */
    AlertDialog progressDialog;
    AUProgressDialog auProgressDialog;
    Dialog verifyProgressDialog;

	public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void alert(final String title, final String message,
                final String positive,final DialogInterface.OnClickListener positiveListener,
                final String negative,final DialogInterface.OnClickListener negativeListener) {
    	// Defaults to not closing on an outside touch.
    	this.alert(title, message, positive, positiveListener, negative, negativeListener,false);
    }

    public void alert(final String title, final String message,
              final String positive,final DialogInterface.OnClickListener positiveListener,
              final String negative,final DialogInterface.OnClickListener negativeListener,
              final Boolean isCanceledOnTouchOutside) {
    	// Queued before the alert's own runnable, so the progress dialog is closed before the
    	// notice dialog is shown.
    	this.dismissProgressDialog();
        this.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            	if (activity==null||activity.isFinishing()){
            		return;
            	}
                final APNoticePopDialog dialog = new APNoticePopDialog(activity,title,message,positive,negative);
                if (positiveListener!=null){
                	// The notice dialog's listeners take no arguments. Each adapter therefore
                	// calls the caller's DialogInterface listener with the notice dialog itself
                	// and a fixed code: 1 for positive here, 0 for negative below.
                	dialog.setPositiveListener(new APNoticePopDialog.OnClickPositiveListener() {
						@Override
						public void onClick() {
							positiveListener.onClick(dialog, 1);
						}
					});
                }
                if (negativeListener!=null){
                	dialog.setNegativeListener(new APNoticePopDialog.OnClickNegativeListener() {
						@Override
						public void onClick() {
							negativeListener.onClick(dialog, 0);
						}
					});
                }
                try {
                	dialog.show();
					// In this method both cancel flags are set after show(), and back-key
					// cancelling is always turned off.
					dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);					
					dialog.setCancelable(false);
				} catch (Exception e) {
					AliUserLog.w(TAG,"DialogHelper.alert(): exception="+e);
				}
            }
        });

    }

	  public void alertPop(final String title, final String subTitile,final String message,
			  final String positive,final APNormalPopDialog.OnClickPositiveListener positiveListener ,
			  final String negative,final APNormalPopDialog.OnClickNegativeListener negativeListener) {
		  this.alertPop(title, subTitile, message, positive, positiveListener, negative, negativeListener,false);
	  }

	  public void alertPop(final String title, final String subTitile,final String message,
			  final String positive,final APNormalPopDialog.OnClickPositiveListener positiveListener ,
			  final String negative,final APNormalPopDialog.OnClickNegativeListener negativeListener,
			  final Boolean isCanceledOnTouchOutside) {
		  this.dismissProgressDialog();
		  this.activity.runOnUiThread(new Runnable() {

			  @Override
			  public void run() {
				  if (activity==null||activity.isFinishing()){
					  return;
				  }
				  // Button labels are replaced only when the text is non-empty, so null or ""
				  // leaves the label the dialog was built with. The caller's listeners are
				  // installed directly.
				  APNormalPopDialog dialog = new APNormalPopDialog(activity,title,subTitile,message);
				  if (!TextUtils.isEmpty(positive)) {
					  dialog.getEnsureBtn().setText(positive);
				  }
				  if (positiveListener!=null){
					  dialog.setPositiveListener(positiveListener);
				  }
				  if (!TextUtils.isEmpty(negative)) {
					  dialog.getCancelBtn().setText(negative);
				  }
				  if (negativeListener!=null){
					  dialog.setNegativeListener(negativeListener);
				  }
				  try {
					  // Unlike alert, both cancel flags are set before show(), so they already
					  // apply when the dialog appears.
					  dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
					  dialog.setCancelable(false);
					  dialog.show();
				  } catch (Exception e) {
					  AliUserLog.w(TAG,"APNormalPopDialog.alert(): exception="+e);
				  }
			  }
		  });

	  }

    public void dismissAUProgressDialog(){
    	this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
	    		// Dismisses only a dialog that is showing while the activity is alive; otherwise
	    		// the field is left as it is. The finally block clears the slot even when dismiss
	    		// throws, so a later show starts fresh.
	    		if (auProgressDialog != null && auProgressDialog.isShowing() && activity != null && !activity.isFinishing()) {
	    			try {
	    				auProgressDialog.dismiss();
					} catch (Throwable e) {
						AliUserLog.w(TAG,"DialogHelper.dismissAUProgressDialog() error",e);
					} finally{
	        			auProgressDialog = null;
	        		}
	    		}
			}
    	});

    }

    public void dismissProgressDialog() {

    	this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			   // Same rule as the AU dialog: a hidden dialog or a finishing activity leaves
			   // progressDialog set.
			   if (progressDialog != null && progressDialog.isShowing() && activity != null && !activity.isFinishing()) {

	        		try {
						progressDialog.dismiss();
					} catch (Throwable e) {
						AliUserLog.w(TAG,"DialogHelper.dismissProgressDialog(): Throwable="+e);
					} finally{
	        			progressDialog = null;
	        		}
	    		}
			}
    	});

    }

    public void dismissVerifyProgressDialog() {

    	this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
	    		// Applies the same dismiss-and-clear rule to the verify dialog.
	    		if (verifyProgressDialog != null && verifyProgressDialog.isShowing() && activity != null && !activity.isFinishing()) {
	        		try {
	        			verifyProgressDialog.dismiss();
					} catch (Throwable e) {
						AliUserLog.w(TAG,"DialogHelper.dismissCarrierProgressDialog(): Throwable="+e);
					} finally{
	    				verifyProgressDialog = null;
	    			}
	    		}
			}
    	});

    }
    public void showAUProgressDialog(String msg){
    	this.showAUProgressDialog(msg,false, null);
    }

    public void showAUProgressDialog(final String msg,final boolean cancelable,
    		final DialogInterface.OnCancelListener cancelListener){

		// Closes any AU progress dialog that is still open. runOnUiThread keeps these two calls in
		// order, so the dismissal runs before the new dialog is created below.
		this.dismissAUProgressDialog();

		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity==null||activity.isFinishing()){
            		return;
            	}
				// The new dialog overwrites the field at once. If show() throws, the field is
				// reset to null so that a later dismiss has no stale dialog to act on.
				auProgressDialog = new AUProgressDialog(activity);    	
				auProgressDialog.setCancelable(cancelable);
				auProgressDialog.setOnCancelListener(cancelListener);
				auProgressDialog.setMessage(msg);
				auProgressDialog.setCanceledOnTouchOutside(false);
				try {
					auProgressDialog.show();
				} catch (Exception e) {
					AliUserLog.e(TAG,e);
					auProgressDialog = null;
				}
			}
		});   
	}

    public void showProgressDialog(String msg) {
    	// Defaults: not cancelable, no cancel listener, progress bar shown.
    	this.showProgressDialog(msg,false, null,true);
    }

    public void showProgressDialog(final String msg,final boolean cancelable,
    			final DialogInterface.OnCancelListener cancelListener, final boolean showProgressBar){

    	this.dismissProgressDialog();

        this.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            	if (activity==null||activity.isFinishing()){
            		return;
            	}    	
                // An APGenericProgressDialog is stored in the AlertDialog field and cast back to
                // set the progress-bar visibility. Outside touches never cancel it; the back key
                // cancels it only when cancelable is true.
                progressDialog = new APGenericProgressDialog(activity);
                progressDialog.setMessage(msg);
                ((APGenericProgressDialog)progressDialog).setProgressVisiable(showProgressBar);
                progressDialog.setCancelable(cancelable);
                progressDialog.setOnCancelListener(cancelListener);
                progressDialog.setCanceledOnTouchOutside(false);
                try {
    				progressDialog.show();
    			} catch (Exception e) {
    				AliUserLog.e(TAG,e);
    				progressDialog = null;
    			}
            }
        });
    }
    // 可取消的进度框, showProgressBar 控制是否显示进度条
    public void showProgressDialog(boolean showProgressBar,String msg) {
    	this.showProgressDialog(msg,true, null,showProgressBar);
    }

    public void showVerifyProgressDialog(String msg) {
    	this.showVerifyProgressDialog(msg, false, null);
    }

    public void showVerifyProgressDialog(final String msg, final boolean cancelable,
			 final DialogInterface.OnCancelListener cancelListener){
    	this.dismissVerifyProgressDialog();
    	this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
	    		if (activity==null||activity.isFinishing()){
	    			return;
	    		}
	    		// The builder's show() returns the dialog it displays. The cancel listener is
	    		// attached only after the dialog is on screen, and a failure leaves the slot null.
	    		AUVerifyProgressDialog.Builder builder = new AUVerifyProgressDialog.Builder(activity);
	    		builder.setCancelable(cancelable);
	    		builder.setMessage(msg);
	    		try {
						verifyProgressDialog = builder.show();
						verifyProgressDialog.setOnCancelListener(cancelListener);
				} catch (Exception e) {
					AliUserLog.e(TAG,e);
					verifyProgressDialog = null;
				}
			}
    	});
	}

    public void toast(final String message, final int period) {

    	this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			    if (activity==null||activity.isFinishing()){return;}
			    // A null or empty message shows nothing. SimpleToast receives both the fixed
			    // Toast.LENGTH_SHORT and the caller's period.
			    if (TextUtils.isEmpty(message)) return;
				try {
					SimpleToast.makeToast(activity, Toast.LENGTH_SHORT,message, period).show();
				} catch (Exception e) {
					AliUserLog.w(TAG,"DialogHelper.toast(): exception="+e);
				}
			}
    	});

    }
}
