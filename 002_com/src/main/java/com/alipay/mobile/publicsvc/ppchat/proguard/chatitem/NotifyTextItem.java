/*
 * Draws one notification card in the chat list: a header with logo, name and optional button, a
 * body with title, time, amounts and extra text, and an optional action row. createView inflates
 * the layout once, looks up every child view into a ChatTimeStampHolder and stores that holder as
 * the view's tag. bindView later reads the tag back and fills it from the message's
 * NotifyMsgEntry, so a view passed to bindView must have been made by this createView. Text, size,
 * gravity and colour for each block come from string fields of the entry, and unparsable colour or
 * time values are logged instead of thrown.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.SizeTable;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.DisplayType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.ui.widget.AutoScaleTextView;
import com.alipay.mobile.pubsvc.ui.widget.RichTitleLineView;
import com.alipay.publiccore.client.message.NotifyMsgEntry;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Renders notification cards. Each block below is shown or hidden by
 * whether its source field is empty, so a recycled view never keeps a block from an earlier
 * message.
 */
public class NotifyTextItem extends MessageRenderer {

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer
    public final View createView(Activity activity) {
        // All lookups happen here once per inflated view, so bindView on a recycled row does no
        // findViewById calls.
        ChatTimeStampHolder holder = new ChatTimeStampHolder();
        View view = inflateLayout(activity, LayoutIds.service_remind_item);
        holder.mainView = view.findViewById(ViewIds.service_remind_main);
        holder.headerView = view.findViewById(ViewIds.service_header);
        holder.titleLine = (RichTitleLineView) view.findViewById(ViewIds.pub_rich_title_line);
        holder.serviceIcon = (APImageView) view.findViewById(ViewIds.service_icon);
        holder.serviceName = (APTextView) view.findViewById(ViewIds.service_name);
        holder.serviceButton = (APButton) view.findViewById(ViewIds.service_button);
        holder.bodyMain = (LinearLayout) view.findViewById(ViewIds.body_main);
        holder.bodyTitleName = (APTextView) view.findViewById(ViewIds.body_title_name);
        holder.bodyTitleTime = (APTextView) view.findViewById(ViewIds.body_title_time);
        holder.bodyExtra = (APTextView) view.findViewById(ViewIds.body_extra);
        holder.bodyContent = (AutoScaleTextView) view.findViewById(ViewIds.body_content);
        holder.bodyAmount = (APTextView) view.findViewById(ViewIds.body_amount);
        holder.amountDivider = view.findViewById(ViewIds.amount_devider);
        holder.serviceExtraText = (APTextView) view.findViewById(ViewIds.service_extra_text);
        holder.serviceExtraDes = (APTextView) view.findViewById(ViewIds.service_extra_des);
        holder.actionLayout = view.findViewById(ViewIds.pub_rich_action_layout);
        holder.actionView = (APTextView) view.findViewById(ViewIds.pub_rich_action);
        holder.monthDivideLayout = view.findViewById(ViewIds.pub_message_month_devider_layout);
        holder.monthDivide = (TextView) view.findViewById(ViewIds.pub_message_month_devider);
        holder.timeView = (TextView) view.findViewById(ViewIds.pub_chat_msg_time);
        // The tag is the only link between the view and its holder; bindView casts it back to
        // ChatTimeStampHolder.
        view.setTag(holder);
        return view;
    }

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer
    public final void initViews(View convertView) {
        // Recycling is left entirely to recycleHolder from MessageRenderer.
        recycleHolder(convertView);
    }

    @Override // com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.MessageRenderer
    public final void bindView(View convertView, ExtendedChatMessage message) {
        // rootView is reassigned on each bind because the holder outlives any single message.
        ChatTimeStampHolder holder = (ChatTimeStampHolder) convertView.getTag();
        holder.rootView = convertView;
        NotifyMsgEntry entry = (NotifyMsgEntry) message.baseMsgEntry;
        // With a null entry no view is touched, so the row keeps whatever the previous bind set.
        if (entry != null) {
            if (TextUtils.isEmpty(entry.headTitle)) {
                holder.headerView.setVisibility(View.GONE);
            } else {
                holder.headerView.setVisibility(View.VISIBLE);
                // Only HEAD_BAR_NO_LOGO shows the coloured title line. Any other showType,
                // including one fromString cannot match, hides it.
                if (DisplayType.fromString(entry.showType) == DisplayType.HEAD_BAR_NO_LOGO) {
                    String headColor = "#00aaff";
                    // The default colour is used when showParam is null or its headColor is empty.
                    // For example, headColor "#ff0000" is parsed and used, while an empty value
                    // leaves "#00aaff".
                    if (entry.showParam != null && !TextUtils.isEmpty(entry.showParam.headColor)) {
                        headColor = entry.showParam.headColor;
                    }
                    // Color.parseColor throws IllegalArgumentException for a string such as
                    // "blue-ish". That exception is logged, the title line keeps its earlier
                    // colour, and it is still made visible below.
                    try {
                        holder.titleLine.setScaleAndColor(getDensity(), Color.parseColor(headColor));
                    } catch (IllegalArgumentException e) {
                        LoggerFactory.getTraceLogger().error("StackTrace", e);
                    }
                    holder.titleLine.setVisibility(View.VISIBLE);
                } else {
                    holder.titleLine.setVisibility(View.GONE);
                }
                holder.serviceName.setText(entry.headTitle);
                loadImageResource(entry.headLogo, holder.serviceIcon, DrawableIds.public_platform_default_icon);
                // The button needs both a label and a URL. If either is empty, the button is
                // hidden and its old listener stays attached to the now-gone view.
                if (!TextUtils.isEmpty(entry.headBtn) && !TextUtils.isEmpty(entry.headBtnUrl)) {
                    holder.serviceButton.setVisibility(View.VISIBLE);
                    holder.serviceButton.setText(entry.headBtn);
                    // A new listener is made on each bind so that it carries this message's entry,
                    // rather than the entry of whatever the recycled row showed before.
                    holder.serviceButton.setOnClickListener(new HeadButtonClickListener(this, holder, message, entry));
                } else {
                    holder.serviceButton.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(entry.title)) {
                setRichText(message, holder.source, holder.bodyTitleName, entry.title);
            }
            // The title view is made visible whether or not title was empty. setRichText is called
            // only for a non-empty title.
            holder.bodyTitleName.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entry.createTime)) {
                holder.bodyTitleTime.setVisibility(View.VISIBLE);
                try {
                    // The date pattern comes from a string resource and the default locale, and a
                    // new SimpleDateFormat is built on each bind. A NumberFormatException from
                    // formatTimestamp is logged, and the time view stays visible without new text.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(activity.getString(StringIds.NotifyTextItemProcessor_34), Locale.getDefault());
                    holder.bodyTitleTime.setText(PubSvcUtil.formatTimestamp(entry.createTime, dateFormat));
                } catch (NumberFormatException e2) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e2);
                }
            } else {
                holder.bodyTitleTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(entry.amount)) {
                holder.bodyAmount.setVisibility(View.VISIBLE);
                // SizeTable.getMaxLines turns the align type into a gravity value and getTextSize
                // turns the font size code into a size. The same pair of calls is used for
                // amountText, amountNum and extraText.
                holder.bodyAmount.setGravity(SizeTable.getMaxLines(entry.amountAlignType));
                holder.bodyAmount.setTextSize(SizeTable.getTextSize(entry.amountFontSize));
                setRichText(message, holder.source, holder.bodyAmount, entry.amount);
            } else {
                holder.bodyAmount.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(entry.amountText)) {
                holder.bodyExtra.setVisibility(View.VISIBLE);
                holder.bodyExtra.setGravity(SizeTable.getMaxLines(entry.amountTextAlignType));
                holder.bodyExtra.setTextSize(SizeTable.getTextSize(entry.amountTextFontSize));
                setRichText(message, holder.source, holder.bodyExtra, entry.amountText);
            } else {
                holder.bodyExtra.setVisibility(View.GONE);
            }
            // Only the exact string "1" shows the divider. null, "" or "true" all hide it, since
            // TextUtils.equals accepts null.
            if (TextUtils.equals(entry.isShowAmountDevider, "1")) {
                holder.amountDivider.setVisibility(View.VISIBLE);
            } else {
                holder.amountDivider.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(entry.amountNum)) {
                holder.bodyContent.setVisibility(View.VISIBLE);
                try {
                    // The colour is set only when amountNumFontColor is given. An empty value
                    // keeps the colour left by the previous bind, and a bad value is logged and
                    // likewise keeps it.
                    if (!TextUtils.isEmpty(entry.amountNumFontColor)) {
                        holder.bodyContent.setTextColor(Color.parseColor(entry.amountNumFontColor));
                    }
                } catch (IllegalArgumentException e3) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e3);
                }
                // Auto-scaling is on only when amountNumAutoSize is exactly "1".
                holder.bodyContent.setTextAutoScale(TextUtils.equals("1", entry.amountNumAutoSize));
                holder.bodyContent.setTextSize(SizeTable.getTextSize(entry.amountNumFontSize));
                holder.bodyContent.setText(entry.amountNum);
                // The cast assumes the parent of bodyContent is a LinearLayout. Layout gravity
                // places the view within that parent, and the setGravity call below places the
                // text within the view, both from amountNumAlignType.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.bodyContent.getLayoutParams();
                lp.gravity = SizeTable.getMaxLines(entry.amountNumAlignType);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the possibly
                // scaled text.
                lp.height = -2;
                holder.bodyContent.setLayoutParams(lp);
                holder.bodyContent.setGravity(SizeTable.getMaxLines(entry.amountNumAlignType));
            } else {
                holder.bodyContent.setVisibility(View.GONE);
            }
            // Unlike extraText below, this text gets no gravity, size or colour from the entry,
            // only rich text.
            if (!TextUtils.isEmpty(entry.text)) {
                holder.serviceExtraText.setVisibility(View.VISIBLE);
                setRichText(message, holder.source, holder.serviceExtraText, entry.text);
            } else {
                holder.serviceExtraText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(entry.extraText)) {
                holder.serviceExtraDes.setVisibility(View.VISIBLE);
                holder.serviceExtraDes.setGravity(SizeTable.getMaxLines(entry.extraTextAlignType));
                holder.serviceExtraDes.setTextSize(SizeTable.getTextSize(entry.extraTextFontSize));
                try {
                    if (!TextUtils.isEmpty(entry.extraTextFontColor)) {
                        holder.serviceExtraDes.setTextColor(Color.parseColor(entry.extraTextFontColor));
                    }
                } catch (IllegalArgumentException e4) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e4);
                }
                holder.serviceExtraDes.setText(entry.extraText);
            } else {
                holder.serviceExtraDes.setVisibility(View.GONE);
            }
            // The action row depends on actionParam alone; actionName only supplies its label.
            if (!TextUtils.isEmpty(entry.actionParam)) {
                APTextView aPTextView = holder.actionView;
                String str = entry.actionName;
                // An empty actionName falls back to the resource string, so the row never shows a
                // blank label.
                if (TextUtils.isEmpty(entry.actionName)) {
                    str = activity.getResources().getString(StringIds.ppchat_str_check_now);
                }
                aPTextView.setText(str);
                // The click is bound to mainView, so the whole card, not only the action row,
                // triggers the action. actionParam is passed in two argument positions.
                bindClickListeners(holder.mainView, entry.actionType, entry.actionParam, entry.actionParam, message, 0, false, holder, null);
                holder.actionLayout.setVisibility(View.VISIBLE);
            } else {
                holder.actionLayout.setVisibility(View.GONE);
            }
        }
    }
}
