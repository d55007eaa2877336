/*
 * Backs a mixed list of friend requests, recommended people, section titles and a show-more row.
 * All of them live in one `items` list of EnableRecommendedInterface objects, and each object's
 * getRecommendedType picks the row layout. getView inflates a layout and view holder for that
 * type, or reuses the holder kept in a recycled view's tag, then calls the matching bind method to
 * set text, icons, visibility and button listeners. The data object is stored on views under
 * R.id.itemOperate_data, and notifyItemOperate reads it back to report it, with an operation type,
 * to the ItemOperateInterface listener. replaceFriendRequests, appendRecommendations and
 * removeRecommendPerson change `items`, and headerAdded records whether the type-3 title is in the
 * list.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.model.SimpleEnableRecommendedItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.SocialCommonUtils;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.EnableRecommendedInterface;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewFriendsAdapter extends BaseAdapter{
	/**
	 * 数据源：好友列表
	 */
    public List items = new ArrayList();
	/**
	 * 是否已添加推荐标题
	 */
    public boolean headerAdded = Boolean.valueOf(false).booleanValue();
    /**
     * 显示真实姓名
     */
    public boolean showRealName;
    /**
     * 加载图片的服务对象
     */
    protected MultimediaImageService imageService;
    /**
     * 默认图片资源
     */
    protected Drawable defaultIcon;
    /**
     * 获取上下文对象
     */
    private Context context;
    /**
     * 布局构建器
     */
    private LayoutInflater inflater;
    /**
     * 好友社交基础服务接口
     */
    private SocialSdkContactService contactService;
    
    /**
     * May be null; notifyItemOperate checks it before each call, so with a null listener every
     * reported operation is dropped.
     */
    ItemOperateInterface operateListener;
    /**
     * Each listener is created once per adapter and shared by every row; a row tells its data
     * apart through the view tag, not through its own listener instance.
     */
    private View.OnClickListener addFriendClickListener;
    private View.OnClickListener acceptClickListener;
    private View.OnClickListener sendMessageClickListener;
    private View.OnClickListener itemClickListener;
    private View.OnLongClickListener itemLongClickListener;
	
    /**
     * Requires a non-null context, which is used for the inflater, resources and strings. Both
     * services are looked up through the micro application context by the fully qualified
     * interface class name.
     */
    public NewFriendsAdapter(Context context, ItemOperateInterface listener) {
        headerAdded = false;
        addFriendClickListener = new NewFriendsFirstActionListener(this);
        sendMessageClickListener = new NewFriendsThirdActionListener(this);
        acceptClickListener = new NewFriendsSecondActionListener(this);
        itemClickListener = new NewFriendsFourthActionListener(this);
        itemLongClickListener = new NewFriendsLongClickListener(this);
        this.context = context;
        imageService = (MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService.class.getName());
        operateListener = listener;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        // Passed as the default drawable to every SocialCommonUtils.loadUserIcon call in both bind
        // methods.
        defaultIcon = context.getResources().getDrawable(R.drawable.contact_account_icon);
        contactService = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(com.alipay.mobile.personalbase.service.SocialSdkContactService.class.getName());
    }
    /**
     * 获取好友item数据对象
     */
    private EnableRecommendedInterface getItemAt(int i){
    	// Out-of-range positions give null instead of throwing; for example, with 5 items, i = 5
    	// or i = -1 returns null. getItemViewType, by contrast, indexes `items` directly.
    	return i < 0 || i >= getCount() ? null : (EnableRecommendedInterface)items.get(i);
    }
    /**
     * 将视图上绑定的数据和操作类型回调给监听者
     */
    static void notifyItemOperate(NewFriendsAdapter adapter, View view, int operateType) {
        // The tag is whatever the last bind set on this view. If the view was never tagged, data
        // is null and is still passed to the listener.
        EnableRecommendedInterface data = (EnableRecommendedInterface)view.getTag(R.id.itemOperate_data);
        if (adapter.operateListener != null) {
            adapter.operateListener.operateItem(data, operateType);
        }
    }
    /**
     * 更新一般请求按钮
     */
    private void updateRequestButtons(RequestViewHolder requestviewholder, int i) {
    	// Three states are handled: 3 and 4 hide the button and show a status text, and 2 shows
    	// the accept button. Any other value only resets the background, so visibility is left as
    	// a recycled row had it.
    	final int queHeFriend = 3;
    	final int wattingForResult = 2;
    	final int hasSent  = 4;
        int j = View.GONE;
        int k = View.VISIBLE;
        // Applied before the switch, so every call starts from the accept background whatever
        // state the recycled view was in.
        requestviewholder.operationButton.setBackgroundResource(R.drawable.op_back_accept_button);
        switch (i) {
        	case queHeFriend:
        		requestviewholder.operationButton.setVisibility(j);
        		requestviewholder.statusView.setVisibility(k);
        		requestviewholder.statusView.setText(R.string.recommendation_button_wv);
        		break;
        	case wattingForResult:
        		requestviewholder.operationButton.setVisibility(k);
        		requestviewholder.statusView.setVisibility(j);
        		// The text colour state list is set only in this case; the other cases leave the
        		// button's colour as it was.
        		requestviewholder.operationButton.setTextColor(context.getResources().getColorStateList(R.color.text_color_with_state));
        		requestviewholder.operationButton.setBackgroundResource(R.drawable.op_back_accept_button);
        		requestviewholder.operationButton.setText(R.string.recommendation_button_accept);
        		break;
        	case hasSent:
        		requestviewholder.operationButton.setVisibility(j);
        		requestviewholder.statusView.setVisibility(k);
        		requestviewholder.statusView.setText(R.string.recommendation_button_success);
        		break;

        }
    }
    /**
     * 初始化一般请求item内容
     * @param requestviewholder 一般请求item的视图
     * @param recommendationFriend 一般请求数据对象
     */
    private void bindRequestItem(RequestViewHolder requestviewholder, RecommendationFriend recommendationFriend) {
    	// k and l hold the framework values of View.GONE (8) and View.VISIBLE (0).
    	int currentUser = 1;
    	int wattingForResult = 2;
    	int hasSent  = 4;
    	int k = 8;
    	int l = 0;
    	// A null friend returns before any view is touched, so a recycled row keeps the previous
    	// item's content.
    	if (recommendationFriend == null) {
    		return;
    	}
    	if (recommendationFriend.read) {
    		requestviewholder.itemLayout.setBackgroundResource(R.drawable.list_item_selector);
    	} else {
    		requestviewholder.itemLayout.setBackgroundResource(R.drawable.tf_default_new_item_selector);
    	}
    	requestviewholder.icon.setVisibility(View.VISIBLE);
        // Loads the head image by URL into the icon view, with defaultIcon and the userId as the
        // extra arguments.
        SocialCommonUtils.loadUserIcon(imageService, recommendationFriend.headImageUrl, requestviewholder.icon, defaultIcon, recommendationFriend.userId);
        requestviewholder.nameView.setText(recommendationFriend.displayName);
    	final String realNameStatus = "Y";
    	final String female = "f";
    	final String male = "m";
    	// "Y" is compared case-insensitively, and calling equalsIgnoreCase on the constant means
    	// null fields simply compare false. For example, status "y" with gender "M" gives the male
    	// icon, while status "N" gives the unreal-name icon whatever the gender.
    	if(realNameStatus.equalsIgnoreCase(recommendationFriend.realNameStatus) && female.equalsIgnoreCase(recommendationFriend.gender)){
    		requestviewholder.realNameIcon.setImageResource(R.drawable.ic_real_name_female);
    	}else if (realNameStatus.equalsIgnoreCase(recommendationFriend.realNameStatus) && male.equalsIgnoreCase(recommendationFriend.gender)) {
    		requestviewholder.realNameIcon.setImageResource(R.drawable.ic_real_name_male);
    	}else if(realNameStatus.equalsIgnoreCase(recommendationFriend.realNameStatus)){
    		requestviewholder.realNameIcon.setImageResource(R.drawable.ic_real_name_unkown);
    	}else {
    		requestviewholder.realNameIcon.setImageResource(R.drawable.ic_unreal_name);
		}
        // Made visible on every bind because a recycled row's fromView is never hidden in this
        // method.
        requestviewholder.fromView.setVisibility(View.VISIBLE);
        String latestMarkMsg = null;
        
        // For an existing friend the phone name is hidden and the button area is forced to state
        // 4. The source line is the latest mark message, falling back to `from`, unless
        // requestType is 1 and isHideDefault is "Y".
        if (recommendationFriend.isMyFriend()) {
        	requestviewholder.phoneNameView.setVisibility(k);
        	// TextUtils.isEmpty treats both null and "" as empty, so either one falls back to
        	// `from`.
        	latestMarkMsg = recommendationFriend.getLatestMarkMsg();
        	if (TextUtils.isEmpty(latestMarkMsg)) {
        		latestMarkMsg = recommendationFriend.from;
        	}
        	if(recommendationFriend.requestType == currentUser){
        		if ("Y".equals(recommendationFriend.isHideDefault)) {
        			requestviewholder.fromView.setText(context.getString(R.string.from_source) + recommendationFriend.source);
        		}else{
        			requestviewholder.fromView.setText(latestMarkMsg);
        		}
        	}else{
        		requestviewholder.fromView.setText(latestMarkMsg);
        	}
        	updateRequestButtons(requestviewholder, hasSent);
        }else{
        	// For a non-friend, source text and button state are filled only when requestType is 1;
        	// otherwise they are cleared.
        	if(recommendationFriend.requestType == currentUser){
        		// The phone contact name is shown through the format_phone_name string only when
        		// it is non-empty; otherwise the view is hidden.
        		if(!TextUtils.isEmpty(recommendationFriend.phoneContactName)){
        			requestviewholder.phoneNameView.setVisibility(l);
        			requestviewholder.phoneNameView.setText(context.getString(R.string.format_phone_name, new Object[] {recommendationFriend.phoneContactName }));
        		}else{
        			requestviewholder.phoneNameView.setVisibility(k);
        		}
        		latestMarkMsg = recommendationFriend.getLatestMarkMsg();
        		if(TextUtils.isEmpty(latestMarkMsg)){
        			latestMarkMsg = recommendationFriend.from;
        		}
        		// Turns a null fallback into "" before it can reach setText.
        		if(latestMarkMsg == null){
        			latestMarkMsg = "";
        		}
        		if("Y".equals(recommendationFriend.isHideDefault)){
        			requestviewholder.fromView.setText(context.getString(R.string.from_source) + recommendationFriend.source);
        		}else{
        			requestviewholder.fromView.setText(latestMarkMsg);
        		}
        		// Only the creator side gets the accept button. The button is tagged with this
        		// friend and given the shared acceptClickListener, so notifyItemOperate can find
        		// the friend on click.
        		if(!recommendationFriend.creator){
        			updateRequestButtons(requestviewholder, 3);
        		}else{
        			updateRequestButtons(requestviewholder, wattingForResult);
        			requestviewholder.operationButton.setTag(R.id.itemOperate_data, recommendationFriend);
        			requestviewholder.operationButton.setOnClickListener(acceptClickListener);
        		}
        	}else{
        		// Every other requestType clears the source text and hides the phone name, the
        		// button and the status text.
        		requestviewholder.phoneNameView.setVisibility(k);
        		requestviewholder.fromView.setText("");
        		requestviewholder.operationButton.setVisibility(k);
        		requestviewholder.statusView.setVisibility(k);
        	}
        }
        
        // The real-name line is shown only when realNameStatus is non-empty and the entry is a
        // friend or has creator set; in every other case it is hidden.
        APTextView textview = requestviewholder.realNameView;
        if(recommendationFriend != null 
        		&& !TextUtils.isEmpty(recommendationFriend.realNameStatus)
                && (recommendationFriend.isMyFriend() || recommendationFriend.creator)){
        	// Text and compound drawables are reset first because the holder may still carry
        	// another row's values.
        	textview.setText("");
        	textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        	textview.setVisibility(View.VISIBLE);
        	boolean visable = recommendationFriend.realNameVisable;
        	String name = recommendationFriend.name;
        	if(recommendationFriend.isMyFriend()){
        		// For a friend with status "Y", a false realNameVisable shows only the has_hide
        		// text; otherwise the name is shown with realname_prefix.
        		if(realNameStatus.equalsIgnoreCase(recommendationFriend.realNameStatus)){
        			if(!visable){
        				textview.setText((new StringBuilder()).append(context.getString(R.string.has_hide)).append(" ").toString());
        			}else{
        				if(!showRealName){
        					// With showRealName false and name "Li", the text becomes
        					// realname_prefix + "***" + " ".
        					name = "***";
        				}
        				textview.setText((new StringBuilder()).append(context.getString(R.string.realname_prefix)).append(name).append(" ").toString());
        			}
        		}else{
        			textview.setVisibility(k);
        		}
        	}else if(realNameStatus.equalsIgnoreCase(recommendationFriend.realNameStatus)){
        			if(!showRealName){
            			name = "***";
            		}
            		textview.setText((new StringBuilder()).append(context.getString(R.string.realname_prefix)).append(name).append(" ").toString());
            }else{
            	textview.setVisibility(k);
            }
        }
        else{
        	textview.setVisibility(k);
        }
        // extSocialInfo is parsed with fastjson, and a non-empty "ctuWarnMessage" string shows the
        // warning view. An empty field hides it. A string that is not valid JSON makes
        // JSON.parseObject throw out of this method.
        APTextView ctuWarningView = requestviewholder.ctuWarningView;
        if(recommendationFriend != null){
        	String extSocialInfo = recommendationFriend.extSocialInfo;
        	if(!TextUtils.isEmpty(extSocialInfo)){
        		JSONObject json = JSON.parseObject(extSocialInfo);
        		String ctuWarnMessage = json.getString("ctuWarnMessage");
        		if(!TextUtils.isEmpty(ctuWarnMessage)){
        			ctuWarningView.setVisibility(l);
        			ctuWarningView.setText(ctuWarnMessage);
        		}else{
        			ctuWarningView.setVisibility(k);
        		}
        	}else{
        		ctuWarningView.setVisibility(k);
        	}
        }else{
        	ctuWarningView.setVisibility(k);
        }
    }
    /**
     * 初始化加载更多item内容
     */
    private void bindShowMore(ShowMoreViewHolder showmoreviewholder, EnableRecommendedInterface enablerecommendedinterface)
    {
        // Unlike the other rows, this one gets a new click listener on every bind, and that
        // listener carries the item itself.
        showmoreviewholder.showMoreView.setText(context.getText(R.string.new_friend_item_show_more));
        showmoreviewholder.showMoreView.setOnClickListener(new EnableRecommendedClickListener(this, enablerecommendedinterface));
    }
    /**
     * 初始化相关item标题内容
     */
    private void bindTitle(TitleViewHolder2 titleviewholder2, EnableRecommendedInterface enablerecommendedinterface)
    {
    	// Type 2 and type 3 set different title strings; any other type leaves the recycled text
    	// unchanged.
    	int titleFriendRequest = 2;
    	int titleRecommend = 3;
        if(enablerecommendedinterface.getRecommendedType() == titleFriendRequest)
            titleviewholder2.titleView.setText(context.getText(R.string.new_friend_title_friend_request));
        else
        if(enablerecommendedinterface.getRecommendedType() == titleRecommend)
            titleviewholder2.titleView.setText(context.getText(R.string.new_friend_title_recommend));
    }
    /**
     * 初始化加载建议视图内容
     */
    private void bindRecommendPerson(RecommendViewHolder2 recommendviewholder, RecommendPerson recommendperson)
    {
    	// Status values used by the description and button switches below.
    	final int pending = 1;
    	final int accepted = 2;
    	final int requestFail = 3;
    	int l = View.GONE;
    	int l2 = View.VISIBLE;
    	if(recommendperson == null)
    		return;
    	recommendviewholder.nameView.setText(recommendperson.getDisplayName());
    	String realNameStatus = recommendperson.realNameStatus;
    	final String female = "f";
    	final String male = "m";
    	
    	if("Y".equalsIgnoreCase(realNameStatus) && female.equalsIgnoreCase(recommendperson.gender))
    		recommendviewholder.realNameIcon.setImageResource(R.drawable.ic_real_name_female);
    	else if("Y".equalsIgnoreCase(realNameStatus) && male.equalsIgnoreCase(recommendperson.gender))
    		recommendviewholder.realNameIcon.setImageResource(R.drawable.ic_real_name_male);
    	else if("Y".equalsIgnoreCase(realNameStatus))
    		recommendviewholder.realNameIcon.setImageResource(R.drawable.ic_real_name_unkown);
    	else {
            	recommendviewholder.realNameIcon.setImageResource(R.drawable.ic_unreal_name);
		}
    	// Empty or null phoneName hides the view; otherwise the name is formatted through
    	// format_phone_name.
    	if(TextUtils.isEmpty(recommendperson.phoneName)){
    		recommendviewholder.phoneNameView.setVisibility(l);
    	}else{
    		recommendviewholder.phoneNameView.setVisibility(l2);
    		recommendviewholder.phoneNameView.setText(String.format(context.getString(R.string.format_phone_name), new Object[] {recommendperson.phoneName }));
    	}
    	// The description is chosen in this order: requestFail status, then the commonInterest
    	// extra, then a positive mutualFriendNum, then maybe_know. For example, status 0 with no
    	// interest and mutualFriendNum 3 formats format_mutual_friend with 3.
    	String commondInterest = recommendperson.getExtra("commonInterest");
    	if(recommendperson.status == requestFail){
    		recommendviewholder.descView.setBackgroundResource(R.drawable.bg_recommend_request_fail);
    		recommendviewholder.descView.setTextColor(context.getResources().getColor(R.color.colorWhite));
    		recommendviewholder.descView.setText(recommendperson.requestFailDesc);
    		
    	}else{
    		// Each non-failure branch resets the background and text colour, because a recycled
    		// view may still have the failure styling.
    		if(!TextUtils.isEmpty(commondInterest)){
    			recommendviewholder.descView.setBackgroundResource(R.color.trans_parent);
    			recommendviewholder.descView.setTextColor(context.getResources().getColor(R.color.gray_888));
    			recommendviewholder.descView.setText(commondInterest);
    		}else if(recommendperson.mutualFriendNum > 0){
    			recommendviewholder.descView.setBackgroundResource(R.color.trans_parent);
    			recommendviewholder.descView.setTextColor(context.getResources().getColor(R.color.gray_888));
    			recommendviewholder.descView.setText(String.format(context.getString(R.string.format_mutual_friend), new Object[] {Integer.valueOf(recommendperson.mutualFriendNum)}));
    		}else{
    			recommendviewholder.descView.setBackgroundResource(R.color.trans_parent);
    			recommendviewholder.descView.setTextColor(context.getResources().getColor(R.color.gray_888));
    			recommendviewholder.descView.setText(context.getString(R.string.maybe_know));
    		}
    	}
    	if(!recommendperson.read){
    		recommendviewholder.itemView.setBackgroundResource(R.drawable.recommend_friend_new_item_selector);
    	}else{
    		recommendviewholder.itemView.setBackgroundResource(R.drawable.recommend_friend_item_selector);
    	}
    	
    	// Status 0 asks contactService whether the current user has already requested this userId.
    	// If not, the add button is shown and the case breaks; if so, control falls through into
    	// the pending case and shows the sent tips. Unlisted statuses keep the recycled
    	// visibility.
    	switch (recommendperson.status) {
		case 0:
			if(!contactService.isCurUidRequested(recommendperson.userId)){
				recommendviewholder.addFriendButton.setVisibility(l2);
				recommendviewholder.requestSentTips.setVisibility(l);
				recommendviewholder.sendMessageButton.setVisibility(l);
				break;
			}
		case pending:
			recommendviewholder.addFriendButton.setVisibility(l);
			recommendviewholder.requestSentTips.setVisibility(l2);
			recommendviewholder.sendMessageButton.setVisibility(l);
			break;
		case accepted:
			recommendviewholder.addFriendButton.setVisibility(l);
			recommendviewholder.requestSentTips.setVisibility(l);
			recommendviewholder.sendMessageButton.setVisibility(l2);
			break;
		case requestFail:
			recommendviewholder.addFriendButton.setVisibility(l2);
			recommendviewholder.requestSentTips.setVisibility(l);
			recommendviewholder.sendMessageButton.setVisibility(l);
			break;
		default:
			break;
		}
    	// Both buttons are tagged and given the shared listeners on every bind, visible or not, so
    	// a click always reports the current person.
    	recommendviewholder.addFriendButton.setTag(R.id.itemOperate_data, recommendperson);
    	recommendviewholder.addFriendButton.setOnClickListener(addFriendClickListener);
    	recommendviewholder.sendMessageButton.setTag(R.id.itemOperate_data, recommendperson);
    	recommendviewholder.sendMessageButton.setOnClickListener(sendMessageClickListener);
    	// The head image load is started last, after all text and visibility are set.
    	SocialCommonUtils.loadUserIcon(imageService, recommendperson.headImage, recommendviewholder.headImage, defaultIcon, recommendperson.userId);
    }
    /**
     * 推荐的人数据计数
     */
    public final int countFriendRequests(){
    	// Counts items whose type is 1, the type getView binds as RecommendPerson. The loop
    	// iterates over a copy of `items`.
    	int count = 0;
    	for (Iterator tempItems = (new ArrayList(items)).iterator(); tempItems.hasNext(); ) {
    		EnableRecommendedInterface enableRecommendedInterface = (EnableRecommendedInterface)tempItems.next();
    		if(enableRecommendedInterface.getRecommendedType() ==1)
    			count ++;
    	}
    	return count;
    }
    /**
     * 根据userId从adapter的数据源中移除该推荐数据,并且当没有推荐数据时移除推荐标题
     */
    public final void removeRecommendPerson(RecommendPerson recommendperson){
    	// Finds the first type-1 item whose userId matches. TextUtils.equals is null-safe and
    	// treats two nulls as equal. Nothing here calls notifyDataSetChanged, so the list redraws
    	// only when some later call notifies it.
    	int count = getCount();
    	
    	int i = 0;
    	int position = -1;
    	for (i = 0; i < count; i ++) {
    		EnableRecommendedInterface enableRecommendedInterface = getItemAt(i);
    		// The cast is reached only after the type-1 check passes, which matches the
    		// RecommendPerson binding in getView.
    		if(getItemViewType(i) == 1 && TextUtils.equals(((RecommendPerson)enableRecommendedInterface).userId, recommendperson.userId)){
    			position = i;
    			break;
    		}
		}
    	if(position != -1 ){
    		items.remove(position);
    		// Once no type-1 item is left, the type-3 title is removed too, and headerAdded is
    		// cleared so the next appendRecommendations inserts a new title.
    		if(countFriendRequests() == 0){
    			EnableRecommendedInterface enableRecommendedInterface = null;
    	    	// The loop keeps the last type-3 item it meets, so if several exist only that one
    	    	// is removed.
    	    	for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
    	    		EnableRecommendedInterface tempInterface = (EnableRecommendedInterface)iterator.next();
    	    		if(tempInterface.getRecommendedType() == 3)
    	    			enableRecommendedInterface = tempInterface;
    	    	}
    	    	if(enableRecommendedInterface != null){
    	    		items.remove(enableRecommendedInterface);
    	    		headerAdded = false;
    	    	}
    	    	
    		}
    	}
    }
    /**
     * 用新的数据替换全部好友请求数据
     * @param list 新的数据
     */
    public final void replaceFriendRequests(List list){
    	// Types 0, 4 and 2 are removed and types 1 and 3 are kept, then `list` is inserted at the
    	// front. For example, [2, 0, 0, 4, 3, 1] with new [2, 0] becomes [2, 0, 3, 1]. `list` must
    	// be non-null, because addAll throws on null.
    	List removeList = new ArrayList();
    	int recommendationType = 2;
    	for (Iterator it = items.iterator(); it.hasNext(); ) {
    		EnableRecommendedInterface enableRecommendedInterface = (EnableRecommendedInterface)it.next();
    		if(enableRecommendedInterface.getRecommendedType() == 0 || enableRecommendedInterface.getRecommendedType() == 4 || enableRecommendedInterface.getRecommendedType() == recommendationType)
    			removeList.add(enableRecommendedInterface);
    	}
    	if (!removeList.isEmpty()) {
    		// Logs how many old entries are being dropped, but only when there are any.
    		LoggerFactory.getTraceLogger().debug("ContactsApp_NewFriendsActivity", (new StringBuilder("removeAllFriendRequestData size:")).append(removeList.size()).toString());
    		items.removeAll(removeList);
    	}
    	items.addAll(0, list);
    	notifyDataSetChanged();
    }
    /**
     * 添加更多新的建议请求
     * @param list 更多新的请求
     */
    public final void appendRecommendations(List list){
    	// A null or empty list adds nothing, yet the adapter is still notified.
    	if (list != null && !list.isEmpty()) {
    		// The type-3 title is inserted only once, before the first non-empty batch, until
    		// removeRecommendPerson clears headerAdded.
    		if (!headerAdded) {
    			items.add(new SimpleEnableRecommendedItem(3));
    			headerAdded = true;
    		}
    		// The loop body is empty, and each element is appended in the update clause. Any
    		// element that is not an EnableRecommendedInterface throws ClassCastException.
    		for (Iterator iterator = list.iterator(); iterator.hasNext(); items.add((EnableRecommendedInterface)iterator.next())){ }
    	}
    	notifyDataSetChanged();
    }
    
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across list changes.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Out-of-range positions throw here. Each stored type must also fall in 0..4 to fit
		// getViewTypeCount.
		EnableRecommendedInterface enableRecommendedInterface = (EnableRecommendedInterface)items.get(position);
		return enableRecommendedInterface.getRecommendedType();
	}

	@Override
	public int getViewTypeCount() {
		// Covers types 0 to 4. ListView needs every getItemViewType result to lie in [0, 5).
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EnableRecommendedInterface enableRecommendedInterface = getItemAt(position);
		int i = getItemViewType(position);
		// A new row is inflated with a null parent, and its holder is stored as the view's plain
		// tag for later reuse.
		if(convertView == null){
			switch (i) {
			case 0:
				convertView = inflater.inflate(R.layout.new_friend_list_item_request, null);
				RequestViewHolder holder = new RequestViewHolder(this, (byte) 0);
				holder.itemLayout = (APRelativeLayout)convertView.findViewById(R.id.new_item);
				holder.icon = (APImageView)convertView.findViewById(R.id.icon);
				holder.nameView = (APTextView)convertView.findViewById(R.id.contact_item_name);
				holder.fromView = (APTextView)convertView.findViewById(R.id.concast_from);
				holder.operationButton = (APTextView)convertView.findViewById(R.id.re_operation);
				holder.statusView = (APTextView)convertView.findViewById(R.id.add_text);
				holder.realNameView = (APTextView)convertView.findViewById(R.id.user_name);
				holder.realNameIcon = (APImageView)convertView.findViewById(R.id.iv_real_name);
				holder.ctuWarningView = (APTextView)convertView.findViewById(R.id.friend_request_ctu_warning);
				holder.phoneNameView = (APTextView)convertView.findViewById(R.id.contact_name_common_friend);
				convertView.setTag(holder);
				bindRequestItem(holder, (RecommendationFriend)enableRecommendedInterface);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.new_friend_list_item_recommend, null);
				RecommendViewHolder2 recommendViewHolder2 = new RecommendViewHolder2(this, (byte) 0);
				recommendViewHolder2.itemView = convertView;
				recommendViewHolder2.headImage = (APImageView)convertView.findViewById(R.id.head_img);
				recommendViewHolder2.nameView = (APTextView)convertView.findViewById(R.id.name);
				recommendViewHolder2.descView = (APTextView)convertView.findViewById(R.id.desc);
				recommendViewHolder2.phoneNameView = (APTextView)convertView.findViewById(R.id.phone_name);
				recommendViewHolder2.addFriendButton = convertView.findViewById(R.id.ic_add_friend);
				recommendViewHolder2.realNameIcon = (APImageView)convertView.findViewById(R.id.iv_real_name);
				recommendViewHolder2.requestSentTips = (APTextView)convertView.findViewById(R.id.request_send_tips);
				recommendViewHolder2.sendMessageButton = convertView.findViewById(R.id.ic_send_message);
				convertView.setTag(recommendViewHolder2);
				bindRecommendPerson(recommendViewHolder2, (RecommendPerson)enableRecommendedInterface);
				break;
			case 4:
				convertView = inflater.inflate(R.layout.new_friends_list_item_show_more, null);
				ShowMoreViewHolder showMoreViewHolder = new ShowMoreViewHolder(this, (byte) 0);
				showMoreViewHolder.showMoreView = (APTextView)convertView.findViewById(R.id.item_show_more_text);
				convertView.setTag(showMoreViewHolder);
				bindShowMore(showMoreViewHolder, enableRecommendedInterface);
				break;
			// Types 2 and 3 share the title layout and holder class, but as separate view types
			// they are recycled into separate pools.
			case 2:
				convertView = inflater.inflate(R.layout.new_friends_list_item_title, null);
				TitleViewHolder2 titleViewHolder2 = new TitleViewHolder2(this, (byte) 0);
				titleViewHolder2.titleView = (APTextView)convertView.findViewById(R.id.item_header_text);
				convertView.setTag(titleViewHolder2);
				bindTitle(titleViewHolder2, enableRecommendedInterface);
				break;
			case 3:
				convertView = inflater.inflate(R.layout.new_friends_list_item_title, null);
				TitleViewHolder2 titleViewHolder22 = new TitleViewHolder2(this, (byte) 0);
				titleViewHolder22.titleView = (APTextView)convertView.findViewById(R.id.item_header_text);
				convertView.setTag(titleViewHolder22);
				bindTitle(titleViewHolder22, enableRecommendedInterface);
			default:
				break;
			}
			
		}else {
			switch (i) {
			case 0:
				RequestViewHolder holder = (RequestViewHolder)convertView.getTag();
				bindRequestItem(holder, (RecommendationFriend)enableRecommendedInterface);
				break;
			case 1:
				RecommendViewHolder2 recommendViewHolder2 = (RecommendViewHolder2)convertView.getTag();
				bindRecommendPerson(recommendViewHolder2, (RecommendPerson)enableRecommendedInterface);
				break;
			case 4:
				ShowMoreViewHolder showMoreViewHolder = (ShowMoreViewHolder)convertView.getTag();
				bindShowMore(showMoreViewHolder, enableRecommendedInterface);
				break;
			case 2:
				TitleViewHolder2 titleViewHolder2 = (TitleViewHolder2)convertView.getTag();
				bindTitle(titleViewHolder2, enableRecommendedInterface);
				break;
			case 3:
				TitleViewHolder2 titleViewHolder22 = (TitleViewHolder2)convertView.getTag();
				bindTitle(titleViewHolder22, enableRecommendedInterface);
			default:
				break;
			}
		}
		// Every row, titles and show-more included, is tagged with its data and given the shared
		// click and long-click listeners, so they can resolve the item from the tag.
		convertView.setTag(R.id.itemOperate_data, enableRecommendedInterface);
		convertView.setOnClickListener(itemClickListener);
		convertView.setOnLongClickListener(itemLongClickListener);
		return convertView;
	}
}
