/*
 * View holder for a movie row, with the poster image and the title and rating texts, built on
 * DividerHolder around the row view.
 */
package com.alipay.android.phone.globalsearch.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.globalsearch.result.DividerHolder;

final class MovieViewHolder extends DividerHolder {
    
    ImageView icon;
    TextView title;
    TextView subtitle;
    final MovieView owner;
    
    public MovieViewHolder(MovieView movieView, View convertView) {
        super(convertView);
        this.owner = movieView;
    }
    
}
