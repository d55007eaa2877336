/*
 * A float menu row built on the message-pop item view. It sets fixed horizontal padding and a
 * minimum height. After each item is bound, it replaces the title colour and size with the current
 * theme's float-menu values wherever the theme defines them.
 */
package com.alipay.mobile.antui.dialog;

import android.content.Context;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.antui.theme.AUAbsTheme;
import com.alipay.mobile.antui.theme.AUThemeKey;
import com.alipay.mobile.antui.theme.AUThemeManager;

final class FloatMenuItemView extends BaseMessagePopItemView {
	final AUFloatMenu floatMenu;

    public FloatMenuItemView(AUFloatMenu floatMenu, Context context) {
        super(context);
        this.floatMenu = floatMenu;
        // AU_SPACE3 pads only the left and right; top and bottom padding stay 0, and the minimum
        // height sets the row height.
        int values = getResources().getDimensionPixelOffset(R.dimen.AU_SPACE3);
        setPadding(values, 0, values, 0);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.au_float_list_item_height));
    }

    @Override
    public final void setPopItem(MessagePopItem popItem) {
        // The base binding runs first, so the theme values override whatever it set.
        super.setPopItem(popItem);
        AUAbsTheme theme = AUThemeManager.getCurrentTheme();
        Integer textColor = theme.getColor(getContext(), AUThemeKey.FLOATMENU_TEXTCOLOR);
        if (textColor != null) {
            setTitleTextColor(textColor);
        }
        Float textSize = theme.getDimension(getContext(), AUThemeKey.FLOATMENU_TEXTSIZE, null);
        if (textSize != null) {
            // The theme size is truncated to an int, so 15.7 becomes 15.
            setTitleTextSize((int) textSize.floatValue());
        }
    }
}
