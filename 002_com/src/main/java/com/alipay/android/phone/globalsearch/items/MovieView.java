/*
 * Renders a movie result as a poster, a name and a rating line. The constructor sizes the poster
 * request at 1.2 times the dimension resources. createItemView inflates the row and caches its
 * three views in a MovieViewHolder tag. bindView reads the "poster", "name" and "remark" values
 * from the model and loads the image with a default drawable. It replaces a missing, non-numeric,
 * zero or negative rating with a "no remark" string.
 */
package com.alipay.android.phone.globalsearch.items;

import android.app.Activity;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DimenResources;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

/**
 * 电影的模板
 */
public final class MovieView extends SearchResultClickHandler {
    /** 图片尺寸 */
    private int[] iconSize = new int[2];
    
    public MovieView(final Activity activity) {
        super(activity);
        // Both poster dimensions are scaled and then truncated to int. For example, a 100 px width
        // resource becomes (int) 120.0 = 120 px.
        final double scale = 1.2d;
        iconSize[0] = (int) (activity.getResources().getDimensionPixelSize(
            DimenResources.hybird_icon_movie_width) * scale);
        iconSize[1] = (int) (activity.getResources().getDimensionPixelSize(
            DimenResources.hybird_icon_movie_height) * scale);
    }
    
    @Override
    public final View createItemView(View convertView, ViewGroup parent) {
        View view = convertView;
        MovieViewHolder viewHolder;
        
        // The holder and its lookups are made only for a fresh inflate; recycled views keep the
        // tag from their first creation.
        if (view == null){
            view = LayoutInflater.from(activity).inflate(LayoutIds.hybird_scroll_movie, parent, false);
            viewHolder = new MovieViewHolder(this, view);
            view.setTag(viewHolder);
            viewHolder.icon = (ImageView) view.findViewById(IdIds.icon);
            viewHolder.title = (TextView) view.findViewById(IdIds.name);
            viewHolder.subtitle = (TextView) view.findViewById(IdIds.ext);
        }

        return view;
    }
    
    @Override
    public final void bindView(final View view, SearchResultAdapter callback, Object model,
                               int position) {
        GlobalSearchModel searchModel = (GlobalSearchModel) model;
        MovieViewHolder viewHolder = (MovieViewHolder) view.getTag();
        String icon = getExtValue(searchModel, "poster");
        Spanned title = toSpanned(searchModel, "name");
        // The remark is treated as a numeric rating string, and is shown unchanged when it parses
        // to a positive number.
        String subtitle = getExtValue(searchModel, "remark");

        loadImage(viewHolder.icon, icon, iconSize, DrawableIds.default_movie);
        viewHolder.title.setText(title);
        try {
            // Float.valueOf throws for null or non-numeric text, such as "abc", and the catch
            // below maps that to the placeholder string.
            float rate = Float.valueOf(subtitle);
            // Negative ratings are clamped to zero, so "-1" and "0" both end up showing the
            // placeholder, while "8.5" is kept.
            rate = rate < 0 ? 0.0f : rate;
            if (rate == 0.0f) {
                subtitle = activity.getString(StringIds.movie_no_remark);
            }
        } catch (Exception e) {
            subtitle = activity.getString(StringIds.movie_no_remark);
        }
        viewHolder.subtitle.setText(subtitle);
    }
    
}
