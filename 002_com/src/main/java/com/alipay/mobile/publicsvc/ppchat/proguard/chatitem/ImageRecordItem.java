/*
 * Renders image messages in the chat list, both received ("r") and sent. createView inflates the
 * row and stores its views in an ImageRecordHolder tag, and initViews resets a recycled row to the
 * placeholder. bindView arranges the avatar, blank, spinner and status views by direction, shows
 * any cached masked bitmap, then starts an async load. The load's ImageDownloadCallback and
 * ImageDisplayer report back to this item: the displayer calls applyNinePatch to clip the picture
 * to the bubble, and the failure path posts through handler.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.pubsvc.app.util.PublicMessageEntry;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.image.ThumbnailProcessor;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ImageRecordItem extends ContextMenuItemBase {
	private final ThumbnailProcessor imageLoader;
	final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	/**
	 * Bound to the main looper so tasks posted from ImageDownloadCallback change views on the UI
	 * thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	public ImageRecordItem() {
		// A single ThumbnailProcessor per item, passed as the plugin of every load request this
		// item makes.
		imageLoader =  new ThumbnailProcessor();
	}

	public static String toHttps(String dataString) {
		if (dataString == null || !dataString.startsWith("http://")) {
			return dataString ;
		}

		dataString = dataString.replace("http://", "https://");
		return dataString ;
	}

	/**
	 * Clips the bitmap to the shape of a nine-patch resource. The nine-patch is stretched to the
	 * bitmap's full size, and the bitmap is drawn over it with SRC_IN, so only pixels where the
	 * shape is opaque remain. If the resource fails to decode or the NinePatch cannot be built,
	 * the input bitmap is returned unchanged. The activity field must already be set.
	 */
	public final Bitmap applyNinePatch(Bitmap bitmap, int resId) {
		Bitmap shapeBg = BitmapFactory.decodeResource(this.activity.getResources(), resId);
		if (shapeBg != null) {
			int pw = bitmap.getWidth();
			int ph = bitmap.getHeight();
			if (pw <= 0 || ph <= 0) {
				pw = bitmap.getWidth();
				ph = bitmap.getHeight();
			}

			NinePatch mNinePatch = null;
			try {
				// Any exception here is logged and leaves mNinePatch null, which skips the masking
				// below.
				byte[] ninePatchChunk = shapeBg.getNinePatchChunk();
				mNinePatch = new NinePatch(shapeBg, ninePatchChunk, null);
			} catch (Exception e1) {
				LoggerFactory.getTraceLogger().error("social_sdk_shapeiamge", e1);
			}

			if (mNinePatch != null) {
				// ARGB_8888 keeps an alpha channel, and the SRC_IN step below needs it to cut away
				// pixels outside the shape.
				Bitmap output = Bitmap.createBitmap(pw, ph,
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(output);

				Paint paint = new Paint();
				final Rect bounds = new Rect(0, 0, pw, ph);

				paint.setAntiAlias(true);
				mNinePatch.draw(canvas, bounds);

				// SRC_IN draws the picture only where the drawn nine-patch already has alpha, so
				// the bubble's transparent corners stay transparent. The same rect is used for
				// source and destination because the output has the picture's size.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(bitmap, bounds, bounds,
						paint);
				bitmap = output;
			}
		}
		return bitmap;
	}

	@Override
	public final View createView(Activity activity) {
		ImageRecordHolder holder = new ImageRecordHolder();
		View view = inflateLayout(activity, LayoutIds.pub_chat_image_record_item);

		holder.leftAvatar = (APImageView) view.findViewById(ViewIds.pub_chat_msg_header_left);
		holder.rightAvatar = (APImageView) view.findViewById(ViewIds.pub_chat_msg_header_right);
		holder.image = (ImageView) view.findViewById(ViewIds.chat_img);
		holder.progressBar = (ProgressBar) view.findViewById(ViewIds.chat_image_loading);
		holder.background = view.findViewById(ViewIds.pub_chat_background);
		holder.contentLayout = (LinearLayout) view.findViewById(ViewIds.pub_message_item_layout);
		holder.statusImage = (ImageView) view.findViewById(ViewIds.chat_status_img) ;
		holder.blankLeft = view.findViewById(ViewIds.chat_item_blank_left);
		holder.blankRight = view.findViewById(ViewIds.chat_item_blank_right);
		holder.timeText = (APTextView) view.findViewById(ViewIds.pub_chat_msg_time);
		view.setTag(holder);
		return view;
	}

	@Override
	public final void initViews(View convertView) {
		recycleHolder(convertView);
		ImageRecordHolder h = (ImageRecordHolder)convertView.getTag();
		// Resets to the generic placeholder so a recycled row does not show the previous message's
		// picture while the new one loads.
		h.image.setImageResource(DrawableIds.pub_message_img_default);
	}

	@Override
	public final void bindView(View convertView, ExtendedChatMessage chatMessage) {
		String[] contextMenu = null ;
		int defaultImage ;
		PublicMessageEntry entry = (PublicMessageEntry) chatMessage.baseMsgEntry;
		ImageRecordHolder holder = (ImageRecordHolder) convertView.getTag();
		holder.itemView = convertView;
		// "r" marks a received message: left avatar, left-aligned content, a spinner until the
		// picture arrives, and a menu with delete and feedback. Any other direction is handled as
		// sent by the user.
		if ("r".equalsIgnoreCase(chatMessage.msgDirection)) {
			holder.rightAvatar.setVisibility(View.GONE);
			holder.leftAvatar.setVisibility(View.VISIBLE);
			holder.contentLayout.setGravity(Gravity.LEFT);
			String userId = chatMessage.toId;
			loadImageResource( holder.getSourceId(), holder.leftAvatar, DrawableIds.public_platform_default_icon) ;

			holder.blankRight.setVisibility(View.VISIBLE);
			holder.blankLeft.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.statusImage.setVisibility(View.GONE);
			contextMenu = new String[] { this.activity.getResources().getString(StringIds.delete_message),
					this.activity.getResources().getString(StringIds.feedback_message) };

			defaultImage  = DrawableIds.chat_msg_photo_default_left ;
		} else {
			holder.leftAvatar.setVisibility(View.GONE);
			holder.rightAvatar.setVisibility(View.VISIBLE);

			holder.blankLeft.setVisibility(View.VISIBLE);
			holder.blankRight.setVisibility(View.GONE);
			holder.contentLayout.setGravity(Gravity.RIGHT);
			loadImageResource(PubSvcUtil.getUserAvatar(), holder.rightAvatar, DrawableIds.public_platform_default_icon);
			
			// For sent messages the status sets the spinner and status icon: "sending" shows the
			// spinner only, "fail" shows both and makes the icon resend, and any other status
			// hides both.
			if ("sending".equalsIgnoreCase(chatMessage.msgStatus)) {
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.statusImage.setVisibility(View.GONE) ;
			} else if ("fail".equalsIgnoreCase(chatMessage.msgStatus)) {
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.statusImage.setVisibility(View.VISIBLE) ;
				bindResendClick(holder.statusImage, chatMessage);
	        } else {
				holder.progressBar.setVisibility(View.GONE);
				holder.statusImage.setVisibility(View.GONE) ;
	        }

			contextMenu = new String[] { this.activity.getResources().getString(StringIds.delete_message) };
			defaultImage  = DrawableIds.chat_msg_photo_default_right ;
		}

		// A bitmap cached by an earlier display of this message is shown at once so the row is not
		// blank while the new load runs.
		Object defaultDrawable = chatMessage.getExtra("KeyDefaultBmp");
        if( defaultDrawable instanceof Bitmap) {
			Bitmap bmp = (Bitmap) defaultDrawable;
            holder.image.setImageBitmap(bmp);
        }

		// Unread entries load from the name field, upgraded to https. Read entries load from
		// content instead, the same value ImageDisplayer later passes to LocalImageClickListener.
		String dataString = toHttps(entry.name);
		if(entry.read){
			dataString  = entry.content;
		}
		
		APImageLoadRequest imageLoadRequest = new APImageLoadRequest();
		imageLoadRequest.path = dataString;
		imageLoadRequest.callback = new ImageDownloadCallback(this, entry, holder, chatMessage);
		// The requested size comes from entry.type as width and entry.status as height.
		imageLoadRequest.width = entry.type;
		imageLoadRequest.height = entry.status;
		imageLoadRequest.plugin = imageLoader; 
		// defaultImage is the bubble resource chosen by direction, which ImageDisplayer uses as
		// the nine-patch mask. dataString is the request path, so the displayer's path check
		// passes only for this load.
		imageLoadRequest.displayer = new ImageDisplayer(this, dataString, defaultImage, holder, chatMessage);
		imageService.loadImage(imageLoadRequest, "public_platform");

		holder.background.setTag(holder);
		this.bindLongClickMenu(holder.background, chatMessage, contextMenu);
	}
}
