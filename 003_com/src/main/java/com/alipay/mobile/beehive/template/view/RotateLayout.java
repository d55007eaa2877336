/*
 * Draws a pull-to-refresh indicator from six image pieces that slide as the user pulls, then swaps
 * them for one frame-animated image while refreshing. A pull calls pullToPosition, and
 * rotateAnimation hides the pieces and starts the spinner at piece1's position. release slides the
 * spinner toward the refresh margin, and reset restores the pieces and hides the spinner. toup
 * then moves the pieces to margin 0, either at once or after 400 ms. The flags isInRefreshProcess
 * and isInUpProcess, the Handler and this view's tag, which holds the last posted runnable,
 * together decide which of these calls take effect.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Title:        RotateLayout.java
 */
public class RotateLayout extends LinearLayout {

	private static final String TAG = "photo-RotateLayout";
	
	ImageView piece1;
    ImageView piece2;
    ImageView piece3;
    ImageView piece4;
    ImageView piece5;
    ImageView piece6;
    ImageView rotateImageView;
    private View view;
    private Handler handler;
    /**
     * Parallel arrays of six entries: pieceInitialMargins[i] is the resting top margin of
     * pieceArray[i].
     */
    private ImageView[] pieceArray;
    private int[] pieceInitialMargins;
    
	/**
	 * Set true by reset and cleared by toup; while true, further reset calls return at once, and
	 * toup needs it (or a pending delayed up) to run.
	 */
	private boolean isInRefreshProcess = false;
	/**
	 * True only while toup's delayed runnable is waiting on the handler; the runnable clears it
	 * when it runs.
	 */
	boolean isInUpProcess = false;
	/**
	 * Computed once in init as minus twice piece1's initial margin; e.g. a margin of -40 px gives
	 * 80.
	 */
	private int combinedPosition;
	/**
	 * piece1's top margin captured by rotateAnimation, used by release as the spinner's starting
	 * position.
	 */
	private int releaseMargin;

    public RotateLayout(Context context) {
        super(context);
        init();
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

	/**
	 * The rotate image's drawable must be an AnimationDrawable, otherwise the cast throws.
	 */
	public void clearAniamtion() {
		AnimationDrawable animation = (AnimationDrawable)rotateImageView.getDrawable();
		animation.stop();
	}

	public int getCombinedPosition() {
		return combinedPosition;
	}
	
	public boolean isInUpProcess() {
		return isInUpProcess;
	}

	/**
	 * Interpolates the spinner's top margin from releaseMargin (distance 0) to the refresh margin
	 * (distance 1). Example: releaseMargin 100, refresh margin 40, distance 0.5 gives translate
	 * round(60*0.5)=30 and top 70; distance 1 gives 40.
	 */
	public void release(float distance) {
		LoggerFactory.getTraceLogger().debug(TAG, "release:"+distance);
		
		int rotateLayoutRotateMargin = getResources().getDimensionPixelSize(R.dimen.refresh_icon_rotate_margin);
		int translate = Math.round((releaseMargin-rotateLayoutRotateMargin) * distance);	
		int top = releaseMargin - translate;
		
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)rotateImageView.getLayoutParams();
		layoutParams.topMargin = top;
		rotateImageView.setLayoutParams(layoutParams);
		
        // Moves the pieces without touching visibility, so pieces hidden by rotateAnimation stay
        // hidden.
        for (int i = 0; i < pieceArray.length; i++) {
        	setMarginTopWithoutVisibility(pieceArray[i], getResources().getDimensionPixelSize(R.dimen.refresh_icon_rotate_margin));
        }
	}
	
	/**
	 * Same margin as release gives the pieces, but setMarginTop also makes each piece visible.
	 */
	public void switchToRefreshState(){
        for (int i = 0; i < pieceArray.length; i++) {
        	setMarginTop(pieceArray[i], getResources().getDimensionPixelSize(R.dimen.refresh_icon_rotate_margin));
        }
	}

	private void setMarginTopWithoutVisibility(View view,int top){
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
		layoutParams.setMargins(0, top, 0, 0);
		view.setLayoutParams(layoutParams);
	}
	
	public void roate(float f){
	}

    /**
     * Each piece's top margin is the smaller of initial + 3/4 scrollY and scrollY/4, so pieces
     * start at their own offsets and meet at scrollY/4. Example with initial -100: scrollY 80
     * gives min(-40, 20) = -40, and scrollY 240 gives min(80, 60) = 60. scrollY/4 is integer
     * division, so 81 gives 20.
     */
    public void pullToPosition(int scrollY) {
		for (int i = 0; i < pieceArray.length; i++ ) {
			ImageView image = pieceArray[i];
			int gapPosition = scrollY/4;
			if ((float)scrollY*3/4 + pieceInitialMargins[i] < gapPosition) {
				setMarginTop(image, pieceInitialMargins[i] + (int)((float)scrollY*3/4));
			}else{
				setMarginTop(image, gapPosition);
			}
		}
    }
    
    public void reset() {
    	if (this.isInRefreshProcess) {
    		return;
    	}
    	LoggerFactory.getTraceLogger().debug(TAG, "reset");
    	// Drops any toup runnable still queued on the handler before the pieces are restored.
    	handler.removeCallbacksAndMessages(null);
    	isInRefreshProcess = true;
    	// The tag holds the last runnable from toup; it is also removed from this view's own
    	// message queue.
    	if (this.getTag() != null) {
            removeCallbacks((Runnable)this.getTag());
        }
		clearPiecesAnimation();
		resetPiecesMargin();
		rotateImageView.clearAnimation();
        rotateImageView.setVisibility(View.GONE);
	}

    public void setInRefreshProcess(boolean flag) {
    	this.isInRefreshProcess = flag;
    }
    
    /**
     * 
     * @param isRefreshing 是否正在刷新状态
     * @param immediately false且正在刷新时延迟执行
     */
    public void toup(boolean isRefreshing ,boolean immediately) {
    	LoggerFactory.getTraceLogger().debug(TAG, "isRefreshing:"+isRefreshing+",immediately:"+immediately);
    	// Runs only after reset, or when a delayed up is pending and this call asks for immediate.
    	// Example: after reset, toup(true, false) posts with a 400 ms delay; a later toup(false,
    	// true) passes through the second condition, cancels the delay and runs at once. Any other
    	// call is a no-op.
    	handler.removeCallbacksAndMessages(null);
    	if (!isInRefreshProcess && !(isInUpProcess && immediately)) {
    		return;
    	}
    	isInRefreshProcess = false;
        
    	final boolean isRefreshingFinal = isRefreshing;
        Runnable runnable = new Runnable() {
			
			@Override
			public void run() {
				// Every piece goes to margin 0 and becomes visible; the spinner is shown again
				// only when refreshing.
				for (int i = 0; i < pieceArray.length ; i++ ) {
					setMarginTop(pieceArray[i], 0);
		        }
				rotateImageView.setVisibility(View.GONE);
				if(isRefreshingFinal){
					rotateImageView.setVisibility(View.VISIBLE);
				}
				isInUpProcess = false;
			}
		};
		// Kept as the tag so that reset can remove it.
		this.setTag(runnable);
		// Delays only when refreshing and not immediate; both other cases post with no delay and
		// clear isInUpProcess first.
		if(!immediately && isRefreshing){
			handler.postDelayed(runnable, 400);
			isInUpProcess = true;
		}else{
			isInUpProcess = false;
			handler.post(runnable);
		}
	}

	/**
	 * Stores the delayed start runnable in the target view's tag so that clearPiecesAnimation can
	 * cancel it. When the slide finishes, the view is hidden and the tag cleared.
	 */
	final void applyUpwardAnimation(final View view, long delay) {
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                view.setTag(null);
            }
        });
        Runnable runnable = new Runnable() {
			
			@Override
			public void run() {
				view.startAnimation(animation);
			}
		};
		view.setTag(runnable);
        view.postDelayed(runnable, delay);
    }

    /**
     * Replaces all four margins, zeroing left, right and bottom, and forces the view visible; the
     * view's layout params must be FrameLayout.LayoutParams.
     */
    private void setMarginTop(View view,int top){
    	FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
        layoutParams.setMargins(0, top, 0, 0);
        view.setLayoutParams(layoutParams);
        view.setVisibility(View.VISIBLE);
    }
    
    void init() {
        // With a non-null root, this inflate overload attaches the layout to this view and returns
        // this view, so the lookups search its children.
        view = LayoutInflater.from(getContext()).inflate(R.layout.rotatelayout, this);
        rotateImageView = (ImageView)view.findViewById(R.id.rotate_image);
        
        piece1 = (ImageView) view.findViewById(R.id.piece1);
        piece2 = (ImageView) view.findViewById(R.id.piece2);
        piece3 = (ImageView) view.findViewById(R.id.piece3);
        piece4 = (ImageView) view.findViewById(R.id.piece4);
        piece5 = (ImageView) view.findViewById(R.id.piece5);
        piece6 = (ImageView) view.findViewById(R.id.piece6);
		pieceArray = new ImageView[]{piece1, piece2, piece3, piece4, piece5, piece6};
		// The order matches pieceArray, one dimension per piece.
		pieceInitialMargins = new int[]{
				getResources().getDimensionPixelSize(R.dimen.piece1_margin_top), 
				getResources().getDimensionPixelSize(R.dimen.piece2_margin_top), 
				getResources().getDimensionPixelSize(R.dimen.piece3_margin_top), 
				getResources().getDimensionPixelSize(R.dimen.piece4_margin_top), 
				getResources().getDimensionPixelSize(R.dimen.piece5_margin_top), 
				getResources().getDimensionPixelSize(R.dimen.piece6_margin_top)};
		combinedPosition = (int)((float)(0-pieceInitialMargins[0])*2);
		handler = new Handler();
    }
    
    private void clearPiecesAnimation() {
        for (int i = 0; i < pieceArray.length ; i++) {
            // Only pieces whose tag holds a pending runnable from applyUpwardAnimation are
            // touched.
            if(pieceArray[i].getTag() != null){
                pieceArray[i].removeCallbacks((Runnable)pieceArray[i].getTag());
                pieceArray[i].clearAnimation();
            }
        }
    }
    
    private void resetPiecesMargin() {
        for (int i = 0; i < pieceArray.length ; i++ ) {
        	setMarginTop(pieceArray[i], pieceInitialMargins[i]);
        }
    }

	public void rotateAnimation() {
		// INVISIBLE rather than GONE, so the pieces keep their layout space while the spinner
		// overlays them.
		piece1.setVisibility(View.INVISIBLE);
        piece2.setVisibility(View.INVISIBLE);
        piece3.setVisibility(View.INVISIBLE);
        piece4.setVisibility(View.INVISIBLE);
        piece5.setVisibility(View.INVISIBLE);
        piece6.setVisibility(View.INVISIBLE);

        // The spinner takes all four of piece1's margins, so it appears where piece1 was; that top
        // margin becomes releaseMargin for release.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)piece1.getLayoutParams();
        releaseMargin = layoutParams.topMargin;
        FrameLayout.LayoutParams rotateLayoutParams = (FrameLayout.LayoutParams) rotateImageView.getLayoutParams();
        rotateLayoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        rotateImageView.setLayoutParams(rotateLayoutParams);
        rotateImageView.setVisibility(View.VISIBLE);
        AnimationDrawable animation = (AnimationDrawable)rotateImageView.getDrawable();
        animation.start();
	}
}
