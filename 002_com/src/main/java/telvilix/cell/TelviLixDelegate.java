/*
 * Runs the view layer of a pass detail screen. initWidget binds the title bar, list, empty view
 * and bottom button, and callers fill voucherDetail, operations and the other public fields.
 * updateColors then sets the button colors, and applyButtonStyle sets the button's text, click
 * handling and an optional countdown. Bottom button clicks go through onClick to the host
 * O2OPassDetailActivity, chosen by the voucher's show flag, button URL and type. initPopMenu
 * builds the overflow menu, and its item clicks run onMenuItemClick for present, complain or
 * delete. onDestroy cancels the countdown and unregisters the broadcast receivers held by the
 * adapter's delegate.
 */
package telvilix.cell;

import telvilix.AlipassRecyclerView;
import telvilix.OperationParser;
import telvilix.StatusMapper;
import telvilix.activity.CancelNegativeDialogListener;
import telvilix.activity.CancelNegativeListener;
import telvilix.activity.O2OPassDetailActivity;
import telvilix.activity.ShowMenuPositiveListener;
import telvilix.activity.VoucherPositiveListener;
import telvilix.adapter.DetailListener;
import telvilix.adapter.PassDetailAdapter;
import telvilix.helper.SecondCountDownTimer;
import telvilix.model.O2OInstanceResponse;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.api.AlipassApiService;
import com.alipay.mobile.alipassapp.ui.helper2.MonitorBizLogHelper2;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDetail;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherInstanceDetail;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the DetailListener for PassDetailAdapter and as the click listener of its own bottom
 * button. Most methods cast getContext() to O2OPassDetailActivity, so the host activity must be of
 * that type.
 */
public class TelviLixDelegate extends AppDelegate implements DetailListener, View.OnClickListener{
    private static final String TAG = "KbTelviLixDelegate";
    public static boolean initialized = true;

    /**
     * Text color used while counting down and for a disabled button. updateColors assigns it to
     * buttonTextColor when btnStatus is not true.
     */
    private int countDownColor = Color.parseColor("#cccccc");
    /**
     * updateColors writes buttonBgColor and buttonTextColor, and applyButtonStyle reads them. If
     * updateColors has not run first, both stay 0, which gives a fully transparent background and
     * text.
     */
    private int buttonBgColor;
    private int buttonTextColor;
    /**
     * updateColors sets this only in its branch for vouchers that are not auto-obtainable.
     */
    int tipBgColor;
    int textColorDark = Color.parseColor("#333333");
    /**
     * Fill color for an auto-obtainable button that is disabled or counting down.
     */
    private int defaultColor = Color.parseColor("#f4f4f4");

    /**
     * Fallback color wherever the voucher's backgroudColor string is empty.
     */
    public int defaultBgColor = Color.parseColor("#D5D8DA");
    /**
     * When true, isAutoObtainable returns true for any non-null voucherDetail, and
     * applyButtonStyle picks its first spm tag.
     */
    public boolean forceShow;

    /**
     * Selects the countdown branch of applyButtonStyle instead of the normal text and click setup.
     */
    public boolean counting;

    public View bottomWrap;
    public View buttonView;

    public APProgressBar progressBar;

    APLinearLayout btnWrap;
    APTextView btnText;
    APProgressBar btnProgress;
    public APTextView buttonText;
    /**
     * Holds the text chosen by the non-countdown branch of applyButtonStyle, captured after every
     * text choice in that branch.
     */
    public CharSequence buttonTextCache;
    public String entryFrom;
    public AlipassRecyclerView recyclerView;
    public APRelativeLayout containerLayout;
    public PassDetailAdapter presenter;
    public APTitleBar titleBar;
    LinearLayoutManager layoutManager;
    /**
     * onClick passes this flag to applyDiscount. setLoading and setButtonEnabled both write it.
     */
    boolean loading = false;
    public O2OVoucherDetail voucherDetail = null;
    public O2OVoucherInstanceDetail voucherInstanceDetail = null;
    public O2OInstanceResponse instanceResponse = null;

    /**
     * A non-null countDownTimer stops applyButtonStyle from starting a second timer.
     * lastCountDownTimer is the one onDestroy cancels.
     */
    private SecondCountDownTimer countDownTimer;
    private SecondCountDownTimer lastCountDownTimer;
    /**
     * The dialog is created on the first delete request and reused afterwards, so its message is
     * fixed at that first creation.
     */
    private APNoticePopDialog noticeDialog;

    /*============================== For Pop Menu =================================*/
    private AlipassApiService apiService;
    APPopMenu popMenu;
    public ScrollIdleListener listener = new LastItemVisibilityListener(this);
    /**
     * Raw list of PopMenuItem in the same order as the menu, so a click position indexes straight
     * into it.
     */
    ArrayList popMenuItems;
    APFlowTipView emptyView;

    public OperationParser operations;

    /**
     * Maps the clicked position to its item's icon resource id, because onMenuItemClick dispatches
     * on resource ids, not positions.
     */
    void onPopMenuItemClick(int position, O2OVoucherInstanceDetail voucherInstanceDetail) {
        onMenuItemClick(voucherInstanceDetail, ((PopMenuItem) popMenuItems.get(position)).getResId());
    }

    /**
     * Reports the failure first and then shows the toast text in the host activity.
     */
    void onPresentFailed(String code, String reason, String toastMsg, O2OVoucherInstanceDetail voucherInstanceDetail) {
        logPresentFailure(code, reason, voucherInstanceDetail);
        ((O2OPassDetailActivity) getContext()).toast(toastMsg, 1);
    }

    /**
     * A new present broadcasts NEWPRESENT and closes the screen after the toast. Any other present
     * broadcasts PRESENT and asks the activity for a delayed refresh, so the screen stays and
     * reloads.
     */
    void onPresentSuccess(boolean isNewPresent, O2OVoucherInstanceDetail voucherInstanceDetail) {
        if (isNewPresent) {
            ((O2OPassDetailActivity) getContext())
                    .sendPassBroadcast("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT", voucherInstanceDetail.passId);
            ((O2OPassDetailActivity) getContext())
                    .toast(getContext().getString(R.string.o2o_pass_present_toast), 1);
            getContext().finish();
        } else {
            ((O2OPassDetailActivity) getContext())
                    .sendPassBroadcast("com.eg.android.AlipayGphone.alipass.action.PRESENT", voucherInstanceDetail.passId);
            ((O2OPassDetailActivity) getContext())
                    .toast(getContext().getString(R.string.o2o_pass_present_toast), 1);
            ((O2OPassDetailActivity) getContext()).refreshDelayed();
        }
    }

    /**
     * Tags each menu position by matching its item's icon resource. Items with other resources get
     * no tag, and a null list does nothing.
     */
    private static void setPopMenuSpm(APPopMenu popMenu, ArrayList popMenuItems) {
        if (popMenuItems != null) {
            for (int i = 0; i < popMenuItems.size(); i++) {
                int res = ((PopMenuItem) popMenuItems.get(i)).getResId();
                if (res == com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_present) {
                    SpmMonitorWrap.setViewSpmTagForAPPopMenu(popMenu, i, "a5.b15.c12.d10");
                } else if (res == com.alipay.mobile.ui.R.drawable.float_delete) {
                    SpmMonitorWrap.setViewSpmTagForAPPopMenu(popMenu, i, "a5.b15.c12.d12");
                } else if (res == com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_edit) {
                    SpmMonitorWrap.setViewSpmTagForAPPopMenu(popMenu, i, "a5.b15.c12.d11");
                }
            }
        }
    }

    /**
     * Gives both drawables the same color, either the parsed voucher color or defaultBgColor.
     * voucherDetail must be non-null.
     */
    public final void applyBackground(GradientDrawable bgdr, GradientDrawable stroke) {
        if (StringUtils.isEmpty(voucherDetail.backgroudColor)) {
            bgdr.setColor(defaultBgColor);
            stroke.setColor(defaultBgColor);
        } else {
            int color = CommonUtils.resolveBgColor(voucherDetail.backgroudColor);
            bgdr.setColor(color);
            stroke.setColor(color);
        }
    }

    /**
     * A null view is ignored. The minute part is left out when it is zero, so 45000 ms gives only
     * 45, the seconds unit and then the title.
     */
    void setCountDownText(APTextView countDownText, long millSeconds, String title) {
        if (countDownText != null) {
            // Divides as a long before casting to int, so large millSeconds values are kept. For
            // 125000 ms this gives 2 minutes and 5 seconds. The leftover 0 to 999 ms is dropped.
            int minutes = (int) (millSeconds / 60000);
            int seconds = (int) (millSeconds % 60000 / 1000);
            StringBuilder sb = new StringBuilder();
            if (minutes > 0) {
                sb.append(minutes).append(getContext().getString(R.string.o2o_pass_shopdetail_time_minute));
            }

            sb.append(seconds).append(getContext().getString(R.string.o2o_pass_shopdetail_time_second)).append(title);
            countDownText.setText(sb.toString());
        }

    }

    /**
     * Stores the three views in fields, which updateButtonBackground, updateButtonTextColor and
     * showButtonDesc later rely on.
     */
    public final void applyButtonStyle(View buttonLayout, APTextView textView, APProgressBar progressBar) {
        this.buttonView = buttonLayout;
        this.buttonText = textView;
        this.progressBar = progressBar;
        buttonView.setVisibility(View.VISIBLE);
        // The tag follows the same order of checks as onClick: the show flag (or forceShow here),
        // then a non-empty btnUrl, then the fallback.
        if ((voucherDetail.show != null && voucherDetail.show) || forceShow)
            SpmMonitorWrap.setViewSpmTag("a5.b15.c13.d46", buttonView);
        else if (StringUtils.isNotEmpty(voucherDetail.btnUrl)){
            SpmMonitorWrap.setViewSpmTag("a5.b15.c13.d46", buttonView);
        }else{
            SpmMonitorWrap.setViewSpmTag("a5.b15.c20.d25", buttonView);
        }

        // Both shapes share one RoundRectShape with a radius of 10 on every corner and no inner
        // cutout.
        StateListDrawable selector = new StateListDrawable();
        float[] radii = new float[] { 10, 10, 10, 10, 10, 10, 10, 10, };
        RoundRectShape rr = new RoundRectShape(radii, null, null);
        ShapeDrawable dn = new ShapeDrawable(rr);
        ShapeDrawable pr = new ShapeDrawable(rr);

        // pressed state uses the background color darkened to 80%
        float factor = 0.8f;
        // Each channel is scaled and truncated while alpha is kept. For 0xFF336699 the channels
        // 51, 102 and 153 become 40, 81 and 122, giving 0xFF28517A.
        int r = (int) ( ((buttonBgColor >> 16) & 0xFF) * factor);
        int g = (int) ( ((buttonBgColor >>  8) & 0xFF) * factor);
        int b = (int) ( ((buttonBgColor >>  0) & 0xFF) * factor);
        int pcolor = (buttonBgColor & 0xFF000000) | (r << 16) | (g << 8) | b;

        pr.getPaint().setColor(pcolor);
        dn.getPaint().setColor(buttonBgColor);
        // The not-pressed state is added first and the pressed one second. Each state maps to its
        // own shape, dn at rest and pr while pressed.
        selector.addState(new int[] { -android.R.attr.state_pressed }, dn);
        selector.addState(new int[] { android.R.attr.state_pressed }, pr);

        buttonLayout.setBackgroundDrawable(selector);



        // Remaining time is gmtStart minus systemTime. For a start of 1000000 and a now of 880000,
        // the countdown begins at 120000 ms and shows 2 minutes and 0 seconds before the countdown
        // title.
        if (counting) {
            long start = 0;
            long now = 0;
            if (voucherDetail != null) {
                start = voucherDetail.gmtStart;
                now = voucherDetail.systemTime;

                long millisUntilFinished = start - now;
                if (isAutoObtainable()) {
                    // getCurrent() returns the drawable for the present state, normally the
                    // unpressed dn shape, which is repainted with defaultColor while counting.
                    Drawable bg = buttonView.getBackground().getCurrent();
                    if (bg instanceof ShapeDrawable) {
                        ((ShapeDrawable) bg).getPaint().setColor(defaultColor);
                    }
                }
                buttonText.setTextColor(countDownColor);

                // The timer is created once per delegate. Later calls while counting only restyle
                // the button, and the CountdownListener receives the ticks.
                if (countDownTimer == null) {

                    setCountDownText(buttonText, millisUntilFinished, voucherDetail.countDownTitle);
                    countDownTimer = new SecondCountDownTimer(millisUntilFinished, new CountdownListener(this));
                    countDownTimer.start();
                    lastCountDownTimer = countDownTimer;
                }
            }

        } else {
            buttonText.setTextColor(buttonTextColor);
            // With show and btnStatus true and an empty operations list, the button turns into
            // plain colored text. The background is set to 0 (transparent) and the click listener
            // is removed.
            if (voucherDetail.show != null && voucherDetail.show && voucherDetail.btnStatus != null && voucherDetail.btnStatus && operations.operations != null && operations.operations.size() == 0) {

                buttonText.setText(voucherDetail.buttonDesc);
                if (voucherDetail.backgroudColor != null) {
                    buttonText.setTextColor(CommonUtils.resolveBgColor(voucherDetail.backgroudColor));
                } else {
                    buttonText.setTextColor(defaultBgColor);
                }
                buttonView.setBackgroundColor(0);
                buttonView.setOnClickListener(null);

            } else {

                // With exactly one app, URL or exchange operation and btnStatus true, the first
                // operation's alt text is used, falling back to a default string when it is empty.
                if (voucherDetail.btnStatus != null && voucherDetail.btnStatus && operations != null && (operations.isAppOnly() || operations.isUrlOnly() || operations.isExchangeOnly()) &&
                    operations.operations != null && operations.operations.get(0) != null) {
                    if (StringUtils.isEmpty(((Operation) operations.operations.get(0)).getAltText())) {
                        buttonText.setText(getContext().getString(R.string.o2o_pass_market_btn_alt_text));
                    } else {
                        buttonText.setText(((Operation) operations.operations.get(0)).getAltText());
                    }
                } else if (StringUtils.isEmpty(voucherDetail.buttonDesc)) {
                    if (isAutoObtainable()) {
                        buttonText.setText(getContext().getString(R.string.o2o_pass_paybill_default));
                    } else {
                        buttonText.setText(getContext().getString(R.string.o2o_pass_purchase_default));
                    }
                } else {
                    buttonText.setText(voucherDetail.buttonDesc);
                }
                buttonTextCache = buttonText.getText();
                // A null btnStatus counts as enabled. Only an explicit false disables the button
                // and removes its listener.
                if (voucherDetail.btnStatus != null && !voucherDetail.btnStatus) {
                    buttonView.setEnabled(false);
                    buttonView.setOnClickListener(null);
                } else {
                    buttonView.setEnabled(true);
                    buttonView.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * 设置颜色
     */
    public final void updateColors(O2OVoucherDetail voucherDetail) {
        // The branch is chosen by isAutoObtainable, which reads the voucherDetail field, not this
        // parameter. Auto-obtainable vouchers get a filled button: voucher color with white text,
        // or defaultBgColor with dark text, or defaultColor when disabled. Other vouchers get a
        // white fill with colored text and also set tipBgColor.
        if (isAutoObtainable()) {

            if (voucherDetail.btnStatus != null && voucherDetail.btnStatus) {

                if (StringUtils.isNotEmpty(voucherDetail.backgroudColor)) {
                    buttonBgColor = CommonUtils.resolveBgColor(voucherDetail.backgroudColor);
                    buttonTextColor = 0xFFFFFFFF;
                } else {
                    buttonBgColor = defaultBgColor;
                    buttonTextColor = textColorDark;
                }
            } else {

                buttonBgColor = defaultColor;
                buttonTextColor = countDownColor;
            }
        } else {
            if (voucherDetail.btnStatus != null && voucherDetail.btnStatus) {

                if (StringUtils.isNotEmpty(voucherDetail.backgroudColor)) {
                    buttonTextColor = CommonUtils.resolveBgColor(voucherDetail.backgroudColor);
                } else {
                    buttonTextColor = textColorDark;
                }
            } else {
                buttonTextColor = countDownColor;
            }

            if (StringUtils.isNotEmpty(voucherDetail.backgroudColor)) {
                tipBgColor = CommonUtils.resolveBgColor(voucherDetail.backgroudColor);
            } else {
                tipBgColor = defaultBgColor;
            }

            buttonBgColor = 0xFFFFFFFF;
        }
    }

    /**
     * Dispatches on the icon resource id stored in the clicked PopMenuItem.
     */
    void onMenuItemClick(O2OVoucherInstanceDetail voucherInstanceDetail, int menuItem) {
        if (menuItem == com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_edit) {
            // 投诉
            AlipayUtils.goUrl(voucherInstanceDetail.complainUrl);
            SpmMonitorWrap.behaviorClick(getContext(), "a5.b15.c12.d11");
        } else if (menuItem == com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_present) {
            // 赠送
            if (apiService == null) {
                // The service is looked up on the first present request and cached in the field.
                apiService = (AlipassApiService) AlipayUtils.getExtServiceByInterface(AlipassApiService.class);
            }
            // The present request is sent only when the instance carries a voucherDetail, but the
            // click is logged in both cases.
            O2OVoucherDetail voucher = voucherInstanceDetail.voucherDetail;
            if (voucher != null) {
                // The unit is appended only after a non-empty itemNameB. For example, "10" and "%"
                // give "10%", and a unit with no name leaves the subtitle empty.
                String mSubTitle = "";
                if (StringUtils.isNotEmpty(voucher.itemNameB)){
                    mSubTitle = voucher.itemNameB;
                    if (StringUtils.isNotEmpty(voucher.itemUnit)){
                        mSubTitle += voucher.itemUnit;
                    }
                }

                String mContent = "";
                // brandName is preferred over itemNameA. If both are empty, the description stays
                // an empty string.
                if (StringUtils.isNotEmpty(voucher.brandName)){
                    mContent = voucher.brandName;
                }else if(StringUtils.isNotEmpty(voucher.itemNameA)){
                    mContent = voucher.itemNameA;
                }
                Bundle params = new Bundle();
                params.putString("title", getContext().getString(R.string.o2o_pass_present_title));
                params.putString("itemLogo", voucher.brandLogo);
                params.putString("subTitle", mSubTitle);
                params.putString("desc", mContent);
                params.putString("mPassId", voucherInstanceDetail.passId);
                params.putBoolean("showExtraWord", true);
                // The callback carries this delegate and the instance being presented.
                PresentResultCallback presentCallback = new PresentResultCallback(this, voucherInstanceDetail);
                apiService.presentPass(params, getContext(), presentCallback);
                MonitorLogWrap.behavorClick("UC-KB-151222-84", "quangive");
            }
            SpmMonitorWrap.behaviorClick(getContext(), "a5.b15.c12.d10");
        } else if (menuItem == com.alipay.mobile.ui.R.drawable.float_delete) {
            if (noticeDialog == null) {
                Activity context = getContext();
                boolean showSureDel = false;
                if (voucherInstanceDetail != null) {
                    // A usable instance gets the o2o_pass_sure_del message. Otherwise the
                    // comparison result is inverted. For example, systemTime 200 and gmtEffective
                    // 100 make it true, which becomes false and picks o2o_pass_is_sure_delete. A
                    // missing timestamp or systemTime of 100 or less picks o2o_pass_sure_del.
                    if (StatusMapper.isUsable(voucherInstanceDetail.instanceStatus)) {
                        showSureDel = true;
                    } else {

                        showSureDel = voucherInstanceDetail != null && voucherInstanceDetail.gmtEffective != null && voucherInstanceDetail.voucherDetail.systemTime != null && voucherInstanceDetail.voucherDetail.systemTime > voucherInstanceDetail.gmtEffective;

                        if (showSureDel) {
                            showSureDel = false;
                        } else {
                            showSureDel = true;
                        }
                    }
                } else {
                    // A null instance always gets the o2o_pass_is_sure_delete message.
                    showSureDel = false;
                }
                String msg = showSureDel ? getContext().getResources().getString(R.string.o2o_pass_sure_del) :
                    getContext().getResources().getString(R.string.o2o_pass_is_sure_delete);
                noticeDialog = new APNoticePopDialog(context, msg, "", getContext().getResources().getString(R.string.o2o_pass_ok), getContext().getResources().getString(R.string.o2o_pass_cancle));
            }
            noticeDialog.show();

            // The cancel settings and a new ConfirmClickListener are applied on every open,
            // replacing the listener from the previous open.
            noticeDialog.setCancelable(true);
            noticeDialog.setCanceledOnTouchOutside(false);
            noticeDialog.setPositiveListener(new ConfirmClickListener(this));

            SpmMonitorWrap.behaviorClick(getContext(), "a5.b15.c12.d12");
        }
    }

    /**
     * Builds a fresh list on each call in a fixed order: present, complain, then delete. Delete
     * requires a shareable response, an instance that is not being presented, and a host that
     * allows delete. The method returns true in every case.
     */
    boolean initPopMenu(O2OVoucherInstanceDetail voucherInstanceDetail) {
        popMenuItems = new ArrayList<>();
        if (voucherInstanceDetail.canPresent != null && voucherInstanceDetail.canPresent) {
            PopMenuItem item = new PopMenuItem(getContext().getString(R.string.o2o_pass_present),
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_present);
            popMenuItems.add(item);
        }
        if (!StringUtils.isEmpty(voucherInstanceDetail.complainUrl)) {
            PopMenuItem item = new PopMenuItem(getComplainText(),
                    com.alipay.android.phone.o2o.o2ocommon.R.drawable.more_pop_edit);
            popMenuItems.add(item);
        }
        if (isShareable(instanceResponse) && !StatusMapper.isPresenting(voucherInstanceDetail.presentStatus, voucherInstanceDetail.instanceStatus)) {
            PopMenuItem item = new PopMenuItem(getContext().getString(R.string.o2o_pass_delete),
                    com.alipay.mobile.ui.R.drawable.float_delete);
            if (shouldShowDelete()) {
                popMenuItems.add(item);
            }
        }
        popMenu = new APPopMenu(getContext(), popMenuItems);
        setPopMenuSpm(popMenu, popMenuItems);
        popMenu.setOnItemClickListener(new MenuItemClickListener(this, voucherInstanceDetail));
        return true;
    }

    /**
     * Returns true only for a non-null response whose isPassShare is not "2" and whose shareUserId
     * is empty. A null response gives false.
     */
    public static boolean isShareable(O2OInstanceResponse detail) {
        boolean valid = detail != null && !detail.isPassShare.equals("2") && StringUtils.isEmpty(detail.shareUserId);
        if (valid) {
            return true;
        }
        return false;
    }

    /**
     * log fail
     */
    static void logPresentFailure(String code, String reason, O2OVoucherInstanceDetail voucherInstanceDetail) {
        // The failure report carries the reason code and message, a fixed page name and the pass
        // id, and is sent under event code 8004.
        Map<String, String> params = new HashMap<String, String>();
        params.put("REASON_CODE", code);
        params.put("REASON_MSG", reason);
        params.put("PAGE", "MERCHANT_VOUNCHER_DETAIL");
        params.put("passId", voucherInstanceDetail.passId);// 卡券实例id

        //商家卡券赠送失败上报
        MonitorBizLogHelper2.reportBizFailure("BIZ_ALIPASS_PRESENT_FALIED", 8004, params);
    }

    void updateButtonBackground() {
        // Recolors only the drawable for the current state, and only when it is a ShapeDrawable.
        // applyButtonStyle must have set buttonView first.
        Drawable current = buttonView.getBackground().getCurrent();
        if (current instanceof ShapeDrawable) {
            ShapeDrawable shape = (ShapeDrawable) current;
            if (shape != null) {
                if (StringUtils.isNotEmpty(voucherDetail.backgroudColor)) {
                    shape.getPaint().setColor(CommonUtils.resolveBgColor(voucherDetail.backgroudColor));
                    buttonText.setTextColor(0xFFFFFFFF);
                } else {
                    shape.getPaint().setColor(defaultBgColor);
                    buttonText.setTextColor(textColorDark);
                }
                buttonView.invalidate();
            }
        }
    }

    void updateButtonTextColor() {
        // Uses the voucher color when present, else the dark text color. Unlike
        // updateButtonBackground, it falls back to textColorDark, not defaultBgColor.
        if (StringUtils.isNotEmpty(voucherDetail.backgroudColor)) {
            buttonText.setTextColor(CommonUtils.resolveBgColor(voucherDetail.backgroudColor));
        } else {
            buttonText.setTextColor(textColorDark);
        }
    }

    void showButtonDesc() {
        buttonText.setText(voucherDetail.buttonDesc);
        // Replaces the click listener, so later taps go to ActionClickListener instead of onClick.
        buttonView.setOnClickListener(new ActionClickListener(this));
    }

    /*================================ For Pop Menu ======================================*/
    public final void setTitle(String text) {
        this.titleBar.setTitleText(text);
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setButtonEnabled(boolean enabled) {
        this.loading = enabled;
    }

    /**
     * Stops the title progress, hides the list and shows the empty view. Its type and default tip
     * depend on isSystemError, and a non-empty errorMsg overrides the default. canRetry decides
     * whether a retry action is shown.
     */
    public final void showErrorTip(boolean isSystemError, boolean canRetry, String errorMsg) {
        showTitleProgress(false);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        if (isSystemError) {
            emptyView.resetFlowTipType(17);
            emptyView.setTips(TextUtils.isEmpty(errorMsg) ? getContext().getString(R.string.o2o_pass_system_error_msg) : errorMsg);
        } else {
            emptyView.resetFlowTipType(18);
            emptyView.setTips(TextUtils.isEmpty(errorMsg) ? getContext().getString(R.string.o2o_pass_empty_tip) : errorMsg);
        }

        if (canRetry) {
            emptyView.setAction(getContext().getString(R.string.o2o_pass_try_once_again), new RetryClickListener(this));
        } else {
            emptyView.setNoAction();
        }
    }

    public final boolean isAutoObtainable() {
        // Null Boolean flags count as false. A null voucherDetail gives false even when forceShow
        // is set.
        return voucherDetail != null && ((voucherDetail.hasUnused != null && voucherDetail.hasUnused) || (voucherDetail.autoObtain != null && voucherDetail.autoObtain) || forceShow);
    }

    /**
     * Same result as isAutoObtainable.
     */
    public final boolean isPurchaseEnabled() {
        return isAutoObtainable();
    }

    public final void showTitleProgress(boolean enabled) {
        // Does nothing while the title bar is not yet bound.
        if (this.titleBar != null) {
            if (enabled) {
                this.titleBar.startProgressBar();
            } else {
                titleBar.stopProgressBar();
            }
        }
    }

    /**
     * 右上角菜单项文案配置化
     */

    public final String getComplainText() {
        // A non-empty text from the host activity's complainBtnText takes precedence over the
        // string resource.
        String complainBtnText = getContext().getString(R.string.o2o_pass_complaint);
        if (getContext() instanceof O2OPassDetailActivity) {
            String rpcComplainBtnText = ((O2OPassDetailActivity) getContext()).complainBtnText;
            if (!TextUtils.isEmpty(rpcComplainBtnText)) {
                LoggerFactory.getTraceLogger().debug(TAG, "Use rpc return complainBtnText :" + rpcComplainBtnText);
                return rpcComplainBtnText;
            }
        }
        return complainBtnText;
    }

    /**
     * 右上角菜单是否显示删除项
     */

    public final boolean shouldShowDelete() {
        // Defaults to true when the host is not an O2OPassDetailActivity. Otherwise the host's
        // isSupportDelete decides.
        boolean shouldShowDelete = true;
        if (getContext() instanceof O2OPassDetailActivity) {
            shouldShowDelete = ((O2OPassDetailActivity) getContext()).isSupportDelete;
        }
        return shouldShowDelete;
    }
    /*================================ Override ======================================*/

    @Override
    public int getRootLayoutId() {
        return R.layout.o2o_kb_alipass_detail;
    }

    @Override
    public void initWidget() {
        showTitleProgress(true);
        initialized = true;
        emptyView = (APFlowTipView) get(R.id.empty_view);
        titleBar = (APTitleBar) get(R.id.title_bar);
        containerLayout = (APRelativeLayout) get(R.id.layout_detail_container);
        bottomWrap = get(R.id.purchase_bottom_wrap);
        btnWrap = (APLinearLayout) get(R.id.btn_wrap);
        btnText = (APTextView) get(R.id.btn_text);
        btnProgress = (APProgressBar) get(R.id.btn_progress);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView = (AlipassRecyclerView) get(R.id.container);
        // The list uses a fixed size, no item animator, a vertical linear layout manager and no
        // overscroll effect.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter gets the host activity and this delegate as its DetailListener.
        presenter = new PassDetailAdapter((O2OPassDetailActivity) getContext(), this);
        titleBar.setBackButtonListener(new BackClickListener(this));
        titleBar.setGenericButtonVisiable(false);
        titleBar.setImageBackButtonIcon(com.alipay.mobile.ui.R.drawable.title_bar_back_btn);
        titleBar.getGenericButtonParent().setBackgroundResource(R.drawable.o2o_titlebar_btn);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before any work or logging.
        if (CommonUtils.isFastClick()) {
            return;
        }
        String title = "";
        if (buttonText != null) {
            // The current button text is captured so each branch can log it with the click.
            title = buttonText.getText().toString();
        }

        // Vouchers with show set go through the protocol check. If showProtocolIfNeeded returns
        // false, the use confirmation starts at once. Otherwise the passed listeners carry the
        // flow on.
        if (voucherDetail.show != null && voucherDetail.show) {
            String shareUserId = "";
            if (instanceResponse != null) {
                shareUserId = instanceResponse.shareUserId;
            }
            O2OPassDetailActivity context = (O2OPassDetailActivity) getContext();
            O2OVoucherDetail vDetail = voucherDetail;
            OperationParser ops = operations;
            boolean showProtocal = context.showProtocolIfNeeded(new VoucherPositiveListener(context, vDetail, shareUserId, ops), new CancelNegativeListener(context));
            if (!showProtocal) {
                context.onUseConfirm(vDetail, shareUserId, ops);
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("title", title);
            SpmMonitorWrap.behaviorClick(getContext(), "a5.b15.c13.d46", map);
        } else if (StringUtils.isNotEmpty(voucherDetail.btnUrl)) {
            // For exchange vouchers, an empty passId opens a fixed scheme, and otherwise the
            // protocol check runs before the use dialog. Other vouchers with a URL go to
            // onVoucherClick.
            boolean toExchange = voucherDetail.type == O2OVoucherType.EXCHANGE;

            if (toExchange) {
                if (StringUtils.isEmpty(voucherDetail.passId)) {
                    AlipayUtils.goScheme("alipays://platformapi/startapp?appId=20000021&a=lb&b=d");
                } else {
                    O2OPassDetailActivity d = (O2OPassDetailActivity) getContext();
                    boolean showProtocal = d.showProtocolIfNeeded(new ShowMenuPositiveListener(d), new CancelNegativeDialogListener(d));
                    if (!showProtocal) {
                        d.showUseDialog();
                    }

                }
            } else {
                ((O2OPassDetailActivity) getContext()).onVoucherClick(voucherDetail);
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("title", title);
            SpmMonitorWrap.behaviorClick(getContext(), "a5.b15.c13.d46", map);
        } else {
            ((O2OPassDetailActivity) getContext()).applyDiscount(voucherDetail, entryFrom, loading);

            // The fallback branch calls applyDiscount with the entry source and loading flag, and
            // logs under the tag that applyButtonStyle gave this case.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("title", title);
            SpmMonitorWrap.behaviorClick(getContext(), "a5.b15.c20.d25", map);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels only the last started timer, which is the only one this class creates.
        if (lastCountDownTimer != null) {
            lastCountDownTimer.cancel();
        }

        // unregister receivers
        if (presenter != null && presenter.delegate != null) {
            // Each non-null item in the adapter delegate's list is cast to BroadcastReceiver and
            // unregistered from the LocalBroadcastManager of that delegate's activity.
            if (presenter.delegate.items != null && presenter.delegate.items.size() > 0) {
                for (int i = 0; i < presenter.delegate.items.size(); i++) {
                    if (presenter.delegate.items.get(i) != null) {
                        LocalBroadcastManager.getInstance(presenter.delegate.activity).unregisterReceiver((BroadcastReceiver) presenter.delegate.items.get(i));
                    }
                }
            }
        }
    }


}
