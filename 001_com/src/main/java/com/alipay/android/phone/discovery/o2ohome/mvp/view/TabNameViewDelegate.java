/*
 * Draws the tab's label, text colours and top icon, and decides whether the badge may show.
 * onTabLauncher styles the tab from the tabbar config service, while setIndicator applies data
 * pushed by the presenter. Both fall back to the default string, colour list and drawable when
 * data is missing. mIsTabDefaultStyle records whether the default icon is in use. The presenter
 * reads it to decide on resets, and setBadgeStyle reads it to gate the badge. onLorrezoInit starts
 * the presenter, and onDestroy releases the badge view and the presenter.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.launcher.tabbar.TabbarConfigModel;
import com.alipay.android.launcher.tabbar.TabbarConfigService;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabBadgeContract;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabNameContract;
import com.alipay.android.phone.discovery.o2ohome.mvp.presenter.TabNamePresenterImpl;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.ui.R$color;

public class TabNameViewDelegate implements TabNameContract.View {
    private APTextView tabNameViw;
    private TabNameContract.Presenter tabPresenter;
    /**
     * Starts true and is rewritten after each styling pass; it is true exactly when the last icon
     * applied was the default one.
     */
    private boolean mIsTabDefaultStyle = true;
    private TabBadgeContract.View tabBadgeView;

    public TabNameViewDelegate(APTextView view, TabBadgeContract.View badgeView) {
        this.tabNameViw = view;
        this.tabBadgeView = badgeView;
        this.tabPresenter = new TabNamePresenterImpl(this);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean isDefaultStyle() {
        return mIsTabDefaultStyle;
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size here.
     */
    private Drawable getDefaultDrawable() {
        Drawable defDrawable = tabNameViw.getResources().getDrawable(R.drawable.tab_bar_o2o);
        defDrawable.setBounds(0, 0, defDrawable.getMinimumWidth(), defDrawable.getMinimumHeight());
        return defDrawable;
    }

    /**
     * Hides the badge only once the config allows it; setBadgeView with a null style also clears
     * the recorded hot-point sources.
     */
    private void hideBadgeView() {
        if (tabBadgeView != null) {
            //先判断是否需要动态化隐藏
            if (isConfigHideBadge()) {
                tabBadgeView.setBadgeView(null, "", false);
            }
        }
    }

    private boolean isConfigHideBadge() {
        String hideBadge = GlobalConfigHelper.getConfigValue("O2O_INLAND_TAB_HIDE_BADGE");
        // Only "1", in any case, enables hiding; a null or any other value leaves the badge alone.
        return "1".equalsIgnoreCase(hideBadge);
    }

    /**
     * 生成ColorStateList
     *
     * @param model        config数据
     * @param hasIconData  图片数据
     * @param hasColorData 颜色数据
     * @return ColorStateList
     */
    private ColorStateList getColorStateList(TabbarConfigModel model, boolean hasIconData, boolean hasColorData) {
        ColorStateList colorStateList = null;
        // Custom colours need both icon and colour data. Pressed and selected map to
        // selectedColor, and the empty state set is last because it matches any state. For
        // example, selected "#FF0000" and normal "#888888" give red when pressed or selected and
        // grey otherwise. A colour that Color.parseColor rejects is caught, and the defaults are
        // used.
        if (model != null && hasIconData && hasColorData) {
            String normalColor = model.getDefaultTitleColor();
            String selectedColor = model.getSelectTitleColor();
            try {
                colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_selected}, new int[]{}},
                        new int[]{Color.parseColor(selectedColor), Color.parseColor(selectedColor), Color.parseColor(normalColor)});
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
                LogCatLog.w("TabNameContract", "normalColor: " + normalColor + ", selectedColor: " + selectedColor);

            }
        }

        if (colorStateList != null) {
            return colorStateList;
        } else {
            return getDefColorStateList();
        }
    }

    private ColorStateList getDefColorStateList() {
        ColorStateList stateList = null;
        try {
            stateList = tabNameViw.getResources().getColorStateList(R$color.tab_text_color);

        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            LoggerFactory.getTraceLogger().error("TabNameContract", e);
            // If the view's own resources cannot supply the colour list, it is loaded from the
            // named bundle's resources.
            stateList =
                    AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-mobilecommon-ui")
                            .getColorStateList(R$color.tab_text_color);
        }
        return stateList;
    }

    /**
     * @param configModel tabbar config 对象
     * @param hasIconData 是否有图片配置数据
     * @return 配置的图片,或默认数据
     */
    private Drawable getTopDrawable(TabbarConfigModel configModel, boolean hasIconData) {
        if (configModel != null && hasIconData) {
            // Pressed and selected both use the selected image. The catch-all empty state goes
            // last so it does not mask them.
            StateListDrawable sld = new StateListDrawable();
            Drawable drawP = configModel.getSelectedImage();
            sld.addState(new int[]{android.R.attr.state_pressed}, drawP);
            Drawable drawS = configModel.getSelectedImage();
            sld.addState(new int[]{android.R.attr.state_selected}, drawS);
            Drawable drawN = configModel.getDefaultImage();
            sld.addState(new int[]{}, drawN);
            // Icon bounds are a square of o2o_tab_bar_icon_size, since setCompoundDrawables relies
            // on the bounds.
            int dimenPX = this.tabNameViw.getResources().getDimensionPixelSize(R.dimen.o2o_tab_bar_icon_size);
            //设置drawable的大小
            sld.setBounds(0, 0, dimenPX, dimenPX);
            return sld;
        }
        return getDefaultDrawable();
    }

    @Override
    public void onLorrezoInit() {
        tabPresenter.onInitialize();
        // 动态更新数据注册
        tabPresenter.registerSync();
    }

    @Override
    public void onRefresh() {
        tabPresenter.onRefresh();
    }

    @Override
    public void onDestroy() {
        tabBadgeView = null;
        tabPresenter.onDestroy();
    }

    @Override
    public void onTabLauncher() {
        TabbarConfigService configService = AlipayUtils.getExtServiceByInterface(TabbarConfigService.class);
        TabbarConfigModel model = null;
        boolean hasIconData = false;
        boolean hasColorData = false;
        if (configService != null) {
            model = configService.getTabbarConfig(1);
            // Without a config marked success, both flags stay false, so the default text colour
            // and icon are used.
            if (model != null && model.success) {
                Drawable defaultImage = model.getDefaultImage();
                Drawable selectedImage = model.getSelectedImage();
                hasIconData = defaultImage != null && selectedImage != null;

                String normalColor = model.getDefaultTitleColor();
                String selectedColor = model.getSelectTitleColor();
                // Colours count only when both are non-empty and start with "#"; a value such as
                // "red" fails here. Colour data is also ignored unless the icon data is present.
                hasColorData = StringUtils.isNotEmpty(normalColor) && normalColor.startsWith("#") &&
                        StringUtils.isNotEmpty(selectedColor) && selectedColor.startsWith("#");
            }
        }
        tabNameViw.setText(tabNameViw.getResources().getText(R.string.o2o_tab_name));
        tabNameViw.setTextColor(getColorStateList(model, hasIconData, hasColorData));
        // 设置icon
        tabNameViw.setCompoundDrawables(null, getTopDrawable(model, hasIconData), null, null);

        // 默认样式下图片有更新时，按配置隐藏角标
        if (mIsTabDefaultStyle && hasIconData) {
            // Runs only on the change from the default to a custom icon, so the hide check fires
            // once per change.
            hideBadgeView();
        }

        // Updated after the hide check, because that check needs the previous style.
        mIsTabDefaultStyle = !hasIconData;
    }

    @Override
    public void setIndicator(String text, ColorStateList mNameColorList, StateListDrawable mStateDrawable) {
        //字体颜色
        tabNameViw.setTextColor(mNameColorList == null ? getDefColorStateList() : mNameColorList);

        // Null or empty text falls back to the o2o_tab_name string.
        tabNameViw.setText(StringUtils.isNotEmpty(text) ? text : tabNameViw.getResources().getText(R.string.o2o_tab_name));

        // 设置icon
        tabNameViw.setCompoundDrawables(null, mStateDrawable != null ? mStateDrawable : getDefaultDrawable(), null, null);

        // 默认样式下图片有更新时，按配置隐藏角标
        if (mIsTabDefaultStyle && mStateDrawable != null) {
            hideBadgeView();
        }

        // A null drawable means the default icon was applied, so the tab counts as default style
        // again.
        mIsTabDefaultStyle = mStateDrawable == null;
    }

    @Override
    public void setBadgeStyle(BadgeStyle badgeStyle, String keyword) {
        // A null badge view, for example after onDestroy, skips the call entirely.
        if (tabBadgeView != null) {
            //默认样式或未配置隐藏时显示角标，否则隐藏
            if (mIsTabDefaultStyle || !isConfigHideBadge()) {
                tabBadgeView.setBadgeView(badgeStyle, keyword, true);
            } else {
                // Passing enable false clears the hot-point sources and shows no badge, whatever
                // style was requested.
                tabBadgeView.setBadgeView(badgeStyle, keyword, false);
            }
        }
    }
}
