/*
 * Close button control: it inflates its layout, finds the icon view and attaches a
 * CloseClickListener, which reports onClose to the operation listener.
 */
package com.alipay.mobile.beehive.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.beehive.R;

/**
 * Close button view.
 *
 */
public class CloseBtnView extends BaseControllerView {
    private AUIconView ivCloseBtn;

    public CloseBtnView(Context context) {
        super(context);
    }

    public CloseBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloseBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_close_btn_view;
    }

    @Override
    protected void viewInflated(Context context, View view) {
        // The cast requires the view with this id in the layout to be an AUIconView; any other
        // type throws ClassCastException during inflation.
        ivCloseBtn = (AUIconView) view.findViewById(R.id.iv_top_finish_play);
        ivCloseBtn.setOnClickListener(new CloseClickListener(this));
    }

}
