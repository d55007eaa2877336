/*
 * Shows four face icons in a row as a satisfaction rating and tracks which one is selected. The
 * constructor builds each item from a layout and fills parallel per-item view arrays, applying the
 * optional Feature or the defaults. A click or setSelectPosition goes through selectPerformAction
 * and then smilingShow: the chosen item plays a looping GIF, and the others switch to frame
 * animations picked by the selection. The shimmer is a staggered fade-in/fade-out sequence that
 * restarts itself while mAnimationStarted stays true. It is started only when no Feature was
 * passed.
 */
package com.alipay.android.phone.o2o.common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.multimedia.widget.APMGifView;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class O2OCommentSmileGradeView extends APFrameLayout {
	
	/**
	 * Optional look overrides. A zero size, textColor or marginRight, or a null drawableRes, keeps
	 * the default for that setting. drawableRes is used only when it has exactly TotalCount
	 * entries.
	 */
	public static class Feature{
		int[] drawableRes;
		int size;
		int textColor;
		int marginRight;
		public Feature(int[] drawableRes, int size, int textColor, int marginRight) {
			super();
			this.drawableRes = drawableRes;
			this.size = size;
			this.textColor = textColor;
			this.marginRight = marginRight;
		}
		
		
	}
	
    /**
     * The product 0.8 × 170 gives a stagger step of about 136 ms between consecutive items'
     * shimmer fades.
     */
    protected static final float START_PERCENT = 0.8f;
    protected static final int DURING_ANIMATION = 170;

    /**
     * -1 means nothing is selected yet. Otherwise it holds 0 to TotalCount-1 and indexes the
     * per-item arrays and the rows of mIconDrawableSets.
     */
    protected int mSelectIndex;
    protected String[] mTxtInfo;

    protected LinearLayout[] mRatingView;
    protected FrameLayout[] mFrameLayout;
    protected APMGifView[] mRatingGif;
    protected ImageView[] mItemIconBg;
    protected ImageView[] mRatingImage;
    protected ImageView[] mAnimationImage;

    protected int TotalCount;
    protected TextView[] mTextView;

    private LinearLayout smileContainer;

    private String[] mLightGifNames;
    private int[] mDefaultDrawables;
    private int mDefaultMargin;

    private int[][] mIconDrawableSets;
    int[] mAnimationDrawables;

    protected OnSmileGradeChangeListener mOnSmileGradeChangeListener;
    protected AnimationSet[] mAnimationSets;
    /**
     * Set by startShimmerAnimation and cleared by stopShimmerAnimation. The last item's
     * onAnimationEnd checks it before restarting the sequence, so clearing it ends the loop.
     */
    protected boolean mAnimationStarted;
    private ValueAnimator shimmerAnimator;

    public O2OCommentSmileGradeView(Context context, AttributeSet attrs) {
    	this(context, attrs, null);
    }
    
    /**
     * All per-item arrays are sized from TotalCount before initView runs, because initView fills
     * them by index.
     */
    public O2OCommentSmileGradeView(Context context, AttributeSet attrs, Feature feature) {
    	
        super(context, attrs);
        mDefaultDrawables = new int[]{R.drawable.bad_default, R.drawable.common_default, R.drawable.satisfy_default,
                                      R.drawable.recommend_default};
        mLightGifNames = new String[]{"bad_light.gif", "common_light.gif", "satisfy_light.gif", "recommend_light.gif"};
        // One row per selected index: the frames each item switches to
        mIconDrawableSets = new int[][]{
                {R.drawable.bad_3, R.drawable.common_left, R.drawable.satisfy_left, R.drawable.recommend_left},
                {R.drawable.bad_right, R.drawable.common_3, R.drawable.satisfy_left, R.drawable.recommend_left},
                {R.drawable.bad_right, R.drawable.common_right, R.drawable.satisfy_3, R.drawable.recommend_left},
                {R.drawable.bad_right, R.drawable.common_right, R.drawable.satisfy_right, R.drawable.recommend_3},

        };
        mAnimationDrawables = new int[]{R.drawable.bad_animation, R.drawable.common_animation,
        R.drawable.satisfy_animation, R.drawable.recommend_animation};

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

        TypedArray defaultStyle = context.obtainStyledAttributes(attrs, R.styleable.O2OCommentSmileGradeView);
        // Style attribute index 0 gives the gap between items, falling back to 33dp.
        mDefaultMargin = defaultStyle.getDimensionPixelSize(0, CommonUtils.dp2Px(33));
        defaultStyle.recycle();
        
        initView(context, feature);
    }

	private void initView(Context context, Feature feature) {
    	
        LayoutInflater.from(context).inflate(R.layout.view_comment_smile_grade, this, true);

        // This string array must have at least TotalCount entries, because initView reads
        // mTxtInfo[i] for each item.
        mTxtInfo = getResources().getStringArray(R.array.submit_score_short);

        smileContainer = ((LinearLayout) findViewById(R.id.comment_smile_container));
        for (int i = 0; i < TotalCount; i++) {
            LinearLayout smileView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.view_comment_smile_item_small, null, false);
            final APMGifView gifView = (APMGifView) smileView.findViewById(R.id.gif_index);
            ImageView imgView = (ImageView) smileView.findViewById(R.id.img_index);
            ImageView animationView = (ImageView) smileView.findViewById(R.id.animation_index);
            TextView txtView = (TextView) smileView.findViewById(R.id.txt_index);
            ImageView itemIconBg = (ImageView) smileView.findViewById(R.id.item_icon_bg);
            FrameLayout frameLayout = (FrameLayout) smileView.findViewById(R.id.static_index);
            txtView.setText(mTxtInfo[i]);
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            smileView.setOrientation(LinearLayout.VERTICAL);
            // The last item gets no right margin so the row ends flush. A nonzero
            // feature.marginRight takes priority over the styled default.
            if( i==TotalCount-1 ) {
            	rlp.rightMargin = 0;
            }else if( feature!=null && feature.marginRight!=0 ) {
            	rlp.rightMargin = feature.marginRight;
            }else {
            	rlp.rightMargin = mDefaultMargin;
            }

            itemIconBg.setVisibility(GONE);

            smileView.setLayoutParams(rlp);

            mAnimationImage[i] = animationView;
            mRatingView[i] = smileView;
            mFrameLayout[i] = frameLayout;
            mRatingImage[i] = imgView;
            mItemIconBg[i] = itemIconBg;
            mTextView[i] = txtView;
            mRatingGif[i] = gifView;
            
            // The static frame and the GIF view get the same square size, so switching between
            // them keeps the layout stable.
            if( feature!=null && feature.size!=0 ) {
            	mFrameLayout[i].getLayoutParams().width = feature.size;
            	mFrameLayout[i].getLayoutParams().height = feature.size;
            	mRatingGif[i].getLayoutParams().width = feature.size;
            	mRatingGif[i].getLayoutParams().height = feature.size;
            }
            
            if( feature!=null && feature.drawableRes!=null && feature.drawableRes.length==TotalCount ) {
            	mRatingImage[i].setImageResource(feature.drawableRes[i]);
            }else {
            	mRatingImage[i].setImageResource(mDefaultDrawables[i]);
            }
            
            if( feature!=null && feature.textColor!=0 ) {
            	mTextView[i].setTextColor(feature.textColor);
            }
            smileContainer.addView(smileView);
        }
        
        // The extra container padding is applied only when no Feature is given.
        if( feature==null ) {
        	smileContainer.setPadding(0,CommonUtils.dp2Px(2),CommonUtils.dp2Px(15),0);
        }

        for (int i = 0; i < TotalCount; i++) {
            final int index = i;
            mRatingView[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is notified even when the item tapped is already selected. In
                    // that case selectPerformAction is skipped, so the animations do not replay.
                    // By then mSelectIndex equals index either way.
                    if (!CommonUtils.isFastClick()) {
                    	if(mSelectIndex != index) {
                    		selectPerformAction(index);
                    	}
                        
                        if (null != mOnSmileGradeChangeListener) {
                            mOnSmileGradeChangeListener.onRatingChanged(mRatingView[mSelectIndex], mSelectIndex);
                        }
                    }
                }
            });
        }
        
        // With a Feature the shimmer stays off until startShimmerAnimation is called.
        if( feature==null ) {
        	startShimmerAnimation();
        }
        
	}

    /**
     * Builds the per-item shimmer sets once and stores them in mAnimationSets. Callers read that
     * array rather than the return value.
     */
    protected Animator getAnimationSet() {
        // The loop stops at the first slot that is already filled. Calling this a second time
        // therefore rebuilds nothing.
        for (int i = 0; i < TotalCount && mAnimationSets[i] == null; i++) {

                final int temp = i;
                mAnimationSets[temp] = new AnimationSet(true);
                AlphaAnimation aph = new AlphaAnimation(0, 1);
                aph.setDuration(DURING_ANIMATION);
                aph.setRepeatCount(0);
                // Fade-ins are staggered. Item 2, for example, starts at 2 × 136 = 272 ms and
                // takes 170 ms.
                aph.setStartOffset((int)(i * (START_PERCENT * DURING_ANIMATION)));
                mAnimationSets[temp].addAnimation(aph);

                aph = new AlphaAnimation(1, 0);
                aph.setDuration(DURING_ANIMATION);
                aph.setRepeatCount(0);
                // Fade-outs begin only after all fade-ins have had their turn. For item 2 that is
                // 4 × 136 + 2 × 136 = 816 ms.
                aph.setStartOffset((int)(TotalCount * (START_PERCENT * DURING_ANIMATION) + i * (START_PERCENT * DURING_ANIMATION)));
                mAnimationSets[temp].addAnimation(aph);

                AnimationSet.AnimationListener listener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The item's frame-animation drawable is shown only while its set runs,
                        // and it is hidden again in onAnimationEnd.
                        mAnimationImage[temp].setVisibility(View.VISIBLE);
                        mAnimationImage[temp].setImageResource(mAnimationDrawables[temp]);
                        
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mAnimationImage[temp].setVisibility(View.GONE);
                        // The last item ends last, so its end event drives the repeat. It restarts
                        // all sets only while the shimmer is marked started and item 0's set has
                        // finished.
                        if(temp == TotalCount - 1 && mAnimationStarted
                                && (mAnimationSets[0] == null || mAnimationSets[0].hasEnded())) {
                            for (int j = 0; j < TotalCount; j++) {
                                // Each repeat begins after a 2000 ms start offset.
                                mAnimationSets[j].setStartOffset(2000);
                                mAnimationImage[j].startAnimation(mAnimationSets[j]);
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                };
                mAnimationSets[temp].setAnimationListener(listener);
        }
        return null;
    }

    public int getCurrentCommentScore(){
    	// Before any selection this passes -1 to the conversion.
    	return CommonUtils.index2score(mSelectIndex);
    }

    public int getCurrentIndex(){
    	return mSelectIndex;
    }

    public int index2score(int index) {
    	return CommonUtils.index2score(index);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing mAnimationStarted here stops the self-restarting shimmer from looping after the
        // view leaves the window.
        stopShimmerAnimation();
        if (shimmerAnimator != null) {
            shimmerAnimator.end();
        }
        shimmerAnimator = null;
        super.onDetachedFromWindow();
    }

    public int score2index(int score) {
    	return CommonUtils.score2index(score);
    }

    protected void selectPerformAction(int index) {
        // Expects 0 to TotalCount-1. An index outside that range is logged and ignored,
        // leaving the previous selection in place.
        if (index < 0 || index >= TotalCount) {
            O2OLog.getInstance().info("O2OCommentSmileGradeView", "invalid index");
            return;
        }
        mSelectIndex = index;
        smilingShow(mSelectIndex);
    }

    public void setOnSmileGradeChangeListener(OnSmileGradeChangeListener onSmileGradeChangeListener) {
        mOnSmileGradeChangeListener = onSmileGradeChangeListener;
    }
    
    /**
     * An out-of-range index changes nothing. If an item was selected earlier, the listener is
     * still called with that earlier item.
     */
    public void setSelectPosition(int index) {
    	selectPerformAction(index);
    	if (null != mOnSmileGradeChangeListener && mSelectIndex >= 0) {
    		mOnSmileGradeChangeListener.onRatingChanged(mRatingView[mSelectIndex], mSelectIndex);
    	}
    }
    
    /**
     * Uses the mIconDrawableSets row for the selection. Going from index 2 to 3, item 2 restarts
     * with satisfy_right because its GIF was visible. Items 0 and 1 keep bad_right and
     * common_right, which their tags already hold, so they are not restarted.
     */
    protected void smilingShow(int selectIndex) {
        int[] drawables = mIconDrawableSets[selectIndex];

        for (int i = 0; i < TotalCount; i++) {
            if (selectIndex == i) {
                mFrameLayout[i].setVisibility(View.GONE);
                mRatingGif[i].setVisibility(View.VISIBLE);
                mTextView[i].setTextColor(Color.parseColor("#000000"));
                APMGifView.Options mOpts=new APMGifView.Options();
                mOpts.loopCount=2;
                // Loads the item's light GIF from assets and plays it twice.
                mRatingGif[i].init("file:///[asset]/" + mLightGifNames[i],mOpts);
                mRatingGif[i].startAnimation();
            }else {
                // An item whose GIF was showing was the previous selection. It must get its static
                // frames again even if the drawable id is unchanged.
                boolean startNewGif = false;
                if (mRatingGif[i].getVisibility() == View.VISIBLE) {
                    startNewGif = true;
                }
                
                mFrameLayout[i].setVisibility(View.VISIBLE);
                mRatingGif[i].setVisibility(View.GONE);
                mTextView[i].setTextColor(Color.parseColor("#666666"));
                
                int dr = 0;
                // The tag records the drawable id last applied. An untagged item reads as 0, so it
                // always gets its first drawable.
                if (mRatingImage[i].getTag() instanceof Integer) {
                    dr = (Integer) mRatingImage[i].getTag();
                }
                
                if(dr != drawables[i]) startNewGif = true;

                if (startNewGif) {
                    mRatingImage[i].setTag(drawables[i]);
                    mRatingImage[i].setImageResource(drawables[i]);
                    // Each entry in mIconDrawableSets must be an AnimationDrawable resource, or
                    // this cast fails.
                    AnimationDrawable sequenceAnimation = (AnimationDrawable) mRatingImage[i].getDrawable();
                    sequenceAnimation.start();
                }
            }
        }
    }

    public void startShimmerAnimation() {
        // The guard prevents restarting a sequence that is already running.
        if (!mAnimationStarted) {
            getAnimationSet();
            for (int i = 0; i < TotalCount; i++) {
                mAnimationImage[i].startAnimation(mAnimationSets[i]);
            }
            mAnimationStarted = true;
        }
    }

    public void stopShimmerAnimation() {
        if (shimmerAnimator != null) {
            shimmerAnimator.cancel();
        }
        mAnimationStarted = false;
    }

    /**
     * The second argument receives the selected index from 0 to TotalCount-1, not a converted
     * score.
     */
    public interface OnSmileGradeChangeListener {
        public void onRatingChanged(View smileGradeView, int score);
    }
}
