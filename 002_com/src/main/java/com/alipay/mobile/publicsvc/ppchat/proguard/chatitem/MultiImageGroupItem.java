/*
 * Renders a message as a group of up to four images, each with an optional title. createView
 * lazily builds one shared ActionDispatcher, inflates the layout and looks up four image slots by
 * name, storing them in a TimeHolder's imageItems. bindView walks the entry's table rows and their
 * items in order and fills one slot per item with an image, a title and click handlers. The first
 * item also supplies the holder's share info.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.pubsvc.ui.component.MultiImageItem;
import com.alipay.publiccore.client.message.BaseMsgEntry;
import com.alipay.publiccore.client.message.ImageHTableMsgEntry;
import com.alipay.publiccore.client.message.RowItem;
import com.alipay.publiccore.client.message.TableRow;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ActionClickListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ActionDispatcher;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import java.util.List;

public class MultiImageGroupItem extends MessageRenderer {
	/**
	 * Created on the first createView and reused afterwards, so every row this renderer binds
	 * shares one dispatcher for its click actions.
	 */
	private ActionDispatcher multiImageHelper ;
    @Override
    public final View createView(Activity activity) {
		if (multiImageHelper == null) {
			multiImageHelper = new ActionDispatcher() ;
		}
		TimeHolder holder = new TimeHolder();
        View view = inflateLayout(activity, LayoutIds.pub_multi_image_group);
		holder.multiPanel = view.findViewById(ViewIds.multi_panle_main);
		holder.timeText = (TextView) view.findViewById(ViewIds.pub_chat_msg_time);
		holder.monthDivideLayout = view.findViewById(ViewIds.pub_message_month_devider_layout);
		holder.monthDivideText = (TextView) view.findViewById(ViewIds.pub_message_month_devider);
		Resources resources = this.activity.getResources() ;
		String packageName = "com.alipay.mobile.pubsvc";
        // Tries four slots, image_item_0 to image_item_3, resolved by name in the pubsvc package.
        // Each one that succeeds adds a MultiImageItem, so imageItems.size() is the number of
        // slots bindView can fill.
        for (int i = 0; i < 4; i++) {
            try {
				String name = "image_item_" + i ;
				int id = resources.getIdentifier(name, "id", packageName) ;
				MultiImageItem multiImageItem = new MultiImageItem() ;
				multiImageItem.ItemMain = view.findViewById(id) ;
				multiImageItem.multiImage = (APImageView)multiImageItem.ItemMain.findViewById(ViewIds.image);
				multiImageItem.titleTextView = (APTextView)multiImageItem.ItemMain.findViewById(ViewIds.title);
				holder.imageItems.add(multiImageItem) ;
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException for one slot is logged and that slot is skipped, so
                // each later slot moves down one index in imageItems.
                LoggerFactory.getTraceLogger().error("StackTrace", e) ;
            }
        }

		view.setTag(holder) ;
		return view ;
    }

    @Override
    public final void initViews(View convertView) {
        recycleHolder(convertView);
    }

	@Override
	public final void bindView(View convertView, ExtendedChatMessage chatMessage) {
        TimeHolder holder = (TimeHolder) convertView.getTag();

		holder.itemView = convertView;
		BaseMsgEntry baseMsgEntry = chatMessage.baseMsgEntry;
		ImageHTableMsgEntry msgEntry = (ImageHTableMsgEntry) baseMsgEntry;
		// A null entry or an entry with no table rows returns before any slot is touched, so a
		// recycled row keeps what it showed before.
		if (msgEntry == null) {
			return;
		}

		int currentIndex = 0 ;
		float picScale = 0;
		boolean showTitle = false ;
		ActionDispatcher listener = multiImageHelper ;
		List imageViews = holder.imageItems ;
		if (msgEntry.tableRows == null || msgEntry.tableRows.isEmpty())
		{
			return ;
		}
		for(int tableRowIndex = 0; tableRowIndex < msgEntry.tableRows.size(); ++tableRowIndex)
		{
			Object rowObject = (TableRow)msgEntry.tableRows.get(tableRowIndex);
			TableRow tableRow = (TableRow)rowObject ;
			// A row with no items stops binding for that row and for every row after it.
			if (tableRow.rowItems == null || tableRow.rowItems.isEmpty())
			{
				return ;
			}
			RowItem rowItem = null ;
			for(int rowItemIndex = 0; rowItemIndex < tableRow.rowItems.size(); ++rowItemIndex) 
			{
				// currentIndex counts items across all rows, so slots fill in reading order; for
				// example, two rows of two items fill slots 0 and 1, then 2 and 3.
				MultiImageItem iMultiImageItem = (MultiImageItem)imageViews.get(currentIndex);
				rowItem = tableRow.rowItems.get(rowItemIndex);
				String imageUrl = rowItem.image;
				loadImageResource(imageUrl, iMultiImageItem.multiImage, DrawableIds.pub_message_img_big_default);
				// A null or empty title hides the title view; any other title is shown.
				if (TextUtils.isEmpty(rowItem.title)) {
					iMultiImageItem.titleTextView.setVisibility(View.GONE);
				} else {
					iMultiImageItem.titleTextView.setVisibility(View.VISIBLE);
					iMultiImageItem.titleTextView.setText(rowItem.title);
				}
				iMultiImageItem.ItemMain.setOnClickListener(new ActionClickListener(listener, holder, chatMessage, rowItem));
				// Only the first item supplies the image URL, image view and title held in
				// shareInfo.
				if (currentIndex == 0) {
					holder.shareInfo.articleImageUrl = MessageRenderer.applyPixelWidth(rowItem.image) ;
					holder.shareInfo.showImageView = iMultiImageItem.multiImage ;
					holder.shareInfo.articleTitle = rowItem.title ;
					// showTitle becomes true only when the first item is a "link" with a non-empty
					// parameter. It then stays true for every later item passed to
					// bindClickListeners in this bind.
					if (TextUtils.equals(rowItem.actionType, "link") && !TextUtils.isEmpty(rowItem.actionParam))
					{
						showTitle = true;
						picScale = Float.MIN_VALUE;
					}              
				}

                View view = iMultiImageItem.ItemMain ;
                String actionType = rowItem.actionType ;
                String actionParam = rowItem.actionParam ;   
                // Runs after the ActionClickListener was set on the same view just above.
                bindClickListeners(view, actionType, actionParam, rowItem.actionParam, chatMessage, currentIndex, showTitle, holder, null);

                currentIndex++;
			}
		}
		
	}

}
