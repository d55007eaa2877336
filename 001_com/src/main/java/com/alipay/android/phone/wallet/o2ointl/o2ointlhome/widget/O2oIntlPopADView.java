/*
 * Pop-up ad panel built from one inflated layout, holding an ad image, an exit control and a
 * separate tap target for ad details. The owner fills the image and wires both click listeners,
 * and calls dismiss to hide the panel.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;

public class O2oIntlPopADView extends APRelativeLayout {
    private APImageView hrefImgView;
    private APImageView exitView;
    private View goAdDetails;

    public O2oIntlPopADView(Context context) {
        super(context);
        initView(context);
    }

    public O2oIntlPopADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public O2oIntlPopADView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.intl_pop_ad_layout, this, true);
        hrefImgView = (APImageView) findViewById(R.id.ad_href_img);
        exitView = (APImageView) findViewById(R.id.ad_exit);
        goAdDetails = findViewById(R.id.go_ad_detail);
    }

    public void dismiss() {
        // Hides the panel only; the bitmap and both listeners stay attached, so making it visible
        // again restores the same ad.
        setVisibility(GONE);
    }

    public void setAdExitClickListener(View.OnClickListener clickListener) {
        exitView.setOnClickListener(clickListener);
    }

    public void setAdHrefClickListener(View.OnClickListener clickListener) {
        // The detail listener goes on the go_ad_detail view, not on the image view itself.
        goAdDetails.setOnClickListener(clickListener);
    }

    public void setAdHrefImage(Bitmap bm) {
        hrefImgView.setImageBitmap(bm);
    }
}
