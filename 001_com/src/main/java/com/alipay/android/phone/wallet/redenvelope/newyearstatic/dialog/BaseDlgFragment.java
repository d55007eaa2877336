/*
 * A DialogFragment base that tags its dialog with a DialogType, passes dismiss events to an
 * optional OnDialogDismissListener, and on detach removes references to itself from the dismissed
 * Dialog. onDismiss keeps the dialog; onDetach then reads Dialog's private mDismissMessage and
 * mCancelMessage fields by reflection and nulls each Message's obj where it is this fragment. The
 * cleanup stays on unless the config switch NEW_YEAR_CLEAR_DIALOG_MESSAGE_SWITCH reads "OFF".
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.lang.reflect.Field;

public class BaseDlgFragment extends DialogFragment {
	public OnDialogDismissListener listener;
	public DialogType dialogType = DialogType.NoDefinition;
	public String textEggContent;
    private DialogInterface dismissedDialog;

	public enum DialogType {
		NoDefinition, // 默认值
		CouponEnd,
		Coupon,
		FuCard, //五福卡
		Discount,
		CunTao,
		ColorEgg,
		TextEgg;
	}
	
	public DialogType getDialogType() {
		return dialogType;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;

        // Cleanup only runs for a dialog that was seen in onDismiss; if none was dismissed,
        // nothing happens.
        if (dismissedDialog != null){
            // A missing config value does not equal "OFF", so the cleanup is on by default.
            boolean respones = TextUtils.equals(((ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName())).getConfig("NEW_YEAR_CLEAR_DIALOG_MESSAGE_SWITCH"),"OFF") ? false : true;
            if (respones) {
                try {
                    // 通过反射清除dialog中Message对本Fragment的引用
                    Field field;
                    // The fields are declared on Dialog, so they are found for any subclass too.
                    field = Dialog.class.getDeclaredField("mDismissMessage");
                    field.setAccessible(true);
                    Message m = (Message) field.get(dismissedDialog);
                    LogCatLog.i("BaseDlgFragment", "onDismissmDismissMessageField:" + m);
                    // Only a Message whose obj is this fragment is cleared; a Message pointing
                    // elsewhere is left as it is.
                    if (m != null && m.obj == this) {
                        m.obj = null;
                    }
                } catch (NoSuchFieldException e) {
                    LogCatLog.printStackTraceAndMore(e);
                } catch (IllegalAccessException e) {
                    LogCatLog.printStackTraceAndMore(e);
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
                // A separate try block, so a failure while reading mDismissMessage does not skip
                // mCancelMessage.
                try {
                    Field field;
                    field = Dialog.class.getDeclaredField("mCancelMessage");
                    field.setAccessible(true);
                    Message m = (Message) field.get(dismissedDialog);
                    LogCatLog.i("BaseDlgFragment", "onDismissmCancelMessageField:" + m);
                    if (m != null && m.obj == this) {
                        m.obj = null;
                    }
                } catch (NoSuchFieldException e) {
                    LogCatLog.printStackTraceAndMore(e);
                } catch (IllegalAccessException e) {
                    LogCatLog.printStackTraceAndMore(e);
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
        }
        // Cleared on every detach, whether or not the cleanup ran, so the fragment holds the
        // dialog no longer.
        dismissedDialog = null;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
        LogCatLog.i("BaseDlgFragment","onDismiss:"+dialog);
        // 持有dialog，以便在onDetach时清除其中的Message引用
        this.dismissedDialog = dialog;
		super.onDismiss(dialog);
		// listener is null after onDetach, so a dismissal after detach is not forwarded.
		if (null != listener) {
			listener.onDismiss(dialog);
		}
	}

	public void setDialogType(DialogType type) {
		dialogType = type;
	}
	
	public void setOnDialogDismissListener(OnDialogDismissListener listener) {
		this.listener = listener;
	}
	
	public static interface OnDialogDismissListener {
		void onDismiss(DialogInterface dialog);
	}
}
