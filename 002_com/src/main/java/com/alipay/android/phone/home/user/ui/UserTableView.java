/*
 * A settings-row widget: it inflates the user_table layout into itself, applies an optional type
 * and left text from XML attributes, and exposes its icon, avatar slots, insert area and badge for
 * callers to fill. Callers bind an app through setApp, setAppId and setStageCode before the row is
 * clicked. onClick then logs the click and opens the app through a fixed target launch, the stage
 * scheme URI or a plain launch, and afterwards acknowledges any badge on the row.
 */
package com.alipay.android.phone.home.user.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.home.widget.UserAvatarImageView;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

public class UserTableView extends APRelativeLayout implements View.OnClickListener {
    /**
     * Badge view; when its widget id is set, that id is acknowledged on every click.
     */
    private BadgeView redFlag;
    /**
     * Package-private so TableViewAccessibilityDelegate can read the label text.
     */
    APTextView leftTextView;
    private APImageView iconView;
    private UserAvatarImageView image1View;
    private UserAvatarImageView image2View;
    private UserAvatarImageView image3View;
    private APLinearLayout insertView;
    private APTextView rightTextView;
    private String appId;
    /**
     * Divider style code; setType handles the values 1, 2, 4 and 8.
     */
    private int type;

    private View topLine;
    private View topLineLeft;
    private View bottomLine;
    private View bottomLineLeft;

    /**
     * True only when the view was built with an AttributeSet, which decides whether the
     * constructor applies type and leftText.
     */
    private Boolean hasAttributes;
    private String leftText;
    /**
     * Stage passed to app.getStageSchemaUri when the row is clicked.
     */
    private String stageCode;
    private App app;

    private final LauncherAppUtils appUtils;

    private final String logTag = "UserTableView";

    /**
     * Code-created rows get no attributes, so no divider style or label text is applied by the
     * constructor.
     */
    public UserTableView(Context context) {
        this(context, null);
    }

    public UserTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Defaults for the no-attribute case; only the attribute branch later passes them to
        // setType and setLeftText.
        type = 1;
        leftText = "";
        hasAttributes = false;

        appUtils = new LauncherAppUtils(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so contentView is this view and the lookups below
        // search the inflated children.
        View contentView = inflater.inflate(R.layout.user_table, this, true);
        if (attrs != null) {
            hasAttributes = true;
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UserTableView);
            // index 0: type, index 1: left text
            type = attributes.getInteger(0, 1);
            // getString returns null when the attribute is absent; setLeftText ignores null or
            // empty text and keeps the layout's label.
            leftText = attributes.getString(1);
            // Returned to the pool right after reading, since both values are already copied into
            // fields.
            attributes.recycle();
        }
        topLine = contentView.findViewById(R.id.top_line);
        topLineLeft = contentView.findViewById(R.id.top_line_left);
        bottomLine = contentView.findViewById(R.id.bottom_line);
        bottomLineLeft = contentView.findViewById(R.id.bottom_line_left);

        iconView = (APImageView) contentView.findViewById(R.id.table_left_icon);
        leftTextView = (APTextView) contentView.findViewById(R.id.table_left_text);
        rightTextView = (APTextView) contentView.findViewById(R.id.table_right_text);

        image1View = (UserAvatarImageView) contentView.findViewById(R.id.image1);
        image2View = (UserAvatarImageView) contentView.findViewById(R.id.image2);
        image3View = (UserAvatarImageView) contentView.findViewById(R.id.image3);

        insertView = (APLinearLayout) contentView.findViewById(R.id.insert_view);

        redFlag = (BadgeView) contentView.findViewById(R.id.red_flag);
        // Applied only after all child views are found, because setType and setLeftText touch the
        // divider and text views.
        if (hasAttributes) {
            setType(type);
            setLeftText(leftText);
        }

        // The row handles its own clicks; a caller's setOnClickListener would replace this and
        // skip app launching and badge acknowledgement.
        setOnClickListener(this);
    }

    public App getApp() {
        return app;
    }

    public APImageView getIconView() {
        return iconView;
    }

    public APImageView getImageView1() {
        return image1View;
    }

    /**
     * Maps 1, 2 or 3 to the matching avatar view and makes it visible as a side effect; any other
     * index returns null and changes nothing. For example, index 2 shows image2View and returns
     * it.
     */
    public APImageView getImageViewIndex(int index) {
        if (index == 1) {
            image1View.setVisibility(View.VISIBLE);
            return image1View;
        } else if (index == 2) {
            image2View.setVisibility(View.VISIBLE);
            return image2View;
        } else if (index == 3) {
            image3View.setVisibility(View.VISIBLE);
            return image3View;
        } else {
            return null;
        }
    }

    public APLinearLayout getInsertView() {
        return insertView;
    }

    public BadgeView getRedFlag() {
        return redFlag;
    }

    public String getStageCode() {
        return stageCode;
    }

    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Launching needs a non-empty appId; without one only the badge step below runs.
        if (!TextUtils.isEmpty(appId)) {
            LoggerFactory.getTraceLogger().info("UserTableView", "UserTableView, go to appId = " + appId);

            if (leftTextView != null && leftTextView.getText() != null) {
                // The click is logged with the appId and the row's current label.
                SpmLogUtil.logTableItemClick(appId, leftTextView.getText().toString());
            }

            // These two ids are opened by starting app 20000002 with the clicked id as its target
            // instead of launching them directly.
            if (TextUtils.equals(appId, "20000085") || TextUtils.equals(appId, "20000057")) {
                LauncherAppUtils.startAppWithTarget("20000002", appId);
            } else if (!TextUtils.isEmpty(app.getStageSchemaUri(stageCode))) {
                // Otherwise a non-empty scheme URI for the current stageCode takes precedence and
                // goes to the framework's SchemeService; this branch and the plain launch both
                // read app, so setApp must come before a click for any other id.
                Uri uri = Uri.parse(app.getStageSchemaUri(stageCode));
                SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(SchemeService.class.getName());
                schemeService.process(uri);
            } else {
                // Fallback when the stage has no scheme URI: launch the app with two empty
                // strings.
                LauncherAppUtils.launchApp(app, "", "");
            }
        }
        // Runs on every click, even without an appId, so a badge carrying a widget id is
        // acknowledged with BadgeManager.
        if (!TextUtils.isEmpty(getRedFlag().getWidgetId())) {
            BadgeManager badgeManager = BadgeManager.getInstance(getContext());
            badgeManager.ackClick(getRedFlag().getWidgetId());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LoggerFactory.getTraceLogger().debug("UserTableView", "UserTableView onFinishInflate()");
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAutoLog(String key) {
        // Keeps key as the view's content description while the installed delegate makes
        // accessibility read the left label instead.
        setContentDescription(key);
        ViewCompat.setAccessibilityDelegate(this, new TableViewAccessibilityDelegate(this));
    }

    public void setIconView(Drawable iconDrawable) {
        // The icon is shown even when iconDrawable is null; it then keeps whatever image it
        // already had.
        if (iconView.getVisibility() != View.VISIBLE) {
            iconView.setVisibility(View.VISIBLE);
        }
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
        }
    }

    public void setLeftText(String leftText) {
        // Null or empty text keeps the current label.
        if (!TextUtils.isEmpty(leftText)) {
            leftTextView.setText(leftText);
        }
    }

    public void setRightText(String rightText) {
        // This method only ever makes the right text visible; empty text leaves both its
        // visibility and its text unchanged.
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightText);
        }
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    /**
     * Each code only hides divider lines and never shows any, so repeated calls add up; codes
     * other than 1, 2, 4 and 8 change nothing. For example, 2 hides topLineLeft and bottomLine and
     * leaves topLine and bottomLineLeft as they were.
     */
    public void setType(int type) {
        switch (type) {
            case 1:
                topLineLeft.setVisibility(View.GONE);
                bottomLineLeft.setVisibility(View.GONE);
                break;
            case 2:
                topLineLeft.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
                break;
            case 4:
                topLine.setVisibility(View.GONE);
                topLineLeft.setVisibility(View.GONE);
                bottomLineLeft.setVisibility(View.GONE);
                break;
            case 8:
                topLine.setVisibility(View.GONE);
                topLineLeft.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
                break;

        }
    }
}
