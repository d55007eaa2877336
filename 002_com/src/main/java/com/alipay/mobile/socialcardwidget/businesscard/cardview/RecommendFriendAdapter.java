/*
 * Feeds recommended friends to a list view: one row for each FriendUser held by
 * SocialFriendsRecommend, plus a final "see more" row. getView reuses rows through a
 * RecommendViewHolder2 tag and pads each row by its position. It fills the name, description,
 * real-name badge and avatar, and styles the option button by the friend's relation code. It then
 * binds fresh click listeners that route back through SocialFriendsRecommend. Any exception while
 * binding is logged, and the view built so far is returned.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.businesscard.utils.RecommendOptionUtils;

/**
 * 推荐朋友列表view的adapter
 */
final class RecommendFriendAdapter extends BaseAdapter {
    final SocialFriendsRecommend recommend;

    RecommendFriendAdapter(SocialFriendsRecommend socialFriendsRecommend) {
        this.recommend = socialFriendsRecommend;
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    RecommendFriendAdapter(SocialFriendsRecommend socialFriendsRecommend, byte b2) {
        this(socialFriendsRecommend);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // The extra slot is the trailing "see more" row, so 5 friends give 6 rows and an empty
        // list still gives 1.
        return this.recommend.friends.size() + 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int index) {
        // The last index, the "see more" row, returns null, and so does any larger index. Negative
        // indexes go on to friends.get.
        if (index >= getCount() - 1) {
            return null;
        }
        return this.recommend.friends.get(index);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int id) {
        return 0;
    }

    @Override // android.widget.Adapter
    public final View getView(final int position, View convertView, ViewGroup parent) {
        RecommendViewHolder2 holder;
        View view = convertView;
        try {
            // A recycled view already carries its holder as a tag. Only a newly inflated row looks
            // up its children and attaches the shared itemClickListener to moreView, and that
            // listener stays in place across reuse.
            if (convertView != null) {
                holder = (RecommendViewHolder2) convertView.getTag();
                view = convertView;
            } else {
                view = View.inflate(this.recommend.mContext, R.layout.card_recommend_friend_item, null);
                holder = new RecommendViewHolder2(this);
                holder.optionButton = view.findViewById(R.id.btn_option);
                holder.buttonText = (APTextView) view.findViewById(R.id.tv_btn_text);
                holder.buttonIcon = (APImageView) view.findViewById(R.id.iv_btn_img);
                holder.phoneText = (APTextView) view.findViewById(R.id.tv_phone_contact);
                holder.contactPanel = (ViewGroup) view.findViewById(R.id.contact_panel);
                holder.realNameIcon = (APImageView) view.findViewById(R.id.iv_real_name);
                holder.descText = (APTextView) view.findViewById(R.id.tv_desc);
                holder.nameText = (APTextView) view.findViewById(R.id.tv_name);
                holder.removeButton = (APImageView) view.findViewById(R.id.btn_remove);
                holder.headIcon = (APImageView) view.findViewById(R.id.iv_head);
                holder.nameArea = view.findViewById(R.id.name_area);
                holder.moreView = view.findViewById(R.id.tv_more);
                holder.moreView.setOnClickListener(this.recommend.itemClickListener);
                view.setTag(holder);
            }
            // Rows get 10dp of right padding. The first row gets 12dp on the left and the last row
            // 12dp on the right. At density 3.0 that is 30px and 36px. With no friends, the lone
            // "see more" row is both first and last, so it gets 12dp on both sides.
            DisplayMetrics dm = this.recommend.getContext().getResources().getDisplayMetrics();
            int mRightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, dm);
            int mLeftPadding = 0;
            if (position == 0) {
                mLeftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, dm);
            }
            if (position == getCount() - 1) {
                mRightPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, dm);
            }
            view.setPadding(mLeftPadding, 0, mRightPadding, 0);
            // The "see more" row hides the friend widgets and returns early, so no per-friend
            // listeners are bound to it. INVISIBLE keeps the space of the hidden views, while GONE
            // removes the avatar and the contact panel.
            if (position == getCount() - 1) {
                holder.moreView.setVisibility(View.VISIBLE);
                holder.headIcon.setVisibility(View.GONE);
                holder.descText.setVisibility(View.INVISIBLE);
                holder.contactPanel.setVisibility(View.GONE);
                holder.nameArea.setVisibility(View.INVISIBLE);
                holder.optionButton.setVisibility(View.INVISIBLE);
                holder.removeButton.setVisibility(View.INVISIBLE);
                view.setContentDescription(this.recommend.getResources().getString(R.string.see_more_recommend));
                return view;
            }
            // A reused view may have been the "see more" row, so every view it hid is shown again
            // here; the contact panel's visibility is reset further down.
            holder.moreView.setVisibility(View.GONE);
            holder.descText.setVisibility(View.VISIBLE);
            holder.nameArea.setVisibility(View.VISIBLE);
            holder.optionButton.setVisibility(View.VISIBLE);
            holder.removeButton.setVisibility(View.VISIBLE);
            holder.headIcon.setVisibility(View.VISIBLE);
            // Value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides these views
            // from accessibility so the row's content description set at the end speaks for the
            // row.
            ViewCompat.setImportantForAccessibility(holder.headIcon, 4);
            ViewCompat.setImportantForAccessibility(holder.moreView, 4);
            final FriendUser item = (FriendUser) getItem(position);
            // The description is picked in this order: a stored request-fail text when the
            // relation is 3, then the remark, then a mutual-friend count above 0, then the
            // maybe_know string. For example, no remark and 4 mutual friends gives
            // format_mutual_friend filled with 4.
            if (item.relation == 3 && !TextUtils.isEmpty(RecommendOptionUtils.getsInstance().getRequestFailText(item.userId))) {
                holder.descText.setText(RecommendOptionUtils.getsInstance().getRequestFailText(item.userId));
            } else {
                if (TextUtils.isEmpty(item.remark)) {
                    if (item.mutualFriendNum > 0) {
                        holder.descText.setText(String.format(this.recommend.getResources().getString(R.string.format_mutual_friend), Integer.valueOf(item.mutualFriendNum)));
                    } else if (TextUtils.isEmpty(item.remark)) {
                        holder.descText.setText(this.recommend.getResources().getString(R.string.maybe_know));
                    } else {
                        holder.descText.setText(item.remark);
                    }
                } else {
                    holder.descText.setText(item.remark);
                }
            }
            // The contact panel is shown only when phoneName is non-empty and hasPermission is
            // true; phoneText is set either way.
            holder.contactPanel.setVisibility((!TextUtils.isEmpty(item.phoneName) && this.recommend.hasPermission) ? View.VISIBLE : View.GONE);
            holder.phoneText.setText(item.phoneName);
            holder.nameText.setText(item.nickName);
            // A realNameStatus of "Y" picks the female, male or unknown badge from gender,
            // compared without case. Any other status, including null, picks the unreal-name
            // badge.
            if (TextUtils.equals(item.realNameStatus, "Y") && "f".equalsIgnoreCase(item.gender)) {
                ImgResLoadUtil.loadResSync(holder.realNameIcon, R.drawable.ic_real_name_female);
            } else if (TextUtils.equals(item.realNameStatus, "Y") && "m".equalsIgnoreCase(item.gender)) {
                ImgResLoadUtil.loadResSync(holder.realNameIcon, R.drawable.ic_real_name_male);
            } else if (TextUtils.equals(item.realNameStatus, "Y")) {
                ImgResLoadUtil.loadResSync(holder.realNameIcon, R.drawable.ic_real_name_unkown);
            } else {
                ImgResLoadUtil.loadResSync(holder.realNameIcon, R.drawable.ic_unreal_name);
            }
            this.recommend.getContactService().loadLargeIcon(this.recommend.imageService, item.headImg, holder.headIcon, this.recommend.defaultIcon);
            // Code 0 shows the blue add button, unless this uid was already requested, in which
            // case it falls into case 1. Code 1 is the disabled gray sent state with no icon. Code
            // 2 shows start-chat, and code 3 looks like a fresh add. Any other code leaves the
            // button as the recycled row had it.
            switch (item.relation) {
                case 0:
                    if (!this.recommend.getContactService().isCurUidRequested(item.userId)) {
                        holder.optionButton.setEnabled(true);
                        holder.buttonText.setText(this.recommend.getResources().getString(R.string.add_friend));
                        holder.buttonText.setTextColor(this.recommend.getResources().getColor(R.color.recommend_blue));
                        ImgResLoadUtil.loadResSync(holder.buttonIcon, R.drawable.ic_recommend_add);
                        break;
                    }
                    // already requested: shown the same as a sent request
                case 1:
                    holder.optionButton.setEnabled(false);
                    holder.buttonText.setText(this.recommend.getResources().getString(R.string.add_friend_request_send));
                    holder.buttonIcon.setImageDrawable(null);
                    holder.buttonText.setTextColor(this.recommend.getResources().getColor(R.color.recommend_gray));
                    break;
                case 2:
                    holder.optionButton.setEnabled(true);
                    holder.buttonText.setText(this.recommend.getResources().getString(R.string.start_chat));
                    holder.buttonText.setTextColor(this.recommend.getResources().getColor(R.color.recommend_blue));
                    ImgResLoadUtil.loadResSync(holder.buttonIcon, R.drawable.ic_recommend_talk);
                    break;
                case 3:
                    holder.optionButton.setEnabled(true);
                    holder.buttonText.setText(this.recommend.getResources().getString(R.string.add_friend));
                    holder.buttonText.setTextColor(this.recommend.getResources().getColor(R.color.recommend_blue));
                    ImgResLoadUtil.loadResSync(holder.buttonIcon, R.drawable.ic_recommend_add);
                    break;
            }
            // New listeners are made on every bind, so a recycled row never acts on the friend it
            // showed before. The option button stays bound even when it is disabled.
            holder.optionButton.setOnClickListener(new AddChatClickListener(this, item));
            holder.removeButton.setOnClickListener(new IgnoreClickListener(this, item, position));
            holder.headIcon.setOnClickListener(new HeadClickListener(this, item));
            // The name and description are joined into one content description, so the row is read
            // out as a single item.
            view.setContentDescription("" + ((Object) holder.nameText.getText()) + ((Object) holder.descText.getText()));
            return view;
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
            return view;
        }
    }
}
