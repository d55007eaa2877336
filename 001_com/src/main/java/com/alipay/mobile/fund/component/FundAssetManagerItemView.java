/*
 * Shows one asset-management entry as a title plus either up to two transfer records or a default
 * description, and opens the entry's url when tapped. The first setAssetManagerInfo call binds
 * data at once through bindInfo. Later calls keep the new data in pendingInfo. When willAnimation
 * finds that the upcoming record of the same manageId has become a finished one, the call sets
 * stateChanged instead of rebinding. The change is played by showWithAnimation, either after a
 * 1500 ms delay if the view is already mostly visible or on a later outside call.
 * showAnimationAndDelay then rebinds from pendingInfo and makes it the current info.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.fund.util.BurryLogUtil;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.core.model.models.mfund.FundAssetManageInfoPB;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

@EViewGroup(resName = "asset_manager_item_view")
public class FundAssetManagerItemView extends APFrameLayout implements View.OnClickListener {

    @ViewById
    View           splitLine1;
    @ViewById
    View           splitLine2;
    @ViewById
    View           splitLine3;

    @ViewById
    TextView       title;
    @ViewById
    TextView       desc;          // 没有完成和待处理业务的默认文案

    @ViewById
    LinearLayout   transferRecordLayout; // 已完成的和即将到来的转让资金业务
    @ViewById
    FrameLayout    bizItem1;            // 已完成的一笔回款

    @ViewById
    TextView       bizDate1;
    @ViewById
    FrameLayout    bizStatusLayout1;
    @ViewById
    TextView       bizStatus1;

    @ViewById
    FrameLayout    bizItem2;
    @ViewById
    TextView       bizDate2;
    @ViewById
    FrameLayout    bizStatusLayout2;
    @ViewById
    TextView       bizStatus2;

    /**
     * Third row, filled only by showAnimationAndDelay with the pending upcoming record; bindInfo
     * always hides it.
     */
    @ViewById
    FrameLayout    bizItem3;
    @ViewById
    TextView       bizDate3;
    @ViewById
    FrameLayout    bizStatusLayout3;
    @ViewById
    TextView       bizStatus3;

    @ViewById
    View           bottomLine;
    private int    normalTextColor      = Color.parseColor("#888888");       // 平常的字体颜色

    private int    highlightTextColor   = Color.parseColor("#ff983c"); // 变化之后高亮字体颜色
    /**
     * Underline highlight reuses the highlight text color so both change together.
     */
    private int    highlightLineColor   = highlightTextColor;           // 变化之后下划线颜色
    private int    highlightBackgroundColor = Color.parseColor("#26f7b067"); // 变化之后高亮背景颜色

    private int    normalLineColor      = Color.parseColor("#dddddd");       // 平常的下划线颜色
    private int    normalBackgroundColor = Color.parseColor("#4cebebeb");      // 平常的背景颜色

    private boolean                   stateChanged      = false;                   // 状态是否发生过变化：只有在处理中的业务回款的之后这个状态才变为true
    /**
     * Reused on each visibility check instead of allocating a new Rect.
     */
    private Rect      visibleRect       = new Rect();              // 用来记录在滚动窗口View的显示区域范围

    private FundAssetManageInfoPB              info;                            // 最近完成的及即将发生的业务
    /**
     * Newest data received after the first bind; onClick prefers it over info, and nothing here
     * resets it to null.
     */
    private FundAssetManageInfoPB pendingInfo;

    /**
     * Kept for the string lookups in doItemBurry.
     */
    private Context    context            = null;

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

    /**
     * 是否在窗口的可现实范围内
     */
    public boolean isShownInScrollView() {
        // Reports visibility only while an animation is pending, so callers never start one when
        // there is nothing to play.
        if (stateIsChanged()) {
            getLocalVisibleRect(visibleRect);
            // Counts as shown when the top edge is not clipped and more than 70% of the measured
            // height is visible; with a measured height of 200, a visible height of 150 passes
            // (>140) while 120 fails.
            return visibleRect.top == 0 && visibleRect.height() > getMeasuredHeight() * 0.7 && visibleRect.height() <= getMeasuredHeight();
        }
        return false;
    }

    @AfterViews
    void init() {
        // Runs after the child views are assigned, making the whole item clickable.
        setOnClickListener(this);
    }

    public void setAssetManagerInfo(FundAssetManageInfoPB info) {
        // First call has no current info to compare with, so it binds directly.
        if (this.info != null) {
            // Must be set before willAnimation, which reads pendingInfo.
            pendingInfo = info;

            // 判断动画是否进行
            if (willAnimation()) {
                stateChanged = true;
                // If the view is off screen, stateChanged stays true and the animation waits for a
                // later showWithAnimation call.
                if (isShownInScrollView()) {
                    firstAnimationDelay();
                }
            } else {
                // No animation: any pending flag is dropped and the new data is shown at once,
                // while pendingInfo still points at it for onClick.
                stateChanged = false;
                bindInfo(info);
            }
        } else {
            bindInfo(info);
        }
    }

    public void showBottomLine() {
        bottomLine.setVisibility(View.VISIBLE);
    }

    public void hideBottomLine() {
        bottomLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // 点击时先打开页面再打点
        if (pendingInfo != null) {
            // pendingInfo wins even before its animation has played, so a tap always follows the
            // newest data.
            FundCommonUtil.openUrlOrScheme(pendingInfo.url);
            doItemBurry(pendingInfo.title);
        } else if (info != null){
            FundCommonUtil.openUrlOrScheme(info.url);
            doItemBurry(info.title);
        }
    }

    /**
     * item 项目打点信息
     */
    public void doItemBurry(String title) {
        // The title is compared with three localized strings, each logging its own click code; any
        // other title logs nothing.
        if (!TextUtils.isEmpty(title)) {
            if (context != null && context.getString(R.string.repay_load).equals(title)) {
                BurryLogUtil.logClick("a124.b1661.c3221.d4612");
            } else if (context != null && context.getString(R.string.month_pay).equals(title)) {
                BurryLogUtil.logClick("a124.b1661.c3221.d4613");
            } else if (context != null && context.getString(R.string.balance_load).equals(title)) {
                BurryLogUtil.logClick("a124.b1661.c3221.d4614");
            }
        }
    }

    /**
     * 设置转账记录区域的左边距
     */
    public void setTransferRecordLeftPadding(int leftPadding) {
        // Only the left padding is set; top, right and bottom become 0.
        transferRecordLayout.setPadding(leftPadding, 0, 0, 0);
    }

    private void bindInfo(FundAssetManageInfoPB info) {
        // info must be non-null, as its fields are read without checks.
        this.info = info;
        title.setText(info.title);
        // True when either record exists; it decides whether the default text may show.
        boolean transferRecordViewTag = info.finishItem != null || info.todoItem != null;
        // All three rows are hidden first so rows from an earlier bind or animation do not linger.
        bizItem1.setVisibility(View.GONE);
        bizItem2.setVisibility(View.GONE);
        bizItem3.setVisibility(View.GONE);
        if (info.finishItem != null) { // 最近完成的回款业务
            bizItem1.setVisibility(View.VISIBLE);
            bizDate1.setText(info.finishItem.date);
            bizStatus1.setText(info.finishItem.amount + " " + info.finishItem.statusDesc);
        }

        if (info.todoItem != null) { // 即将到来的回款业务
            bizItem2.setVisibility(View.VISIBLE);
            bizDate2.setText(info.todoItem.date);
            bizStatus2.setText(info.todoItem.amount + " " + info.todoItem.statusDesc);
            // Clears any highlight left on row 2 by an earlier animation.
            setBizItem2Normal();
        }

        // 没有完成和待处理业务的默认文案
        if (!transferRecordViewTag && StringUtils.isNotBlank(info.defaultDesc)) {
            desc.setText(info.defaultDesc);
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
    }

    // 判断动画是否需要进行
    protected boolean willAnimation() {
        return info.todoItem != null
            && pendingInfo.finishItem != null
            && !info.equals(pendingInfo)
            && StringUtils.equals(pendingInfo.manageId, info.manageId);
    }

    // 是否需要显示动画的状态发生变化
    public boolean stateIsChanged() {
        return stateChanged;
    }

    // 状态发生变化时显示动画
    public void showWithAnimation() {
        if (stateIsChanged()) {
            // Cleared before scheduling so the delayed call and an outside call together still
            // play the animation once.
            stateChanged = false;
            showAnimationAndDelay();
        }
    }

    // 延时1500ms后显示动画
    @UiThread(delay = 1500)
    void firstAnimationDelay() {
        // The @UiThread delay is applied by the subclass override, which posts this body after
        // 1500 ms.
        showWithAnimation();
    }

    // 在延时300ms状态下显示动画
    @UiThread(delay = 300)
    void showAnimationAndDelay() {
        // The three animations run together: row 3 appears, row 2 moves up highlighted and row 1
        // disappears.
        Animation anim_appear = AnimationUtils.loadAnimation(getContext(), R.anim.appear_anim);
        bizItem3.startAnimation(anim_appear); // 准备出现的待处理的业务
        bizItem3.setVisibility(View.VISIBLE);

        Animation anim_move = AnimationUtils.loadAnimation(getContext(), R.anim.move_anim);
        bizItem2.startAnimation(anim_move); // 移到最上面的待处理的业务
        setBizItem2Hightlight();

        Animation anim_disappear = AnimationUtils.loadAnimation(getContext(), R.anim.disappear_anim);
        bizItem1.startAnimation(anim_disappear); // 消失的最早的完成的业务
        bizItem1.setVisibility(View.GONE);

        // The rows are then refilled from pendingInfo: row 3 gets the pending upcoming record, row
        // 2 the just-finished one, and row 1 stays hidden.
        if (pendingInfo != null) {
            title.setText(pendingInfo.title);
            boolean transferRecordViewTag = pendingInfo.finishItem != null || pendingInfo.todoItem != null;
            // Hiding all rows again overrides the visibility set for the animations just above, so
            // only rows with pending data reappear.
            bizItem1.setVisibility(View.GONE);
            bizItem2.setVisibility(View.GONE);
            bizItem3.setVisibility(View.GONE);
            if (pendingInfo.todoItem != null) { // 即将到来的回款业务
                bizItem3.setVisibility(View.VISIBLE);
                bizDate3.setText(pendingInfo.todoItem.date);
                bizStatus3.setText(pendingInfo.todoItem.amount + " " + pendingInfo.todoItem.statusDesc);
            }

            if (pendingInfo.finishItem != null) { // 刚完成的回款业务
                bizItem2.setVisibility(View.VISIBLE);
                bizDate2.setText(pendingInfo.finishItem.date);
                bizStatus2.setText(pendingInfo.finishItem.amount + " " + pendingInfo.finishItem.statusDesc);
            }

            // 没有完成和待处理业务的默认文案
            if (!transferRecordViewTag && StringUtils.isNotBlank(pendingInfo.defaultDesc)) {
                desc.setText(pendingInfo.defaultDesc);
                desc.setVisibility(View.VISIBLE);
            } else {
                desc.setVisibility(View.GONE);
            }
            // pendingInfo becomes current, so the next setAssetManagerInfo compares against it.
            info = pendingInfo;
        }
    }

    // 将业务2的高亮字体背景打开
    public void setBizItem2Hightlight() {
        // Only row 2 has highlight and normal styling; rows 1 and 3 keep their layout colors.
        bizDate2.setTextColor(highlightTextColor);
        bizStatus2.setTextColor(highlightTextColor);
        splitLine2.setBackgroundColor(highlightLineColor);
        bizStatusLayout2.setBackgroundColor(highlightBackgroundColor);
    }

    // 将业务2的高亮字体背景关闭为普通的
    public void setBizItem2Normal() {
        bizDate2.setTextColor(normalTextColor);
        bizStatus2.setTextColor(normalTextColor);
        splitLine2.setBackgroundColor(normalLineColor);
        bizStatusLayout2.setBackgroundColor(normalBackgroundColor);
    }
}
