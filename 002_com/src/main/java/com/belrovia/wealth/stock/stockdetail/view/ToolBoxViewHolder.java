/*
 * Holds the tool box's title container, title, arrow, content container and loading views, each
 * found by id in the given view, together with the owning tool box view.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

final class ToolBoxViewHolder {

	private ToolBoxViewHolder(AFWDetailToolBoxView layout, View view) {
		this.toolBoxView = layout;
		// Each lookup gives null if the id is absent from that view's hierarchy, and the casts
		// assume the layout's declared view types.
		this.titleContainer = ((LinearLayout) view
				.findViewById(R.id.toolbox_title_container));
		this.titleText = ((TextView) view.findViewById(R.id.toolbox_tile));
		this.arrowView = ((ImageView) view
				.findViewById(R.id.toolbox_arrow));
		this.contentContainer = ((LinearLayout) view
				.findViewById(R.id.toolbox_content_container));
		this.loadingView = ((AFModuleLoadingView) view
				.findViewById(R.id.toolbox_loading));
	}

	ToolBoxViewHolder(AFWDetailToolBoxView layout, View view, byte b) {
		// The byte argument is ignored; it only exposes the private constructor to this package.
		this(layout, view);
	}

	LinearLayout titleContainer;
	TextView titleText;
	ImageView arrowView;
	LinearLayout contentContainer;
	AFModuleLoadingView loadingView;
	final AFWDetailToolBoxView toolBoxView;
}
