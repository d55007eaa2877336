/*
 * Compound view that shows a craftsman's circular avatar, name and grade. Both constructors
 * inflate the same layout into this view and cache its three children, so bindData can be called
 * at any time after construction.
 */
package com.alipay.android.phone.o2o.comment.publish.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;

public class CraftsmanShowView extends APLinearLayout {
    private APCircleImageView logoView;
    private APTextView nameView;
    private APTextView titleView;

    public CraftsmanShowView(Context context) {
        super(context);
        initViews();
    }

    public CraftsmanShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // inflate attaches the layout to this view, which is why the findViewById calls below find
        // the children.
        inflate(getContext(), R.layout.view_craftsman_show, this);
        this.logoView = (APCircleImageView) findViewById(R.id.craftsman_logo);
        this.nameView = (APTextView) findViewById(R.id.craftsman_name);
        this.titleView = (APTextView) findViewById(R.id.craftsman_title);
    }

    public void bindData(BaseCraftsmanInfo craftsmanInfo) {
        // A null info leaves whatever was shown before unchanged.
        if (craftsmanInfo != null) {
            // The default user icon is passed as the fallback image for the avatar.
            ImageBrowserHelper.getInstance().bindThumbImage(this.logoView, craftsmanInfo.craftsmanImg, com.alipay.android.phone.o2o.o2ocommon.R.drawable.default_user_icon, "O2O_comment_small");
            this.nameView.setText(craftsmanInfo.craftsmanName);
            this.titleView.setText(craftsmanInfo.craftsmanGrade);
        }
    }
}
