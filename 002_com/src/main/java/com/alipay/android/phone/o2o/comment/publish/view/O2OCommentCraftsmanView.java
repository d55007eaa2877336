/*
 * Inflates its layout resource into itself and exposes the tip text view from that layout. Every
 * constructor runs initView, so getView works however the widget is created.
 */
package com.alipay.android.phone.o2o.comment.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.mobile.commonui.widget.APTextView;

public class O2OCommentCraftsmanView extends RelativeLayout {

    private APTextView tipView;
    public O2OCommentCraftsmanView(Context context) {
        super(context);
        initView();
    }

    public O2OCommentCraftsmanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public O2OCommentCraftsmanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.comment_crasftsman_layout, this);
        // Looked up on this view after inflation; getView returns null if the layout lacks this
        // id.
        tipView = (APTextView) findViewById(R.id.tv_comment_craftsman);
    }

    public APTextView getView(){
        return tipView;
    }
}
