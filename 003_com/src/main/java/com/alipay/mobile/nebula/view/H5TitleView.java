package com.alipay.mobile.nebula.view;

import android.view.View;

/**
 * The title bar of an H5 page, as the H5ViewProvider that the app registers makes it (else the
 * container's own H5TitleBar): the page puts its content view on top and shows its title there.
 */
public interface H5TitleView {
    View getContentView();

    void setTitle(String title);

    /** Shows the option-menu button, which calls the listener when tapped. */
    void showOptionMenu(View.OnClickListener onClick);
}
