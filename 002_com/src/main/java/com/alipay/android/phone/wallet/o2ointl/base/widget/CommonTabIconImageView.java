/*
 * A tab icon whose visibility follows selection: it shows only while its tab is selected and
 * setHasIcon(true) was called.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;

/**
 * Tab图标
 * 用于解决tab切换时的icon显示/隐藏
 */
public class CommonTabIconImageView extends APImageView {
    private boolean hasIcon;

    public CommonTabIconImageView(Context context) {
        super(context);
    }

    public CommonTabIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabIconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置当前tab是否有图标
     */
    public void setHasIcon(boolean hasIcon) {
        // Visibility is not changed here; the flag takes effect at the next setSelected call.
        this.hasIcon = hasIcon;
    }

    /**
     * 只有选中的 tab才显示图标，否则无图标
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (this.hasIcon) {
            setVisibility(selected ? View.VISIBLE : View.GONE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
