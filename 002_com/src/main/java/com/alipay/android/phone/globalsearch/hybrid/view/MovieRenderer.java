/*
 * Renders a movie search result row. The constructor reads the poster size, scaled up by 1.2, the
 * full width of the star bar and the button stroke width. createItemView inflates the layout once
 * and caches its views in a MovieHolder tag. bindView sets the model's name as its title and fills
 * the row from ext values: the poster, the score, the button colour and name, the screen version
 * and four HTML text fields.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 搜索结果电影
 */
public final class MovieRenderer extends SearchResultClickHandler{

    @SuppressWarnings("deprecation")
	public MovieRenderer(Activity activity) {
		super(activity);
        // The int cast truncates the scaled size; for example a 100 px dimension becomes 120 px
        // and a 101 px one becomes 121 px.
        posterSize[0] = (int) (activity.getResources().getDimensionPixelSize(DimenResources.hybird_icon_movie_width) * 1.2);
        posterSize[1] = (int) (activity.getResources().getDimensionPixelSize(DimenResources.hybird_icon_movie_height) * 1.2);
        starWidth = activity.getResources().getDimensionPixelSize(DimenResources.hybird_movie_star_width);
        strokeWidth = activity.getResources().getDimensionPixelSize(DimenResources.hybird_strok_width);
	}

	@Override
	public View createItemView(View view, ViewGroup viewGroup) {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(LayoutIds.hybird_movie, viewGroup, false);
			
			MovieHolder holder = new MovieHolder(this, view);
			view.setTag(holder);
			
			holder.poster = (ImageView) view.findViewById(IdIds.icon);
			holder.scoreStars = (ViewGroup) view.findViewById(IdIds.score_star);
			holder.scoreNum = (TextView) view.findViewById(IdIds.score_num);
			holder.buyButton = (TextView) view.findViewById(IdIds.buy_button);
			holder.screenBadge = (ImageView) view.findViewById(IdIds.movie_screen);
			holder.movieType = (TextView) view.findViewById(IdIds.movie_type);
			holder.performer = (TextView) view.findViewById(IdIds.movie_performer);
			holder.director = (TextView) view.findViewById(IdIds.movie_director);
			holder.time = (TextView) view.findViewById(IdIds.movie_time);
		}

		return view;
	}

	@Override
	public void bindView(View view, SearchResultAdapter adapter, Object modelObject, int position) {
		GlobalSearchModel model = (GlobalSearchModel) modelObject;
		MovieHolder holder = (MovieHolder) view.getTag();
		
		// For movies the title is always shown and always taken from the model's name.
		model.showTitle = true;
        SearchItemModel sim = (SearchItemModel) model;
        sim.title = model.name;
		
		String iconUrl = getExtValue(model, "poster");
		String score = getExtValue(model, "remark");
		String buyButtonBorderColor = getExtValue(model, "buttonColor");
		String buyButtonName = getExtValue(model, "buttonName");
		String screenType = getExtValue(model, "showVersion");
		
		loadImage(holder.poster, iconUrl, posterSize, DrawableIds.default_movie);
		
		/** 评分 */
		try{
			// A score that fails to parse hides the stars and shows the no-remark text through the
			// catch below; a negative score is clamped to 0 and treated the same way.
			float scorex = Float.valueOf(score);
			if (scorex < 0) scorex = 0;
			if (0 == scorex) {
				holder.scoreStars.setVisibility(View.GONE);
				holder.scoreNum.setText(StringIds.movie_no_remark);
			} else {
				/** 电影评分满分十分，按比例显示星星宽度 */
				float num10stars = (scorex/10);
				// The star bar's width is the full width scaled by score over 10, with the cast
				// truncating; for example a score of 8.5 with a 100 px full width gives 85 px.
				int starWidthPx =(int) (num10stars * starWidth);
				holder.scoreStars.setVisibility(View.VISIBLE);
				holder.scoreStars.getLayoutParams().width = starWidthPx;
				holder.scoreNum.setText(score);
				holder.buyButton.setText(buyButtonName);
			}
		}catch(Exception e){
			holder.scoreStars.setVisibility(View.GONE);
			holder.scoreNum.setText(StringIds.movie_no_remark);
		} 
		
		try{
			// The parsed colour sets both the button text and its background's stroke. A colour
			// that fails to parse, or a background that is not a GradientDrawable, throws before
			// either one is changed, and the error is only logged.
			int border = Color.parseColor(buyButtonBorderColor);
			GradientDrawable bg = (GradientDrawable) holder.buyButton.getBackground();
			holder.buyButton.setTextColor(border);
			bg.setStroke(strokeWidth, border);
			
		}catch(Exception e){
	           LogCatLog.printStackTraceAndMore(e);
		}
        
		// Only these four exact, case-sensitive version strings show a badge; any other value,
		// including null, hides it.
		if (TextUtils.equals(screenType, "IMAX3D")) {
			holder.screenBadge.setVisibility(View.VISIBLE);
			holder.screenBadge.setImageResource(DrawableIds.imax3d);
		} else if (TextUtils.equals(screenType, "ThreeD")) {
			holder.screenBadge.setVisibility(View.VISIBLE);
			holder.screenBadge.setImageResource(DrawableIds.threed);
		} else if (TextUtils.equals(screenType, "HugeScreen")) {
			holder.screenBadge.setVisibility(View.VISIBLE);
			holder.screenBadge.setImageResource(DrawableIds.hugescreen);
		} else if (TextUtils.equals(screenType, "Imax")) {
		    holder.screenBadge.setVisibility(View.VISIBLE);
	        holder.screenBadge.setImageResource(DrawableIds.imax);
		} else {
			holder.screenBadge.setVisibility(View.GONE);
		}

		// Each remaining text line comes from its own ext key and is bound as HTML.
		bindHtmlText(holder.movieType, model, "movieType");
		bindHtmlText(holder.performer, model, "actor");
		bindHtmlText(holder.director, model, "director");
		
		bindHtmlText(holder.time, model, "date");
	}
	
	private int[] posterSize =new int[2];
	private float starWidth;
	private int strokeWidth;
}
