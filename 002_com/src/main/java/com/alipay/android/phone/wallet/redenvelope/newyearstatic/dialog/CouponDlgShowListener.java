/*
 * Passes the platform show event on to the owning BaseCouponDlg's control listener. The field is
 * read on each show, so listeners set or removed later take effect.
 */
package com.alipay.android.phone.wallet.redenvelope.newyearstatic.dialog;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

final class CouponDlgShowListener implements DialogInterface.OnShowListener {

    final BaseCouponDlg dlg;

    CouponDlgShowListener( BaseCouponDlg dlg ){
      this.dlg = dlg;
      if (Boolean.FALSE) {
          ClassVerifier.class.toString();
      }
    }

    public final void onShow(DialogInterface dialog) {


        // A dialog shown with no listener does nothing here.
        if( this.dlg.controlListener != null )
           this.dlg.controlListener.onShow() ;

    }
}
