/*
 * Shows a message with the platform Toast using a custom view, and AFNewToast uses it on API 20
 * and below. show picks the icon or the text-only layout by type, the same way AFPPWToast does. It
 * then passes the stored duration straight to Toast.setDuration, so callers supply LENGTH_SHORT or
 * LENGTH_LONG values.
 */
package com.belrovia.wealth.uiwidget.common.ui.view.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrovia.wealth.stockcommon.R;

public class AFSysToast {
    private Context context;
    private String text;
    private int toastType;
    private int duration;
    public AFSysToast(Context context,String text,int type,int duration){
        this.context=context;
        this.text=text;
        this.toastType=type;
        this.duration=duration;
    }
    /**
     * Same type-to-image mapping as AFPPWToast: 1 to 3 share one image, 4 and 5 have their own,
     * and 6 and any other value use the alert image.
     */
    private void setIconType(ImageView imageView, int type){
        switch (type){
            case 1:
            case 2:
            case 3:
                imageView.setImageResource(R.drawable.af_loading_cry);
                break;
            case 4:
                imageView.setImageResource(R.drawable.af_loading_ok);
                break;
            case 5:
                imageView.setImageResource(R.drawable.af_loading_error);
                break;
            case 6:
                imageView.setImageResource(R.drawable.af_loading_alert);
                break;
            default:
                imageView.setImageResource(R.drawable.af_loading_alert);
                break;
        }
    }
    public void show(){
        View v;

        // Type 0, which AFNewToast passes by default, and any value outside 1 to 6 use the line
        // layout. In the icon layout an empty text hides the label.
        if (toastType>0&&toastType<=6){
            v = LayoutInflater.from(context).inflate(R.layout.icon_toast, null);//toast view
            TextView tv = (TextView)v.findViewById(R.id.af_loading_new_text);//set text
            if (TextUtils.isEmpty(text))tv.setVisibility(View.GONE);
            else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(text);
            }
            setIconType((ImageView)v.findViewById(R.id.af_loading_new_img),toastType);
        }else{
            v = LayoutInflater.from(context).inflate(R.layout.line_toast, null);//toast view
            TextView tv = (TextView)v.findViewById(R.id.af_loading_new_text);//set text
            tv.setText(text);
        }
        // No gravity is set, so the platform's default toast position applies.
        Toast toast = new Toast(context);
        toast.setView(v);

        toast.setDuration(duration);
        toast.show();
    }
}
