/*
 * Drives a floating switch view that lets the user move between two page styles, with a stacked
 * text label, an arrow drawable, a progress bar, and slide-in and slide-out animations run through
 * delayed handler messages. renderFloatingActionButton is the main entry point: it checks the page
 * data through showEntry, which also records cityId, caches the page name for fresh data, sets
 * styleIndex through initParam, and enables the switch. moveInAnimation and moveOutAnimation post
 * messages 0 and 1 to a main-looper handler, and handleMessage starts the matching animation. The
 * animation callbacks track animationRunning and set the final visibility. A click shows the
 * progress bar and posts a route message asking for a style change, and onFailed restores the
 * label.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

public class PageStyleController implements Handler.Callback, View.OnClickListener, Animation.AnimationListener {
    public static final String COMMON = "标\n准\n版";
    public static final String TRAVEL = "旅\n游\n版";
    /**
     * Indexed by styleIndex: index 0 gives TRAVEL and index 1 gives COMMON; the newlines stack the
     * characters vertically.
     */
    public static final String[] CHANGE_TO_ARRAY = {TRAVEL,COMMON};
    private Context context;
    private String cityId;
    private View switchView;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private Drawable upDrawable;
    private Drawable downDrawable;
    private TextView switchText;
    /**
     * Gates the move methods and toggleTravelButton; only renderFloatingActionButton sets it true,
     * and only when showSwitchButton is set.
     */
    private Boolean switchEnabled = false;
    /**
     * Holds 0 or 1, matching the index of the page type in PageNameCacheHelper.pageTypeArray.
     */
    private int styleIndex = 1;
    private Handler handler;
    private ProgressBar progressBar;
    /**
     * While true, moveInAnimation and moveOutAnimation return without posting anything.
     */
    private Boolean travelHidden = false;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd; the move methods read it to push new
     * requests later.
     */
    private boolean animationRunning = false;

    public PageStyleController(View switchView, Context context) {
        this.context = context;
        this.switchView = switchView;
        switchView.setOnClickListener(this);
        // Delayed messages are delivered to handleMessage on the UI thread, so animations always
        // start there.
        handler = new Handler(Looper.getMainLooper(), this);
        upDrawable = this.context.getResources().getDrawable(R.drawable.travel_switch_up);
        // setCompoundDrawables draws with the drawable's current bounds, so without these bounds
        // the arrows would have zero size.
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        downDrawable = this.context.getResources().getDrawable(R.drawable.travel_switch_down);
        downDrawable.setBounds(
                0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
        progressBar = (ProgressBar)switchView.findViewById(R.id.page_style_switch_progressbar);
        switchText = (TextView)switchView.findViewById(R.id.page_style_switch_tv);
        slideInAnimation = AnimationUtils.loadAnimation(this.context, R.anim.slide_in_right);
        // Both animations report to this listener, and onAnimationEnd tells them apart by
        // identity.
        slideInAnimation.setAnimationListener(this);
        slideOutAnimation = AnimationUtils.loadAnimation(this.context, R.anim.slide_out_right);
        slideOutAnimation.setAnimationListener(this);
    }

    private void updateSwitchView() {
        switchView.setVisibility(View.VISIBLE);
        switchText.setText(CHANGE_TO_ARRAY[styleIndex]);
        if (styleIndex == 0) {
            switchText.setCompoundDrawablePadding(CommonUtils.dp2Px(1.0F));
            switchText.setCompoundDrawables(null, null, null, upDrawable);
        } else if (styleIndex == 1) {
            switchText.setCompoundDrawablePadding(CommonUtils.dp2Px(1.0F));
            switchText.setCompoundDrawables(null, null, null, downDrawable);
        }
        // Same text as CHANGE_TO_ARRAY[styleIndex] without line breaks, sent as the exposure extra
        // info.
        String changeTo = styleIndex == 0 ? "旅游版" : "标准版";
        Map<String, String> map = new HashMap<String, String>();
        map.put(("exinfo"), changeTo);
        SpmMonitorWrap.behaviorExpose(context, "a13.b42.c146.d986", map);
        progressBar.setVisibility(View.INVISIBLE);
        switchText.setVisibility(View.VISIBLE);
    }

    public void cachePageName(String pageName){
        // cityId may still be null if neither setCityId nor showEntry has stored one.
        PageNameCacheHelper.getInstance().updateCache(cityId,pageName);
    }

    public boolean handleMessage(Message msg) {
        switch(msg.what){
            case 0:
                // Drops queued duplicates of the same message so one request starts one animation.
                handler.removeMessages(0);
                // A view that is INVISIBLE rather than VISIBLE still gets the slide-in; likewise
                // only GONE skips the slide-out.
                if(switchView.getVisibility() != View.VISIBLE) {
                    switchView.startAnimation(slideInAnimation);
                }
                return true;
            case 1:
                handler.removeMessages(1);
                if(switchView.getVisibility() != View.GONE) {
                    switchView.startAnimation(slideOutAnimation);
                }
                return true;
        }
        return true;
    }

    public void initParam(String travelStyle) {
        // travelStyle must not be null, since equals is called on it; a value matching neither
        // page type hides the switch.
        if(travelStyle.equals(PageNameCacheHelper.pageTypeArray[0])) {
            styleIndex = 0;
            updateSwitchView();
        } else if(travelStyle.equals(PageNameCacheHelper.pageTypeArray[1])) {
            styleIndex = 1;
            updateSwitchView();
        }else {
            switchView.setVisibility(View.GONE);
        }
    }

    public boolean isTravelVersion() {
        // True only while the switch is shown and styleIndex is 1.
        return switchView.getVisibility() == View.VISIBLE && styleIndex == 1;
    }

    public void moveInAnimation() {
        O2OLog.getInstance().debug("PageStyleController", "moveInAnimation " + travelHidden);
        if (!switchEnabled || travelHidden){
            return;
        }
        // Example: during an animation, any pending slide-in is replaced by one 900 ms later (500
        // + 400) instead of the usual 400 ms.
        if (animationRunning) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 500L+400L);
        }else {
            handler.sendEmptyMessageDelayed(0, 400L);
        }
    }

    public void moveOutAnimation() {
        O2OLog.getInstance().debug("PageStyleController", "moveOutAnimation " + travelHidden);
        if (!switchEnabled || travelHidden){
            return;
        }
        // During an animation, the slide-out is replaced by one 500 ms later; otherwise it is
        // queued at once and still runs on the next handler turn.
        if (animationRunning) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 500L);
        }else {
            handler.sendEmptyMessage(1);
        }
    }

    public void onAnimationEnd(Animation animation) {
        animationRunning = false;
        // Slide-in leaves the view VISIBLE and any other animation leaves it GONE, which is the
        // state handleMessage checks on the next request.
        if (animation == slideInAnimation) {
            switchView.setVisibility(View.VISIBLE);
        } else {
            switchView.setVisibility(View.GONE);
        }
    }

    public void onAnimationRepeat(Animation animatiuon) {
    }

    public void onAnimationStart(Animation animation) {
        animationRunning = true;
    }

    public void onClick(View v) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The progress bar stays until updateSwitchView runs again, through initParam or onFailed.
        progressBar.setVisibility(View.VISIBLE);
        switchText.setVisibility(View.INVISIBLE);
        String changeTo = styleIndex == 0 ? "旅游版" : "标准版";
        Map<String, String> map = new HashMap<String, String>();
        map.put(("exinfo"), changeTo);
        SpmMonitorWrap.behaviorClick(context, "a13.b42.c146.d986", map);
        // Sends a style change request with the current cityId through RouteManager instead of
        // switching the page here.
        RouteMsgPageNameData pageNameData = new RouteMsgPageNameData();
        pageNameData.changeTravelStyle = true;
        pageNameData.cityId = cityId;
        RouteManager.getInstance().post(pageNameData);
    }

    public void onFailed() {
        if (switchView.getVisibility() == View.VISIBLE) {
            updateSwitchView();
        }
    }

    public void renderFloatingActionButton(boolean fromCache, MainPageData pageData, RecyclerView recyclerView) {
        O2OLog.getInstance().debug("PageStyleController", "renderFloatingActionButton ");
        // Reset first so the early return below leaves moves and toggles disabled.
        switchEnabled = false;
        String businessType = pageData.travelType;
        if(!showEntry(businessType, pageData)) {
            setVisible(View.GONE);
            return;
        }
        // Only data that did not come from the cache refreshes the page-name cache.
        if(!fromCache) {
            cachePageName(businessType);
        }

        if(recyclerView != null) {
            int travelStyle = -1;
            if(PageNameCacheHelper.pageTypeArray[0].equals(businessType)) {
                travelStyle = 0;
            } else if(PageNameCacheHelper.pageTypeArray[1].equals(businessType)) {
                travelStyle = 1;
            }
            // Example: styleIndex 1 and a businessType equal to pageTypeArray[0] give travelStyle
            // 0, so the list scrolls to the top; an unchanged style leaves the scroll position
            // alone.
            boolean isVisible = travelStyle != -1 && travelStyle != styleIndex;
            if (isVisible) {
                recyclerView.scrollToPosition(0);
            }
        }
        SpmMonitorWrap.setViewSpmTag("a13.b42.c146.d986", switchView);
        // Runs after the comparison, so the comparison still sees the previous styleIndex.
        initParam(businessType);
        // showSwitchButton decides the final visibility and overrides the VISIBLE set by
        // updateSwitchView.
        if(pageData.showSwitchButton) {
            setVisible(View.VISIBLE);
            switchEnabled = true;
        } else {
            setVisible(View.GONE);
            switchEnabled = false;
        }
    }

    public void setCityId(String cityId){
        // Null or empty input keeps the previous cityId.
        if(!TextUtils.isEmpty(cityId)) {
            this.cityId = cityId;
        }
    }

    public void setVisible(int visible) {
        switchView.setVisibility(visible);
    }

    public boolean showEntry(String businessType, MainPageData pageData) {
        // True only for the first two page types, non-null pageData and cityInfo, an open city,
        // and a non-empty city id. Because of short-circuit evaluation, cityId is assigned only
        // when all of these pass, so the final null check then always holds.
        return ((PageNameCacheHelper.pageTypeArray[0].equals(businessType)
                || PageNameCacheHelper.pageTypeArray[1].equals(businessType))
                && pageData != null && pageData.cityInfo!= null
                && pageData.cityOpen
                && !TextUtils.isEmpty(pageData.cityInfo.cityId))
                && (this.cityId = pageData.cityInfo.cityId) != null;
    }

    /**
     * Has no effect while the switch is disabled. Hiding blocks later moves, and removes the view
     * only when the second flag is true. Showing just clears the flag without making the view
     * visible.
     */
    public void toggleTravelButton(boolean toShow, boolean travelHidePickModeFloatButton) {
        if (!switchEnabled){
            return;
        }
        if (toShow) {
            travelHidden = false;
        } else {
            if (travelHidePickModeFloatButton) {
                setVisible(View.GONE);
            }
            travelHidden = true;
        }
    }
}
