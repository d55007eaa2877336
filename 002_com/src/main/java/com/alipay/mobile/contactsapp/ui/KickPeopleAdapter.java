/*
 * Backs the list in KickMultiPeopleFragment. Each row shows one ContactAccount from the fragment's
 * userList with its display name, avatar and kick-out button. Count and rows read userList
 * directly each time, so they follow whatever the fragment holds. Each kick button passes its row
 * position to KickPersonClickListener.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

final class KickPeopleAdapter extends BaseAdapter {
    final KickMultiPeopleFragment fragment;

    KickPeopleAdapter(KickMultiPeopleFragment kickmultipeoplefragment) {
        fragment = kickmultipeoplefragment;
    }

    public final int getCount() {
        return fragment.userList.size();
    }

    public final Object getItem(int i) {
        return fragment.userList.get(i);
    }

    public final long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    public final View getView(final int position, View convertView, ViewGroup viewgroup) {
        final KickPeopleViewHolder holder;
        // A recycled row keeps its holder in the view tag, so the findViewById lookups run only
        // when a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_kick_people, null);
            holder = new KickPeopleViewHolder(this);
            holder.headImage = (APImageView) convertView.findViewById(R.id.head_img);
            holder.name = (APTextView) convertView.findViewById(R.id.name);
            holder.kickOut = (APTextView) convertView.findViewById(R.id.kick_out);
            convertView.setTag(holder);
        } else {
            holder = (KickPeopleViewHolder) convertView.getTag();
        }
        holder.name.setText(((ContactAccount) (fragment).userList.get(position)).getDisplayName());
        // A new listener is set on every bind, so a recycled row's button carries the current
        // position and not the one it was inflated for.
        holder.kickOut.setOnClickListener(new KickPersonClickListener(this, position));

        // The default contact icon is passed as the placeholder drawable, together with the
        // MultiCleanTag.ID_ICON tag.
        fragment.imageService.loadImage(((ContactAccount) (fragment).userList.get(position)).headImageUrl, holder.headImage, fragment.getActivity().getResources().getDrawable(R.drawable.contact_account_icon), MultiCleanTag.ID_ICON);
        return convertView;
    }
}
