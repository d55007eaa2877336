/*
 * A vertical list of settings rows built from a list of Stage objects. setUserAppList clears the
 * view and rebuilds it. For each App in each Stage it creates one UserTableView with a label, an
 * optional icon, badge registration, a position type, and extra spacing before each stage group
 * after the first. One app ID is skipped under the "zh-Hans" locale, and another becomes
 * phoneNumView, which setPhoneNum can update afterwards. showIcon and autoStubFrom are read during
 * the build, so they must be set before setUserAppList is called.
 */
package com.alipay.android.phone.home.user.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.mpass.badge.BadgeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserContainer extends APLinearLayout {

    private final String tag = UserContainer.class.getSimpleName();
    /**
     * A raw list of Stage objects, replaced on each setUserAppList call.
     */
    private List stages = new ArrayList();
    private boolean showIcon = false;
    private MultimediaImageService imageService;
    private AuthService authService;
    /**
     * The row whose right text setPhoneNum updates; it is reset to null on each rebuild and set
     * only when the matching app ID appears.
     */
    private UserTableView phoneNumView;
    /**
     * The prefix of each row's auto-log tag, built as autoStubFrom + "#" + appId; if it is unset,
     * string concatenation yields "null#<appId>".
     */
    private String autoStubFrom;
    private Context    context;
    /**
     * The top margin, in pixels, given to the first row of every stage after the first.
     */
    private int        iconMargin = 0;

    public UserContainer(Context context) {
        this(context, null);
    }

    public UserContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 20 dp converted to pixels: a density of 2.0 gives 40 px, and 3.0 gives 60 px.
        iconMargin = (int) (20 * this.context.getResources().getDisplayMetrics().density);
        // Both services are looked up once here; setUserAppList uses authService for every row and
        // imageService only when showIcon is true.
        this.authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                AuthService.class.getName());
        this.imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    public String getAutoStubFrom() {
        return autoStubFrom;
    }

    public boolean getShowIcon() {
        return showIcon;
    }

    public void setAutoStubFrom(String autoStubFrom) {
        this.autoStubFrom = autoStubFrom;
    }

    /**
     * This works only after a rebuild that created the phone row; otherwise it logs and returns
     * without change.
     */
    public void setPhoneNum(String phoneNum) {
        if (phoneNumView == null) {
            LoggerFactory.getTraceLogger().print(tag, "phoneNumTableView is null, return");
            return;
        }
        // Makes the row's insert view visible, then shows the number or, for a null or empty
        // value, the not-bound string resource.
        phoneNumView.getInsertView().setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(phoneNum)) {
            phoneNumView.setRightText(phoneNum);
        } else {
            phoneNumView.setRightText(context.getResources().getString(R.string.user_setting_phone_num_not_band));
        }
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    /**
     * parentCode is given to every row as its stage code and is used for the local drawable
     * lookup, while each stage's own code selects the app's name, icon URL and extras.
     */
    public void setUserAppList(String parentCode, List stages) {
        this.stages = stages;
        this.phoneNumView = null;
        // A null or empty list only clears the views, and phoneNumView stays null.
        if (this.stages == null || this.stages.isEmpty()) {
            removeAllViews();
            return;
        }

        removeAllViews();
        LoggerFactory.getTraceLogger().print(tag, "UserContainer refresh");
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(VERTICAL);
        for (int j = 0; j < this.stages.size(); j++) {
            Stage stage = (Stage) this.stages.get(j);
            List appList = stage.getApps();
            if (appList != null && !appList.isEmpty()) {
                for (int i = 0; i < appList.size(); i++) {
                    App app = (App) appList.get(i);
                    // The app with this ID gets no row when the locale description is "zh-Hans";
                    // skipping it does not change i or appList.size(), so the position types below
                    // still count it.
                    if(!TextUtils.isEmpty(app.getAppId()) && app.getAppId().equals("20000789") && LocaleHelper.getInstance().getAlipayLocaleDes().equals("zh-Hans")){
                        continue;
                    }

                    final UserTableView tableView = new UserTableView(context);
                    tableView.setAppId(app.getAppId());
                    tableView.setLeftText(app.getName(stage.getStageCode()));
                    tableView.setApp(app);
                    tableView.setStageCode(parentCode);
                    tableView.setAutoLog(autoStubFrom + "#" + app.getAppId());

                    // Extras are keyed by the stage's own code and may be null, which is why both
                    // uses below check for null.
                    Map extFields = ((App) appList.get(i)).getExtra(stage.getStageCode());
                    if (this.showIcon) {
                        tableView.getIconView().setVisibility(View.VISIBLE);
                        // A local drawable for parentCode, with the loading image as its fallback,
                        // is shown until the remote icon loads.
                        Drawable defaultDrawable = app.getLocalDrawableByStage(parentCode,
                                getResources().getDrawable(R.drawable.userinfo_loading));
                        String iconUrl = ((App) appList.get(i)).getIconUrl(stage.getStageCode());
                        // A non-empty "iconForUserStage" extra overrides the app's icon URL.
                        if (extFields != null && extFields.containsKey("iconForUserStage") && !TextUtils.isEmpty((CharSequence) extFields.get("iconForUserStage"))) {
                            iconUrl = (String) extFields.get("iconForUserStage");
                        }

                        // The icon is requested at 80x80 under the business key "wallet_home".
                        imageService.loadImage(iconUrl, tableView.getIconView(),
                                defaultDrawable, 80, 80, "wallet_home");
                    }

                    // The user info is fetched anew for every row, though it is only used for the
                    // phone row.
                    final UserInfo userInfo = this.authService.getUserInfo();
                    // The row for this app ID becomes phoneNumView and is filled at once when user
                    // info exists.
                    if (TextUtils.equals(((App) appList.get(i)).getAppId(), "20000802")) {
                        this.phoneNumView = tableView;
                        if (userInfo != null) {
                            setPhoneNum(userInfo.getSecuredMobileNumber());
                        }
                    }
                    // A non-empty "redPointWidgetId" extra binds the row's red flag to that widget
                    // ID and registers it with BadgeManager.
                    if (extFields != null && extFields.containsKey("redPointWidgetId") && !TextUtils.isEmpty((CharSequence) extFields.get("redPointWidgetId"))) {
                        tableView.getRedFlag().setWidgetId((String) extFields.get("redPointWidgetId"));
                        BadgeManager.getInstance(getContext()).registerBadgeView(tableView.getRedFlag());
                    }

                    // 单独一项、首项、末项、中间项
                    if(appList.size() == 1){
                        tableView.setType(1);
                    }else if(i == 0){
                        tableView.setType(2);
                    }else if(i == appList.size() - 1){
                        tableView.setType(4);
                    }else {
                        tableView.setType(8);
                    }

                    linearLayout.addView(tableView);
                    // The layout params are read after addView, which assigns them from the inner
                    // LinearLayout.
                    LinearLayout.LayoutParams lp = (LayoutParams)tableView.getLayoutParams();
                    // Example: with stages A (two apps) and B (one app) at density 2, A's rows get
                    // top margin 0, and B's first row gets 40 px.
                    if(i == 0 && j != 0){
                        lp.topMargin = iconMargin;
                        lp.bottomMargin = 0;
                    }else{
                        lp.topMargin = 0;
                        lp.bottomMargin = 0;
                    }

                    tableView.setLayoutParams(lp);
                }
            }
        }

        // The inner layout is attached once, after all rows are built.
        addView(linearLayout);
    }
}
