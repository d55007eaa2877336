/*
 * Row holder for the PasterAdapter footer that keeps the footer view found by id, while clicks are
 * attached to the whole row.
 */
package com.bellaza.inimage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellaza.inimage.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

	public final View footerView;

	public FooterViewHolder(View itemView) {
		super(itemView);
		footerView = itemView.findViewById(R.id.in_float_paster_footer);
	}

}
