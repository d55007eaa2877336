/*
 * Preview screen for a pass, with an add button. onCreate inflates the layout, looks up every view
 * field and then calls initPassInfo, which does nothing here. displayContainer does the main work:
 * it themes the title bar and add area with the pass background color, picks a detail presenter
 * class name from the pass type, creates that presenter by reflection and hands it the scroll
 * container and the pass info. A null pass, an unregistered type or a presenter that cannot be
 * created each dismiss the progress dialog and show the unsupported toast instead.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.common.PassTypeRegistry;
import com.alipay.mobile.alipassapp.ui.passdetail.PassColors;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.BasePassDetailPresenter;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.LifeViewControl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;

public class AlipassPreviewActivity extends O2oBaseActivity {
    protected APTitleBar mAPTitleBar;
    protected APScrollView detailScrollContainer;
    protected RelativeLayout operationLayout;
    protected APTextView actionButton;
    /**
     * Must be set before displayContainer runs, because nothing in this class assigns it; if it is
     * still null, displayContainer only shows the unsupported toast.
     */
    public AlipassInfo mAlipassInfo;
    private APRelativeLayout addLayout;
    public APButton addButton;
    /**
     * Stays null until tryGetAPControl creates it; each displayContainer call that gets that far
     * replaces it with a new instance.
     */
    private BasePassDetailPresenter presenter;

    private int getColorWithId(int n) {
        Resources resources = this.getResources();
        // Falls back to 0xFFFFFF when getResources returns null; otherwise it reads the color for
        // the given id.
        int result = resources == null ? 0xFFFFFF : resources.getColor(n);
        return result;
    }

    public String getPageSpmId() {
        return AlipassPreviewActivity.class.getSimpleName();
    }

    private String getPassType() {
        String PassType = null;
        // Life coupons always use LifeViewControl, whatever their type; other passes look up their
        // type in the registry, which gives null for an unregistered type.
        if (this.mAlipassInfo.getPassBaseInfo().isLifeCoupon()) {
            PassType = LifeViewControl.class.getName();
        } else {
            PassType = (String) PassTypeRegistry.CONTROLLER_CLASS_NAMES.get(this.mAlipassInfo.getPassBaseInfo().getType());
        }
        return PassType;
    }

    private void renderTitleBarAbdAddLayout() {
        // One background color is used for the title bar, the add layout and the add button text,
        // so the button text has the same color as the band behind it.
        int bgColor = PassColors.getBackgroundColor2(this.mAlipassInfo.getPassBaseInfo());
        this.detailScrollContainer.setVisibility(View.VISIBLE);
        this.mAPTitleBar.getTitlebarBg().setBackgroundColor(bgColor);
        this.mAPTitleBar.getLeftLine().setBackgroundColor(this.getColorWithId(R.color.kb_pass_detail_titlebar_leftline));
        this.mAPTitleBar.getTitleTextView().setTextColor(this.getResources().getColor(R.color.white));
        this.mAPTitleBar.setImageBackButtonIcon(com.alipay.mobile.ui.R.drawable.title_bar_back_btn_white);
        this.addLayout.setBackgroundColor(bgColor);
        this.addLayout.setVisibility(View.VISIBLE);
        // The button drawable comes from PassUtils.createStateDrawable; its last argument is 3.33
        // dp converted to pixels for this display.
        this.addButton.setBackgroundDrawable(PassUtils.createStateDrawable(-1, 178, DimenUtils.dipToPixels(this, 3.33f)));
        this.addButton.setTextColor(bgColor);
    }

    public void showAddFailToast() {
        runOnUiThread(new AddFailToastRunnable(this));
    }

    // Returns true when the controller class could not be instantiated.
    private boolean tryGetAPControl(String str) {
        boolean failed = false;
        try {
            // The named class needs an accessible no-argument constructor. The result is cast to
            // BasePassDetailPresenter. Only the three reflection exceptions below are caught, so a
            // ClassCastException or a constructor's runtime exception reaches the caller.
            this.presenter = (BasePassDetailPresenter) Class.forName(str).newInstance();
        } catch (InstantiationException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            this.dismissProgressDialog();
            SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
            failed = true;
        } catch (IllegalAccessException e2) {
            LoggerFactory.getTraceLogger().error("StackTrace", e2);
            this.dismissProgressDialog();
            SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
            failed = true;
        } catch (ClassNotFoundException e3) {
            LoggerFactory.getTraceLogger().error("StackTrace", e3);
            this.dismissProgressDialog();
            SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
            failed = true;
        }
        return failed;

    }

    public void displayContainer() {
        if (this.mAlipassInfo == null) {
            this.dismissProgressDialog();
            SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
        } else {
            this.renderTitleBarAbdAddLayout();
            String passType = this.getPassType();
            if (passType == null) {
                this.dismissProgressDialog();
                SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
            } else {
                // Both flags are set to "0" before bindPassInfo, so the presenter receives info
                // with sharing and reminders already turned off.
                this.mAlipassInfo.setShareSuport("0");
                this.mAlipassInfo.setRemindSupport("0");
                // The presenter is attached to the scroll container before it is bound to the pass
                // info. The action button is hidden only when instantiation succeeded.
                if (!this.tryGetAPControl(passType)) {
                    if (this.presenter != null) {
                        this.presenter.attach(this, this.detailScrollContainer, this.mApp);
                        this.presenter.bindPassInfo(this.mAlipassInfo);
                    }
                    this.actionButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Runs at the end of onCreate, after every view field has been found, so an override can use
     * them all.
     */
    public void initPassInfo() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            Thread.sleep(500L);
        } catch(InterruptedException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        super.onCreate(bundle);
        // Must come before the findViewById calls below; until the layout is set they have no
        // views to find.
        setContentView(R.layout.kb_alipass_detail);
        mAPTitleBar = (APTitleBar)findViewById(R.id.titlebar);
        mAPTitleBar.setGenericButtonVisiable(false);
        mAPTitleBar.setTitleText(getString(R.string.title_preview_detail));
        mAPTitleBar.getGenericButtonParent().setBackgroundResource(com.alipay.mobile.alipassapp.R.drawable.titlebar_btn);
        detailScrollContainer = (APScrollView)findViewById(R.id.detail_scroll_view);
        addLayout = (APRelativeLayout)findViewById(R.id.add_coupon_layout);
        addButton = (APButton)findViewById(R.id.add_btn);
        operationLayout = (RelativeLayout)findViewById(R.id.layout_operation);
        actionButton = (APTextView)findViewById(R.id.btn_action);
        initPassInfo();
    }
}
