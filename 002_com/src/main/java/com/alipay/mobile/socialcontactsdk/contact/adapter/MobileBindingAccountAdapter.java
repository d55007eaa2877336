/*
 * Lists accounts from a List of SearchResultVOPB, one row per entry, each showing a head image,
 * display name, real-name label, account and active marker. getCount and getItem guard against a
 * null list and out-of-range positions. getView builds a new row on every call and fills it from
 * the entry at that position. It chooses the real-name label's text and colour from the entry's
 * verification, friendship and visibility flags.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobilerelation.core.model.search.SearchResultVOPB;

import java.util.List;

public class MobileBindingAccountAdapter extends BaseAdapter
{
    protected Context context;
    /**
     * May be null, which getCount treats as an empty list.
     */
    protected List items;
    protected MultimediaImageService imageService;
    private final LayoutInflater inflater;
    /**
     * Together with an entry's active flag, this controls whether the active marker shows.
     */
    private boolean showActiveFlag = true;
    /**
     * Label colour used when bool stays true in getView; profileLeftColor is the colour used
     * otherwise.
     */
    private int lightTextColor;
    private int profileLeftColor;

    public MobileBindingAccountAdapter(Context paramContext, List paramList)
    {
        this.context = paramContext;
        this.items = paramList;
        this.inflater = LayoutInflater.from(this.context);
        // The image service is looked up once, from the application's service registry, by
        // interface name.
        this.imageService = ((MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName()));
        this.lightTextColor = paramContext.getResources().getColor(R.color.text_light_aaa);
        this.profileLeftColor = paramContext.getResources().getColor(R.color.text_profile_left_color);
    }

    public int getCount()
    {
        return this.items != null ? this.items.size() : 0;
    }

    public Object getItem(int paramInt)
    {
        // Returns null for positions outside 0 to getCount() - 1, so a null list yields null for
        // every position.
        return (paramInt < 0) || (paramInt >= getCount()) ? null : this.items.get(paramInt);
    }

    public long getItemId(int paramInt)
    {
        // Item ids equal positions.
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        SearchResultVOPB localSearchResultVOPB = (SearchResultVOPB)this.items.get(paramInt);
        // Each call inflates a new row and builds its holder; paramView is not read.
        View localView = this.inflater.inflate(R.layout.active_binding_account_dialog, null);
        MobileBindingAccountAdapter$BindingViewHolder localBindingViewHolder = new MobileBindingAccountAdapter$BindingViewHolder(this);
        localBindingViewHolder.headIcon = ((APRoundAngleImageView)localView.findViewById(R.id.head_icon));
        localBindingViewHolder.userName = ((APTextView)localView.findViewById(R.id.user_name));
        localBindingViewHolder.realName = ((APTextView)localView.findViewById(R.id.user_realname));
        localBindingViewHolder.account = ((APTextView)localView.findViewById(R.id.user_account));
        localBindingViewHolder.activeFlag = ((APImageView)localView.findViewById(R.id.active_flag));
        if (localSearchResultVOPB != null)
        {
            this.imageService.loadImage(localSearchResultVOPB.headUrl, localBindingViewHolder.headIcon, this.context.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon), MultiCleanTag.ID_ICON);

            APTextView localAPTextView1 = localBindingViewHolder.userName;
            APTextView localAPTextView2 = localBindingViewHolder.realName;
            if ((localAPTextView1 != null) && (localAPTextView2 != null) && (localSearchResultVOPB != null))
            {
                // light colour when the real name is hidden or not verified
                boolean bool = true;
                String str = "";

                // Status other than Y gives the not-verified text. With status Y, a non-friend or
                // a friend whose real name is visible gets "(realName)", or an empty label when
                // realName is empty; a friend with a hidden real name gets the hidden text.
                if ("Y".equalsIgnoreCase(localSearchResultVOPB.realNameStatus))
                {
                    if (localSearchResultVOPB.realFriend)
                    {
                        if (localSearchResultVOPB.realNameVisable)
                        {
                            if (!TextUtils.isEmpty(localSearchResultVOPB.realName)) str = "(" + localSearchResultVOPB.realName + ")";
                            bool = false;
                        }
                        else
                        {
                            str = "(" + this.context.getResources().getString(R.string.realname_has_hide) + ")";
                        }
                    }
                    else
                    {
                        // Example: status "y", realFriend false and realName "Li" give "(Li)" in
                        // profileLeftColor, since the status check ignores case.
                        if (!TextUtils.isEmpty(localSearchResultVOPB.realName)) str = "(" + localSearchResultVOPB.realName + ")";
                        bool = false;
                    }
                }
                else
                {
                    str = "(" + this.context.getResources().getString(R.string.not_verify_name) + ")";
                }

                localAPTextView1.setText(localSearchResultVOPB.showName);
                localAPTextView2.setText(str);
                // The base colour is set on each call and then replaced by the light colour when
                // bool is true.
                localAPTextView2.setTextColor(this.profileLeftColor);
                if (bool) localAPTextView2.setTextColor(this.lightTextColor);
            }

            localBindingViewHolder.account.setText(localSearchResultVOPB.userAccount);
            // The marker is hidden unless the entry is active and showActiveFlag is true.
            if ((localSearchResultVOPB.active) && (this.showActiveFlag))
                localBindingViewHolder.activeFlag.setVisibility(View.VISIBLE);
            else
                localBindingViewHolder.activeFlag.setVisibility(View.GONE);
        }
        return localView;
    }
}
