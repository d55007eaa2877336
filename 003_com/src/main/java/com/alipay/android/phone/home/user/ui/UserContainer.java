/*
 * Builds the settings screen's list of rows from a list of stages, one UserTableView per app. Each
 * stage's apps form a visually grouped block, with a gap between blocks. The row for app
 * "20000802" is remembered so setPhoneNum can later fill in its right-hand text. showIcon and
 * autoStubFrom must be set before setUserAppList, because they are read only while the rows are
 * built.
 */
package com.alipay.android.phone.home.user.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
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
    private final String            tag = UserContainer.class.getSimpleName();
    private AuthService             authService;
    private MultimediaImageService  imageService;
    private Context                 context;
    /**
     * Holds whatever list was last passed to setUserAppList, the same reference and not a copy.
     */
    private List<Stage>             stages = new ArrayList<Stage>();

    private boolean                 showIcon = false;
    /**
     * Vertical gap in pixels placed above the first row of every stage except the first. It is
     * 20dp converted by display density, so a density of 3.0 gives 60.
     */
    private int                     topMargin = 0;
    private UserTableView           phoneNumTableView;
    /**
     * Set to the row for app "20000802" during setUserAppList and reset to null at the start of
     * each rebuild. setPhoneNum only works while it is set.
     */
    private String                  autoStubFrom;

    public String getAutoStubFrom() {
        return autoStubFrom;
    }

    public boolean getShowIcon() {
        return showIcon;
    }

    public UserContainer(Context context){
        this(context, null);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The two services are fetched once here and used for every rebuild. authService is
     * dereferenced for every app row, and imageService whenever icons are shown.
     */
    public UserContainer(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;

        topMargin = (int) (this.context.getResources().getDisplayMetrics().density * 20);
        this.authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        this.imageService = (MultimediaImageService) (Object) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    public void setAutoStubFrom(String autoStubFrom) {
        this.autoStubFrom = autoStubFrom;
    }

    /**
     * Shows the row's insert area, then puts either the number or the "not bound" string on the
     * right. Because setRightText ignores empty text, the fallback string is needed to give an
     * empty number visible text. The call is a no-op when no phone-number row exists yet.
     */
    public void setPhoneNum(String mobileNum) {
        if (phoneNumTableView == null) {
            LoggerFactory.getTraceLogger().print(tag, "phoneNumTableView is null, return");
            return;
        }

        phoneNumTableView.getInsertView().setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mobileNum)) {
            phoneNumTableView.setRightText(mobileNum);
        } else {
            phoneNumTableView.setRightText(context.getResources().getString(R.string.user_setting_phone_num_not_band));
        }
    }

    /**
     * 设置是否显示icon图标
     *
     * @param showIcon
     *            true则显示icon，false则不显示
     */
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    /**
     * 根据stageCode设置用户常用应用列表
     */
    public void setUserAppList(String stageCode, List<Stage> list){
        // The layout is always rebuilt from scratch. A null or empty list only clears the views,
        // and phoneNumTableView is cleared in both cases so it never points at a removed row.
        this.stages = list;
        this.phoneNumTableView = null;
        if (this.stages == null || this.stages.isEmpty()) {
            this.removeAllViews();
            return;
        }
        this.removeAllViews();
        LoggerFactory.getTraceLogger().print(tag, "UserContainer refresh");
        // Rows are collected in one vertical layout, which is added to this container only after
        // all rows are built.
        LinearLayout temLayout = new LinearLayout(getContext());
        temLayout.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < this.stages.size(); i++) {
            Stage stage = this.stages.get(i);
            List<App> apps = stage.getApps();
            if (apps == null || apps.isEmpty()) {
                continue;
            }

            // Inside this loop, stage.getStageCode() picks the name, extras and icon URL. The
            // stageCode parameter is what each row stores for its click handling and what picks
            // the local icon.
            for (int j = 0; j < apps.size(); j++) {
                App app = apps.get(j);
                // App "20000789" is left out when the Alipay locale description is "zh-Hans".
                if (!TextUtils.isEmpty(app.getAppId())
                        && app.getAppId().equals("20000789")
                        && LocaleHelper.getInstance().getAlipayLocaleDes().equals("zh-Hans")) {
                    continue;
                }

                UserTableView tableItem = new UserTableView(context);
                tableItem.setAppId(app.getAppId());
                tableItem.setLeftText(app.getName(stage.getStageCode()));
                tableItem.setApp(app);
                tableItem.setStageCode(stageCode);

                // Gives each row an identifier of the form "<autoStubFrom>#<appId>", for example
                // "UserSettingActivity#20000802".
                tableItem.setAutoLog(autoStubFrom + "#" + app.getAppId());

                Map<String, Object> extMap = ((App)apps.get(j)).getExtra(stage.getStageCode());
                if (showIcon) {
                    tableItem.getIconView().setVisibility(View.VISIBLE);

                    // getLocalIconIdByStage returns -1 when there is no local icon, and the
                    // loading drawable is used instead. The chosen drawable is the placeholder
                    // shown while the URL loads at 80x80.
                    int localIcon = app.getLocalIconIdByStage(stageCode);
                    if (localIcon == -1) {
                        localIcon = R.drawable.userinfo_loading;
                    }
                    String icon = ((App)apps.get(j)).getIconUrl(stage.getStageCode());
                    LoggerFactory.getTraceLogger().print(tag, "UserContainer showIcon=>" + localIcon + ", iconUrl = " + icon);
                    String ico4Display = icon;
                    // A non-empty "iconForUserStage" extra overrides the app's icon URL for this
                    // screen.
                    if (extMap != null) {
                        if (extMap.containsKey("iconForUserStage")) {
                            if (!TextUtils.isEmpty((CharSequence) extMap.get("iconForUserStage"))) {
                                ico4Display = (String) extMap.get("iconForUserStage");
                            }
                        }
                    }

                    imageService.loadImage(ico4Display, tableItem.getIconView(), context.getResources().getDrawable(localIcon), 80, 80, "openplatform");
                }

                // The user info is looked up for every app, but it is used only for the
                // phone-number row. A null user leaves that row's right text unset.
                UserInfo userInfo = this.authService.getUserInfo();
                if (TextUtils.equals(((App) apps.get(j)).getAppId(), "20000802")) {
                    phoneNumTableView = tableItem;
                    if (null != userInfo) {
                        setPhoneNum(userInfo.getSecuredMobileNumber());
                    }
                }

                // The row's badge is registered only when the extras carry a non-empty widget ID.
                // That same ID is acknowledged when the row is clicked.
                if (null != extMap && extMap.containsKey("redPointWidgetId") && !TextUtils.isEmpty((CharSequence)extMap.get("redPointWidgetId"))) {
                    tableItem.getRedFlag().setWidgetId((String)extMap.get("redPointWidgetId"));
                    BadgeManager.getInstance(getContext()).registerBadgeView(tableItem.getRedFlag());
                }

                // 1 单个, 2 顶部, 4 底部, 8 中间
                if (apps.size() == 1) {
                    tableItem.setType(1);
                } else if (j == 0) {
                    tableItem.setType(2);
                } else if (j == apps.size() - 1) {
                    tableItem.setType(4);
                } else {
                    tableItem.setType(8);
                }

                temLayout.addView(tableItem);
                // The cast works because addView has already given the row LinearLayout params. i
                // is the index in the full stage list, so stages skipped as empty still count
                // toward "not the first stage".
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tableItem.getLayoutParams();
                if (j == 0 && i != 0) {
                    lp.topMargin = topMargin;
                    lp.bottomMargin = 0;
                } else {
                    lp.topMargin = 0;
                    lp.bottomMargin = 0;
                }
                tableItem.setLayoutParams(lp);
            }
        }

        this.addView(temLayout);

    }
}
