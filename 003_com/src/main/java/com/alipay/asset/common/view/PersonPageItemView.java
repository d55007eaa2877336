/*
 * Shows an entry row with the signed-in user's avatar; tapping it opens that user's profile
 * through SchemeService. refreshUserAvatar reads the current user info, stores it and loads the
 * avatar, and onClick uses the stored info. Until refreshUserAvatar has found a user, a tap only
 * writes a debug log. setPageVisible shows or hides the row together with its divider.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.LogAgentUtil;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.commonui.widget.APRoundedImageView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class PersonPageItemView extends AURelativeLayout implements View.OnClickListener {
    private static final String tag = PersonPageItemView.class.getSimpleName();
    /**
     * May be null, in which case a non-empty avatar URL is never loaded.
     */
    private MultimediaImageService imageService;
    private UserInfo userInfo;
    private APRoundedImageView avatarView;
    private View pageView;
    private View dividerView;
    private SchemeService schemeService;

    public PersonPageItemView(Context context){
        super(context);
        initView(context);
    }

    public PersonPageItemView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }

    public PersonPageItemView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_person_page, this, true);
        // Tagged with the same fixed app id and index 0 that onClick logs.
        LogAgentUtil.tagViewTrackingAlt(PersonPageItemView.this, "20000186", 0);
        pageView = findViewById(R.id.person_page_rel);
        dividerView = findViewById(R.id.page_divider);
        // Only the inner row listens for clicks, not this whole view.
        pageView.setOnClickListener(this);
        avatarView = (APRoundedImageView) findViewById(R.id.person_user_avatar);
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        this.schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
    }

    @Override
    public void onClick(View v) {
        // userInfo is assigned only in refreshUserAvatar, so it stays null until that has run and
        // found a user.
        if (userInfo != null) {
            // The user id and login id are concatenated into the query string just as they are
            // returned.
            String schema = "alipays://platformapi/startapp?appId=20000186&actionType=profile&userId="
                    + userInfo.getUserId() + "&source=by_wealthhome&loginId="+userInfo.getLogonId()+ "&skipAuth=true";
            schemeService.process(Uri.parse(schema));
            LogAgentUtil.logClickAlt("20000186", 0);
        }else {
            AssetLogger.logDebug(tag, "onClick userInfo is null");
        }
    }

    /**
     * The user info is read again on each call. When it comes back null, the avatar is left as it
     * was, but later clicks are disabled.
     */
    public void refreshUserAvatar(){
        userInfo =  UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance()
                .getMicroApplicationContext());
        if (userInfo != null) {
            String userAvatar = userInfo.getUserAvatar();
            // An empty avatar URL shows the unset_avatar drawable. Otherwise default_avatar is the
            // placeholder while the image loads.
            if (TextUtils.isEmpty(userAvatar)) {
                avatarView.setImageResource(R.drawable.unset_avatar);
            } else if (imageService != null) {
                imageService.loadImage(userAvatar, avatarView,
                        getResources().getDrawable(R.drawable.default_avatar), "20000004");
            }
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to both
     * the row and its divider.
     */
    public void setPageVisible(int isVisible){
        pageView.setVisibility(isVisible);
        dividerView.setVisibility(isVisible);
    }

}
