package com.alipay.mobile.antui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.iconfont.model.IconInfo;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;

/**
 * Row of a pop menu: the item's icon (a drawable for icon type 3, else an icon-font glyph) and its
 * title.
 */
class BaseMessagePopItemView extends AULinearLayout {

    private static final int ICON_TYPE_DRAWABLE = 3;

    private final AUIconView mIconView;
    private final AUTextView mTitleView;

    BaseMessagePopItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        mIconView = new AUIconView(context);
        mIconView.setIconfontSize(18 * density);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = (int) (10 * density);
        addView(mIconView, iconParams);
        mTitleView = new AUTextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleView.setSingleLine(true);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the item: its title, and its icon, or no icon when it has none.
     */
    public void setPopItem(MessagePopItem popItem) {
        mTitleView.setText(popItem.title);
        IconInfo icon = popItem.icon;
        if (icon == null) {
            mIconView.setVisibility(GONE);
            return;
        }
        mIconView.setVisibility(VISIBLE);
        if (icon.type == ICON_TYPE_DRAWABLE) {
            mIconView.setImageDrawable(icon.drawable);
        } else {
            mIconView.setIconfontUnicode(icon.icon);
        }
    }

    public void setTitleTextColor(int color) {
        mTitleView.setTextColor(color);
        mIconView.setIconfontColor(color);
    }

    /**
     * Title size in pixels.
     */
    public void setTitleTextSize(int size) {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
