/*
 * A vertical account header that shows the user's avatar, name texts, secured logon id, a member
 * badge on the avatar and an optional banner row. refreshUserData reads the cached UserInfo from
 * UserInfoCacher and pushes it into the child views. setBannerInfo shows or hides the
 * AccountBannerView together with its divider, and setMemberGrade hands the badge to MemberView.
 * Tapping the user-info area launches a fixed startapp URI through SchemeService and logs the
 * click under the same id used to tag that area.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.model.WealthHomeModule;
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
    private APRoundedImageView avatar;
    private APCircleImageView avatarMemberFlag;
    private APTextView accountText;
    private AccountBannerView bannerView;
    private RightTextFirstLayout userNameLayout;
    private View userInfoView;
    private View bannerDivider;
    private MultimediaImageService imageService;
    private SchemeService schemeService;
    /**
     * Stored in initView so that setMemberGrade can pass it to MemberView.
     */
    private Context context;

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
        // Inflates into this view itself, so the lookups below find the account layout's children.
        LayoutInflater.from(context).inflate(R.layout.account_info, this, true);
        this.setOrientation(LinearLayout.VERTICAL);

        bannerDivider = this.findViewById(R.id.banner_divider);
        bannerView = (AccountBannerView) this.findViewById(R.id.banner);

        userInfoView = this.findViewById(R.id.userinfo_view);
        userInfoView.setOnClickListener(this);

        avatar = (APRoundedImageView) this.findViewById(R.id.user_avatar);
        accountText = (APTextView) this.findViewById(R.id.user_account);
        userNameLayout = (RightTextFirstLayout) this.findViewById(R.id.user_name_layout);
        avatarMemberFlag = (APCircleImageView)findViewById(R.id.avatar_member_flag);
        avatarMemberFlag.setBorderColor(Color.WHITE);
        // Gives the member badge a white ring whose width comes from the member_border_width
        // dimension.
        avatarMemberFlag.setBorderWidth(getResources().getDimensionPixelOffset(R.dimen.member_border_width));

        // May be null; refreshUserData then shows the default_avatar resource instead of loading
        // the URL.
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().
                getExtServiceByInterface(MultimediaImageService.class.getName());

        schemeService = ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().
                findServiceByInterface(SchemeService.class.getName()));

        // Tags the user-info area for tracking with the same id and index 0 that logClick uses in
        // onClick.
        LogAgentUtil.tagViewTracking(userInfoView, "20001067", 0);
    }

    @Override
    public void onClick(View v) {
        // Only the user-info area is given this listener, so the comparison selects taps on that
        // area.
        if(v == userInfoView) {
            schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20001067&skipAuth=true"));
            LogAgentUtil.logClick("20001067", 0);
        }
    }

    public void refreshUserData() {
        // Reads the cache at call time; if nothing is cached yet, every child view keeps what it
        // showed before.
        UserInfo userInfo = UserInfoCacher.getInstance().userInfo;
        AssetLogger.logDebug("AccountInfoView", "refreshUserData");
        if (userInfo == null) {
            AssetLogger.logDebug("AccountInfoView", "userinfo is null");
            return;
        }
        String customerType = userInfo == null ? "" : userInfo.getCustomerType();
        String showName = userInfo == null ? "" : userInfo.getNick();
        String showName2 = userInfo == null ? "" : userInfo.getShowName();
        String showAvatar = userInfo == null ? "" : userInfo.getUserAvatar();
        String showLogonId = userInfo == null ? "" : userInfo.getSecuredLogonId();
        AssetLogger.logInfo("AccountInfoView", "refreshUserData----userInfo = [showAvatar:]" + showAvatar + "],[showLogonId:]" + showLogonId + "]");
        AssetLogger.logInfo("AccountInfoView", "refreshUserData----userName = [showName:" + showName2 + "],[showNick:]" + showName + "],[showcustomerType:]" + customerType + "]");
        // An empty avatar URL shows the unset_avatar placeholder; otherwise the image service
        // loads the URL with default_avatar as its default drawable.
        if (TextUtils.isEmpty(showAvatar)) {
            avatar.setImageResource(R.drawable.unset_avatar);
        } else {
            if (imageService != null) {
                Drawable def = getResources().getDrawable(R.drawable.default_avatar);
                imageService.loadImage(showAvatar, avatar, def, "20000004");
            } else {
                avatar.setImageResource(R.drawable.default_avatar);
            }
        }
        // Type "1" shows the display name in the true slot and hides the false slot. Type "2"
        // shows the true slot only when the display name is non-empty, and fills the false slot
        // with the user_info_user_name_suffix string only when the nickname is empty. Other types
        // leave the layout unchanged.
        if (!TextUtils.isEmpty(customerType)) {
            if (customerType.equals("1")) {
                userNameLayout.setNewText(View.VISIBLE, showName2, true);
                userNameLayout.setNewText(View.GONE, null, false);
            } else if (customerType.equals("2")) {
                if (!TextUtils.isEmpty(showName2)) {
                    userNameLayout.setNewText(View.VISIBLE, showName2, true);
                } else {
                    userNameLayout.setNewText(View.GONE, null, true);
                }
                if (!TextUtils.isEmpty(showName)) {
                    userNameLayout.setNewText(View.GONE, null, false);
                } else {
                    userNameLayout.setNewText(View.VISIBLE, getResources().getString(R.string.user_info_user_name_suffix), false);
                }
            }
        }
        // An empty logon id keeps the previous account text, because setAccountContent skips empty
        // values.
        setAccountContent(showLogonId);
    }

    /**
     * Clears the badge by passing an empty grade; AssetHomeView calls this right after creating
     * the view.
     */
    public void resetMemberStatus(){
        setMemberGrade("");
    }

    public void setAccountContent(String accountLogo) {
        if(!TextUtils.isEmpty(accountLogo)) {
            accountText.setText(accountLogo);
        }
    }

    public void setBannerInfo(WealthHomeModule module) {
        // A null module hides both the banner and its divider. AssetHomeView also passes null when
        // a module's main info is empty.
        if (module == null) {
            bannerView.setVisibility(GONE);
            bannerDivider.setVisibility(GONE);
        } else {
            bannerView.setVisibility(VISIBLE);
            bannerDivider.setVisibility(VISIBLE);
            bannerView.setBannerInfo(module);
            // Tracking uses the module's app id with index 1, while the user-info area uses index
            // 0.
            LogAgentUtil.tagViewTracking(bannerView, module.getAppId(), 1);
        }
    }

    public void setMemberGrade(String memberGrade) {
        if(context != null && avatarMemberFlag != null) {
            MemberView.updateMemberFlag(context, avatarMemberFlag, memberGrade);
        }
    }

}
