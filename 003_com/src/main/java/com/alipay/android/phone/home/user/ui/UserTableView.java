/*
 * One row of the settings list, inflated from user_table. It holds an icon, left and right text,
 * three avatar slots, an insert area, a badge and four separator lines. When created from XML, its
 * type and left text come from styled attributes. Rows built in code get their app, ID, stage
 * code, type and text through setters, as UserContainer does. A click launches the row's app,
 * either specially, through a stage scheme URI, or through the launcher, and then acknowledges the
 * badge.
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

import com.alipay.android.hackbyte.ClassVerifier;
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

    private final String tag = "UserTableView";
    private APImageView iconView;
    private View topLine;
    private View bottomLine;
    private View topLineLeft;
    private View bottomLineLeft;
    APTextView leftTextView;
    private APTextView rightTextView;
    private UserAvatarImageView imageView1;
    private UserAvatarImageView imageView2;
    private UserAvatarImageView imageView3;
    private APLinearLayout insertView;

    /**
     * Position style: 1 single, 2 top, 4 bottom, 8 middle. It is applied only through setType.
     */
    private int type = 1;
    private String leftText = "";

    private String appId;
    private App app;
    private String stageCode;
    /**
     * True only when the row was inflated from XML with attributes. Only then are type and
     * leftText applied in the constructor.
     */
    private Boolean hasAttributes = false;

    private BadgeView redFlag;

    private final LauncherAppUtils launcherAppUtils;

    public UserTableView(Context context){
        this(context, null, 0);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public UserTableView(Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserTableView(final Context context,
            final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        launcherAppUtils = new LauncherAppUtils(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_table, this, true);

        if (attrs != null) {
            hasAttributes = true;
            // Styled attribute index 0 is the type, defaulting to 1, and index 1 is the left text.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserTableView);
            type = a.getInteger(0, 1);
            leftText = a.getString(1);
            a.recycle();
        } else {
            hasAttributes = false;
            type = 1;
            leftText = "";
        }

        topLine = view.findViewById(R.id.top_line);
        topLineLeft = view.findViewById(R.id.top_line_left);
        bottomLine = view.findViewById(R.id.bottom_line);
        bottomLineLeft = view.findViewById(R.id.bottom_line_left);
        iconView = (APImageView) view.findViewById(R.id.table_left_icon);
        leftTextView = (APTextView) view.findViewById(R.id.table_left_text);
        rightTextView = (APTextView) view.findViewById(R.id.table_right_text);
        imageView1 = (UserAvatarImageView) view.findViewById(R.id.image1);
        imageView2 = (UserAvatarImageView) view.findViewById(R.id.image2);
        imageView3 = (UserAvatarImageView) view.findViewById(R.id.image3);
        insertView = (APLinearLayout) view.findViewById(R.id.insert_view);
        redFlag = (BadgeView) view.findViewById(R.id.red_flag);

        if (hasAttributes) {
            setType(type);
            setLeftText(leftText);
        }

        // The row listens to its own clicks, so the whole row is the tap target.
        this.setOnClickListener(this);
    }

    /**
     * 获取app信息
     *
     * @return 应用
     */
    public App getApp(){
        return this.app;
    }

    /**
     * 返回图标的View
     *
     * @return APImageView对象
     */
    public APImageView getIconView(){
        return this.iconView;
    }

    /**
     * 返回imageview1
     *
     * @return APImageView
     */
    public APImageView getImageView1(){
        return this.imageView1;
    }

    /**
     * 获取指定位置的imageview，并设为可见
     *
     * @param index 1到3
     * @return APImageView，其他位置返回null
     */
    public APImageView getImageViewIndex(int index){
        if(index == 1){
            imageView1.setVisibility(View.VISIBLE);
            return imageView1;
        }
        else if(index == 2){
            imageView2.setVisibility(View.VISIBLE);
            return imageView2;
        }
        else if(index == 3){
            imageView3.setVisibility(View.VISIBLE);
            return imageView3;
        }
        return null;
    }

    /**
     * 获取插入区域的View
     *
     * @return APLinearLayout
     */
    public APLinearLayout getInsertView(){
        return this.insertView;
    }

    public BadgeView getRedFlag() {
        return this.redFlag;
    }

    public String getStageCode() {
        return stageCode;
    }

    /**
     * @return UserTableView
     */
    public View getView(){
        return this;
    }

    /**
     * 用户点击应用的响应处理
     *
     */
    @Override
    public void onClick(View v) {
        if(!TextUtils.isEmpty(appId)){
            LoggerFactory.getTraceLogger().info(tag, "UserTableView, go to appId = " + appId);
            if (leftTextView != null && leftTextView.getText() != null) {
                SpmLogUtil.logTableItemClick(appId, leftTextView.getText().toString());
            }

            // Apps "20000085" and "20000057" are always opened through startAppWithId with
            // "20000002", whatever their scheme URI.
            if (TextUtils.equals(appId, "20000085") || TextUtils.equals(appId, "20000057")) {
                LauncherAppUtils.startAppWithId("20000002", appId);
            } else {
                // A non-empty stage schema URI goes to SchemeService.
                if (!TextUtils.isEmpty(app.getStageSchemaUri(stageCode))) {
                    Uri uri = Uri.parse(app.getStageSchemaUri(stageCode));
                    SchemeService mSchemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                            .findServiceByInterface(SchemeService.class.getName());
                    mSchemeService.process(uri);
                } else {
                    LauncherAppUtils.launchApp(app, "");
                }
            }
        }

        // 点击用户常用第三方应用时，红点逻辑  --start
        if (!TextUtils.isEmpty(getRedFlag().getWidgetId())) {
            BadgeManager.getInstance(getContext()).ackClick(getRedFlag().getWidgetId());
        }
        // 点击用户常用第三方应用时，红点逻辑  --end
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LoggerFactory.getTraceLogger().debug(tag, "UserTableView onFinishInflate()");
	}

    public void setApp(App app){
        this.app = app;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }

    /**
     * 配置组件唯一标示
     */
    public void setAutoLog(String from) {
        setContentDescription(from);
        ViewCompat.setAccessibilityDelegate(this, new AutoLogDelegate(this));
    }

    /**
     * 设置图标View
     *
     * @param drawable
     */
    public void setIconView(Drawable drawable){
        if(iconView.getVisibility()!= View.VISIBLE){
            iconView.setVisibility(View.VISIBLE);
        }
        if(drawable != null){
            iconView.setImageDrawable(drawable);
        }
    }

    /**
     * 设置左边文字
     */
    public void setLeftText(String leftText){
        if(!TextUtils.isEmpty(leftText)){
            leftTextView.setText(leftText);
        }
    }

    /**
     * 设置右边文字
     *
     * @param rightText
     */
    public void setRightText(String rightText){
        if(!TextUtils.isEmpty(rightText)){
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightText);
        }
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    /**
     * 我的服务项的样式
     *
     * @param type 1 单个, 2 顶部, 4 底部, 8 中间；其他值不改变样式
     */
    public void setType(int type){
        switch (type) {
            case 1:
                topLineLeft.setVisibility(GONE);
                bottomLineLeft.setVisibility(GONE);
                break;
            case 2:
                topLineLeft.setVisibility(GONE);
                bottomLine.setVisibility(GONE);
                break;
            case 4:
                topLine.setVisibility(GONE);
                topLineLeft.setVisibility(GONE);
                bottomLineLeft.setVisibility(GONE);
                break;
            case 8:
                topLine.setVisibility(GONE);
                topLineLeft.setVisibility(GONE);
                bottomLine.setVisibility(GONE);
                break;
        }
    }
}
