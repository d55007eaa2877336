/*
 * Shows one asset-management card with a title, up to three status rows and a fallback
 * description, and opens the card's url on tap. setAssetManagerInfo binds the first info directly.
 * Each later info either rebinds at once or, when a to-do row with the same manageId has turned
 * into a finished one, waits for an animated swap. currentInfo, pendingInfo and stateChanged carry
 * that transition across setAssetManagerInfo, isShownInScrollView, showWithAnimation and
 * showAnimationAndDelay. The child view fields are filled in by FundAssetManagerItemView_ after
 * inflation, so every binding method needs that to have happened first.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.core.model.models.mfund.FundAssetManageInfoPB;

public class FundAssetManagerItemView extends APFrameLayout implements View.OnClickListener {
    TextView desc;
    LinearLayout bizItem1;
    TextView bizStatus1;
    TextView bizDate1;
    LinearLayout bizItem2;
    TextView bizStatus2;
    TextView bizDate2;
    LinearLayout bizItem3;
    TextView bizStatus3;
    TextView bizDate3;
    TextView title;
    LinearLayout transferRecordLayout;
    View bottomLine;
    /**
     * Text colours of row two: highlighted after the animated swap, normal after a plain bind.
     */
    private int highlightColor = Color.parseColor("#ff983c");
    private int normalColor = Color.parseColor("#888888");
    private Context context;
    /**
     * Filled by getLocalVisibleRect on every visibility check instead of being allocated each
     * time.
     */
    private Rect visibleRect = new Rect();
    /**
     * True while an animated transition is waiting to be played; showWithAnimation clears it
     * before playing, so the swap runs once.
     */
    private boolean stateChanged = false;

    public FundAssetManagerItemView(Context context) {
        super(context);
        this.context = context;
    }

    public FundAssetManagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FundAssetManagerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void bindInfo(FundAssetManageInfoPB info) {
        int visibility = View.VISIBLE;

        currentInfo = info;
        title.setText(info.title);
        boolean itemSet = (info.finishItem != null || info.todoItem != null);

        // All rows are hidden first so rows left over from an earlier info do not stay visible.
        bizItem1.setVisibility(View.GONE);
        bizItem2.setVisibility(View.GONE);
        bizItem3.setVisibility(View.GONE);
        if (info.finishItem != null) {
            visibility = View.VISIBLE;
            bizItem1.setVisibility(visibility);
            bizDate1.setText(info.finishItem.date);
            bizStatus1.setText(info.finishItem.amount + " " + info.finishItem.statusDesc);
        }
        if (info.todoItem != null) {
            visibility = View.VISIBLE;
            bizItem2.setVisibility(visibility);
            bizDate2.setText(info.todoItem.date);
            bizStatus2.setText(info.todoItem.amount + " " + info.todoItem.statusDesc);
            // Resets the highlight that showAnimationAndDelay may have left on row two.
            setBizItem2Normal();
        }
        if (!itemSet && StringUtils.isNotBlank(info.defaultDesc)) {
            desc.setText(info.defaultDesc);
            desc.setVisibility(View.VISIBLE);
        } else {
            visibility = View.GONE;
            desc.setVisibility(visibility);
        }
    }

    /**
     * Sends one click tracking event when the title equals one of three string resources. A blank
     * title, a null context or any other title sends nothing.
     */
    public void doItemBurry(String title) {
        if (!TextUtils.isEmpty(title)) {
            if (context != null && context.getString(R.string.repay_load).equals(title)) {
                FundSpmTracker.trackClickDefault("a124.b1661.c3221.d4612");
            } else if (context != null && context.getString(R.string.month_pay).equals(title)) {
                FundSpmTracker.trackClickDefault("a124.b1661.c3221.d4613");
            } else if (context != null && context.getString(R.string.balance_load).equals(title)) {
                FundSpmTracker.trackClickDefault("a124.b1661.c3221.d4614");
            }
        }
    }

    void firstAnimationDelay() {
        showWithAnimation();
    }

    /**
     * INVISIBLE keeps the line's space in the layout, unlike GONE.
     */
    public void hideBottomLine() {
        bottomLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Called once the child views are bound; makes the whole card respond to taps through onClick.
     */
    void init() {
        setOnClickListener(this);
    }

    /**
     * True only while a transition is pending and the card's top edge is on screen with more than
     * 70% of its measured height showing. Example: a measured height of 200 with a visible rect of
     * 0..150 gives 150 > 140, so true; a visible height of exactly 140 gives false.
     */
    public boolean isShownInScrollView() {
        boolean result = false;
        if (stateChanged) {
            getLocalVisibleRect(visibleRect);
            if (visibleRect.top == 0 && visibleRect.height() > getMeasuredHeight() * 0.7 && visibleRect.height() <= getMeasuredHeight()) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // pendingInfo is set on every update after the first and is never cleared, so once set it
        // wins over currentInfo.
        if (pendingInfo != null) {
            FundCommonUtil.openUrlOrScheme(pendingInfo.url);
            doItemBurry(pendingInfo.title);
        } else if (currentInfo != null) {
            FundCommonUtil.openUrlOrScheme(currentInfo.url);
            doItemBurry(currentInfo.title);
        }
    }

    private FundAssetManageInfoPB pendingInfo;
    private FundAssetManageInfoPB currentInfo;

    /**
     * With no currentInfo the info is bound at once. Otherwise it becomes pendingInfo, and an
     * animation is chosen only when the current card has a to-do row, the new one has a finished
     * row, the two differ by equals, and their manageId values match.
     */
    public void setAssetManagerInfo(FundAssetManageInfoPB info) {
        if (currentInfo != null) {
            boolean animate = false;
            pendingInfo = info;
            FundAssetManageInfoPB current = currentInfo;
            FundAssetManageInfoPB next = pendingInfo;
            if (current.todoItem != null
                    && next.finishItem != null
                    && !current.equals(next)
                    && StringUtils.equals(next.manageId, current.manageId)) {
                animate = true;
            }

            if (animate) {
                stateChanged = true;
                // If the card is not visible enough, nothing is rebound here. stateChanged stays
                // true, so a later showWithAnimation call can still play the swap and apply the
                // change.
                if (isShownInScrollView()) {
                    firstAnimationDelay();
                }
            } else {
                // Clears any earlier pending animation so it is not played over the newer data.
                stateChanged = false;
                bindInfo(pendingInfo);
            }
        } else {
            bindInfo(info);
        }
    }

    public void setBizItem2Hightlight() {
        bizDate2.setTextColor(highlightColor);
        bizStatus2.setTextColor(highlightColor);
    }

    public void setBizItem2Normal() {
        bizDate2.setTextColor(normalColor);
        bizStatus2.setTextColor(normalColor);
    }

    public void setTransferRecordLeftPadding(int leftPadding) {
        // Top, right and bottom padding are reset to zero.
        transferRecordLayout.setPadding(leftPadding, 0, 0, 0);
    }

    /**
     * Plays the swap: row three appears, row two moves and is highlighted, and row one fades and
     * is gone. The pending info is then laid out with its finished item in row two and its to-do
     * item in row three, and it becomes currentInfo. Row two keeps its highlight colour here.
     */
    void showAnimationAndDelay() {
        int visibility;

        Animation appearAnim = AnimationUtils.loadAnimation(getContext(), R.anim.appear_anim);
        bizItem3.startAnimation(appearAnim);
        visibility = View.VISIBLE;
        bizItem3.setVisibility(visibility);

        Animation moveAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.move_anim);
        bizItem2.startAnimation(moveAnimation);
        setBizItem2Hightlight();

        Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.disappear_anim);
        bizItem1.startAnimation(alphaAnimation);
        visibility = View.GONE;
        bizItem1.setVisibility(visibility);

        if (pendingInfo != null) {
            title.setText(pendingInfo.title);
            boolean itemSet = (pendingInfo.finishItem != null || pendingInfo.todoItem != null);

            // Row three is hidden again right after its appear animation starts, and comes back
            // only when the pending info has a to-do item.
            bizItem1.setVisibility(View.GONE);
            bizItem2.setVisibility(View.GONE);
            bizItem3.setVisibility(View.GONE);
            if (pendingInfo.todoItem != null) {
                visibility = View.VISIBLE;
                bizItem3.setVisibility(visibility);
                bizDate3.setText(pendingInfo.todoItem.date);
                bizStatus3.setText(pendingInfo.todoItem.amount + " " + pendingInfo.todoItem.statusDesc);
            }
            if (pendingInfo.finishItem != null) {
                visibility = View.VISIBLE;
                bizItem2.setVisibility(visibility);
                bizDate2.setText(pendingInfo.finishItem.date);
                bizStatus2.setText(pendingInfo.finishItem.amount + " " + pendingInfo.finishItem.statusDesc);
            }
            if (!itemSet && StringUtils.isNotBlank(pendingInfo.defaultDesc)) {
                desc.setText(pendingInfo.defaultDesc);
                desc.setVisibility(View.VISIBLE);
            } else {
                visibility = View.GONE;
                desc.setVisibility(visibility);
            }
            currentInfo = pendingInfo;
        }
    }

    public void showBottomLine() {
        bottomLine.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when no transition is pending; clearing stateChanged first keeps the swap to
     * one run per transition.
     */
    public void showWithAnimation() {
        if (stateIsChanged()) {
            stateChanged = false;
            showAnimationAndDelay();
        }
    }

    public boolean stateIsChanged() {
        return stateChanged;
    }
}
