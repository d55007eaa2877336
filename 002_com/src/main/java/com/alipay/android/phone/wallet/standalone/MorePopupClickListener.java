/*
 * Shows the fragment's pop-up menu under the title bar's more button. It does so only when that
 * button is found and the menu is not already showing, so repeated clicks do not open a second
 * window.
 */
package com.alipay.android.phone.wallet.standalone;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.standalone.util.ResourceUtils2;
import com.alipay.android.phone.wallet.standalone.view.PopMenu;

final class MorePopupClickListener implements OnClickListener {
    MorePopupClickListener(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        View anchor = ResourceUtils2.findViewByName(owner.titleBar, this.owner.getContext(), "more_img");
        PopMenu menu = this.owner.popupMenu;
        if (anchor != null && !menu.popupWindow.isShowing()) {
            int marginRight = menu.context.getResources().getDimensionPixelSize(ResourceUtils2.getDimenId(menu.context, "popmenu_margin_right"));
            int marginTop = menu.context.getResources().getDimensionPixelSize(ResourceUtils2.getDimenId(menu.context, "popmenu_margin_top_btn"));
            // Removing the mask before adding it back keeps it from being added twice, which would
            // throw because a view can have only one parent.
            menu.contentContainer.removeView(menu.maskView);
            menu.contentContainer.addView(menu.maskView, menu.layoutParams);
            menu.container.setBackgroundResource(ResourceUtils2.getDrawableId(menu.context, "popmenu_shadow_bg"));
            // The x offset moves the window left by its width less the right margin; for example,
            // a 200 px menu with a 16 px margin is placed at -184 px from the anchor.
            menu.popupWindow.showAsDropDown(anchor, marginRight - menu.menuWidth, marginTop);
            menu.popupWindow.update();
        }

    }

    final BarcodePayFragment owner;
}
