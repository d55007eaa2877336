/*
 * Looks up the tool box section's title, arrow, content container and loading views once, in the
 * constructor, from the given view by resource id. It keeps them with the owning cell so they
 * needn't be found again.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class ToolBoxViewHolder {
    final ToolBoxChildCell cell;

    LinearLayout titleContainer;
    TextView titleView;
    ImageView arrowView;
    LinearLayout contentContainer;
    AFModuleLoadingView loadingView;

    /**
     * view must contain each of these ids; findViewById returns null for a missing one, which
     * leaves that field null.
     */
    ToolBoxViewHolder(ToolBoxChildCell cell, View view) {
        this.cell = cell;
        this.titleContainer = (LinearLayout)view.findViewById(R.id.toolbox_title_container);
        this.titleView = (TextView)view.findViewById(R.id.toolbox_tile);
        this.arrowView = (ImageView)view.findViewById(R.id.toolbox_arrow);
        this.contentContainer = (LinearLayout)view.findViewById(R.id.toolbox_content_container);
        this.loadingView = (AFModuleLoadingView)view.findViewById(R.id.toolbox_loading);
    }
}
