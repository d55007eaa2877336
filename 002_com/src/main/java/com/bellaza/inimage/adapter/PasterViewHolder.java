/*
 * Keeps the thumbnail, download progress bar and overlay of a paster row, found once at creation
 * so PasterAdapter and its listeners can update them on each bind.
 */
package com.bellaza.inimage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bellaza.inimage.R;
import com.bellaza.inimage.widget.RoundProgressBar;

public class PasterViewHolder extends RecyclerView.ViewHolder {

	public final ImageView thumbnail;

	public final RoundProgressBar progressBar;

	public final View overlay;

	public PasterViewHolder(View itemView) {
		super(itemView);
		thumbnail = (ImageView) itemView.findViewById(R.id.in_float_paster_thumbnail);
		progressBar = (RoundProgressBar) itemView.findViewById(R.id.in_float_paster_download_progress);
		overlay = itemView.findViewById(R.id.in_float_paster_footer);
	}

}
