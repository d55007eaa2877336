/*
 * Sizes the title bar's centre container once, after the first layout pass, so the title sits
 * between two equal side areas. The title bar's context must be an Activity for the screen-width
 * call.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.os.Build;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.RelativeLayout.LayoutParams;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

final class TitleBarLayoutListener implements OnGlobalLayoutListener {
    final CommonCenterTitleBar titleBar;

    TitleBarLayoutListener(CommonCenterTitleBar commonCenterTitleBar) {
        this.titleBar = commonCenterTitleBar;
    }

    public final void onGlobalLayout() {
        // Each side reserves the wider of the right-button dimension and the back icon. The
        // container gets the screen width minus both sides minus 8dp. Example: a 1080px screen
        // with 120px sides, and 8dp as 24px, gives 1080 - 120 - 120 - 24 = 816px.
        int maxSideWidth = this.titleBar.getResources().getDimensionPixelOffset(R.dimen.title_bar_right_btn_width);
        int leftWidth = this.titleBar.backIcon.getWidth();
        if (maxSideWidth <= leftWidth) {
            maxSideWidth = leftWidth;
        }
        LayoutParams params = (LayoutParams) this.titleBar.titleContainer.getLayoutParams();
        params.width = ((MobileUtil.getScreenWidth((Activity) this.titleBar.getContext()) - maxSideWidth) - maxSideWidth) - MobileUtil.dpToPx(8.0f);
        this.titleBar.titleContainer.setLayoutParams(params);
        // Removing the listener stops later layouts from resizing again.
        // removeOnGlobalLayoutListener exists from API 16; older releases only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.titleBar.titleContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.titleBar.titleContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
