/*
 * Six-digit password input dialog built on BasePwdInputDialog, which gets its layout and
 * input-view ids from the two overrides here. Both constructors register the same show and dismiss
 * listeners. On show, the safe keyboard opens with its OK key enabled only if six characters are
 * already entered. On dismiss, the input method is hidden.
 */
package com.alipay.mobile.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.alipay.mobile.common.dialog.base.BasePwdInputDialog;
import com.alipay.mobile.common.dialog.base.BasePwdInputDialog.CloseDialogCallback;
import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;
import com.alipay.mobile.ui.R;

/**
 * 6位数字密码输入弹窗
 *
 *
 */
public class SixNoPwdInputDialog extends BasePwdInputDialog{

    public SixNoPwdInputDialog(Context context, CloseDialogCallback listener,
            String type) {
        super(context, listener, type);
        initListeners();
    }

    public SixNoPwdInputDialog(Context context, CloseDialogCallback listener,
            String type, String minVersion) {
        super(context, listener, type, minVersion);

        initListeners();
    }
    
    /**
     * Called after super() in each constructor, so the base class's constructor has run before
     * these listeners are set.
     */
    private void initListeners() {
        
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                SixNoPwdInputDialog.this.onShow();
            }
        });
        
        setOnDismissListener(new OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDimiss();
            }
        });
        
    }
    

    @Override
    protected int getPwdInputViewId() {
        return R.id.close_pwd_input;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_six_no_pwd_input;
    }

    protected void onDimiss() {
        // 关闭输入法
        getBasePwdInputBox().hideInputMethod();
    }
    
    protected void onShow() {
        APSafeEditText apSafeEditText = (APSafeEditText) getBasePwdInputBox().getEditText();
        if(apSafeEditText != null){
            // OK is enabled only when the text held in the box is exactly six characters long.
            apSafeEditText.setOnShowEnableOk(apSafeEditText.getSafeText().length()==6);
            apSafeEditText.showSafeKeyboard();
        }
    }
}
