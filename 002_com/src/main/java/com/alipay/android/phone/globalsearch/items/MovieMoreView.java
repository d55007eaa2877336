/*
 * Footer "more" row for movie results. It inherits binding of the link text from NormalMoreView
 * and only swaps in the movie-specific layout.
 */
package com.alipay.android.phone.globalsearch.items;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;

/**
 * more项，更多
 */
public final class MovieMoreView extends NormalMoreView {

    public MovieMoreView(final Activity activity) {
        super(activity);
    }

    @Override
    public final View createItemView(View convertView, ViewGroup parent) {
        View view = convertView;

        // A view is inflated only when no recycled one is passed in; a recycled view is returned
        // as it is.
        if (view == null){
            view = LayoutInflater.from(activity).inflate(LayoutIds.hybird_scroll_movie_more, parent, false);
        }

        return view;
    }
}
