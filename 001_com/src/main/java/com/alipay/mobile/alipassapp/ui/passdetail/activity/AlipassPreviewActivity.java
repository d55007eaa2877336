/*
 * Shows a read-only preview of a pass, themed with the pass's background color, with an add button
 * at the bottom. onCreate sets the kb_alipass_detail layout, binds its views by id and calls the
 * empty initPassInfo hook. displayContainer needs mAlipassInfo set, picks a PassDetailController
 * class by name, creates it by reflection and lets it build the detail view inside the scroll
 * container. Each failure on that path dismisses the progress dialog and shows the
 * unsupported-pass toast.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.common.PassTypeRegistry;
import com.alipay.mobile.alipassapp.ui.passdetail.PassColors;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.LifeViewControl;
import com.alipay.mobile.alipassapp.ui.passdetail.controller.PassDetailController;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.annotations.EActivity;

@EActivity
public class AlipassPreviewActivity extends O2oBaseActivity {
    protected APTitleBar mAPTitleBar;
    /**
     * Stays null until set from outside this class; displayContainer treats null as an unsupported
     * pass.
     */
    public AlipassInfo mAlipassInfo;
    private PassDetailController mABControl;
    protected APTextView actionButton;
    protected APScrollView detailScrollContainer;
    protected RelativeLayout operationLayout;
    public APButton addButton;
    private APRelativeLayout addLayout;

    public AlipassPreviewActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns a fixed fallback color when no Resources object is available, instead of failing.
     */
    private int getColorWithId(int colorRes) {
        Resources resources = getResources();
        if (resources == null) {
            return 16777215;
        }
        return resources.getColor(colorRes);
    }

    /**
     * Needs onCreate to have bound the views first, because the title bar, scroll container, add
     * layout and buttons are used without null checks.
     */
    public void displayContainer() {
        if (this.mAlipassInfo == null) {
            dismissProgressDialog();
            SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
            return;
        }
        // The same background color tints the title bar, the add layout and the add button text,
        // so all three match the pass.
        int bgColor = PassColors.getBackgroundColor(this.mAlipassInfo.getPassBaseInfo());
        this.detailScrollContainer.setVisibility(View.VISIBLE);
        mAPTitleBar.getTitlebarBg().setBackgroundColor(bgColor);
        mAPTitleBar.getLeftLine().setBackgroundColor(getColorWithId(R.color.kb_pass_detail_titlebar_leftline));
        mAPTitleBar.getTitleTextView().setTextColor(getResources().getColor(R.color.white));
        mAPTitleBar.setImageBackButtonIcon(com.alipay.mobile.ui.R.drawable.title_bar_back_btn_white);
        addLayout.setBackgroundColor(bgColor);
        addLayout.setVisibility(View.VISIBLE);
        addButton.setBackgroundDrawable(PassUtils.createStateBackground(-1, 178, DensityUtil2.dipToPx(this, 3.33f)));
        addButton.setTextColor(bgColor);
        // Life coupons always use LifeViewControl; other passes are looked up by type in
        // PassTypeRegistry. A type with no registered class gives null and stops here.
        String name = mAlipassInfo.getPassBaseInfo().isLifeCoupon() ? LifeViewControl.class.getName() : PassTypeRegistry.CONTROLLER_CLASS_NAMES.get(mAlipassInfo.getPassBaseInfo().getType());
        if (name == null) {
            dismissProgressDialog();
            SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
            return;
        }

        // Share and remind are switched off on the pass before any controller binds it.
        mAlipassInfo.setShareSuport("0");
        mAlipassInfo.setRemindSupport("0");

        try {
            // The named class needs an accessible no-argument constructor. A missing class, a
            // failed instantiation or an inaccessible constructor each lands in one of the catch
            // blocks below.
            this.mABControl = (PassDetailController) Class.forName(name).newInstance();
            if (this.mABControl != null) {
                // initView comes before bindPassInfo, so the controller has its container and app
                // before it receives the pass.
                this.mABControl.initView(this, this.detailScrollContainer, this.mApp);
                this.mABControl.bindPassInfo(mAlipassInfo);
            }
            // Hidden only when instantiation succeeded; on a caught exception the action button
            // keeps its layout state.
            this.actionButton.setVisibility(View.GONE);
        } catch (InstantiationException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            dismissProgressDialog();
            SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
        } catch (IllegalAccessException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            dismissProgressDialog();
            SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
        } catch (ClassNotFoundException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            dismissProgressDialog();
            SimpleToast.makeToast(this, R.string.alipass_unsport, 0).show();
        }
    }



    @Override
    public void onCreate(Bundle bundle) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        super.onCreate(bundle);
        // Views are bound by findViewById here rather than by annotations, so all of them are
        // looked up before initPassInfo runs.
        setContentView(R.layout.kb_alipass_detail);
        mAPTitleBar = (APTitleBar) findViewById(R.id.titlebar);
        mAPTitleBar.setGenericButtonVisiable(false);
        mAPTitleBar.setTitleText(getString(R.string.title_preview_detail));
        mAPTitleBar.getGenericButtonParent().setBackgroundResource(R.drawable.titlebar_btn);
        detailScrollContainer = (APScrollView) findViewById(R.id.detail_scroll_view);
        addLayout = (APRelativeLayout) findViewById(R.id.add_coupon_layout);
        addButton = (APButton) findViewById(R.id.add_btn);
        operationLayout = (RelativeLayout) findViewById(R.id.layout_operation);
        actionButton = (APTextView) findViewById(R.id.btn_action);
        initPassInfo();
    }


    /**
     * runOnUiThread lets callers on any thread show the toast; on the UI thread it runs at once.
     */
    public void showAddFailToast() {
        runOnUiThread(new AddFailedToastRunnable(this));
    }

    /**
     * Empty hook, called as the last step of onCreate.
     */
    public void initPassInfo() {
    }

}
