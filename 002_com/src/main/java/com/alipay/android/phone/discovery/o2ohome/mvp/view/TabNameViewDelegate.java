/*
 * Drives the tab's title TextView and its badge, switching between the built-in look and a custom
 * look from the host's TabbarConfigService, and creates the TabNamePresenterImpl that pushes
 * remote title updates through setIndicator. The defaultStyle flag records whether the built-in
 * icon is showing. onTabLauncher and setIndicator both recompute it and, on the switch from
 * default to custom, hide the badge when the hide-badge config is on; setBadgeStyle reads it to
 * decide whether a badge may show. Resources are looked up in the host first and in a named bundle
 * if that fails.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.view;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.alipay.android.launcher.tabbar.TabbarConfigModel;
import com.alipay.android.launcher.tabbar.TabbarConfigService;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabBadgeContract;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabNameContract;
import com.alipay.android.phone.discovery.o2ohome.mvp.presenter.TabNamePresenterImpl;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.ui.R.color;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Map;

/**
 * @Description :Tab文案View委托类
 */
public class TabNameViewDelegate implements TabNameContract.View {

    private TextView titleView;
    private TabBadgeContract.View badgeDelegate;
    /**
     * True while the built-in icon is shown; starts true because no custom icon has been applied
     * yet.
     */
    private boolean defaultStyle = true;
    private TabNameContract.Presenter presenter;

    public TabNameViewDelegate(TextView titleView, TabBadgeContract.View badgeDelegate){
        this.titleView = titleView;
        this.badgeDelegate = badgeDelegate;
        this.presenter = new TabNamePresenterImpl(this);
    }

    private ColorStateList buildTextColorList(TabbarConfigModel tabConfigModel, boolean hasImages, boolean hasTextColor){
        ColorStateList colorList = null;
        // Custom colors are used only when the config also supplies both icons, so custom text
        // never sits beside the default icon.
        if(tabConfigModel != null && hasImages && hasTextColor){
            String normalColor = tabConfigModel.getDefaultTitleColor();
            String selectedColor= tabConfigModel.getSelectTitleColor();

            try {
                int normal = Color.parseColor(normalColor);
                int focused = Color.parseColor(selectedColor);
                // Pressed and selected come before the empty state because a ColorStateList takes
                // the first matching entry, leaving the empty set as the catch-all; a selected tab
                // gets the focused color and an idle tab the normal one.
                colorList = new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                }, new int[]{
                        focused, focused, normal
                });
            } catch (Exception e) {
                // Color.parseColor throws on an unknown format, which leaves colorList null and
                // falls back to the default list.
                O2OLog.getInstance().error("TabNameContract", e);
                O2OLog.getInstance().warn("TabNameContract", "normalColor: " + normalColor + ", selectedColor: " + selectedColor);
            }
        }

        return colorList == null ? loadDefaultTextColor() : colorList;
    }

    /**
     * 隐藏角标
     */
    private void hideBadge(){
        // Passing false makes the badge delegate clear the badge; this happens only when the
        // hide-badge config is "1".
        if(badgeDelegate != null && isBadgeHidden()){
            badgeDelegate.setBadgeView(null , false, null);
        }
    }

    /**
     * 加载tab图标
     */
    private Drawable loadTabIcon() {
        Drawable tabImage = null;
        //宿主中资源
        try {
            tabImage = titleView.getResources().getDrawable(R.drawable.tab_bar_o2o);
        } catch (Exception e) {
            O2OLog.getInstance().error("TabNameContract", e);
        }

        //bundle中资源
        if (tabImage == null) {
            try {
                // The host lookup failed or gave null, so the same id is tried against the
                // bundle's resources.
                Resources res = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-o2ohome");
                tabImage = res.getDrawable(R.drawable.tab_bar_o2o);
            } catch (Exception e) {
                O2OLog.getInstance().error("TabNameContract", e);
            }
        }

        if(tabImage != null){
            // setCompoundDrawables uses bounds that are already set, so the minimum size is
            // applied here.
            tabImage.setBounds(0, 0, tabImage.getMinimumWidth(), tabImage.getMinimumHeight());
        }else {
            O2OLog.getInstance().error("TabNameContract", "loading R.drawable.tab_bar_o2o fail");
        }

        return tabImage;
    }

    /**
     * 加载默认颜色
     */
    private ColorStateList loadDefaultTextColor(){
        //宿主中颜色
        ColorStateList colors = null;
        try {
            colors = titleView.getResources().getColorStateList(color.tab_text_color);
        } catch (Exception e) {
            O2OLog.getInstance().error("TabNameContract", e);
        }

        //bundle中资源
        if (colors == null) {
            try {
                Resources res = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-mobilecommon-ui");
                colors = res.getColorStateList(color.tab_text_color);
            } catch (Exception e) {
                O2OLog.getInstance().error("TabNameContract", e);
            }
        }

        if(colors == null){
            O2OLog.getInstance().error("TabNameContract", "loading R.color.tab_text_color fail");
        }

        // Null when both lookups fail.
        return colors;
    }

    /**
     * 是否隐藏角标
     */
    private static boolean isBadgeHidden() {
        String hide = GlobalConfigHelper.getConfigValue("O2O_INLAND_TAB_HIDE_BADGE");
        // Only the value "1" enables hiding; null or any other value keeps the badge.
        return "1".equalsIgnoreCase(hide);
    }

    @Override
    public boolean isDefaultStyle() {
        return this.defaultStyle;
    }

    @Override
    public void onDestroy() {
        this.titleView = null;
        this.badgeDelegate = null;
        this.presenter.onDestroy();
    }

    @Override
    public void onLorrezoInit() {
        // Initialize runs before registerSync; registerSync checks isRegistered, so a later
        // registration by the presenter adds no second listener.
        this.presenter.onInitialize();
        this.presenter.registerSync();
    }
    @Override
    public void onRefresh() {
        this.presenter.onRefresh();
    }

    @Override
    public void onTabLauncher() {

        if(this.titleView == null){
            return;
        }

        boolean hasIcon = false;
        boolean hastTextColor = false;
        //获取自定义tab配置
        TabbarConfigModel tabConfigModel = null;

        //宿主TabbarConfigService
        TabbarConfigService configService = (TabbarConfigService) AlipayUtils.getExtServiceByInterface(TabbarConfigService.class);
        if (configService != null) {
            // The config for tab index 1 is used only when its success flag is set.
            tabConfigModel = configService.getTabbarConfig(1);
            if (tabConfigModel != null && tabConfigModel.success) {
                Drawable result = tabConfigModel.getDefaultImage();
                Drawable resultPressed = tabConfigModel.getSelectedImage();

                if (result != null && resultPressed != null) {
                    hasIcon = true;
                }

                String defaultTitleColor = tabConfigModel.getDefaultTitleColor();//普通状态
                String selectTitleColor = tabConfigModel.getSelectTitleColor();//点击状态
                // Both colors must be non-empty and start with "#"; "#FF6600" qualifies, while a
                // named color such as "red" does not, even though parseColor could read it.
                if (StringUtils.isNotEmpty(defaultTitleColor) && defaultTitleColor.startsWith("#")
                        && StringUtils.isNotEmpty(selectTitleColor) && selectTitleColor.startsWith("#")) {
                    hastTextColor = true;
                }
            }
        }

        // The default title is set first so a later setIndicator from the presenter can replace
        // it.
        titleView.setText(titleView.getResources().getText(R.string.o2o_tab_name));//基础文案，可被更新逻辑覆盖
        titleView.setTextColor(buildTextColorList(tabConfigModel, hasIcon, hastTextColor));

        Drawable iconDrawable = null;
        if (tabConfigModel != null && hasIcon) {
            // States mirror the text color list: the selected image for pressed or selected, the
            // default image otherwise, all sized to o2o_tab_bar_icon_size.
            StateListDrawable icons = new StateListDrawable();
            icons.addState(new int[]{android.R.attr.state_pressed}, tabConfigModel.getSelectedImage());
            icons.addState(new int[]{android.R.attr.state_selected}, tabConfigModel.getSelectedImage());
            icons.addState(new int[]{}, tabConfigModel.getDefaultImage());
            int iconSize = titleView.getResources().getDimensionPixelSize(R.dimen.o2o_tab_bar_icon_size);
            icons.setBounds(0, 0, iconSize, iconSize);
            iconDrawable = icons;
        } else {
            iconDrawable = loadTabIcon();
        }

        titleView.setCompoundDrawables(null, iconDrawable, null, null);

        // The badge is hidden only on the change from default to custom icon, not on every launch
        // with a custom icon.
        if (defaultStyle && hasIcon) {
            hideBadge();
        }

        // Without both config images the built-in icon is shown, so the view counts as default.
        defaultStyle = !hasIcon;
    }

    @Override
    public void setBadgeStyle(BadgeStyle badgeStyle,Map map) {
        if(badgeDelegate != null){
            // Only a custom icon with hiding configured passes false, which clears the badge;
            // otherwise the requested style is shown.
            if(!defaultStyle && isBadgeHidden()){
                badgeDelegate.setBadgeView(badgeStyle, false, map);
            }else {
                badgeDelegate.setBadgeView(badgeStyle, true, map);
            }
        }
    }

    /**
     * 更新Tab标题和图标
     * @param name 标题
     * @param colorList 颜色List
     * @param drawable 图标
     */
    @Override
    public void setIndicator(String name, ColorStateList colorList, StateListDrawable drawable){

        if(this.titleView == null){
            return;
        }
        //设置颜色
        this.titleView.setTextColor(colorList == null ? loadDefaultTextColor() : colorList);
        //设置标题
        this.titleView.setText(!StringUtils.isNotEmpty(name) ? titleView.getResources().getText(R.string.o2o_tab_name) : name);
        //设置Tab图标
        this.titleView.setCompoundDrawables(null, drawable != null ? drawable : loadTabIcon(), null, null);

        if (defaultStyle && drawable != null) { //隐藏角标
            hideBadge();
        }

        // A null drawable means the built-in icon was loaded above, so the view returns to default
        // style.
        this.defaultStyle = drawable == null;

        if(this.badgeDelegate != null && this.badgeDelegate.getBadgeView() != null) { //根据定制与否调整位置
            BadgeView badgeView = this.badgeDelegate.getBadgeView();
            // This replaces the whole padding, including the bottom padding setBadgeView applies:
            // left 22 dp beside the default icon or 42 dp beside a custom one, bottom 30 dp, top
            // and right 0.
            badgeView.setPadding(CommonUtils.dp2Px(defaultStyle ? 22.0F : 42.0F), 0, 0, CommonUtils.dp2Px(30.0F));
        }
    }

}
