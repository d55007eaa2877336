/*
 * Adds a left gap of the given spacing before every item of a horizontal strip except the one at
 * position 0. With a spacing of 10 px, items 0, 1 and 2 get left offsets of 0, 10 and 10.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
	final HorizontalScrollRenderer owner;
	public ItemSpacingDecoration(HorizontalScrollRenderer horizontalScrollRenderer, int css) {
		super();
		this.owner = horizontalScrollRenderer;
		this.spacing = css;
	}

	private int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildPosition(view) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = this.spacing;
        }
    }
}
