/*
 * Dialog subclass that holds one optional control listener. Both constructors end in the
 * two-argument one, which registers a CouponDlgShowListener and a CouponDlgDismissListener bound
 * to this dialog, so the show listener reads controlListener on each show.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.dialog;

import android.app.Dialog;
import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;

public class BaseCouponDlg extends Dialog {
    BaseCouponDlg$OnDialogControlListener controlListener;

    public BaseCouponDlg( Context context ) {
        // Theme 0 lets Dialog apply the context's default dialog theme.
        this( context, 0 );
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public BaseCouponDlg( Context context, int theme ) {
        super( context, theme );

        /*set show dismiss listener*/
        this.setOnShowListener( new CouponDlgShowListener( this ) );
        this.setOnDismissListener(new CouponDlgDismissListener(this));
    }

    public void removeDialogControlListener() {
        // After this, CouponDlgShowListener finds null and skips the onShow callback.
        this.controlListener = null;
    }
    public void setDialogControlListener( BaseCouponDlg$OnDialogControlListener listener ) {
        this.controlListener = listener ;
    }

}
