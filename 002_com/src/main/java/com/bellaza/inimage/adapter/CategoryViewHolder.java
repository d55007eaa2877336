/*
 * Keeps the title TextView of a category row, found once at creation so CategoryAdapter can
 * restyle it on every bind.
 */
package com.bellaza.inimage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellaza.inimage.R;

public class CategoryViewHolder extends RecyclerView.ViewHolder {

	public final TextView title;

	public CategoryViewHolder(View itemView) {
		super(itemView);
		title = (TextView) itemView.findViewById(R.id.in_paster_title);
	}

}
