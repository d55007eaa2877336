/*
 * Shows a list of ContactAccount entries as rows of the account binding dialog layout. The list is
 * held by reference, so getCount and getItem read its current contents, and a null list counts as
 * empty. Each getView call inflates a row and fills a BindingViewHolder with its widgets. It then
 * loads the head image through the image service and fills the name, the account and the active
 * marker.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcontactsdk.R;

import java.util.List;

public class PhoneBookAccountListAdapter extends BaseAdapter {

    protected Context context;
    protected MultimediaImageService imageService;
    private final LayoutInflater inflater;
    protected Drawable defaultIcon;

    protected List accounts;

    public PhoneBookAccountListAdapter(Context context, List list, MultimediaImageService imageService) {
        this.context = context;
        this.accounts = list;
        inflater = LayoutInflater.from(context);
        this.imageService = imageService;
        // Resolved once here and reused as the placeholder for every head image load.
        defaultIcon = context.getResources().getDrawable(com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon);
        LoggerFactory.getTraceLogger().info("SocialSdk_Sdk", "toShowIcon = true");
    }

    @Override
    public int getCount() {
        return accounts != null ? accounts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, negative ones included, return null instead of throwing; with 3
        // accounts, position 3 gives null.
        return (position >= 0 && position < getCount()) ? accounts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Indexes the list directly, so position must lie in 0..getCount()-1.
        ContactAccount account = (ContactAccount) accounts.get(position);
        View view = inflater.inflate(R.layout.active_binding_account_dialog, null);
        PhoneBookAccountListAdapter$BindingViewHolder holder = new PhoneBookAccountListAdapter$BindingViewHolder(this);
        holder.headIcon = (APRoundAngleImageView) view.findViewById(R.id.head_icon);
        holder.userName = (APTextView) view.findViewById(R.id.user_name);
        holder.userAccount = (APTextView) view.findViewById(R.id.user_account);
        holder.activeFlag = (APImageView) view.findViewById(R.id.active_flag);

        // A null entry leaves the freshly inflated row with its layout defaults.
        if (account != null) {
            imageService.loadImage(account.headImageUrl, holder.headIcon, defaultIcon, MultiCleanTag.ID_ICON);
            // The name falls back from remarkName to nickName to name, each used only when the one
            // before is null or empty; a remark of "" and a nickname of "N" shows "N".
            String name = account.remarkName;
            if (TextUtils.isEmpty(name)) {
                name = account.nickName;
            }
            if (TextUtils.isEmpty(name)) {
                name = account.name;
            }
            holder.userName.setText(name);
            holder.userAccount.setText(account.account);
            // GONE rather than INVISIBLE, so inactive rows keep no space for the marker.
            if (account.active) {
                holder.activeFlag.setVisibility(View.VISIBLE);
            } else {
                holder.activeFlag.setVisibility(View.GONE);
            }
        }
        return view;
    }

}
