/*
 * A four-option smiley rating picker for a comment page. The constructor sizes the per-option
 * arrays, and initView inflates one item view per option into a row container and wires a click
 * handler to each. A selection is made by a click through selectPerformAction, or in code through
 * setSelectPosition. Either way it stores the index, hides the row, greeting and tip, shows a
 * selected panel with that option's title and description, and plays the option's asset GIF; a
 * click also slides a copy of the selected icon between two screen positions.
 * startShimmerAnimation and stopShimmerAnimation build, run and discard per-item fade sets,
 * detaching from the window stops them, and a registered listener receives each selection as the
 * item view plus its index.
 */
package com.alipay.android.phone.o2o.common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.multimedia.widget.APMGifView;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 评价页用的笑脸评分控件
 */
public class O2OCommentSmileGradePickView extends APRelativeLayout {

    protected static final float START_PERCENT = .8f;

    /**
     * Evaluates to 170 ms; multiplied by START_PERCENT it gives 136 ms, the per-item stagger
     * written literally in getAnimationSet.
     */
    protected static final int DURING_ANIMATION = 680 / 4;
    /**
     * Set to 4 in the constructor; every per-option array and table here is sized or indexed by
     * it, so it must match the four-entry drawable, GIF and string tables.
     */
    protected int TotalCount;
    /**
     * -1 until something is selected, otherwise an index in 0..TotalCount-1 into all the
     * per-option arrays.
     */
    protected int mSelectIndex;
    private int mItemMargin;
    /**
     * Keeps startShimmerAnimation from restarting the sets while they run; stopShimmerAnimation
     * clears it.
     */
    protected boolean mAnimationStarted;
    /**
     * mTxtInfo labels each item, while mTxtDesc and mTxtTitle fill the selected panel; each
     * resource array needs at least TotalCount entries.
     */
    protected String[] mTxtInfo;
    protected String[] mTxtDesc;
    protected String[] mTxtTitle;
    protected LinearLayout[] mRatingView;
    protected ImageView[] mRatingImage;
    protected ImageView[] mItemIconBg;
    protected ImageView[] mAnimationImage;
    protected APMGifView[] mRatingGif;
    protected TextView[] mTextView;
    protected FrameLayout[] mFrameLayout;
	/**
	 * Built lazily by getAnimationSet and set back to null by stopShimmerAnimation, so each start
	 * runs a fresh set.
	 */
	protected AnimationSet[] mAnimationSets;

    /**
     * The unselected icons, used when a Feature gives no drawables of the right count;
     * mSelectDrawableIds holds the matching selected icons.
     */
    private int[] mDefaultDrawableIds;
    int[] mSelectDrawableIds;
    private Handler mHandler;

    String[] mGifNames;
    private LinearLayout mSmileContainer;
    protected TextView hi;
    protected TextView mCommentSmileDesc;
    protected TextView mCommentSmileTitle;
    protected TextView mCommentSmileTip;
    protected View item_select;
    protected ImageView item_icon_bg;

    protected APMGifView gif_icon_bg;

    /**
     * Row = selected index, column = item: items left of the selection use a "right" drawable, the
     * selected one its default, items to its right a "left" one; e.g. row 2 is bad_right,
     * common_right, satisfy_default, recommend_left.
     */
    private int[][] mSmileDrawableRes;
    private ValueAnimator mShimmerAnimator;
    protected OnSmileGradeChangeListener mOnSmileGradeChangeListener;

    /**
     * Passes a Feature with the default icons, a 40dp item size, grey text and a 33dp gap; because
     * the Feature is non-null, item icon backgrounds are hidden and no container padding is set.
     */
    public O2OCommentSmileGradePickView(Context context, AttributeSet attrs) {
        this(context, attrs, new O2OCommentSmileGradeView.Feature(new int[]{R.drawable.bad_default,
                R.drawable.common_default, R.drawable.satisfy_default, R.drawable.recommend_default},// drawableRes
                CommonUtils.dp2Px(40),// size
                Color.parseColor("#999999"), // textColor
                CommonUtils.dp2Px(33)
        )
        );
    }

    /**
     * All arrays must be allocated before initView runs, since it fills them; feature may be null,
     * which selects the built-in look.
     */
    public O2OCommentSmileGradePickView(Context context, AttributeSet attrs, O2OCommentSmileGradeView.Feature feature) {
        super(context, attrs);
        mDefaultDrawableIds =
                new int[]{R.drawable.bad_default, R.drawable.common_default, R.drawable.satisfy_default,
                        R.drawable.recommend_default};
        mSelectDrawableIds =
                new int[]{R.drawable.bad_select, R.drawable.common_select, R.drawable.satisfy_select,
                        R.drawable.recommend_select};

        TotalCount = 4;
        mSelectIndex = -1;
        mRatingView = new LinearLayout[TotalCount];
        mRatingImage = new ImageView[TotalCount];
        mItemIconBg = new ImageView[TotalCount];
        mFrameLayout = new FrameLayout[TotalCount];
        mTextView = new TextView[TotalCount];
        mRatingGif = new APMGifView[TotalCount];
        mAnimationImage = new ImageView[TotalCount];
        mAnimationSets = new AnimationSet[TotalCount];
        mGifNames = new String[]{"bad_light.gif", "common_light.gif", "satisfy_light.gif", "recommend_light.gif"};
        mSmileDrawableRes =
                new int[][]{new int[]{R.drawable.bad_default, R.drawable.common_left, R.drawable.satisfy_left, R.drawable.recommend_left},
                        new int[]{R.drawable.bad_right, R.drawable.common_default, R.drawable.satisfy_left, R.drawable.recommend_left},
                        new int[]{R.drawable.bad_right, R.drawable.common_right, R.drawable.satisfy_default, R.drawable.recommend_left},
                        new int[]{R.drawable.bad_right, R.drawable.common_right, R.drawable.satisfy_right, R.drawable.recommend_default},
                };
        mHandler = new Handler(Looper.getMainLooper());

        // Reads attribute 0 of the styleable as the item gap, 20dp by default; it is only used
        // when no Feature margin is given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.O2OCommentSmileGradeView);
        mItemMargin = typedArray.getDimensionPixelSize(0, CommonUtils.dp2Px(20));
        typedArray.recycle();

        initView(context, feature);
    }

    private void initView(Context context, O2OCommentSmileGradeView.Feature feature) {
        LayoutInflater.from(context).inflate(R.layout.view_comment_smile_grade_pick, this, true/*attachToRoot*/);
        mTxtInfo = getResources().getStringArray(R.array.submit_score_short);
        mTxtDesc = getResources().getStringArray(R.array.comment_smile_desc);
        mTxtTitle = getResources().getStringArray(R.array.comment_smile_title);

        mSmileContainer = (LinearLayout) findViewById(R.id.comment_smile_container);
        // Builds, configures and stores one item per option, then adds it to the row.
        for (int i = 0; i < TotalCount; i++) {
            LinearLayout itemView =
                    (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_comment_smile_item,
                            null, false);
            APMGifView imageView = (APMGifView) itemView.findViewById(R.id.gif_index);
            final ImageView imageView2 = (ImageView) itemView.findViewById(R.id.img_index);
            final ImageView animationView = (ImageView) itemView.findViewById(R.id.animation_index);
            TextView textView = (TextView) itemView.findViewById(R.id.txt_index);
            ImageView iconBgView = (ImageView) itemView.findViewById(R.id.item_icon_bg);
            FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.static_index);
            textView.setText(mTxtInfo[i]);
            // -2 is WRAP_CONTENT for both width and height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            itemView.setOrientation(LinearLayout.VERTICAL);

            // Margin precedence: last item gets 0, otherwise a non-zero Feature marginRight,
            // otherwise mItemMargin; with the two-argument constructor that is 33dp between items
            // and none after the fourth.
            if (i == TotalCount - 1) {
                // 如果是最后一个，rightMargin就是0
                layoutParams.rightMargin = 0;
            } else {
                if (feature != null && feature.marginRight != 0) {
                    // 有自定义的右边距时优先使用
                    layoutParams.rightMargin = feature.marginRight;
                } else {
                    layoutParams.rightMargin = mItemMargin;
                }
            }

            // The icon background shows only in the plain look with no Feature.
            if (feature == null) {
                // 非自定义的效果
                iconBgView.setVisibility(VISIBLE);
            } else {
                iconBgView.setVisibility(GONE);
            }

            itemView.setLayoutParams(layoutParams);

            mAnimationImage[i] = animationView;
            mRatingView[i] = itemView;
            mFrameLayout[i] = frameLayout;
            mRatingImage[i] = imageView2;
            mItemIconBg[i] = iconBgView;
            mTextView[i] = textView;
            mRatingGif[i] = imageView;

            // A size of 0 keeps the XML sizes; only the frame and GIF view are resized, not the
            // inner image.
            if (feature != null && feature.size != 0) {
                mFrameLayout[i].getLayoutParams().width = feature.size;
                mFrameLayout[i].getLayoutParams().height = feature.size;
                mRatingGif[i].getLayoutParams().width = feature.size;
                mRatingGif[i].getLayoutParams().height = feature.size;
            }

            // Custom icons apply only when exactly TotalCount are given; any other count falls
            // back to the defaults.
            if (feature != null && feature.drawableRes != null && feature.drawableRes.length == TotalCount) {
                mRatingImage[i].setImageResource(feature.drawableRes[i]);
            } else {
                mRatingImage[i].setImageResource(mDefaultDrawableIds[i]);
            }

            // A textColor of 0 is read as not set, so the XML colour stays.
            if (feature != null && feature.textColor != 0) {
                mTextView[i].setTextColor(feature.textColor);
            }

            mSmileContainer.addView(itemView);
        }


        if (feature == null) {
            mSmileContainer.setPadding(0, CommonUtils.dp2Px(2), CommonUtils.dp2Px(15), 0);
        }

        // itemIndex is a final copy so each handler keeps its own position.
        for (int i = 0; i < TotalCount; i++) {
            final int itemIndex = i;
            mRatingView[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps rejected by the fast-click check are ignored; a tap on the selected
                    // item skips the animation but still notifies, and mSelectIndex is valid there
                    // because it either equalled itemIndex or was just set to it.
                    if (!CommonUtils.isFastClick()) {
                        if (mSelectIndex != itemIndex) {
                            selectPerformAction(itemIndex);
                        }
                        if (mOnSmileGradeChangeListener != null) {
                            mOnSmileGradeChangeListener.onRatingChanged(mRatingView[mSelectIndex], mSelectIndex);
                        }
                    }
                }
            });
        }
        // These panel views are only used inside click and selection paths, which run after
        // initView finishes.
        hi = (TextView) findViewById(R.id.comment_smile_hi);
        mCommentSmileDesc = (TextView) findViewById(R.id.tag_desc);
        mCommentSmileTip = (TextView) findViewById(R.id.comment_smile_tip);
        mCommentSmileTitle = (TextView) findViewById(R.id.comment_smile_desc);
        item_select = findViewById(R.id.item_select);
        item_icon_bg = (ImageView) findViewById(R.id.item_icon_bg);
        gif_icon_bg = (APMGifView) findViewById(R.id.gif_icon_bg);
    }




	/**
	 * For each item, fades in over 170 ms starting at i*136 ms, then fades out starting at 4*136 +
	 * i*136 ms; e.g. item 2 fades in from 272 to 442 ms and out from 816 to 986 ms. Building stops
	 * at the first set that already exists.
	 */
	protected Animator getAnimationSet() {
		long DURATION = DURING_ANIMATION;
		for (int i = 0; i < TotalCount && mAnimationSets[i] == null; i++) {
			final int itemIndex = i;
			mAnimationSets[i] = new AnimationSet(true);
			AlphaAnimation alphaEnterAnimation = new AlphaAnimation(0.0f, 1.0f);
			alphaEnterAnimation.setDuration(DURATION);
			alphaEnterAnimation.setStartOffset(i * 136L);// 每项间隔 DURING_ANIMATION * START_PERCENT
			mAnimationSets[i].addAnimation(alphaEnterAnimation);
			AlphaAnimation alphaOutAnimationAnimation = new AlphaAnimation(1.0f, 0.0f);
			alphaOutAnimationAnimation.setDuration(DURATION);
			alphaOutAnimationAnimation.setStartOffset(TotalCount * 136L + i * 136L);
			mAnimationSets[i].addAnimation(alphaOutAnimationAnimation);
			// The overlay image becomes visible with the item's selected icon when its set starts
			// and is hidden when it ends.
			mAnimationSets[i].setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {
					mAnimationImage[itemIndex].setVisibility(View.VISIBLE);
					mAnimationImage[itemIndex].setImageResource(mSelectDrawableIds[itemIndex]);
				}
				@Override
				public void onAnimationRepeat(Animation arg0) {
				}
				@Override
				public void onAnimationEnd(Animation arg0) {
					mAnimationImage[itemIndex].setVisibility(View.GONE);
				}
			});
		}
		return null;
	}
    

    private static class Listener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

        final O2OCommentSmileGradePickView view;

        private Listener(O2OCommentSmileGradePickView view) {
            this.view = view;
        }

        public void onAnimationUpdate(ValueAnimator animation) {
            float f = (Float)animation.getAnimatedValue();
            if (f <= 3.4) {
				for (int i = 0; i < 4; i++)
					view.mAnimationImage[i].setAlpha(f - i * START_PERCENT);
			} else {
				if (f > 3.4)
					for (int i = 0; i < 4; i++)
						view.mAnimationImage[i].setAlpha((3.4f * 2) - f + i * START_PERCENT - 2.4f);
			}
        }

        public void onAnimationStart(Animator animation) {
        }

        public void onAnimationEnd(Animator animation) {
        }

        public void onAnimationCancel(Animator animation) {
        }

        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Maps the stored index through CommonUtils.index2score; before any selection that index is
     * -1.
     */
    public int getCurrentCommentScore() {
        return CommonUtils.index2score(mSelectIndex);
    }

    public int getCurrentIndex() {
        return mSelectIndex;
    }

    public TextView getmCommentSmileDesc() {
        return mCommentSmileDesc;
    }

    public TextView getmCommentSmileTip() {
        return mCommentSmileTip;
    }

    /**
     * Stopping here resets the flag and discards the sets, so a later start after reattaching
     * builds them anew.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        if (mShimmerAnimator != null) {
            mShimmerAnimator.end();
        }
        mShimmerAnimator = null;
        super.onDetachedFromWindow();
    }

    public int index2score(int index) {
        return CommonUtils.index2score(index);
    }

    public int score2index(int score) {
        return CommonUtils.score2index(score);
    }

    /**
     * Only the upper bound is checked; the click handlers pass 0..TotalCount-1.
     */
    protected void selectPerformAction(int index) {
        if (index >= TotalCount) {
            O2OLog.getInstance().info("O2OCommentSmileGradeView", "invalid index");
        } else {
            this.mSelectIndex = index;
            mRatingImage[mSelectIndex].setImageResource(mSelectDrawableIds[mSelectIndex]);
            mItemIconBg[mSelectIndex].setImageResource(R.drawable.comment_btn_bg_cur);
            mSmileContainer.setVisibility(GONE);
            hi.setVisibility(GONE);
            mCommentSmileTip.setVisibility(GONE);
            item_select.setVisibility(View.VISIBLE);
            mCommentSmileDesc.setText(mTxtDesc[mSelectIndex]);
            mCommentSmileTitle.setText(mTxtTitle[mSelectIndex]);
            item_icon_bg.setImageResource(mSelectDrawableIds[mSelectIndex]);

            // Measured with UNSPECIFIED specs so the title's natural width is known right after
            // its text is set, before any layout pass.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mCommentSmileTitle.measure(w, h);
            int x_offset = mCommentSmileTitle.getMeasuredWidth();
            int[] location1 = new int[2];
            item_icon_bg.getLocationOnScreen(location1);
            // Example: a 120 px title and 10dp = 30 px at 3x density shift the start left by (120
            // + 30) / 2 = 75 px.
            location1[0] -= (x_offset + CommonUtils.dp2Px(10)) / 2; // 向左偏移（标题宽度 + 10dp）的一半

            // From the shifted panel icon position to its centre; the target below is the centre
            // of the tapped item's image.
            int fromXDelta = (int) (location1[0] + item_icon_bg.getMeasuredWidth() / 2f);
            int fromYDelta = (int) (location1[1] + item_icon_bg.getMeasuredHeight() / 2f);

            int[] location2 = new int[2];
            mRatingImage[mSelectIndex].getLocationOnScreen(location2);
            int toXDelta = (int) (location2[0] + mRatingImage[mSelectIndex].getMeasuredWidth() / 2f);
            int toYDelta = (int) (location2[1] + mRatingImage[mSelectIndex].getMeasuredHeight() / 2f);


            // A temporary copy of the selected icon; getRootView must be a FrameLayout for the
            // cast to succeed.
            final ImageView moveView = new ImageView(getContext());
            moveView.setImageResource(mSelectDrawableIds[mSelectIndex]);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(item_icon_bg.getMeasuredWidth(), item_icon_bg.getMeasuredHeight());

            lp.setMargins(location1[0], location1[1], location1[0] + item_icon_bg.getMeasuredWidth(), location1[1] + item_icon_bg.getMeasuredHeight());
            moveView.setLayoutParams(lp);
            final FrameLayout rootLayout = (FrameLayout) getRootView();
            rootLayout.addView(moveView);
            ScaleAnimation scale = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f, -1, 0.5f, -1, 0.5f);
            // 设置动画执行的时间
            scale.setDuration(500);
            // Runs from the offset (to - from) back to 0, so the copy starts over the tapped item
            // and slides to its laid-out spot by the panel; e.g. a tapped centre at x 300 and a
            // panel centre at 540 start it at -240 px.
            TranslateAnimation translate = new TranslateAnimation(toXDelta - fromXDelta, 0f, toYDelta - fromYDelta, 0f);
            translate.setDuration(500);
            // false lets each child keep its own interpolator; fillAfter holds the end position
            // until the copy is removed.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(scale);
            animationSet.setFillAfter(true);
            animationSet.addAnimation(translate);
            // Removes the copy when it lands, then keeps the static icon hidden and plays the
            // option's GIF twice in its place.
            translate.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rootLayout.removeView(moveView);
                    // gif 和 文字的动画
                    item_icon_bg.setVisibility(View.INVISIBLE);
                    gif_icon_bg.setVisibility(View.VISIBLE);
                    APMGifView.Options options = new APMGifView.Options();
                    options.loopCount = 2;
                    gif_icon_bg.init("file:///[asset]/" + mGifNames[mSelectIndex], options);
                    gif_icon_bg.startAnimation();
                }
            });
            moveView.startAnimation(animationSet);
            // Hidden during the slide so only the moving copy shows.
            item_icon_bg.setVisibility(View.INVISIBLE);
            // A 500 ms fade shared by description and title, running alongside the slide.
            AlphaAnimation toAnimation = new AlphaAnimation(0.0f, 1.0f);
            toAnimation.setDuration(500);
            toAnimation.setRepeatCount(0);
            // 设置动画
            mCommentSmileDesc.setAnimation(toAnimation);
            mCommentSmileDesc.setVisibility(View.VISIBLE);
            mCommentSmileTitle.setAnimation(toAnimation);
        }
    }

    public void setOnSmileGradeChangeListener(OnSmileGradeChangeListener listener) {
        this.mOnSmileGradeChangeListener = listener;
    }

    /**
     * Applies the same panel state as a click but with no slide, starting the GIF at once. The
     * listener is notified even for an out-of-range position when a valid earlier selection
     * exists: after selecting 2, setSelectPosition(7) logs and then reports index 2.
     */
    public void setSelectPosition(int position) {
        if (position < 0 || position >= TotalCount) {
            O2OLog.getInstance().info("O2OCommentSmileGradeView", "invalid index");
        } else {
            this.mSelectIndex = position;
            mRatingImage[mSelectIndex].setImageResource(mSelectDrawableIds[mSelectIndex]);
            mItemIconBg[mSelectIndex].setImageResource(R.drawable.comment_btn_bg_cur);
            mSmileContainer.setVisibility(GONE);
            hi.setVisibility(GONE);
            mCommentSmileTip.setVisibility(GONE);
            item_select.setVisibility(View.VISIBLE);
            mCommentSmileDesc.setText(mTxtDesc[mSelectIndex]);
            mCommentSmileTitle.setText(mTxtTitle[mSelectIndex]);
            item_icon_bg.setImageResource(mSelectDrawableIds[mSelectIndex]);
            item_icon_bg.setVisibility(View.INVISIBLE);
            gif_icon_bg.setVisibility(View.VISIBLE);
            APMGifView.Options options = new APMGifView.Options();
            options.loopCount = 2;
            gif_icon_bg.init("file:///[asset]/" + mGifNames[mSelectIndex], options);
            gif_icon_bg.startAnimation();
        }
        if (mOnSmileGradeChangeListener != null && mSelectIndex >= 0) {
            mOnSmileGradeChangeListener.onRatingChanged(mRatingView[mSelectIndex], mSelectIndex);
        }
    }

    /**
     * The chosen item swaps its static frame for its GIF and gets a black label; the others get
     * grey labels and the drawable from row index of mSmileDrawableRes. The image tag caches the
     * last resource id, so a drawable is reset and started only when it differs or the GIF had
     * been showing. Those resources must be AnimationDrawables for the cast, and index must lie in
     * 0..TotalCount-1.
     */
    protected void smilingShow(int index) {
        int[] smile = mSmileDrawableRes[index];
        for (int i = 0; i < TotalCount; i++) {
            if (index == i) {
                mFrameLayout[i].setVisibility(GONE);
                mRatingGif[i].setVisibility(VISIBLE);
                mTextView[i].setTextColor(Color.parseColor("#000000"));
                APMGifView.Options options = new APMGifView.Options();
                options.loopCount = 2;
                mRatingGif[i].init("file:///[asset]/" + mGifNames[i], options);
                mRatingGif[i].startAnimation();
            } else {
                boolean needChange = mRatingGif[i].getVisibility() == View.VISIBLE;
                mFrameLayout[i].setVisibility(VISIBLE);
                mRatingGif[i].setVisibility(GONE);
                mTextView[i].setTextColor(Color.parseColor("#666666"));
                int currentId = 0;
                if (mRatingImage[i].getTag() instanceof Integer) {
                    currentId = (Integer) mRatingImage[i].getTag();
                }
                if (currentId != smile[i]) {
                    needChange = true;
                }
                if (needChange) {
                    mRatingImage[i].setTag(smile[i]);
                    mRatingImage[i].setImageResource(smile[i]);
                    AnimationDrawable anim = (AnimationDrawable) mRatingImage[i].getDrawable();
                    anim.start();
                }
            }
        }
    }

    /**
     * Posts to the main-looper handler so the tip appears 300 ms later, then fades in over another
     * 300 ms.
     */
    public void start() {
        final long DURATION = 300;
        // 设置动画
        AlphaAnimation toAnimation = new AlphaAnimation(0.0f, 1.0f);
        toAnimation.setDuration(DURATION);
        toAnimation.setRepeatCount(0);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCommentSmileTip.setVisibility(VISIBLE);
                // 设置动画
                AlphaAnimation toAnimation = new AlphaAnimation(0.0f, 1.0f);
                toAnimation.setDuration(DURATION);
                toAnimation.setRepeatCount(0);

                mCommentSmileTip.setAnimation(toAnimation);
            }
        }, DURATION);
    }

    /**
     * Receives the selected item's view and its index from clicks and setSelectPosition.
     */
    public static interface OnSmileGradeChangeListener {

        public void onRatingChanged(View gradeView, int index);

    }


    /**
     * Builds any missing sets before starting them, since startAnimation needs all TotalCount
     * entries non-null.
     */
    public void startShimmerAnimation() {
        if (!mAnimationStarted) {
            getAnimationSet();
            for (int i = 0; i < TotalCount; i++) {
                mAnimationImage[i].startAnimation(mAnimationSets[i]);
            }
            mAnimationStarted = true;
        }
    }


    /**
     * Cancels, resets and drops each set so the next start builds fresh ones; safe to call when
     * nothing was started.
     */
    public void stopShimmerAnimation() {
    	mAnimationStarted = false;
        for (int i = 0; i < TotalCount; i++) {
            if (mAnimationSets[i] != null) {
                mAnimationSets[i].cancel();
                mAnimationSets[i].reset();
                mAnimationSets[i] = null;
            }
        }
    }
}
