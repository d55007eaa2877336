/*
 * A first-entry intro overlay with an agreement checkbox, start and close buttons and an agreement
 * link, all built in inflateView, which the base constructor calls. The checkbox listener enables
 * the start button unless the box is unchecked and configuration allows disabling it, and the
 * checkbox's initial state comes from configuration. updateReadStatus is a static helper that
 * records for the current user that the intro was shown and whether the agreement was accepted,
 * then requests the intro upload data.
 */
package com.alipay.android.widget.fortune.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.render.engine.service.UserInfoCacher;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.widget.fortune.FortuneWidgetGroup;
import com.alipay.android.widget.fh.service.FortuneCacheService;
import com.alipay.android.widget.fh.service.FortuneConfigService;
import com.alipay.android.widget.fh.service.FortuneDataProcessor;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.common.AUCheckIcon;
import com.alipay.mobile.antui.iconfont.AUIconView;

import java.util.HashMap;

/**
 * @Description: 首次进入的引导页
 *
 */
public class FortuneIntroView extends BaseIntroView implements CompoundButton.OnCheckedChangeListener{

    private ImageView introPic;
    private Button startButton;
    private TextView agreeLink;
    /**
     * Assigned in inflateView during the super constructor; none of these fields may get
     * initializers, or they would be reset afterwards.
     */
    AUCheckIcon agreeCheckIcon;
    private AUIconView closeButton;

    public FortuneIntroView(Context context, FortuneWidgetGroup container) {
        super(context, container);
    }

    private void bindStartButton() {
        HashMap logExtMap = new HashMap();
        // The same empty map is passed for both log-ext parameters.
        startButton.setOnClickListener(new IntroAgreeCheckedClickListener(this, startButton, "a315.b4502.c10337.d18898", logExtMap, logExtMap));
    }

    private void bindCloseButton() {
        HashMap logExtMap = new HashMap();
        closeButton.setOnClickListener(new IntroAgreeUncheckedClickListener(this, closeButton, "a315.b4502.c10337.d18899", logExtMap, logExtMap));
    }

    private void bindAgreeLink() {
        agreeLink.setOnClickListener(new AgreementOpenClickListener(this, agreeLink, "", null));
    }

    /**
     * 更新文案阅读状态
     * @param isAgree 用户是否同意协议
     */
    public static void updateReadStatus(boolean isAgree) {
        FortuneDebugLogger.debug6(TAG_DISPLAY_LINK, "updateReadStatus isAgree = " + isAgree);
        String userId = UserInfoCacher.getInstance().getCurrentUserId();
        // The intro is marked as shown whether or not the user agreed.
        FortuneCacheService.getInstance().setIntroShowed(userId, true);
        FortuneCacheService.getInstance().setAgreementChecked(userId, isAgree);
        FortuneDataProcessor.getInstance().fetchIntroUploadExt();
    }

    @Override
    public String getPageMonitorSpm() {
        return "a315.b4502";
    }

    @Override
    public void inflateView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_intro_page, this, true);
        setBackgroundColor(0x8C000000);
        setGravity(Gravity.CENTER);
        introPic = (ImageView) findViewById(R.id.ll_intro_pic);
        ImageLoadUtils.loadResImage(introPic, R.drawable.ic_intro_page_pic, R.dimen.di_intro_pic_w, R.dimen.di_intro_pic_h);
        // startButton is found before the check listener is attached, because setChecked below
        // fires onCheckedChanged, which uses startButton.
        startButton = (Button) findViewById(R.id.bt_start_use);
        agreeCheckIcon = (AUCheckIcon) findViewById(R.id.cb_agree_rules);
        agreeCheckIcon.setOnCheckedChangeListener(this);
        // Checked first, then updateRuleSelectedState applies the configured default and may
        // uncheck it.
        agreeCheckIcon.setChecked(true);
        updateRuleSelectedState();

        agreeLink = (TextView) findViewById(R.id.tv_agree_link);
        String content = getResources().getString(R.string.str_agree_rules);
        SpannableString sp = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(com.alipay.mobile.antui.R.color.AU_COLOR_MAIN_CONTENT));
        // Colors characters 2 through 11 of the agreement string; the string must have at least 12
        // characters, or setSpan throws.
        sp.setSpan(span, 2, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        agreeLink.setText(sp);
        closeButton = (AUIconView) findViewById(R.id.btn_close);

        bindStartButton();
        bindCloseButton();
        bindAgreeLink();
        setClickable(true);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Example: unchecked with disabling allowed disables the button; unchecked with disabling
        // not allowed, or checked, enables it.
        if ((!isChecked) && FortuneConfigService.getInstance().canDisableCommitBtn()) {
            startButton.setEnabled(false);
        } else {
            startButton.setEnabled(true);
        }
    }

    public void updateRuleSelectedState() {
        if (FortuneConfigService.getInstance().isUnselectedByDefault()) {
            agreeCheckIcon.setChecked(false);
        } else {
            agreeCheckIcon.setChecked(true);
        }
    }
}
