/*
 * Adapter that shows CcMsgInfo messages as rows. Each row has the actor's avatar and name, then
 * either a like icon or the comment text, styled differently when deleted, then a relative time,
 * and on the right a text card or an image or video thumbnail. Each row caches its views in a
 * CardViewHolder and stores the message's jump URL as the tag of its main view, which onClick
 * passes to JumpUtils. notifyDataSetChanged updates lastRefreshTime, so times are formatted
 * against the latest refresh. The constructor looks up the image service, which may be null, and
 * asks it for a thumbnail size near 200dp.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.util.DateTimeUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.R;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.publiccore.client.message.CcMsgInfo;

import java.util.List;

public final class CcMsgListAdapter extends BaseAdapter
    implements android.view.View.OnClickListener
{
    private LayoutInflater inflater;
    private Context context;
    /**
     * Stored as given; a null list makes getCount return 0.
     */
    private List messages;
    private MultimediaImageService imageService;
    private Drawable defaultAvatar;
    private Drawable placeholderDrawable;
    /**
     * Target decode size for image cards; it stays null when the image service is missing, and
     * image cards then request 0 x 0.
     */
    private Size imageSize;
    /**
     * Reference time passed to DateTimeUtil with each createTime; set in the constructor and on
     * every notifyDataSetChanged call.
     */
    private long lastRefreshTime;

    @Override
    public final int getCount()
    {
        int count;
        if ( messages != null )
        	count = messages.size();
        else
        	count = 0;
        return count;
    }

    @Override
    public final Object getItem( int position )
    {
        Object ccMsgInfo;
        // Positions out of range, and any position while messages is null, return null instead of
        // throwing.
        if ( position >= 0 && position < getCount() )
        	ccMsgInfo = messages.get(position);
        else
        	ccMsgInfo = null;
        return ccMsgInfo;
    }

    public final long getItemId( int position )
    {
        return (long)position;
    }

    @Override
    public final View getView( int position, View convertView, ViewGroup parent )
    {
        CardViewHolder vH;
        if ( convertView == null )
        {
            convertView = inflater.inflate(R.layout.item_cc_msg, parent, false);
            vH = new CardViewHolder(this, (byte) 0);
            vH.bottomView = convertView.findViewById(R.id.history_message_item_main);
            vH.leftImage = (APImageView) convertView.findViewById(R.id.message_left_account_iv);
            vH.middleImage = (APImageView) convertView.findViewById(R.id.message_left_like_iv);
            vH.leftTitle = (APTextView) convertView.findViewById(R.id.message_user_name);
            vH.leftDesc = (APTextView) convertView.findViewById(R.id.message_remind_content);
            vH.middleTitle = (APTextView) convertView.findViewById(R.id.message_left_time);
            vH.rightImage = (APImageView) convertView.findViewById(R.id.message_right_iv);
            vH.rightTitle = (APTextView) convertView.findViewById(R.id.message_right_tv);
            vH.rightView = convertView.findViewById(R.id.message_right_image_fl);
            vH.bottomImage = (APImageView) convertView.findViewById(R.id.message_right_video_icon);
            convertView.setTag(vH);
        }
        else
        {
            vH = (CardViewHolder)convertView.getTag();
        }

        CcMsgInfo msg = (CcMsgInfo)getItem(position);
        // The jump URL travels on the view's tag, so this adapter can act as the one click
        // listener for every row and still know which row was tapped.
        vH.bottomView.setTag(msg.jumpUrl);
        vH.bottomView.setOnClickListener(this);

        // Resets the deleted-comment styling first, because a recycled row may still carry the
        // padding, grey text and delete background of an earlier deleted message.
        vH.leftDesc.setPadding(0, 0, 0, 0);
        vH.leftDesc.setTextColor(Color.BLACK);
        vH.leftDesc.setBackgroundDrawable(null);

        if ( imageService != null )
        {
            imageService.loadImage(msg.actorLogo, vH.leftImage, defaultAvatar, "public_platform");
        }

        vH.leftTitle.setText(msg.actorName);
        vH.leftTitle.getPaint().setFakeBoldText(true);
        // PRAISE rows show the like icon and hide the description; every other bizType hides the
        // icon and shows the description.
        if(msg.bizType.equals("PRAISE"))
        {
            vH.middleImage.setVisibility(View.VISIBLE);
            vH.leftDesc.setText("");
            vH.leftDesc.setVisibility(View.GONE);
            LogCatUtil.info("PP_CcMsgListAdapter", "\u70B9\u8D5E\u8BBE\u7F6E\u5B8C\u6210");
        } else
        {
            vH.middleImage.setVisibility(View.GONE);
            vH.leftDesc.setVisibility(View.VISIBLE);
            LogCatUtil.info("PP_CcMsgListAdapter", "bizType:" + msg.bizType);
            // A deleted comment keeps its content text but gets the cc_msg_sys_padding padding on
            // all sides, grey (127, 127, 127) text and the delete selector background.
            if(msg.isDeleted)
            {
                vH.leftDesc.setPadding(padding, padding, padding, padding);
                vH.leftDesc.setTextColor(Color.rgb(127, 127, 127));
                vH.leftDesc.setBackgroundResource(R.drawable.cc_msg_delete_selector);
                vH.leftDesc.setText(msg.content);
                LogCatUtil.info("PP_CcMsgListAdapter", "\u663E\u793A\u5220\u9664\u8BC4\u8BBA");
            } else
            {
                if(!TextUtils.isEmpty(msg.content))
                    vH.leftDesc.setText(msg.content);
                else
                    vH.leftDesc.setText("");
                LogCatUtil.info("PP_CcMsgListAdapter", "\u5185\u5BB9\u5C55\u793A\u8BBE\u7F6E\u5B8C\u6210");
            }
        }
        vH.middleTitle.setText(DateTimeUtil.getFeedDetailTimeStr(context, msg.createTime, lastRefreshTime));
        // All right-side views are hidden first, and only those that match cardType are shown
        // again, so a recycled row never keeps a previous card.
        vH.rightView.setVisibility(View.GONE);
        vH.rightTitle.setVisibility(View.GONE);
        vH.bottomImage.setVisibility(View.GONE);
        String imgUrl;
        int imageWidth;
        int imageHeight;
        if ( "text".equalsIgnoreCase(msg.cardType) )
        {
            vH.rightTitle.setVisibility(View.VISIBLE);
            if ( TextUtils.isEmpty(msg.cardText) )
            {
                vH.rightTitle.setText("");
            }
            else
            {
                vH.rightTitle.setText(msg.cardText);
            }

        }
        else if ( "video".equalsIgnoreCase(msg.cardType) || "image".equalsIgnoreCase(msg.cardType) )
        {
            vH.rightView.setVisibility(View.VISIBLE);
            if ( "video".equals( msg.cardType ) )
            {
                vH.bottomImage.setVisibility(View.VISIBLE);
                imgUrl = msg.cardUrl;
                // For video cards the regex splits cardUrl on a literal '|'; only when that gives
                // exactly two parts is the second used, e.g. "a|b" loads "b", while "a" or "a|b|c"
                // loads the whole string.
                String toSplit = "\\|";
                if ( !TextUtils.isEmpty( imgUrl ) )
                {
                    String arr[] = imgUrl.split( toSplit );
                    if ( arr.length == 2 )
                    {
                        imgUrl = arr[1];
                    }
                }
                // Video thumbnails are always requested at a fixed 640 x 640.
                imageWidth = 640;
                imageHeight = 640;
            }
            else
            {
                imgUrl = msg.cardUrl;
                // Image cards use the size worked out in the constructor, or 0 x 0 when there was
                // none.
                imageWidth = 0;
                imageHeight = 0;
                if ( imageSize != null )
                {
                    imageWidth = imageSize.getWidth();
                    imageHeight = imageSize.getHeight();
                }
            }

            Size  vsize = null;
            // When both card dimensions are present they are parsed as decimal ints and passed as
            // the source size; a value that is not numeric throws NumberFormatException out of
            // getView.
            if ( msg.cardImageHeight != null && msg.cardImageWidth != null )
            {
                int w = Integer.parseInt( msg.cardImageWidth );
                int h = Integer.parseInt( msg.cardImageHeight );
                vsize = new Size(w, h);
            }

            if ( imageService != null )
            {
                imageService.loadImage(imgUrl, vH.rightImage, placeholderDrawable, null, imageWidth, imageHeight, null, vsize, "public_platform");
            }
        }
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged()
    {
        // Set before the base call, so rows rebound by this refresh format their times against the
        // new moment.
        lastRefreshTime = System.currentTimeMillis();
        super.notifyDataSetChanged();
    }

    /**
     * Padding in pixels for deleted-comment text, read once from cc_msg_sys_padding.
     */
    private int padding;
    public CcMsgListAdapter( Context context1, List ccMsgInfos )
    {
        context = context1;
        imageService = (MultimediaImageService)MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
        messages = ccMsgInfos;
        inflater = LayoutInflater.from( context1 );
        // Opaque light grey placeholder shown while card images load.
        placeholderDrawable = new ColorDrawable( 0xFFEEEEEE );
        lastRefreshTime = System.currentTimeMillis();
        defaultAvatar = context.getResources().getDrawable( R.drawable.public_platform_default_icon );
        padding = (int)context.getResources().getDimension( R.dimen.cc_msg_sys_padding );
        // A 200dp square in pixels for this screen's density, e.g. about 400px at density 2.0,
        // which the service then maps to its nearest image size.
        int i = DensityUtil.dip2px( context1, 200F );
        if ( imageService != null )
        {
            imageSize = imageService.getDjangoNearestImageSize( new Size( i, i ) );
        }
    }

    public final void onClick(View view)
    {
        Object tag = view.getTag();
        // Only non-empty String tags are dispatched; a null jumpUrl leaves a null tag, and the
        // click does nothing.
        if ( tag instanceof String )
        {
            String action = (String)tag;
            if ( !TextUtils.isEmpty( action ) )
            {
                JumpUtils.handleActionUrl(action);
            }
        }
    }



}
