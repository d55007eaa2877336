/*
 * Feeds the change-card dialog's list: for each position it takes a CardItem2 from cards, reuses
 * or inflates a row carrying a CardViewHolder tag, and loads the card image through the multimedia
 * image service. It then picks the row's look from the item type. Type 2 shows a plain title, and
 * type 3 shows a fixed entry with a plus icon and arrow. Type 1 or any other value shows a title
 * with a claim tip and label. The click listener reads the same list by position, so both see the
 * same rows.
 */
package com.alipay.android.phone.wallet.buscode.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.wallet.buscode.resources.ColorResources;
import com.alipay.android.phone.wallet.buscode.resources.LayoutResources;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.List;

public final class ChangeCardAdapter extends BaseAdapter {
    /**
     * Set by the caller, and null counts as empty in getCount. Every element must be a CardItem2,
     * or the casts here and in the click listener fail.
     */
    public List       cards;

    /**
     * Empty or null text hides the view with INVISIBLE, so it keeps its space and the row does not
     * shift.
     */
    private static void bindOptionalText(String text, AUTextView view) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getCount() {
        if (cards == null) {
            return 0;
        } else {
            return cards.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position rather than the row data, so callers needing the item read
        // cards directly.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated and given a holder, because a recycled row already carries
        // its holder as the tag.
        if (convertView == null) {
            // With a null parent, the root's layout_ attributes from the XML are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_passenger_code_change_card_dialog, null);

            // init and save view holder
            CardViewHolder tempHolder = new CardViewHolder(convertView);
            convertView.setTag(tempHolder);
        }

        // get view holder
        CardViewHolder holder = (CardViewHolder) convertView.getTag();

        // prepare data for binding
        CardItem2 cardItem = (CardItem2) this.cards.get(position);

        // card icon
        try {
            // A failure here, such as the service lookup or the load throwing, is only logged, and
            // the rest of the row still binds.
            String iconUrl = cardItem.imageUrl;
            if (!TextUtils.isEmpty(iconUrl)) {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                MultimediaImageService imageService = (MultimediaImageService) microApplicationContext
                        .findServiceByInterface(MultimediaImageService.class.getName());
                // Nothing is shown while loading and the image is not cut or scaled; the last
                // argument is a fixed tag for this list.
                imageService.loadImage(iconUrl, holder.cardIcon, new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE).showImageOnLoading(null)
                        .build(), null, "passenger-card-item");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(
                    "ChangeCardListAdapter",
                    e);
        }
        // Made visible before the type switch, which hides it again for type 3 rows.
        holder.cardIcon.setVisibility(View.VISIBLE);

        // set status
        if (cardItem.selected) {
            // Both branches set the status icon's visibility, because a recycled row keeps
            // whatever the previous item left.
            holder.statusIcon.setIconfontColor(holder.rootView.getResources().getColor(ColorResources.color_passenger_code_blue_dialog_btn_text));
            holder.statusIcon.setIconfontUnicode(holder.rootView.getResources().getString(R.string.iconfont_selected));
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }

        // Each branch sets the visibility of both title layouts, statusText, iconPlus and
        // cardIcon, so a row recycled from another type shows the right parts.
        switch (cardItem.type) {
            case 2:
                // Type 2 is a single title with an optional promotion, with no status text and no
                // plus icon.
                holder.titleType2Layout.setVisibility(View.INVISIBLE);
                holder.titleType2Tip.setVisibility(View.INVISIBLE);
                bindOptionalText(cardItem.promotion, holder.titleType1Promotion);
                holder.titleType1Text.setText(cardItem.title);
                holder.titleType1Layout.setVisibility(View.VISIBLE);

                holder.statusText.setVisibility(View.INVISIBLE);

                holder.iconPlus.setVisibility(View.INVISIBLE);
                holder.cardIcon.setVisibility(View.VISIBLE);
                break;
            case 3: // "all cards" entry
                holder.titleType2Layout.setVisibility(View.INVISIBLE);
                holder.titleType2Tip.setVisibility(View.INVISIBLE);
                // The item's own title is ignored, and this fixed text is shown instead.
                holder.titleType1Text.setText("全部卡片");
                holder.titleType1Layout.setVisibility(View.VISIBLE);

                // Overrides the status icon set above whatever the selected flag is, so this row
                // always shows a gray right arrow.
                holder.statusIcon.setIconfontColor(holder.rootView.getResources().getColor(
                        ColorResources.color_passenger_code_gray_change_card_dialog_text));
                holder.statusIcon.setIconfontUnicode(holder.rootView.getResources().getString(R.string.iconfont_right_arrow));
                holder.statusIcon.setVisibility(View.VISIBLE);

                // The plus icon takes the card image's place on this row.
                holder.iconPlus.setVisibility(View.VISIBLE);
                holder.cardIcon.setVisibility(View.INVISIBLE);
                holder.statusText.setVisibility(View.INVISIBLE);
                break;

            case 1:
            default:
                // Type 1 and any unlisted type show the title with a fixed tip asking to claim the
                // card before use, plus a claim label as status text.
                holder.titleType1Layout.setVisibility(View.INVISIBLE);
                holder.titleType2Text.setText(cardItem.title);
                bindOptionalText(cardItem.promotion, holder.titleType2Promotion);
                holder.titleType2Tip.setText("请先领取后再使用");
                holder.titleType2Layout.setVisibility(View.VISIBLE);
                holder.titleType2Tip.setVisibility(View.VISIBLE);

                holder.statusText.setText("领取");
                holder.statusText.setVisibility(View.VISIBLE);

                holder.iconPlus.setVisibility(View.INVISIBLE);
                holder.cardIcon.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }
}
