/*
 * Variant of TmallPayComponent that inflates a second layout and keeps the inherited binding,
 * refresh and click behavior.
 */
package com.alipay.mobile.socialcardwidget.businesscard.component;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcardwidget.R;

public class TmallPayComponent2 extends TmallPayComponent {

    public TmallPayComponent2(Context context) {
        super(context);
    }

    public TmallPayComponent2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInflate(Context context) {
        // inflate布局
        inflate(context, R.layout.tmall_pay_component2, this);
        // Padding is cleared and no shadow background is set, since this override does not call
        // the parent's onInflate.
        setPadding(0,0,0,0);

        topImageView = (APImageView) findViewById(R.id.top_img);
        mainTitleView = (APTextView) findViewById(R.id.main_title);
        subTitleView = (APTextView) findViewById(R.id.sub_title);

        // The second layout must contain the same view ids, because the inherited refresh
        // dereferences these views.
        imageWidth = imageHeight = getResources().getDimensionPixelOffset(R.dimen.recommendation_img_width_default);
    }

}
