package com.alipay.mobile.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.utils.AuiLogger;
import com.alipay.mobile.commonui.widget.toast.APSuperToast;

/**
 * Toast 封装.
 */
public class SimpleToast {
	/**
	 * Check that a given {@code appOps} is allowed based on the specified {@code context}.
	 */
	public static int checkOp(Context context, int op) {
	    return AUToast.checkOp(context, op);
	}

	public static Toast makeToast(Context context, int textId, int duration) {
		return makeToast(context,0,context.getResources().getText(textId),duration);
	}
	
	public static Toast makeToast(Context context,int gravity,int textId,int duration) {
	    return makeToast(context,gravity,context.getResources().getText(textId),duration);
	}
	
	public static Toast makeToast(Context context,int gravity,CharSequence text,int duration){
		return AUToast.makeToast(context, gravity, text, duration);
	}
	
	public static APSuperToast showSuperToast(Context context,int drawableId,CharSequence text){
	    APSuperToast apSuperToast = new APSuperToast(context);
        apSuperToast.setText(text);
        apSuperToast.setDuration(1500);
        apSuperToast.setBackground(APSuperToast.Background.GRAY);
        apSuperToast.setTextColor(Color.WHITE);
        if(drawableId != 0){
            apSuperToast.setImageView(context.getResources().getDrawable(drawableId));
        }
		apSuperToast.setGravity(Gravity.CENTER, 0, 0);
		apSuperToast.show();
        return apSuperToast;
	}

    /**
     * 显示系统Toast.
     *
     * @param context the context
     * @param gravity the gravity
     * @param content the content
     * @param duration the duration
     * @return the toast
     */
    public static Toast showSysToast(Context context,int gravity,CharSequence content,int duration) {
        Toast toast = SimpleToast.makeToast(context,gravity,content,duration);
        toast.show();
        return toast;
    }

    /**
     * showToastWithSuper
     *
     * @param context the context
     * @param gravity the gravity
     * @param content the content
     * @param duration the duration
     * @return true if a toast was shown, false if showing it failed
     */
    public static boolean showToastWithSuper(Context context,int gravity,CharSequence content,int duration) {
        String tag = "SimpleToast";
        boolean result = true;

        // if context is Activity use AUToast
        if (context instanceof Activity) {
            try {
                AUToast.showToastWithSuper((Activity) context, gravity, content, duration);
                result = true;
            } catch (Throwable e) {
                e.getMessage();
                result = false;
            }
            // if context not Activity,use system Toast
        } else {
            try {
                AuiLogger.error(tag, "context is not Activity");
                SimpleToast.showSysToast(context,gravity,content,duration);
                result = true;
            } catch (Throwable e) {
                e.getMessage();
                result = false;
            }
        }
        return result;
    }

    public static boolean showToastWithSuper(Context context,CharSequence content,int duration) {
        return showToastWithSuper(context,0,content,duration);
    }
}
