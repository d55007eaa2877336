/*
 * Binds a list of group members to rows that each show an avatar, a name and a radio button, so
 * members can be picked. The constructor takes the inflater, context and image service from its
 * arguments and keeps the caller's list as given. getCount and getItem read that list, and getView
 * reuses rows through ViewHolder tags. Only SelectedAliAccount entries are drawn, and each entry's
 * selected flag drives both the radio button and the hint icon.
 */
package com.alipay.mobile.contactsapp.billlist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRadioButton;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.billlist.model.SelectedAliAccount;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class GroupMemberListAdapter extends BaseAdapter {
    private MultimediaImageService imageService;

    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Replaced by the caller's list in the constructor; a null list gives a count of zero, and
     * getView binds only SelectedAliAccount entries.
     */
    protected List accounts = new ArrayList();

    public GroupMemberListAdapter(BaseFragmentActivity context,
                                  MultimediaImageService imageService,
                                  List s) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageService = imageService;
        accounts = s;
    }

    public int getCount() {
        return (accounts != null) ? accounts.size() : 0;
    }

    /**
     * Returns null for any position outside 0..getCount()-1, so with 3 entries the positions -1
     * and 3 both give null.
     */
    public Object getItem(int position) {
        if (position < 0 || position >= getCount())
            return null;
        return accounts.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A row is inflated only when no recycled view is passed in; its widgets are stored in a
     * ViewHolder tag so later calls skip the findViewById lookups.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.goup_member_list_item, null);
            holder = new ViewHolder();
            holder.icon = (APImageView) convertView.findViewById(R.id.icon);
            holder.nameText = (APTextView) convertView.findViewById(R.id.contact_item_name);
            holder.hintIcon = (APImageView) convertView.findViewById(R.id.icon_hint);
            holder.checkBox = (APRadioButton) convertView.findViewById(R.id.cb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Object contacts = accounts.get(position);
        // Entries of any other type return the row without binding it.
        if (contacts instanceof SelectedAliAccount) {
            SelectedAliAccount account = (SelectedAliAccount) contacts;
            // With a head image URL, the image service loads it and is given the default account
            // icon; without one, the default icon is set directly.
            if (!TextUtils.isEmpty(account.account.headImageUrl)) {
                imageService.loadImage(account.account.headImageUrl, holder.icon, context.getResources()
                    .getDrawable(R.drawable.fund_contact_account_icon), MultiCleanTag.ID_ICON);
            } else {
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.fund_contact_account_icon));
            }
            String displayName = account.account.getDisplayName();
            UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
            // Compares ignoring case with the logged-in user's id, so the current user's own row
            // shows the "me" string instead of a display name.
            if (account.account.getUserId().equalsIgnoreCase(userInfo.getUserId())) {
                holder.nameText.setText(R.string.me);
            } else {
                holder.nameText.setText(displayName);
            }
            // Both branches set the radio button and the hint icon, which recycled rows need.
            // INVISIBLE keeps the hint icon's space, so the row layout does not shift.
            if (account.selected) {
                holder.checkBox.setChecked(true);
                holder.hintIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setChecked(false);
                holder.hintIcon.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Caches a row's four widgets; one instance lives in each inflated row's tag.
     */
    public class ViewHolder {
        protected APImageView icon;
        protected APTextView nameText;
        protected APRadioButton checkBox;
        protected APImageView hintIcon;
    }
}
