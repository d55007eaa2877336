/*
 * Shows the signed-in user's header card: avatar, display name, masked logon account and a
 * member-level badge. initView inflates the layout, finds the child views and looks up an image
 * service and a scheme service once. refreshUserData later reads the cached UserInfo and fills
 * each view, while setMemberGrade and setAccountContent let the owner update the badge and the
 * account line on their own. Tapping the card hands a fixed app-launch URI to the scheme service.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.LogAgentUtil;
import com.alipay.android.widgets.asset.utils.UserInfoCacher;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APRoundedImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class AccountInfoView extends AULinearLayout implements View.OnClickListener{
    
    /**
     * Kept so setMemberGrade can pass it on; initView sets it before anything else runs.
     */
    private Context context;
    private View userInfoView;
    private APRoundedImageView userAvatar;
    private APTextView accountText;
    private APCircleImageView memberFlagView;
    private RightTextFirstLayout userNameLayout;
    
    /**
     * Either service may be absent; only imageService is null-checked before use.
     */
    private MultimediaImageService imageService;
    private SchemeService schemeService;

    public AccountInfoView(Context context) {
        super(context);
        initView(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccountInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Attaches the inflated layout to this view itself, so the findViewById calls below search
        // inside it and must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.account_info, this, true);
        setOrientation(VERTICAL);
        
        userInfoView = findViewById(R.id.userinfo_view);
        userInfoView.setOnClickListener(this);
        userAvatar = (APRoundedImageView) findViewById(R.id.user_avatar);
        accountText = (APTextView) findViewById(R.id.user_account);
        userNameLayout = (RightTextFirstLayout)findViewById(R.id.user_name_layout);
        memberFlagView = (APCircleImageView)findViewById(R.id.avatar_member_flag);
        memberFlagView.setBorderColor(Color.WHITE);
        memberFlagView.setBorderWidth(getResources().getDimensionPixelOffset(R.dimen.member_border_width));
        
        imageService = (MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
        schemeService = (SchemeService)AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());
        // Tags the card with the same app id that onClick launches and logs.
        LogAgentUtil.tagViewAppId(userInfoView, "20001067");
    }

    @Override
    public void onClick(View v) {
        // Only the card root is listened to, so any other view passed in is ignored.
        if (v == userInfoView) {
            Uri uri;
            uri = Uri.parse("alipays://platformapi/startapp?appId=20001067&skipAuth=true");
            schemeService.process(uri);
            LogAgentUtil.clickAppEntry("20001067");
        }
    }
    
    /**
     * 更新用户信息:nick、昵称、头像、账号
     * */
    public void refreshUserData() {
        // Reads the shared cache and fetches nothing, so the view shows whatever was cached last.
        UserInfo userInfo = UserInfoCacher.getInstance().userInfo;
        AssetLogger.logDebug("AccountInfoView", "refreshUserData");
        if (userInfo == null) {
            AssetLogger.logDebug("AccountInfoView", "userinfo is null");
            // With no cached user, every view keeps its previous content.
            return;
        }
        String showName = "";
        String showNick = "";
        String showAvatar = "";
        String showcustomerType = "";
        String showLogonId = "";
        showcustomerType = (userInfo == null ? "" : userInfo.getCustomerType());
        showNick = (userInfo == null ? "" : userInfo.getNick());
        showName = (userInfo == null ? "" : userInfo.getShowName());
        showAvatar = (userInfo == null ? "" : userInfo.getUserAvatar());
        showLogonId = (userInfo == null ? "" : userInfo.getSecuredLogonId());
        AssetLogger.logInfo("AccountInfoView", "refreshUserData----userInfo = [showAvatar:]" + showAvatar + "],[showLogonId:]" + showLogonId + "]");
        AssetLogger.logInfo("AccountInfoView", "refreshUserData----userName = [showName:" + showName + "],[showNick:]" + showNick + "],[showcustomerType:]" + showcustomerType + "]");
        
        // 头像
        if (TextUtils.isEmpty(showAvatar)) {
            userAvatar.setImageResource(R.drawable.unset_avatar);
        } else {
            if (imageService != null) {
                imageService.loadImage(showAvatar, userAvatar, getResources().getDrawable(R.drawable.default_avatar),
                        "20000004");
            } else {
                userAvatar.setImageResource(R.drawable.default_avatar);
            }
        }
        // 昵称
        if (!TextUtils.isEmpty(showcustomerType)) {
            if (showcustomerType.equals("1")) {
                // Type "1" puts the show-name in the first slot and passes 8 with no text for the
                // second.
                userNameLayout.setNewText(0, showName, true);
                userNameLayout.setNewText(8, null, false);
            } else if (showcustomerType.equals("2")) {
                // Type "2": a non-empty show-name goes in the first slot, else that slot gets 8
                // with no text. A non-empty nick sets the second slot to 8 with no text, else it
                // shows the name-suffix string.
                if (!TextUtils.isEmpty(showName)) {
                    userNameLayout.setNewText(0, showName, true);
                } else {
                    userNameLayout.setNewText(8, null, true);
                }
                if (!TextUtils.isEmpty(showNick)) {
                    userNameLayout.setNewText(8, null, false);
                } else {
                    userNameLayout.setNewText(0, getResources().getString(R.string.user_info_user_name_suffix), false);
                }
            }
        }
        // 账号
        setAccountContent(showLogonId);
    }

    public void resetMemberStatus() {
        // Passes an empty grade, used before any real member status is known.
        setMemberGrade("");
    }
    
    public void setAccountContent(String accountContent) {
        // Empty or null input is ignored, so callers cannot blank the account line through this
        // method.
        if (!TextUtils.isEmpty(accountContent)) {
            accountText.setText(accountContent);
        }
    }
    
    public void setMemberGrade(String memberGrade) {
        // Both checks hold once initView has run; the icon choice itself is left to MemberView.
        if (context != null && memberFlagView != null) {
            MemberView.setMemberLevelIcon(context, memberFlagView, memberGrade);
        }
    }

}
