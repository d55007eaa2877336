/*
 * Shows H5 toasts through SimpleToast, mapping a type string to an icon and falling back to a
 * plain Android Toast when SimpleToast reports that the icon toast was not shown.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.nebula.provider.H5ToastProvider;
import com.alipay.mobile.nebula.util.H5Log;

public class H5WalletToastProvider  implements H5ToastProvider{
    private int getImageId(String type)
    {
        // Unknown or null types keep 0; for example "fail" returns R.drawable.toast_false.
        int imageId = 0;
        if (TextUtils.equals(type,"success")) {
            imageId = R.drawable.toast_ok;
        } else if (TextUtils.equals(type,"fail")) {
            imageId = R.drawable.toast_false;
        } else if (TextUtils.equals(type,"exception")) {
            imageId = R.drawable.toast_exception;
        }
        return imageId;

    }

    @Override
    public void makeToast(Context context, String title, int duration) {
        // Passes 0 as the icon id, the same value getImageId returns for an unrecognized type.
        SimpleToast.makeToast(context,0, title,duration).show();
    }

    @Override
    public void showToastWithSuper(Context context, String errorcode, CharSequence title, int time) {
        try {
            // A false return sends the same text and duration to a standard Toast; any exception
            // is logged rather than thrown to the caller.
            if(!SimpleToast.showToastWithSuper(context,getImageId(errorcode),title,time))
            {
                H5Log.e("H5WalletToastProvider not use showToastWithSuper ");
                Toast t =Toast.makeText(context, title, time);
                t.setDuration(time);
                t.show();
            }
        }catch (Exception e){
            H5Log.e("",e);
        }
    }
}
