/*
 * Shows a shop score either as a Normal star ProgressBar or as a Yelp image view, only one visible
 * at a time. The constructor reads the star images' aspect ratios, inflates the layout, and starts
 * in Normal style with score 0. setScore fills both child views each time, whichever is shown, and
 * then sets this view's own visibility, using the zero-visibility fields for scores too low to
 * show. onMeasure makes the width follow the measured height times the active style's image ratio.
 * The Double and String overloads clamp or default the value and then funnel into setScore(float).
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * support {@link com.alipay.android.phone.wallet.o2ointl.base.widget.ShopScoreRatingBar.Style#Yelp} and {@link com.alipay.android.phone.wallet.o2ointl.base.widget.ShopScoreRatingBar.Style#Normal} only
 * 根据bar style，自动调整ImageView 视图的大小
 */
public class ShopScoreRatingBar extends FrameLayout {
    public enum Style {
        Yelp, Normal
    }

    private ProgressBar normalRatingBar;
    private View yelpRatingBar;

    /**
     * Starts null, so the first setBarStyle call in the constructor always applies.
     */
    private Style barStyle;

    private float score;
    /**
     * Visibility used for the whole view when the score is too low to show; the setters only store
     * it, and it takes effect on the next setScore.
     */
    private int normalZeroVisibility = View.GONE;
    private int yelpZeroVisibility = View.VISIBLE;
    /**
     * Width divided by height of the Normal background image; setNormalStyleImage replaces it.
     */
    private float normalStarRatio;
    private float yelpStarRatio;

    public ShopScoreRatingBar(Context context) {
        this(context, null/*attrs*/);
    }

    public ShopScoreRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopScoreRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        yelpStarRatio = getDrawableAspectRatio(R.drawable.yelp_stars_regular_0);
        normalStarRatio = getDrawableAspectRatio(R.drawable.normal_star_gray);

        inflate(context, R.layout.layout_shop_score_rating_bar, this);
        normalRatingBar = (ProgressBar) findViewById(R.id.normal_rating_bar);
        yelpRatingBar = findViewById(R.id.yelp_rating_bra);

        // Also recomputes normalStarRatio from the gray star image.
        setNormalStyleImage(R.drawable.normal_star_gray, R.drawable.normal_rating_bar);

        setBarStyle(Style.Normal);
    }

    private float getDrawableAspectRatio(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // Intrinsic width over height, e.g. 100 by 20 gives 5.0.
        return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
    }

    public float getScore() {
        return score;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int deviceHeight = getMeasuredHeight();
        int deviceWidth;

        if (barStyle == Style.Yelp) {
            // E.g. a measured height of 20 with ratio 5.0 gives a width of 100.
            deviceWidth = (int) (deviceHeight * yelpStarRatio);
        } else {
            //ScoreBar的宽高比为stars五个星的比例
            deviceWidth = (int) (deviceHeight * normalStarRatio);
        }

        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // The new width is written into the layout params, which requests another layout pass; the
        // check stops it repeating once the width already matches.
        if (layoutParams.width != deviceWidth) {
            layoutParams.width = deviceWidth;
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setBarStyle(Style style) {
        if (barStyle != style) {
            barStyle = style;
            if (barStyle == Style.Yelp) {
                normalRatingBar.setVisibility(View.GONE);
                yelpRatingBar.setVisibility(View.VISIBLE);
            } else {
                normalRatingBar.setVisibility(View.VISIBLE);
                yelpRatingBar.setVisibility(View.GONE);
            }
            // Reruns setScore so visibility is recomputed with the rule of the new style.
            setScore(score);
        }
    }

    public void setNormalStyleImage(int galleryRes, int processDrawableRes) {
        normalRatingBar.setBackgroundResource(galleryRes);
        normalRatingBar.setProgressDrawable(getResources().getDrawable(processDrawableRes));
        // Ratio comes from the background image, not the progress drawable, and requestLayout
        // makes onMeasure use it.
        normalStarRatio = getDrawableAspectRatio(galleryRes);

        requestLayout();
        invalidate();
    }

    public void setNormalZeroVisibility(int vis) {
        normalZeroVisibility = vis;
    }

    public void setScore(float score) {
        this.score = score;

        int max = normalRatingBar.getMax();
        int ratingScore = IntlUtils.calcStarProgress(this.score, max, 5);

        int yelpGalleryRes;
        // Score is rounded to the nearest half star: e.g. 3.6 is below 3.75 and picks the
        // three-and-a-half image; everything below 0.75, including the first branch, uses the zero
        // image.
        if (this.score < 0.25f) {
            yelpGalleryRes = R.drawable.yelp_stars_regular_0;
        } else if (this.score < 0.75f) {
            yelpGalleryRes = R.drawable.yelp_stars_regular_0;
        } else if (this.score < 1.25f) {
            yelpGalleryRes = R.drawable.yelp_stars_regular_1;
        } else if (this.score < 1.75f) {
            yelpGalleryRes = R.drawable.yelp_stars_regular_1_half;
        } else if (this.score < 2.25f) {
            yelpGalleryRes = R.drawable.yelp_stars_regular_2;
        } else if (this.score < 2.75f) {
            yelpGalleryRes = R.drawable.yelp_stars_regular_2_half;
        } else if (this.score < 3.25f) {
            yelpGalleryRes = R.drawable.yelp_stars_regular_3;
        } else if (this.score < 3.75f) {
            yelpGalleryRes = R.drawable.yelp_stars_regular_3_half;
        } else if (this.score < 4.25f) {
            yelpGalleryRes = R.drawable.yelp_stars_regular_4;
        } else if (this.score < 4.75f) {
            yelpGalleryRes = R.drawable.yelp_stars_regular_4_half;
        } else {
            yelpGalleryRes = R.drawable.yelp_stars_regular_5;
        }

        yelpRatingBar.setBackgroundResource(yelpGalleryRes);
        normalRatingBar.setProgress(ratingScore);

        boolean show;

        boolean yelp = barStyle == Style.Yelp;
        // Yelp shows only for a score strictly above 0.
        boolean normal = Float.compare(this.score, 0) > 0;
        if (yelp) {
            show = normal;
        } else {
            // Normal shows when progress reaches a tenth of max, using integer division: with max
            // 100, progress must be at least 10.
            show = ratingScore >= max / 10;
        }

        int visibility = View.VISIBLE;
        if (!show) {
            if (yelp) {
                visibility = yelpZeroVisibility;
            } else {
                visibility = normalZeroVisibility;
            }
        }

        // Applies to the whole bar, not just the active child.
        setVisibility(visibility);
    }

    public void setScore(Double score) {
        float scoreValue;
        // Null and negative become 0 and values above 5 become 5, so setScore(float) only gets 0
        // to 5 from here.
        if (score == null || score < 0.f) {
            scoreValue = 0.f;
        } else if (score > 5.0d) {
            scoreValue = 5.f;
        } else {
            scoreValue = score.floatValue();
        }

        setScore(scoreValue);
    }

    public void setScore(String score) {
        // An empty or null string defaults to 3.0, and an unparsable one is logged and also keeps
        // 3.0.
        double scoreValue = 3.d;
        if(!TextUtils.isEmpty(score)) {
            try {
                scoreValue = Double.parseDouble(score);
            } catch (Exception ex) {
                LogCatLog.e("ShopScoreRatingBar", ex);
            }
        }
        // The double is boxed, so this goes through setScore(Double) and is clamped.
        setScore(scoreValue);
    }

    public void setYelpZeroVisibility(int vis) {
        yelpZeroVisibility = vis;
    }
}
