/*
 * Feeds a horizontal grid of recommended friends, where each cell shows a person's icon, name, a
 * reason line and an add button whose label and enabled state follow the person's status. Each
 * clickable view carries an option type and a person as tags and shares one listener, which
 * forwards them to the caller's option callback. When extraCount is above 5, the grid is capped at
 * six cells and the sixth becomes a show-more cell instead of a person.
 */
package com.alipay.mobile.socialwidget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;
import com.alipay.mobile.socialwidget.R;

import java.util.List;

/**
 * 可能认识的好友
 */
public class TaHorizontalListAdapter extends BaseAdapter {

	/**
	 * Holds RecommendPerson items, read by index in getView; its size is the cell count unless the
	 * show-more cap applies.
	 */
	public List recommendList = null;
	
	/**
	 * Above 5, the grid is capped at six cells whatever the list size, the sixth being show-more.
	 */
	public long extraCount = 0;
	
	private Context context = null ;
	private LayoutInflater inflater = null;
	private Drawable defaultIcon;
	private Drawable showMoreIcon;
	private SocialSdkContactService contactService;
	private MultimediaImageService imageService;
	/**
	 * Package-private so the shared click listener can reach it; each click ends here.
	 */
	TaRecommendFriendOptInterface optListener;
	/**
	 * One instance serves every cell, since the type and person travel in view tags rather than in
	 * the listener.
	 */
	private OnClickListener clickListener = new RecommendOptClickListener(TaHorizontalListAdapter.this);

	public TaHorizontalListAdapter(List theList, Context theContext, SocialSdkContactService contactService, MultimediaImageService imageService, TaRecommendFriendOptInterface optListener){
		this.recommendList = theList ;
		this.context = theContext;
		defaultIcon = context.getResources().getDrawable(R.drawable.contact_account_icon);
		showMoreIcon = context.getResources().getDrawable(R.drawable.ta_recommend_show_more);

		inflater = LayoutInflater.from(context);
		this.contactService = contactService;
		this.imageService = imageService;
		this.optListener = optListener;
	}

	@Override
	public int getCount() {
		// For example, extraCount 8 with 10 people gives 6 cells, and extraCount 3 with 4 people
		// gives 4.
		return extraCount > 5 ? 6 : recommendList.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the person; callers needing the person must index
		// recommendList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final RecommendViewHolder2 holder;

		// With no recycled view, the cell is inflated and its children are looked up once; later
		// calls reuse them through the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ta_list_recommend_header_item, null);
			holder = new RecommendViewHolder2(this);

			holder.rootView = convertView.findViewById(R.id.viewRoot);
			holder.headerImage = (APImageView) convertView.findViewById(R.id.headerImage);
			holder.newTipView = (APImageView) convertView.findViewById(R.id.newTip);
			holder.userNameView = (APTextView) convertView.findViewById(R.id.userName);
			holder.reasonView = (APTextView) convertView.findViewById(R.id.reason);
			holder.addFriendButton = (AUButton) convertView.findViewById(R.id.addFriendButton);
			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder2) convertView.getTag();
		}
		
		// Position 5 renders as the show-more cell when extraCount is above 5. Both root and button
		// report type 4 with no person.
		if (position == 5 && extraCount > 5) {
			SocialCommonUtils.loadUserIcon(imageService, null, holder.headerImage, showMoreIcon, "ta_recommend_show_more");
	        holder.rootView.setOnClickListener(clickListener);
	        holder.rootView.setTag(R.id.ta_recommend_opt_type, 4);
	        holder.rootView.setTag(R.id.ta_recommend_opt_data, null);
	        holder.userNameView.setText(context.getString(R.string.show_more_item_title));
	        // Hidden with INVISIBLE so the cell keeps its height; a recycled person cell gets it
	        // back to VISIBLE below.
	        holder.reasonView.setVisibility(View.INVISIBLE);
	        holder.addFriendButton.setText(context.getResources().getString(R.string.showMore));
	        holder.addFriendButton.setTag(R.id.ta_recommend_opt_type, 4);
	        holder.addFriendButton.setTag(R.id.ta_recommend_opt_data, null);
	        holder.addFriendButton.setOnClickListener(clickListener);
	        // Re-enabled because a recycled cell may carry a disabled button from a person already
	        // requested.
	        holder.addFriendButton.setEnabled(true);
	        holder.newTipView.setVisibility(View.GONE);
		}else if (position < recommendList.size()) {
	        RecommendPerson info = (RecommendPerson) recommendList.get(position);
	        
	        // Type 0 is the default. Status 0 with no request on record and status 3 change it to
	        // 1 below, while statuses 1 and 2 keep 0 with a disabled button.
	        holder.addFriendButton.setTag(R.id.ta_recommend_opt_data, info);
	        holder.addFriendButton.setTag(R.id.ta_recommend_opt_type, 0);
	        //状态
	        switch (info.status) {
                case 0:
                    // The break sits inside the if, so only a request found on record falls
                    // through into case 1.
                    boolean isRequested = contactService.isCurUidRequested(info.userId);
                    if (!isRequested) {
                        holder.addFriendButton.setText(context.getString(R.string.add_friend));
                        holder.addFriendButton.setEnabled(true);
                        holder.addFriendButton.setTag(R.id.ta_recommend_opt_type, 1);
                        break;
                    }
                    // already requested: shown like a sent request
                case 1:
                    holder.addFriendButton.setText(context.getString(R.string.recommend_request_send));
                    holder.addFriendButton.setEnabled(false);
                    break;
                case 2:
                    holder.addFriendButton.setText(context.getString(R.string.recommend_request_send));
                    holder.addFriendButton.setEnabled(false);
                    break;
                case 3:
                    holder.addFriendButton.setText(context.getString(R.string.add_friend));
                    holder.addFriendButton.setEnabled(true);
                    holder.addFriendButton.setTag(R.id.ta_recommend_opt_type, 1);
                    break;
	        }
	        
			SocialCommonUtils.loadUserIcon(imageService, info.headImage, holder.headerImage, defaultIcon, info.userId);
	     
			//new tips
			holder.newTipView.setVisibility(info.read ? View.GONE : View.VISIBLE);
			
			holder.userNameView.setText(info.getDisplayName());
			
			String extra = info.getExtra("commonInterest");
			// Reason text priority is a status-3 failure description, then the commonInterest
			// extra, then a mutual-friend count above zero, then the generic fallback. For
			// example, status 0 with no extra and 3 mutual friends shows the formatted count with
			// 3.
			if (info.status == 3) {
                holder.reasonView.setText(info.requestFailDesc);
            } else if (!TextUtils.isEmpty(extra)) {
	        	holder.reasonView.setText(extra);
            } else if (info.mutualFriendNum > 0) {
	        	holder.reasonView.setText(String.format(context.getString(R.string.format_mutual_friend), info.mutualFriendNum));
            } else {
	        	holder.reasonView.setText(context.getString(R.string.maybe_know));
	        }
			// Set back to VISIBLE every time because the show-more branch hides it on a view that
			// may be recycled here.
			holder.reasonView.setVisibility(View.VISIBLE);
			
	        holder.addFriendButton.setOnClickListener(clickListener);
	        // Tapping the cell body reports type 2 with this person, separate from the button's
	        // own type.
	        holder.rootView.setTag(R.id.ta_recommend_opt_data, info);
	        holder.rootView.setTag(R.id.ta_recommend_opt_type, 2);
	        holder.rootView.setOnClickListener(clickListener);
		}

		return convertView;
	}
}
