package com.lorrezo.android.o2ohome.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobilecsa.common.service.rpc.model.PullRefreshInfo;

/**
 * Pull-down header of TBSwipeRefreshLayout. It holds the plain header (NormalHeader) and the
 * second-floor header (CommonFloorHeader), shows the one of the current style, and passes the
 * refresh state the layout moves it through to that one.
 */
public class TBRefreshHeader extends FrameLayout {

    public enum RefreshState {
        NONE,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING,
        PREPARE_TO_SECOND_FLOOR,
        SECOND_FLOOR_START,
        SECOND_FLOOR_END;

        public static boolean isSecondFloorState(RefreshState state) {
            return state == PREPARE_TO_SECOND_FLOOR || state == SECOND_FLOOR_START || state == SECOND_FLOOR_END;
        }
    }

    public enum RefreshHeaderStyle {
        NORMAL,
        SECOND_FLOOR
    }

    private NormalHeader normalHeader;
    private AbstractFloorHeader floorHeader;
    private RefreshHeaderStyle style;
    private RefreshState currentState = RefreshState.NONE;
    private PullRefreshInfo pullRefreshInfo;

    public TBRefreshHeader(Context context) {
        super(context);
        // Both headers sit on the bottom edge, next to the content below.
        normalHeader = new NormalHeader(context);
        addView(normalHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        floorHeader = new CommonFloorHeader(context);
        addView(floorHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        switchStyle(RefreshHeaderStyle.NORMAL);
    }

    public void switchStyle(RefreshHeaderStyle style) {
        this.style = style;
        normalHeader.setVisibility(style == RefreshHeaderStyle.NORMAL ? VISIBLE : GONE);
        floorHeader.setVisibility(style == RefreshHeaderStyle.SECOND_FLOOR ? VISIBLE : GONE);
    }

    /**
     * A repeated state is ignored, so the shown header only sees real transitions.
     */
    public void changeToState(RefreshState state) {
        if (currentState == state) {
            return;
        }
        currentState = state;
        if (style == RefreshHeaderStyle.SECOND_FLOOR) {
            floorHeader.changeToState(state);
        } else {
            normalHeader.changeToState(state);
        }
    }

    public RefreshState getCurrentState() {
        return currentState;
    }

    public void open1212(boolean isOpen1212) {
        floorHeader.open1212(isOpen1212);
    }

    public int getHeaderHeight() {
        return style == RefreshHeaderStyle.SECOND_FLOOR ? floorHeader.getHeaderHeight() : normalHeader.getHeaderHeight();
    }

    public int getCanRefreshHeight() {
        return style == RefreshHeaderStyle.SECOND_FLOOR ? floorHeader.getCanRefreshHeight() : normalHeader.getCanRefreshHeight();
    }

    public int getFloorCanOpenHeight() {
        return floorHeader.getFloorCanOpenHeight();
    }

    public void setPullRefreshInfo(PullRefreshInfo pullRefreshInfo) {
        this.pullRefreshInfo = pullRefreshInfo;
        floorHeader.setPullRefreshInfo(pullRefreshInfo);
    }

    public PullRefreshInfo getPullRefreshInfo() {
        return pullRefreshInfo;
    }

    /**
     * Styles the plain header; the second-floor header keeps its own background.
     */
    public void setHeaderBackgroundStyle(boolean turnOn1212, int bkColor) {
        normalHeader.setHeaderBackgroundStyle(turnOn1212, bkColor);
    }

    public View getRefreshView() {
        return style == RefreshHeaderStyle.SECOND_FLOOR ? floorHeader.getRefreshView() : normalHeader;
    }

    /**
     * Pull distance and progress move only the second-floor header's content.
     */
    public void onPullDistance(int totalDeltaY, int floorDeltaY) {
        if (style == RefreshHeaderStyle.SECOND_FLOOR) {
            floorHeader.onPullDistance(totalDeltaY, floorDeltaY);
        }
    }

    public void setProgress(float progress) {
        if (style == RefreshHeaderStyle.SECOND_FLOOR) {
            floorHeader.setProgress(progress);
        }
    }
}
