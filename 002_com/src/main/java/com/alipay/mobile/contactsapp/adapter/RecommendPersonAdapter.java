/*
 * Backs a list of recommended people, where each row shows name, real-name icon, an optional
 * phone-book name, a description line and action controls chosen by the person's status. The
 * constructor copies the input into its own list and looks up the contact and image services,
 * which getView later uses to check pending requests and load avatars. Row views are recycled
 * through a RecommendPersonViewHolder kept in the view tag, so getView sets text, styling and
 * visibility on each bind. Two listener instances are shared by all rows; each finds its person
 * through the tag on the clicked view and calls back into opListener.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐好友列表Adapter
 */
public class RecommendPersonAdapter extends BaseAdapter {
    
    private Context context;    
    /**
     * Raw list of RecommendPerson items; getCount and getItem read it directly, so callers that
     * change or replace it need to call notifyDataSetChanged for the list to refresh.
     */
    public ArrayList recommendList = new ArrayList(); // 推荐的好友的列表
    RecommendPersonAdapter.RecommendAdapterOpInterface opListener; // 添加好友和发消息的listener
    private SocialSdkContactService contactService;
    private Drawable defaultAvatar;
    private MultimediaImageService imageService;
    
    public RecommendPersonAdapter(Context context, List<RecommendPerson> inputList, RecommendPersonAdapter.RecommendAdapterOpInterface opListener) {
        super();
        this.context = context;
        // Copies the input so later changes to the caller's list do not reach the adapter; a null
        // input leaves the list empty.
        recommendList = new ArrayList();
        if (inputList != null) {
            for (RecommendPerson i : inputList) {
                recommendList.add(i);
            }
        }
        // Looked up from the application's service registry; getView calls isCurUidRequested on it
        // for rows with status 0.
        contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SocialSdkContactService.class.getName());
        
        
        this.opListener = opListener;
        // Fallback avatar handed to loadUserIcon for every row.
        defaultAvatar = this.context.getResources().getDrawable(R.drawable.contact_account_icon);

        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());

    }

    @Override
    public int getCount() {
        return recommendList.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or beyond the list size yield null instead of throwing.
        if (position < recommendList.size()) {
            return recommendList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        RecommendPersonViewHolder holder;
        // A null convertView means a fresh row: inflate it and cache its child views in a holder
        // stored as the tag; otherwise reuse the cached holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_person, null);
            holder = new RecommendPersonViewHolder();
            holder.itemView = view;

            holder.avatarView = (APImageView) view.findViewById(R.id.head_img);
            holder.nameView = (APTextView) view.findViewById(R.id.name);
            holder.descView = (APTextView) view.findViewById(R.id.desc);
            holder.phoneNameView =(APTextView) view.findViewById(R.id.phone_name);
            holder.addFriendView = view.findViewById(R.id.ic_add_friend);
            holder.realNameIconView = (APImageView) view.findViewById(R.id.iv_real_name);
            holder.requestTipsView = (APTextView)view.findViewById(R.id.request_send_tips);
            holder.sendMessageView= view.findViewById(R.id.ic_send_message);
            view.setTag(holder);
        } else {
            holder = (RecommendPersonViewHolder) view.getTag();
        }
        
        RecommendPerson info = (RecommendPerson)getItem(position);
        
        //姓名
        holder.nameView.setText(info.getDisplayName());

        // 实名图标显示
        if ("Y".equalsIgnoreCase(info.realNameStatus) && "f".equalsIgnoreCase(info.gender)) {
            // The chain only shows a real-name icon when realNameStatus is "Y" in any case, then
            // picks female, male or unknown by gender "f", "m" or anything else; a null status or
            // gender fails equalsIgnoreCase. Example: status "y" with gender "M" shows the male
            // icon.
            holder.realNameIconView.setImageResource(R.drawable.ic_real_name_female);
        } else if ("Y".equalsIgnoreCase(info.realNameStatus) && "m".equalsIgnoreCase(info.gender)) {
            holder.realNameIconView.setImageResource(R.drawable.ic_real_name_male);
        } else if ("Y".equalsIgnoreCase(info.realNameStatus)) {
            holder.realNameIconView.setImageResource(R.drawable.ic_real_name_unkown);
        } else {
            holder.realNameIconView.setImageResource(R.drawable.ic_unreal_name);
        }
        
        // 通讯录姓名
        if ( TextUtils.isEmpty(info.phoneName) ) {
            // An empty or null phone-book name hides the view; otherwise the name is inserted into
            // the format_phone_name string.
            holder.phoneNameView.setVisibility(View.GONE);
        } else {
            holder.phoneNameView.setVisibility(View.VISIBLE);
            holder.phoneNameView.setText(String.format(context.getString(R.string.format_phone_name),info.phoneName));
        }
        
        // 描述文字: 共同兴趣优先于共同好友
        String commonInterest = info.getExtra("commonInterest");
        // Failure status 3 takes priority and gets the failure background, white text and
        // requestFailDesc. Otherwise common interest beats mutual friends: no interest text and
        // mutualFriendNum 2 formats format_mutual_friend with 2, and with neither the maybe_know
        // text shows. The other branches reset background and colour because a recycled view may
        // still carry failure styling.
        if (info.status == 3) {
            holder.descView.setBackgroundResource(R.drawable.bg_recommend_request_fail);
            holder.descView.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.descView.setText(info.requestFailDesc);
        } else if (!TextUtils.isEmpty(commonInterest)) {
            holder.descView.setBackgroundResource(R.color.trans_parent);
            holder.descView.setTextColor(context.getResources().getColor(R.color.gray_888));
            holder.descView.setText(commonInterest);
        } else if (info.mutualFriendNum > 0) {
            holder.descView.setBackgroundResource(R.color.trans_parent);
            holder.descView.setTextColor(context.getResources().getColor(R.color.gray_888));
            holder.descView.setText(String.format(context.getString(
                    R.string.format_mutual_friend), info.mutualFriendNum));
        } else {
            holder.descView.setBackgroundResource(R.color.trans_parent);
            holder.descView.setTextColor(context.getResources().getColor(R.color.gray_888));
            holder.descView.setText(context.getString(R.string.maybe_know));
        }

        // 根据status 显示操作相关的按钮.
        // 0-未交互; 1-邀请; 2-已添加为好友;3-失败, 可重新邀请
        switch (info.status) {
            // Status 0 asks the contact service whether a request to this user is already pending.
            // If not, only the add button shows and the case breaks; if so, there is no break and
            // control falls into case 1, so the row is shown as invited.
            case 0: {
                // 当前已请求过的用户按已邀请显示
                boolean isRequested = contactService.isCurUidRequested(info.userId);
                if (!isRequested) {
                    holder.addFriendView.setVisibility(View.VISIBLE);
                    holder.requestTipsView.setVisibility(View.GONE);
                    holder.sendMessageView.setVisibility(View.GONE);
                    break;
                }
            }
            // Status 1: only the request-sent tips are visible.
            case 1: {
                holder.addFriendView.setVisibility(View.GONE);
                holder.requestTipsView.setVisibility(View.VISIBLE);
                holder.sendMessageView.setVisibility(View.GONE);
                break;
            }
            // Status 2: only the send-message control is visible.
            case 2: {
                holder.addFriendView.setVisibility(View.GONE);
                holder.requestTipsView.setVisibility(View.GONE);
                holder.sendMessageView.setVisibility(View.VISIBLE);
                break;
            }
            // Status 3: the add button shows again so the invite can be retried, while the failure
            // text is set above.
            case 3: {
                holder.addFriendView.setVisibility(View.VISIBLE);
                holder.requestTipsView.setVisibility(View.GONE);
                holder.sendMessageView.setVisibility(View.GONE);
                break;
            }
            // Any other status changes no visibility, leaving what the recycled row last had.
            default:
        }
        
        // One listener serves every row; the person set as the tag is how it knows which row was
        // clicked, so the tag is refreshed on every bind.
        holder.addFriendView.setOnClickListener(addClickListener);
        holder.addFriendView.setTag(info);
        
        // The send-message view is wired to the listener that calls onIgnoreClicked.
        holder.sendMessageView.setOnClickListener(ignoreClickListener);
        holder.sendMessageView.setTag(info);

        // Loads the avatar through the image service with defaultAvatar as fallback, passing the
        // userId along with the image URL.
        SocialCommonUtils.loadUserIcon(imageService, info.headImage, holder.avatarView, defaultAvatar, info.userId);

        // Unread recommendations get the new-item background selector; read ones get the normal
        // selector.
        if (!info.read) {
            holder.itemView.setBackgroundResource(R.drawable.recommend_friend_new_item_selector);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.recommend_friend_item_selector);
        }

        return view;
    }
    
    /**
     * Instance field initializers run before the constructor body, so both listeners exist before
     * any getView call; one instance of each is shared by all rows.
     */
    private android.view.View.OnClickListener addClickListener = new RecommendAddClickListener(this);
    
    private android.view.View.OnClickListener  ignoreClickListener = new RecommendIgnoreClickListener(this);

    /**
     * Callbacks the owner supplies for the two row actions.
     */
    public interface RecommendAdapterOpInterface {
        /**
         * 点击了添加好友
         */
        void onAddClicked(RecommendPerson info);

        /**
         * 点击了发消息按钮
         */
        void onIgnoreClicked(RecommendPerson info);
    }
}
