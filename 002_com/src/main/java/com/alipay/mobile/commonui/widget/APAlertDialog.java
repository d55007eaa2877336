/*
 * A dialog with a title, up to two buttons and a container for extra content, whose views are all
 * inflated and wired in the constructor. Each button records a click time, closes the dialog, then
 * calls an optional listener set through the setters. Subclasses supply extra content by
 * overriding getContentView, which the constructor adds to the container through initContentView.
 * The layout is attached and the window width fixed only when show runs.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.ui.R;

public class APAlertDialog extends Dialog {
    private Context context;
    private String title;
    private String positiveText;
    private String negativeText;
    private View rootView;
    private Button positiveBtn;
    private Button negativeBtn;
    private TextView titleView;
    private LinearLayout buttonLayout;
    private RelativeLayout dialogBg;
    private RelativeLayout containerView;
    private LayoutInflater inflater;
    private boolean cancelOnTouchOutside = true;

    /**
     * These are read when a button is clicked, not when it is wired, so listeners set any time
     * before the click take effect.
     */
    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;

    public RelativeLayout getContainerView() {
        return containerView;
    }


    /**
     * Delegates with cancelOnTouchOutside set to true, so tapping outside the dialog closes it.
     */
    public APAlertDialog(Context context, String title, String positiveText, String negativeText) {
        this(context,title,positiveText,negativeText,true);
    }

    public APAlertDialog(Context context, String title, String positiveText, String negativeText, boolean cancelOnTouchOutside) {
        super(context, R.style.dialog_with_no_title_style_trans_bg);
        this.context = context;
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        inflater = LayoutInflater.from(context);
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        rootView = inflater.inflate(R.layout.ap_alert_dialog,null);
        positiveBtn = (Button) rootView.findViewById(R.id.btn_positive);
        negativeBtn = (Button)rootView.findViewById(R.id.btn_negative);
        titleView = (TextView) rootView.findViewById(R.id.title);
        buttonLayout = (LinearLayout) rootView.findViewById(R.id.button_ll);
        dialogBg = (RelativeLayout) rootView.findViewById(R.id.dialog_bg);
        containerView = (RelativeLayout) rootView.findViewById(R.id.container);

        titleView.setText(title);
        setCanceledOnTouchOutside(this.cancelOnTouchOutside);

        // 根据negativeText 是否为空来设置取消按钮的可见性
        negativeBtn.setText(negativeText);
        // Null or empty text hides the button with INVISIBLE rather than GONE, so it still keeps
        // its space in the button row.
        if (TextUtils.isEmpty(negativeText)) {
            negativeBtn.setVisibility(View.INVISIBLE);
        }

        negativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                APPopClickTimeRecoder.recoder();
                // cancel() also runs any cancel listener set on the dialog before dismissing it,
                // and only then is negativeListener called.
                cancel();
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });

        positiveBtn.setText(positiveText);
        if (TextUtils.isEmpty(positiveText)) {
            positiveBtn.setVisibility(View.INVISIBLE);
        }
        positiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                APPopClickTimeRecoder.recoder();
                // Unlike the negative button, dismiss() closes the dialog without running a cancel
                // listener.
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });

        // 初始化 包裹的 view
        initContentView();

    }


    public LinearLayout getButtonll() {
        return buttonLayout;
    }

    public Button getNegativetn() {
        return negativeBtn;
    }
    public Button getPositiveBtn(){
    	return positiveBtn;
    }
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Returns null here, so the container stays empty unless a subclass overrides this.
     */
    public View getContentView() {
        return null;
    }

    /**
     * The constructor calls this before any subclass constructor body runs, so an overriding
     * getContentView sees its own subclass fields still unset.
     */
    public void initContentView() {
        View contentView = this.getContentView();
        if (contentView != null) {
            this.getContainerView().addView(contentView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public RelativeLayout getDialogBg() {
        return dialogBg;
    }

    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    @Override
    public void show() {
        super.show();
        // The inflated layout is only attached here, so its views exist but are not shown until
        // the first show().
        setContentView(rootView);

        // Dialog width: the shorter screen side minus 80dp
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthPixels =0;
        // The width is based on the shorter side, so it stays the same in both orientations. For
        // example, a 1920x1080 landscape screen gives 1080, and at 3 pixels per dp that is 1080 -
        // 240 = 840 pixels.
        if(dm.widthPixels > dm.heightPixels){
            widthPixels = dm.heightPixels;
        } else {
            widthPixels = dm.widthPixels;
        }
        lp.width=  widthPixels- DensityUtil.dip2px(context, 80);

        // The transparent window background lets the inflated layout draw its own background.
        this.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));

        // The width change only takes effect once the modified attributes are written back to the
        // window.
        this.getWindow().setAttributes(lp);
    }


}
