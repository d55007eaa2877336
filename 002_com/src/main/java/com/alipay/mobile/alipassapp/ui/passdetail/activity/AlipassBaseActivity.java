/*
 * Base for pass screens. It sets up the title bar with an optional generic button and forwards
 * lifecycle events to an optional dynamic-code service controller. Subclasses call setupTitleBar
 * once their layout holds a view with id titlebar, and they may assign lifeCircleController. When
 * it is set, resume, pause and destroy reach the controller before the superclass handles them.
 * Destroy also clears the shared OperationContext.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseFragmentActivity;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.helper2.IconDrawableFactory;
import com.alipay.mobile.alipassapp.ui.operation.DynamicCodeServiceLifeCircleController;
import com.alipay.mobile.alipassapp.ui.operation.OperationContext;
import com.alipay.mobile.commonui.widget.APTitleBar;

public abstract class AlipassBaseActivity extends O2oBaseFragmentActivity {

    protected APTitleBar titleBar;

    public DynamicCodeServiceLifeCircleController lifeCircleController;

    /**
     * An icon wins over text. A nonzero icon resource shows that icon, otherwise non-empty text
     * shows a white text button, otherwise the button is hidden. The listener is attached in all
     * three cases.
     */
    protected final void setupTitleBar(String title, int titleBarButtonIconResId,
                                       String titleBarButtonText, View.OnClickListener onClickListener) {
        this.titleBar = (APTitleBar) findViewById(R.id.titlebar);
        // Without a titlebar view in the current layout, nothing is set up and titleBar stays
        // null.
        if (this.titleBar != null) {
            this.titleBar.setTitleText(title);

            if (titleBarButtonIconResId != 0) {
                this.titleBar.setGenericButtonVisiable(true);
                // The content description stays the delete string for any icon except the more
                // icon.
                String desc = getString(R.string.str_delete);
                // The more icon is drawn by IconDrawableFactory rather than loaded from the
                // resource id, and it is described as "more".
                if (titleBarButtonIconResId == com.alipay.mobile.ui.R.drawable.titlebar_more_normal) {
                    this.titleBar.setGenericButtonIcon(IconDrawableFactory.getMoreIcon(titleBar.getContext()));
                    desc = getString(R.string.str_more);
                } else {
                    this.titleBar.setGenericButtonIconResource(titleBarButtonIconResId);
                }

                this.titleBar.getGenericButton().setContentDescription(desc);
            } else if (!TextUtils.isEmpty(titleBarButtonText)) {
                this.titleBar.setGenericButtonVisiable(true);
                this.titleBar.getGenericButton().setTextColor(Color.WHITE);
                this.titleBar.setGenericButtonText(titleBarButtonText);
                this.titleBar.getGenericButton().setContentDescription(titleBarButtonText);
            } else {
                this.titleBar.setGenericButtonVisiable(false);
            }

            this.titleBar.setGenericButtonListener(onClickListener);
        }
    }

    @Override
    protected void onDestroy() {
        // This runs on every destroy, whether or not a controller was set, and before the
        // superclass call.
        OperationContext.clear();
        if (lifeCircleController != null) {
            lifeCircleController.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (lifeCircleController != null) {
            lifeCircleController.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (lifeCircleController != null) {
            lifeCircleController.onPause();
        }

        super.onPause();
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
