/*
 * Caches the views of a movie result row for MovieRenderer: the poster, the star bar whose width
 * shows the score, the score text, the buy button whose text and border colour come from the
 * model, the version badge and four text lines.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.globalsearch.result.DividerHolder;

final class MovieHolder  extends DividerHolder{
	public MovieHolder(MovieRenderer movieRenderer, View view) {
		super(view);
		this.owner = movieRenderer;
	}
	final MovieRenderer owner;
    /** 电影海报 */
	ImageView poster;
    /** 评分星星 */
	ViewGroup scoreStars;
    /** 评分数 */
    TextView scoreNum;
    /** 购票按钮 */
    TextView buyButton;
    /** 放映版本标识（IMAX、3D 等） */
    ImageView screenBadge;

    /** 片种 */
    TextView movieType;  
    /** 主演 */
    TextView performer;  
    /** 导演 */
    TextView director;
    /** 上映时间 */
    TextView time;
}
