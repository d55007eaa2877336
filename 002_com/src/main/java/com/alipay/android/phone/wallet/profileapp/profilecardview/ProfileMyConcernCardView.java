/*
 * A profile card listing the services the user follows, each with an icon and a name, plus an
 * optional trailing more entry that opens the full follow list. bindData parses a JSON string into
 * the package-visible items list and flags, then sets the title and attaches ConcernAdapter. The
 * adapter and ConcernClickListener read items, paddings, icons, the image service and userType
 * directly from this view, so these fields are shared state that both helpers depend on.
 */
package com.alipay.android.phone.wallet.profileapp.profilecardview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wallet.profileapp.ProfileAppColor;
import com.alipay.android.phone.wallet.profileapp.ProfileAppDimen;
import com.alipay.android.phone.wallet.profileapp.ProfileAppDrawable;
import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.view.ProfileBaseCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileMyConcernCardView extends ProfileBaseCardView {

    private AdapterView listView;
    private APTextView titleView;
    private View menuView;

    /**
     * Pixel sizes read from dimension resources in the constructor; ConcernAdapter uses them to
     * space the rows.
     */
    int paddingLarge = 0;
    int paddingSmall = 0;

    String userType;
    MultimediaImageService imageService;
    Drawable defaultIcon;
    Drawable moreIcon;

    private ConcernAdapter adapter;
    ConcernClickListener clickListener;
    List items;
    private String title;
    private String followScheme;
    /**
     * True when followListScheme is non-empty; it tells the adapter that the last item is the
     * added more entry.
     */
    boolean hasFollowScheme;

    public ProfileMyConcernCardView(Context context) {
        super(context);

        paddingLarge = context.getResources().getDimensionPixelSize(ProfileAppDimen.profile_card_padding_large);
        paddingSmall = context.getResources().getDimensionPixelSize(ProfileAppDimen.profile_card_padding_small);

        clickListener = new ConcernClickListener(this);
        adapter = new ConcernAdapter(this);

        defaultIcon = context.getResources().getDrawable(ProfileAppDrawable.default_account_icon);
        moreIcon = context.getResources().getDrawable(ProfileAppDrawable.profile_friendscard_more);
        // Looked up from the framework service registry; the adapter calls it for every row icon.
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, ProfileAppLayout.card_profile_myconcern, this);
        setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(ProfileAppDimen.profile_card_padding_bottom));
        setBackgroundColor(context.getResources().getColor(ProfileAppColor.profile_white_bg));

        listView = (AdapterView) this.findViewById(ProfileAppId.lv);
        titleView = (APTextView) this.findViewById(ProfileAppId.tv_left_title);
        menuView = this.findViewById(ProfileAppId.iv_menu);
    }

    @Override
    public TextView getTitleTv() {
        return titleView;
    }

    @Override
    public View getMenu() {
        return menuView;
    }

    @Override
    public void bindData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // items is replaced only after the JSON parses, so a failure later in this block
            // leaves a partly filled list.
            items = new ArrayList();
            ConcernItem item = null;

            // optString returns an empty string for a missing key, so once these lines run, these
            // fields are not null.
            followScheme = jsonObject.optString("followListScheme");
            title = jsonObject.optString("title");

            userType = jsonObject.optString("userType");
            hasFollowScheme = !TextUtils.isEmpty(followScheme);

            // Expected shape:
            // {"templatedata":{"followedApps":[{"appIcon":..,"appName":..,"action":..}]}}. A
            // missing templatedata or followedApps causes an exception, and parsing ends in the
            // catch.
            JSONArray dataList = jsonObject.optJSONObject("templatedata").optJSONArray("followedApps");
            for (int i = 0; i < dataList.length(); i++) {
                JSONObject dataJo = dataList.getJSONObject(i);

                item = new ConcernItem(this);
                item.iconUrl = dataJo.optString("appIcon");// 服务图标
                item.name = dataJo.optString("appName");// 服务标题
                item.action = dataJo.optString("action");// 服务跳转

                items.add(item);
            }

            // Example: two followed apps plus a scheme give three items; position 2 shows the more
            // icon and opens the scheme.
            if (hasFollowScheme) {
                item = new ConcernItem(this);
                item.action = followScheme;// 关注列表的跳转
                item.name = "";
                items.add(item);
            }
        } catch (Exception e) {
            SocialLogger.error("pfap_", e);
        }
        // Runs even after a parse failure, so the title and adapter reflect whatever was set
        // before the error.
        titleView.setText(title);
        listView.setAdapter(adapter);
    }
}
