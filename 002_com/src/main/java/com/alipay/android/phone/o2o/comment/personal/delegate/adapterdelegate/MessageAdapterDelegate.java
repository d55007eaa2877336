/*
 * Renders one message row in a RecyclerView whose items are mixed Objects, claiming the positions
 * that hold a MyMessage. onCreateViewHolder inflates the row and caches its views, and
 * onBindViewHolder fills them for each position. In the bind, msgType picks the description text,
 * the avatar key with its fallback drawable, and the display name, and may append a tappable
 * "@shop" span built by appendShopSpan. Types 3 and 6 also show a voucher box whose tap target
 * depends on the type, and tapping the row opens the comment detail by commentId or commentedId.
 * Holders are reused across positions, so each bind sets the visibility of the text, time, divider
 * and voucher views in both branches.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.personal.activity.MyMessageActivity;
import com.alipay.android.phone.o2o.comment.personal.util.DateUtils;
import com.alipay.android.phone.o2o.comment.ui.R.id;
import com.alipay.android.phone.o2o.comment.ui.R.layout;
import com.alipay.android.phone.o2o.comment.ui.R.string;
import com.alipay.android.phone.o2o.o2ocommon.R.drawable;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonShape;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessage;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import android.app.Activity;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息 adapter
 */
public class MessageAdapterDelegate extends AdapterDelegate<List<Object>> {

    /**
     * Set from a MyMessageActivity and used to read string resources and as the context for click
     * logging.
     */
    Activity activity;
    /**
     * Taken from the activity once and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    public MessageAdapterDelegate(MyMessageActivity activity, int viewType) {
        super(viewType);
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    private void appendShopSpan(SpannableStringBuilder stringBuilder,String source, String shopName,String shopId){
        if(!TextUtils.isEmpty(shopName)){
            stringBuilder.append("@");
            stringBuilder.append(shopName);
            int start = source.length();
            int end = source.length() + shopName.length() + 1;
            // Keeps setSpan from getting an end past the text, which would throw; when the check
            // fails, "@name" is still shown but is not clickable.
            if(end <= stringBuilder.length()) {
                final String url = String.format("alipays://platformapi/startapp?appId=20000238&target=merchant&shopId=%s&appClearTop=false", shopId);
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the link.
                stringBuilder.setSpan(new ShopClickableSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
    @Override
    public boolean isForViewType(List items, int position) {
        // instanceof is false for null, so null entries are never routed here.
        return items.get(position) instanceof MyMessage;
    }

    @Override
    public void onBindViewHolder(List items, int position, RecyclerView.ViewHolder holder) {
        // The cast relies on the adapter pairing this delegate's view type with holders from its
        // own onCreateViewHolder.
        final MessageViewHolder viewHolder = (MessageViewHolder) holder;

        final MyMessage message = (MyMessage) items.get(position);
        if (message != null) {

            // These defaults stay for any msgType other than 0 and 2 to 7: empty name, empty
            // description, an empty avatar key and default_user_icon.
            String userFace = "";
            String userName = "";
            int defaultIcon = drawable.default_user_icon;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // Praise: fixed text plus a shop link, with the commenter's avatar and name.
            if (message.msgType == 0) {
                // 点赞
                String source = activity.getString(string.message_praise);
                stringBuilder.append(source);
                appendShopSpan(stringBuilder,source,message.shopName,message.shopId);
                userFace = message.commentUserLogo;
                defaultIcon = drawable.default_user_icon;
                if(TextUtils.isEmpty(message.commentUserName)){
                    userName = "";
                }else{
                    userName = message.commentUserName;
                }
            } else if (2 == message.msgType) {
                stringBuilder.append(activity.getString(string.message_replay));
                userFace = message.shopLogo;
                defaultIcon = drawable.loading_img_fail;
                if(TextUtils.isEmpty(message.commentUserName)){
                    userName = "";
                }else{
                    userName = message.commentUserName;
                }
            } else if (3 == message.msgType) {
                stringBuilder.append(message.desc);
                userFace = message.shopLogo;
                defaultIcon = drawable.loading_img_fail;
                if(TextUtils.isEmpty(message.shopName)){
                    userName = "";
                }else{
                    userName = message.shopName;
                }
            } else if (4 == message.msgType) {
                stringBuilder.append(message.desc);
                appendShopSpan(stringBuilder,message.desc,message.shopName,message.shopId);
                userFace = "TzDxX83ySEqhSDdPHw2XzAAAACMAAQED";
                defaultIcon = drawable.default_user_icon;
                userName = activity.getString(string.msgType_4);
            } else if (5 == message.msgType) {
                stringBuilder.append(message.desc);
                appendShopSpan(stringBuilder, message.desc, message.shopName, message.shopId);
                userFace = "TzDxX83ySEqhSDdPHw2XzAAAACMAAQED";
                defaultIcon = drawable.default_user_icon;
                userName = activity.getString(string.msgType_4);
            } else if (6 == message.msgType) {
                stringBuilder.append(message.desc);
                appendShopSpan(stringBuilder, message.desc, message.shopName, message.shopId);
                userFace = "TzDxX83ySEqhSDdPHw2XzAAAACMAAQED";
                defaultIcon = drawable.default_user_icon;
                userName = activity.getString(string.msgType_4);
            } else if (7 == message.msgType) {
                stringBuilder.append(message.desc);
                // The full-width colon is added before the call, so the link covers "@Cafe：" (end
                // = desc length + 5 + 1); passing null when the name is empty adds no link at all.
                appendShopSpan(stringBuilder, message.desc, TextUtils.isEmpty(message.shopName) ? null : message.shopName+"：", message.shopId);
                userFace = message.commentUserLogo;
                defaultIcon = drawable.default_user_icon;
                if(TextUtils.isEmpty(message.commentUserName)){
                    userName = "";
                }else{
                    userName = message.commentUserName;
                }
            }
            viewHolder.replay_name.setText(userName);
            viewHolder.message_desc.setText(stringBuilder);
            // The comment text line collapses when there is nothing to show, so a recycled row
            // does not keep an older comment.
            if (!TextUtils.isEmpty(message.commentContent)) {
                viewHolder.message_context.setText(message.commentContent);
                viewHolder.message_context.setVisibility(View.VISIBLE);
            } else {
                viewHolder.message_context.setVisibility(View.GONE);
            }
            // Loads a 35dp-square avatar, showing the type's fallback drawable until the image
            // loads or when it cannot.
            ImageBrowserHelper.getInstance().bindImage(viewHolder.user_face, userFace, defaultIcon, CommonUtils.dp2Px(35.0f), CommonUtils.dp2Px(35.0f), "O2O_common", null);
            // A negative time hides the line. Otherwise a preset pubVoucherTime string wins over
            // the formatted timestamp.
            if (message.time >= 0) {
                viewHolder.message_time.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(message.pubVoucherTime)){
                    viewHolder.message_time.setText(DateUtils.getCommentDateStr(DateUtils.longToDate(message.time)));
                }else{
                    viewHolder.message_time.setText(message.pubVoucherTime);
                }

            } else {
                viewHolder.message_time.setVisibility(View.GONE);
            }
            // The divider is hidden only under the last item in the list.
            if (position == items.size() - 1) {
                viewHolder.viewLine.setVisibility(View.GONE);
            } else {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }
            // Only types 3 and 6 get the voucher box.
            if (3 == message.msgType || 6 == message.msgType) {
                //券
                final String url = String.format("/www/index.html?itemId=%s&shopId=%s", message.itemId, message.shopId);
                // The inner path is URL-encoded so its ? and & stay inside the url parameter
                // instead of splitting the outer query.
                final String voucherScheme = "alipays://platformapi/startapp?appId=60000147&appClearTop=false&startMultApp=YES&url=" + URLEncoder.encode(url);
                viewHolder.voucher_wrap.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // isFastClick drops rapid repeat taps, so one tap opens one page.
                        if (!CommonUtils.isFastClick()) {
                            // Type 3 opens the encoded voucher page. Type 6 opens a different app
                            // with itemId in its p parameter, so the prebuilt voucherScheme is
                            // unused for it.
                            if (3 == message.msgType) {
                                AlipayUtils.executeUrl(voucherScheme);
                            } else if (6 == message.msgType) {
                                final String url = String.format("alipays://platformapi/startapp?appId=20000021&b=c&p=%s|core_coupon&appClearTop=false", message.itemId);
                                AlipayUtils.executeUrl(url);
                            }
                            // The tap is logged with the commentId, whichever target was opened.
                            Map arg0 = new HashMap();
                            arg0.put("commid", message.commentId);
                            SpmMonitorWrap.behaviorClick(viewHolder.voucher_wrap.getContext(), "a13.b48.c11528.d21172", arg0);
                        }
                    }
                });
                viewHolder.voucher_title.setText(message.itemName);
                viewHolder.voucher_wrap.setVisibility(View.VISIBLE);
                // The button reads "use" for type 6 and "receive" for type 3.
                if (6 == message.msgType) {
                    viewHolder.voucher_btn.setText(activity.getString(string.message_btn_use));
                } else if (3 == message.msgType) {
                    viewHolder.voucher_btn.setText(activity.getString(string.message_btn_receive));
                }
                // An exposure is logged on every bind, so scrolling a row back into view logs it
                // again.
                Map arg0 = new HashMap();
                arg0.put("commid", message.commentId);
                SpmMonitorWrap.behaviorExpose(viewHolder.voucher_wrap.getContext(), "a13.b48.c11528", arg0);
            } else {
                // Other types hide the box. A listener set during an earlier bind stays on it but
                // cannot be tapped while it is gone.
                viewHolder.voucher_wrap.setVisibility(View.GONE);
            }

            O2OLog.getInstance().debug("MessageAdapterDelegate", message.commentId);
            SpmMonitorWrap.setViewSpmTag("a13.b48.c122.d195", viewHolder.itemView);
            // The click is logged before the id check, so it is logged even when neither id is set
            // and nothing opens.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-128", "msgdetail");//点击某条评论
                    SpmMonitorWrap.behaviorClick(activity, "a13.b48.c122.d195");
                    String scheme = "alipays://platformapi/startapp?appId=20000238&target=myComment&commentId=%s";
                    if (!TextUtils.isEmpty(message.commentId)) {
                        // For example, commentId "123" gives "...commentId=123&source=message";
                        // commentedId is used only when commentId is empty.
                        scheme = String.format(scheme, message.commentId)+"&source="+"message";
                    } else if(!TextUtils.isEmpty(message.commentedId)) {
                        scheme = String.format(scheme, message.commentedId)+"&source="+"message";
                    } else {
                        return;
                    }
                    AlipayUtils.executeUrl(scheme);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself, but the parent still
        // supplies the layout params.
        return new MessageViewHolder(inflater.inflate(layout.list_item_my_message, parent, false));
    }

    /**
     * Looks up each child view once per inflated row, so binds only set values.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {

        public APCircleImageView user_face;
        public APTextView replay_name;
        public APTextView message_desc;
        public APTextView message_time;
        public APTextView message_context;
        public APTextView voucher_title;
        public APTextView voucher_btn;
        public View voucher_wrap;
        public View viewLine;

        public MessageViewHolder(View itemView) {
            super(itemView);
            user_face = (APCircleImageView) itemView.findViewById(id.user_face);
            replay_name = (APTextView) itemView.findViewById(id.replay_name);
            message_desc = (APTextView) itemView.findViewById(id.message_desc);
            // Without LinkMovementMethod, the ClickableSpan from appendShopSpan would draw but
            // never receive taps.
            message_desc.setMovementMethod(LinkMovementMethod.getInstance());
            message_time = (APTextView) itemView.findViewById(id.message_time);
            message_context = (APTextView) itemView.findViewById(id.message_context);
            voucher_title = (APTextView) itemView.findViewById(id.voucher_title);
            voucher_wrap = itemView.findViewById(id.voucher_wrap);

            // The voucher box gets a light fill, a stroke of width 1 and 2dp corners.
            Drawable bg = CommonShape.build().setColor(0xfffff7f7).setStroke(1, 0xffffd2d3).setRadius(CommonUtils.dp2Px(2.0f)).show();
            voucher_wrap.setBackgroundDrawable(bg);

            // The voucher button gets a solid fill with a 24dp corner radius.
            bg = CommonShape.build().setColor(0xffff5900).setRadius(CommonUtils.dp2Px(24.0f)).show();
            voucher_btn = (APTextView) itemView.findViewById(id.voucher_btn);
            voucher_btn.setBackgroundDrawable(bg);
            viewLine = itemView.findViewById(id.line_view_message);
        }
    }

    /**
     * A link span that opens a fixed URL on tap, skipping fast repeat taps.
     */
    class ShopClickableSpan extends ClickableSpan {

        private String url;

        public ShopClickableSpan(String url) {
            this.url = url;
        }
        @Override
        public void onClick(View view) {
            if (!CommonUtils.isFastClick()) {
                AlipayUtils.executeUrl(url);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look (underline, link color) so the shop name reads as
            // plain black text.
            ds.setUnderlineText(false);
            ds.setColor(0xff000000);
        }
    }
}
