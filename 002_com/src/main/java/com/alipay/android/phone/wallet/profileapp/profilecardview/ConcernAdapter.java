/*
 * Supplies the rows of the concern card from the owner's items list, which bindData fills. Each
 * row shows a name and an icon that is loaded through the owner's image service with defaultIcon
 * as the placeholder. The row position is stored as the icon's tag, and the owner's shared
 * ConcernClickListener reads it back to find the tapped item, so tags must stay in step with
 * items.
 */
package com.alipay.android.phone.wallet.profileapp.profilecardview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.util.MultiCleanTag;

// 服务卡片内嵌listview的adapter
final class ConcernAdapter extends BaseAdapter {
    final ProfileMyConcernCardView owner;

    ConcernAdapter(ProfileMyConcernCardView owner) {
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        return owner.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return owner.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ConcernViewHolder holder = null;
        // Rows are recycled: a view is inflated only when none is passed in, and its holder is
        // kept as the tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(owner.getContext(), ProfileAppLayout.card_profile_myconcern_item, null);
            holder = new ConcernViewHolder();
            holder.icon = (APImageView) convertView.findViewById(ProfileAppId.iv_icon);
            holder.name = (APTextView) convertView.findViewById(ProfileAppId.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ConcernViewHolder) convertView.getTag();
        }
        ConcernItem item = (ConcernItem) getItem(position);
        // Position 0 gets a large left padding only, the last row gets large padding on both
        // sides, and middle rows get a small left padding; with a single item position 0 is
        // matched first, so that row has no right padding.
        if (position == 0) {
            convertView.setPadding(owner.paddingLarge, 0, 0, 0);
            owner.imageService.loadImage(item.iconUrl, holder.icon, owner.defaultIcon, MultiCleanTag.ID_ICON);
        } else if (position == owner.items.size() - 1) {
            convertView.setPadding(owner.paddingLarge, 0, owner.paddingLarge, 0);

            // With a follow-list scheme, the last item is the entry bindData appends, which has no
            // icon URL, so the more icon is shown instead.
            if (owner.hasFollowScheme) {
                owner.imageService.loadImage(null, holder.icon, owner.moreIcon, MultiCleanTag.ID_ICON);
            } else {
                owner.imageService.loadImage(item.iconUrl, holder.icon, owner.defaultIcon, MultiCleanTag.ID_ICON);
            }
        } else {
            owner.imageService.loadImage(item.iconUrl, holder.icon, owner.defaultIcon, MultiCleanTag.ID_ICON);
            convertView.setPadding(owner.paddingSmall, 0, 0, 0);
        }
        holder.name.setText(item.name);
        // Set on every call because a recycled view may still carry another row's position.
        holder.icon.setTag(position);
        holder.icon.setOnClickListener(owner.clickListener);
        return convertView;
    }
}
