/*
 * Drives a floating button that switches the home page between the two page types in
 * PageNameCacheHelper.pageTypeArray. renderFloatingActionButton runs on each home-page response:
 * it checks the type and city, records the city id, sets mNameIndex, and decides whether the
 * button is shown and whether the scroll animations are enabled. A click stores the other index
 * for that city, shows a progress bar and posts a RouteMsgPageNameData; onFailed restores the
 * button if the switch fails. moveOutAnimation and moveInAnimation slide the button out and back
 * in as the list scrolls, with mNextState keeping the two in alternation.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.RouteMsgPageNameData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.PageNameCacheHelper;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;

import java.util.HashMap;
import java.util.Map;

public class PageStyleController implements View.OnClickListener {

    public static final String TRAVEL = "旅\n游\n版";
    public static final String COMMON = "标\n准\n版";
    /**
     * Indexed by mNameIndex to pick the button text.
     */
    public static final String[] CHANGE_TO_ARRAY = {TRAVEL, COMMON};
    /**
     * Delay in milliseconds before the button slides back in.
     */
    public static final int ANIMATION_DELAY = 400;
    private static final String SPM_PAGESTYLE = "a13.b42.c146.d986";
    private Context mContext;
    // 1: 下一步为移出动画, 0: 下一步为移入动画
    int mNextState = 1;
    View mPageStyleContainer;
    private TextView mPageStyleTv;
    private ProgressBar mPageStylePb;
    Animation inAnimation;
    private Animation outAnimation;
    /**
     * 0 or 1, the index into pageTypeArray of the page currently shown.
     */
    private int mNameIndex = 1;
    /**
     * Enables the slide animations; set only when the response asks for the switch button.
     */
    private Boolean mTurnOnButton = false;
    private String mCityId;
    private Handler mHandler;
    private Runnable mDelayAnimation;

    public PageStyleController(View pageStyleContainer, Context context) {
        mContext = context;
        mPageStyleContainer = pageStyleContainer;
        mPageStyleContainer.setOnClickListener(this);
        // A main-looper handler, so the delayed slide-in runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());

        initView();
        initAnimation();
    }

    private void initAnimation() {
        inAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right);
        outAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_right);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }


            @Override
            public void onAnimationEnd(Animation animation) {
                mPageStyleContainer.setVisibility(View.VISIBLE);
                mNextState = 1;
            }
        });

        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }


            @Override
            public void onAnimationEnd(Animation animation) {
                mPageStyleContainer.setVisibility(View.GONE);
                mNextState = 0;
            }
        });
    }

    private void initView() {
        mPageStylePb = (ProgressBar) mPageStyleContainer.findViewById(R.id.page_style_switch_progressbar);
        mPageStyleTv = (TextView) mPageStyleContainer.findViewById(R.id.page_style_switch_tv);
        mPageStyleTv.setTextColor(mContext.getResources().getColorStateList(R.color.page_style_select_text_color));
    }

    final boolean isNotRunningAnimation() {
        Animation currentAnimation = mPageStyleContainer.getAnimation();
        // An animation that is absent, set but not yet started, or ended counts as idle, so a new
        // one may start.
        if (currentAnimation == null || !currentAnimation.hasStarted() || currentAnimation.hasEnded()) {
            return true;
        }
        return false;
    }

    public void moveOutAnimation() {
        if (!mTurnOnButton) {
            return;
        }

        // Slides out only when no animation is running and the last completed step was a slide-in,
        // or none has run yet.
        if (!isNotRunningAnimation() || mNextState != 1) {
            return;
        }
        mPageStyleContainer.startAnimation(outAnimation);
    }

    public void moveInAnimation(final RecyclerView view) {
        if (!mTurnOnButton) {
            return;
        }
        // Removing the pending runnable before reposting makes rapid calls, such as one per scroll
        // event, collapse into one slide-in 400 ms after the last call.
        mHandler.removeCallbacks(mDelayAnimation);
        if (mDelayAnimation == null) {
            mDelayAnimation = new Runnable() {
                @Override
                public void run() {
                    // The slide-in also waits while the user is still dragging the list.
                    if (isNotRunningAnimation() && mNextState == 0 && view.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                        mPageStyleContainer.startAnimation(inAnimation);
                    }
                }
            };
        }
        mHandler.postDelayed(mDelayAnimation, ANIMATION_DELAY);
    }

    public void cachePageName(String pageName) {
        PageNameCacheHelper.setCachePageName(mCityId, pageName);
    }

    public void initParam(String pageName) {
        // Called only after showEntry has confirmed that pageName equals one of the two entries;
        // any other name hides the button.
        if (pageName.equals(PageNameCacheHelper.pageTypeArray[0])) {
            mNameIndex = 0;
            userBehaviorState();
        } else if (pageName.equals(PageNameCacheHelper.pageTypeArray[1])) {
            mNameIndex = 1;
            userBehaviorState();
        } else {
            mPageStyleContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 更改按钮状态
     * @param data  首页Response
     * @param view  首页RecyclerView
     */
    public void renderFloatingActionButton(boolean isSuccess, MainPageData data, RecyclerView view) {
        // Reset first so the animations stay off unless this response turns the button on.
        mTurnOnButton = false;
        // data must not be null, as travelType is read before showEntry's null check.
        String currentPageName = data.travelType;
        if (showEntry(currentPageName,data)) {
            if (!isSuccess) {
                cachePageName(currentPageName);
            }
            // Compared before initParam updates mNameIndex, so this tests against the previous
            // page type; e.g. with mNameIndex 1 and a response naming pageTypeArray[0], flag
            // becomes 0, which differs, and the list scrolls back to the top.
            if (view != null && isSwitchedHappened(currentPageName)) {
                view.scrollToPosition(0);
            }
            SpmMonitorWrap.setViewSpmTag(SPM_PAGESTYLE, mPageStyleContainer);
            initParam(currentPageName);
            if (data.showSwitchButton) {
                setVisible(View.VISIBLE);
                mTurnOnButton = true;
            } else {
                setVisible(View.GONE);
                mTurnOnButton = false;
            }
        } else {
            setVisible(View.GONE);
        }
    }

    /**
     * 是否显示切换入口
     */
    public boolean showEntry(String pageName, MainPageData data) {
        boolean showSwitch = false;
        if (PageNameCacheHelper.pageTypeArray[0].equals(pageName) || PageNameCacheHelper.pageTypeArray[1].equals(pageName)) {
            // Besides the type check, the city must be open and have a non-empty id; that id is
            // stored as mCityId as a side effect.
            if (data != null && data.cityInfo != null && data.cityOpen) {
                if (!TextUtils.isEmpty(data.cityInfo.cityId)) {
                    mCityId = data.cityInfo.cityId;
                    showSwitch = true;
                }
            }
        }
        return showSwitch;
    }


    /**
     * 新版本是否有效，并与现在用户选择的版本不同
     */
    private boolean isSwitchedHappened(String newPageName) {
        int flag = -1;
        if (PageNameCacheHelper.pageTypeArray[0].equals(newPageName)) {
            flag = 0;
        } else if (PageNameCacheHelper.pageTypeArray[1].equals(newPageName)) {
            flag = 1;
        }
        // Returns false for an unknown name as well as for an unchanged type.
        return flag != -1 && flag != mNameIndex;
    }

    private void loadingState() {
        // (mNameIndex + 1) % 2 flips 0 to 1 and 1 to 0, so the other page type is stored for the
        // city before the reload; mNameIndex itself stays unchanged until the next response.
        PageNameCacheHelper.setPageNameToMemory(mCityId, (mNameIndex + 1) % 2);
        mPageStylePb.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the text's space while the progress bar shows.
        mPageStyleTv.setVisibility(View.INVISIBLE);
    }

    /**
     * 点击事件上传埋点数据
     */
    private void uploadSpmData(int index) {
        String exInfo = null;
        // Index 0 reports the exinfo label matching TRAVEL; any other index reports the one
        // matching COMMON.
        if (index == 0) {
            exInfo = "旅游版";
        } else {
            exInfo = "标准版";
        }
        Map<String, String> args = new HashMap<>();
        args.put("exinfo", exInfo);
        SpmMonitorWrap.behaviorClick(mContext, SPM_PAGESTYLE, args);
    }

    /**
     * 曝光事件上传埋点数据
     */
    private void exposeSpmData() {
        String exInfo = null;
        if (mNameIndex == 0) {
            exInfo = "旅游版";
        } else {
            exInfo = "标准版";
        }
        Map<String, String> args = new HashMap<>();
        args.put("exinfo", exInfo);
        SpmMonitorWrap.behaviorExpose(mContext, SPM_PAGESTYLE, args);
    }

    private void  userBehaviorState() {
        mPageStyleContainer.setVisibility(View.VISIBLE);
        // Writes the current, unflipped index back, which undoes what loadingState stored.
        PageNameCacheHelper.setPageNameToMemory(mCityId, mNameIndex);
        mPageStyleTv.setText(CHANGE_TO_ARRAY[mNameIndex]);
        exposeSpmData();
        mPageStylePb.setVisibility(View.INVISIBLE);
        mPageStyleTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks that CommonUtils.isFastClick reports as too quick are ignored.
        if (!CommonUtils.isFastClick()) {
            loadingState();
            // Reports mNameIndex, the page type being left, since loadingState does not change it.
            uploadSpmData(mNameIndex);
            RouteMsgPageNameData routePageName = new RouteMsgPageNameData();
            RouteManager.getInstance().post(routePageName);
        }
    }

    public void setCityId(String cityId) {
        // Empty ids are ignored so a known city id is not overwritten.
        if (!TextUtils.isEmpty(cityId)) {
            mCityId = cityId;
        }
    }

    public void setVisible(int isVisible) {
        mPageStyleContainer.setVisibility(isVisible);
    }

    public boolean isTravelVersion() {
        // True only when the button is visible and mNameIndex is 1.
        return mPageStyleContainer.getVisibility() == View.VISIBLE && mNameIndex == 1;
    }

    public void onFailed() {
        // Only a visible button is restored; this resets the progress bar and the cached index
        // that a click set.
        if (mPageStyleContainer.getVisibility() == View.VISIBLE) {
            userBehaviorState();
        }
    }


}
