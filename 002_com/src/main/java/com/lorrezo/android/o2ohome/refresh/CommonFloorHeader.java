/*
 * Concrete floor header that inflates its layout and shows state tips with either a pull animation
 * or a spinner. It also grows an image container as the user pulls. open1212 computes all size
 * thresholds from fixed dp values, and getHeaderHeight, getCanRefreshHeight and onPullDistance all
 * read them, so open1212 must run first; the constructor does this. changeToState swaps views and
 * tip text, and starts or pauses the optional 1212 gif, whose state is tracked in isGifPlaying.
 */
package com.lorrezo.android.o2ohome.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobilecsa.common.service.rpc.model.PullRefreshInfo;
import com.alipay.multimedia.widget.APMGifView;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class CommonFloorHeader extends AbstractFloorHeader {

    /**
     * Fixed space above and below the image container; both feed every threshold computed in
     * open1212.
     */
    private final static int topSpacing = CommonUtils.dp2Px(40);
    private final static int bottomSpacing = CommonUtils.dp2Px(18);


    private LinearLayout refreshHeaderLayout;
    private TextView tipsText;
    private TextView secondFloorDescText;
    private LottieAnimationView lottieView;
    private ProgressBar progressBar;


    private View bottomImageContainer;
    private View bottomImageContainer1212;

    /**
     * Image container heights at rest and at full pull, set in open1212 to 42dp and 90dp.
     */
    private int minHeight;
    private int maxHeight;

    /**
     * Pull depths set in open1212, taking dp2Px results in dp: refreshThreshold = 40+42+18 =
     * 100dp, secondFloorThreshold = 40+90+18 = 148dp, offsetBase = 100-42 = 58dp.
     */
    private int refreshThreshold;
    private int secondFloorThreshold;
    private int offsetBase;

    private boolean isOpen1212 = false;
    /**
     * Marks whether the 1212 gif was started, so repeated states don't start or pause it twice.
     */
    private boolean isGifPlaying = false;

    private String[] stateTips;
    protected float mDensity;
    APMGifView mRefresh1212;

    public CommonFloorHeader(Context context) {
        this(context, null);
    }

    public CommonFloorHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Tips indexed by changeToState: 0 pull, 1 refreshing, 2 prepare for second floor, 3
        // release to second floor.
        stateTips = new String[4];
        stateTips[0] = getContext().getString(R.string.uik_pull_to_refresh);
        stateTips[1] = getContext().getString(R.string.uik_refreshing);
        stateTips[2] = getContext().getString(R.string.uik_refresh_prepare_to_second_floor);
        stateTips[3] = getContext().getString(R.string.uik_refresh_release_to_second_floor);
        mDensity = getResources().getDisplayMetrics().density;

        // Inflates straight into this view, so the findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.kb_refresh_floor_header, this, true);

        setBackgroundResource(R.drawable.floor_bg);

        lottieView = (LottieAnimationView) findViewById(R.id.uik_refresh_progress);
        lottieView.setAnimation("pull_loading.json");

        progressBar = (ProgressBar) findViewById(R.id.uik_refreshing);
        refreshHeaderLayout = (LinearLayout) findViewById(R.id.uik_refresh_header_fl);


        tipsText = (TextView) findViewById(R.id.uik_refresh_tips);

        bottomImageContainer = findViewById(R.id.uik_bottom_image_container);
        bottomImageContainer1212 = findViewById(R.id.uik_bottom_image_container_1212);

        secondFloorDescText = (TextView) findViewById(R.id.uik_second_floor_desc);
        // Needs both image containers already found, because it sets their visibility; it also
        // fills in the sizes used by later pull callbacks.
        open1212(false);

        // Starts with neither the spinner nor the pull animation visible.
        changeToState(TBRefreshHeader.RefreshState.NONE);
    }

    /**
     * Pauses only when the 1212 gif exists and is marked playing; the flag is cleared so a later
     * REFRESHING can restart it.
     */
    private void pauseGif1212() {
        if (isOpen1212 && mRefresh1212 != null) {
            if (isGifPlaying) {
                isGifPlaying = false;
                O2OLog.getInstance().debug("CommonFloorHeader", "pause1212Gif");
                mRefresh1212.pauseAnimation();
            }
        }
    }

    @Override
    public void changeToState(TBRefreshHeader.RefreshState state) {
        // Maps each refresh state to which of the animation and the spinner is visible and which
        // tip shows; NONE leaves the tip text unchanged.
        switch (state) {
            case NONE: {
                progressBar.setVisibility(View.GONE);
                lottieView.setVisibility(View.GONE);
                // The hidden animation is also stopped, not just made invisible.
                lottieView.cancelAnimation();
                pauseGif1212();
                break;
            }
            case PULL_TO_REFRESH:
                tipsText.setText(stateTips[0]);
                lottieView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                pauseGif1212();
                break;
            // Shows stateTips[2], the prepare-to-second-floor tip, and leaves the gif as it is.
            case RELEASE_TO_REFRESH:
                tipsText.setText(stateTips[2]);
                lottieView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            // The spinner replaces the pull animation; the 1212 gif starts only if it exists and
            // isn't already marked playing.
            case REFRESHING:
                progressBar.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
                tipsText.setText(stateTips[1]);
                if (isOpen1212 && mRefresh1212 != null) {
                    if (!isGifPlaying) {
                        isGifPlaying = true;
                        O2OLog.getInstance().debug("CommonFloorHeader", "resume1212Gif");
                        mRefresh1212.startAnimation();
                    }
                }
                break;
            // Both second-floor states show the same tip, stateTips[3].
            case PREPARE_TO_SECOND_FLOOR:
                lottieView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsText.setText(stateTips[3]);
                break;
            case SECOND_FLOOR_START:
                lottieView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsText.setText(stateTips[3]);
                break;
            default:
                break;
        }
    }

    /**
     * The release-to-refresh depth is 15dp past the header height, e.g. 100 + 15 = 115dp when
     * isOpen1212 is false.
     */
    @Override
    public int getCanRefreshHeight() {
        return getHeaderHeight() + CommonUtils.dp2Px(15);
    }

    /**
     * Taking dp2Px in dp, either branch gives 40 + 90 + 74 = 204dp.
     */
    @Override
    public int getFloorCanOpenHeight() {
        if (isOpen1212) {
            return topSpacing + maxHeight + CommonUtils.dp2Px(74);
        } else {
            return topSpacing + maxHeight + CommonUtils.dp2Px(74);
        }
    }

    @Override
    public int getHeaderHeight() {
        // Returns the full-pull threshold (148dp) in 1212 mode, else the refresh threshold
        // (100dp).
        if (isOpen1212) {
            return secondFloorThreshold;
        } else {
            return refreshThreshold;
        }
    }

    @Override
    public View getRefreshView() {
        return refreshHeaderLayout;
    }

    @Override
    public void onPullDistance(int totalDeltaY, int floorDeltaY) {

        // The pull depth adds the list pull and the extra floor pull.
        int top = totalDeltaY + floorDeltaY;
        //修改refreshContent的高度
        View refreshContent;
        if (isOpen1212) {
            refreshContent = bottomImageContainer1212;
        } else {
            refreshContent = bottomImageContainer;
        }

        ViewGroup.LayoutParams layoutParams = refreshContent.getLayoutParams();
        // Clamps the container between minHeight and maxHeight. Between the thresholds it grows
        // one pixel per pixel pulled: top = 120dp gives 120 - 58 = 62dp. At top = 100dp it equals
        // minHeight (42dp), and near 148dp it reaches maxHeight (90dp), so there is no jump at
        // either edge.
        if (top < refreshThreshold) {
            layoutParams.height = minHeight;
        } else if (top >= refreshThreshold && top < secondFloorThreshold) {
            layoutParams.height = top - offsetBase;
        } else {
            layoutParams.height = maxHeight;
        }
        // The layout params were edited in place, so a layout pass is needed to apply them.
        refreshContent.requestLayout();

        O2OLog.getInstance().info("CommonFloorHeader", "refresh content height=" + top);
    }

    /**
     * The argument is not read: each call resets the sizes, stops and drops any 1212 gif view, and
     * shows only the plain container.
     */
    @Override
    public void open1212(boolean isOpen1212) {
        minHeight = CommonUtils.dp2Px(42);
        maxHeight = CommonUtils.dp2Px(90);

        refreshThreshold = topSpacing + minHeight + bottomSpacing;
        // Chosen so that top - offsetBase equals minHeight exactly when top reaches
        // refreshThreshold.
        offsetBase = refreshThreshold - minHeight;

        secondFloorThreshold = topSpacing + maxHeight + bottomSpacing;
        //不支持1212
        if (mRefresh1212 != null) {
            // isGifPlaying is reset along with the view, so the next REFRESHING doesn't see a
            // stale flag.
            mRefresh1212.stopAnimation();
            isGifPlaying = false;
            mRefresh1212 = null;
        }
        bottomImageContainer1212.setVisibility(View.GONE);
        bottomImageContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void setProgress(float progress) {
        // Drives the pull animation's frame directly from the caller's progress value.
        lottieView.setProgress(progress);
    }

    @Override
    public void setPullRefreshInfo(PullRefreshInfo pullRefreshInfo) {
        // A null info leaves the previous description text in place.
        if (pullRefreshInfo != null) {
            secondFloorDescText.setText(pullRefreshInfo.pullDesc);
        }
    }
}
