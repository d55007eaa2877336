/*
 * Wraps a DialogFragment with a dialog type and an optional dismiss listener, and removes its own
 * references from the dialog once it is detached. onDismiss records the dialog and then notifies
 * the listener. onDetach uses that record to reach Dialog's private dismiss and cancel messages by
 * reflection, and nulls any obj that points at this fragment. A fragment detached without a prior
 * dismiss only drops its listener.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.lang.reflect.Field;

public class BaseDlgFragment extends DialogFragment {

    //对话框类型
    public BaseDlgFragment$DialogType dialogType = BaseDlgFragment$DialogType.NoDefinition;
    //对话框关闭
    public BaseDlgFragment$OnDialogDismissListener listener;
    //保存彩蛋的文言
    public String textEggContent;

    /**
     * Non-null only between a dismiss and the next detach.
     */
    private DialogInterface dialogInterface;

    public BaseDlgFragment() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public BaseDlgFragment$DialogType getDialogType() {
        return dialogType;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        //Dialog仍然保持对DF的处理权, 需要手动释放
        listener = null;

        if (dialogInterface != null) {
            ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class
                    .getName());
            String newYearClearDlgMessageSwitch = configService.getConfig("NEW_YEAR_CLEAR_DIALOG_MESSAGE_SWITCH");
            // TextUtils.equals treats null as unequal to OFF, so only an exact OFF turns clearing
            // off; null or any other value turns it on.
            boolean openClearDlgMessage = TextUtils.equals(newYearClearDlgMessageSwitch, "OFF") ? false : true;
            if (openClearDlgMessage) {
                try {
                    // A private field of android.app.Dialog. If the lookup fails, the error is
                    // logged and the cancel message below is still handled in its own try.
                    Field mDismissMessageField = Dialog.class.getDeclaredField("mDismissMessage");
                    mDismissMessageField.setAccessible(true);
                    Message mDismissMessage = (Message) mDismissMessageField.get(dialogInterface);
                    LogCatLog.i("BaseDlgFragment", "onDismissmDismissMessageField:" + mDismissMessage);
                    if (mDismissMessage != null) {
                        // Only a reference to this very fragment is removed; the Message and any
                        // other obj are left as they are.
                        if (mDismissMessage.obj == this) {
                            mDismissMessage.obj = null;
                        }
                    }
                } catch (NoSuchFieldException e) {
                    LogCatLog.printStackTraceAndMore(e);
                } catch (IllegalAccessException e) {
                    LogCatLog.printStackTraceAndMore(e);
                } catch (Exception e) {
                    LogCatLog.printStackTraceAndMore(e);
                }

                try {
                    Field mCancelMessageField = Dialog.class.getDeclaredField("mCancelMessage");
                    mCancelMessageField.setAccessible(true);
                    Message mCancelMessage = (Message) mCancelMessageField.get(dialogInterface);
                    LogCatLog.i("BaseDlgFragment", "onDismissmCancelMessageField:" + mCancelMessage);
                    if (mCancelMessage != null) {
                        if (mCancelMessage.obj == this) {
                            mCancelMessage.obj = null;
                        }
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
        // Cleared on each detach, so a later detach without a new dismiss skips the reflection.
        dialogInterface = null;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogCatLog.i("BaseDlgFragment", "onDismiss:" + dialog);
        // Stored before super.onDismiss runs, so onDetach can reach this dialog later.
        dialogInterface = dialog;
        super.onDismiss(dialog);

        // Runs after the fragment's own dismiss handling. After onDetach the listener is null, so
        // nothing is called.
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

    public void setDialogType(BaseDlgFragment$DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public void setOnDialogDismissListener(BaseDlgFragment$OnDialogDismissListener listener) {
        this.listener = listener;
    }

}
