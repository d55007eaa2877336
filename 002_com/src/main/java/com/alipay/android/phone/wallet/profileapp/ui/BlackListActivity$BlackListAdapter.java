/*
 * Shows one row per blacklisted ContactAccount, with an avatar and a display name.
 * BlackListActivity builds the adapter and replaces its items list directly. getView reuses
 * recycled rows through a holder kept in the view tag.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wallet.profileapp.ProfileAppDrawable;
import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;

import java.util.ArrayList;
import java.util.List;

class BlackListActivity$BlackListAdapter extends BaseAdapter {

    private Context context;

    private MultimediaImageService imageService;

    public BlackListActivity$BlackListAdapter(Context context) {
        this.context = context;
        // The image service is looked up once, when the adapter is built, and is shared by the
        // icon load of every row.
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
    }

    /**
     * Raw list that the activity assigns by reference in showBlackList; getView casts each element
     * to ContactAccount, so only ContactAccount objects may be put here.
     */
    List items = new ArrayList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ContactViewHolder holder;
        // A new row is inflated and its holder is stored in the tag; a recycled row reads its
        // holder back from the tag, which skips the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(ProfileAppLayout.blacklist_item, null);
            holder = new ContactViewHolder();
            holder.imageView = (APImageView) view.findViewById(ProfileAppId.iv_icon);
            holder.textView = (APTextView) view.findViewById(ProfileAppId.tv_name);
            view.setTag(holder);
        } else {
            holder = (ContactViewHolder) view.getTag();
        }
        ContactAccount data = (ContactAccount) getItem(i);
        // Passes the avatar URL, the target image view, the default account drawable and the user
        // id to the shared icon loader.
        SocialCommonUtils.loadUserIcon(imageService, data.headImageUrl,
                holder.imageView, context.getResources().getDrawable(ProfileAppDrawable.default_account_icon), data.userId);
        holder.textView.setText(data.getDisplayName());
        return view;
    }

}
