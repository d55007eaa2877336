/*
 * Shared base for chat message renderers: subclasses inflate and bind views while this class
 * supplies image loading, click and long-click wiring, click logging, rich-text setup and the
 * pop-up action menu. The constructor captures screen density and the image service, and activity
 * must be set before methods that read resources or show dialogs. showPopMenu turns MenuEntry
 * lists built by ChatCardBase into an ordered dialog whose item positions line up with the entry
 * list handed to ListItemClickListener. Text containing [video] gets an inline icon span in both
 * setRichText and buildRichText.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.BehaviorLogEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.pubsvc.ui.util.HtmlUtils2;
import com.alipay.publiccore.client.message.ImageMsgEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MessageRenderer {

    /**
     * 图片服务
     */
    public MultimediaImageService imageService;

    protected float density;

    public MessageActionCallback actionHandler;

    /**
     * Handler bound to the main looper, for posting work to the UI thread.
     */
    protected Handler mainHandler;

    public Activity activity;

    public abstract View createView(Activity aty);

    public MessageRenderer() {
        mainHandler = new Handler(Looper.getMainLooper());
        // "window" is the window service name; density comes from the default display's metrics at
        // construction time.
        Display display = ((WindowManager) AlipayApplication.getInstance().getApplicationContext()
            .getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
        imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    public static View inflateLayout(Activity paramActivity, int paramInt) {
        // No root is passed, so the layout's root layout params are not resolved against a parent.
        return LayoutInflater.from(paramActivity).inflate(paramInt, null, false);
    }

    public static String applyPixelWidth(String url) {
        String newUrl = "";
        if (!StringUtils.isEmpty(url)) {
            // Fills the width placeholder with 180; for example a/[pixelWidth]/b becomes a/180/b.
            // Null or empty input returns an empty string.
            newUrl = url.replace("[pixelWidth]", "180");
        }
        return newUrl;
    }


    public final float getDensity() {
        return density;
    }

    public final View inflateView(int layoutId, ViewGroup parent) {
        // Passing the parent lets the layout params be resolved, while attachToRoot false leaves
        // adding the view to the caller.
        return LayoutInflater.from(activity).inflate(layoutId, parent, false);
    }

    public abstract void initViews(View view);

    public abstract void bindView(View view, ExtendedChatMessage message);

    /**
     * 设置通用行为
     */
    public final void bindClickListeners(View view, String sourceId, String url, String extraData,
        ExtendedChatMessage message, int index, boolean enabled, ChatCardBase source, String text) {

        // Both listeners are built from this renderer, the card and the message; only the
        // long-click listener gets the enabled flag.
        view.setOnClickListener(new ChatItemClickListener(this, source, message, url, sourceId, index, text, view,
            extraData));
        view.setOnLongClickListener(new ChatItemLongClickListener(this, message, source, enabled, url, extraData));
    }

    /**
     * 加载图片
     */
    public final void loadImageResource(String resId, ImageView ivLogo, int defaultResId) {

        // The default image is set first so a recycled view does not keep showing an earlier
        // picture while the new one loads.
        ivLogo.setImageResource(defaultResId);
        Drawable drawable = null;
        // Falls back to the application context when no activity is set.
        if (activity != null) {
            drawable = activity.getResources().getDrawable(defaultResId);
        } else {
            drawable = AlipayApplication.getInstance().getApplicationContext().getResources().getDrawable(defaultResId);
        }
        imageService.loadImage(resId, ivLogo, drawable, "public_platform");
    }

    /**
     * 加载指定尺寸的图片
     */
    public final void loadImageWithSize(final String path, final ImageView view, int defaultResId, int pixelWidth,
        int pixelHeight) {
        view.setImageResource(defaultResId);
        // Tagging the view with the requested path lets the displayer below reject results that
        // arrive after the view was rebound to another path.
        view.setTag(ViewIds.tag_img_uri, path);
        APImageLoadRequest request = new APImageLoadRequest();
        request.path = path;
        request.width = pixelWidth;
        request.height = pixelHeight;
        request.displayer = new APDisplayer() {

            @Override
            public void display(View aView, Drawable drawable, String url) {
                // 只在视图仍对应该路径时设置图片
                Object tag = view.getTag(ViewIds.tag_img_uri);
                if (tag != null && TextUtils.equals(path, tag.toString())) {
                    view.setImageDrawable(drawable);
                }
            }
        };
        imageService.loadImage(request, "public_platform");
    }

    public void reportClick(String extParams, ExtendedChatMessage message, String msgText, String seeType, int/**索引**/
        index) {
        try {
            if (!TextUtils.equals(message.mType, MessageType.ImageText.toString())) {
                // Plain messages, and image-text messages with at most one article, use the simple
                // see-message log.
                LogAgentUtil2.logSeeMsg(extParams, message.baseMsgEntry.msgId, msgText, message.mType, seeType);
            } else {
                ImageMsgEntry entry = (ImageMsgEntry) message.baseMsgEntry;
                if (entry != null && entry.articles != null && entry.articles.size() > 1) {
                    String msgId = entry.msgId;
                    String msgType = message.mType;
                    // Positions are logged 1-based: index 0 gives position 1 and
                    // positionAndSeeType "1^" followed by seeType.
                    int position = index + 1;
                    BehaviorLogEvent event = new BehaviorLogEvent("UC-SERVICE-30", "clicked", "public", null,
                        "publicContactView", "seeMsg", null);
                    event.logType = "s";
                    event.logSubType = "c";
                    event.positionAndSeeType = position + "^" + seeType;
                    event.extParams = extParams;
                    event.msgId = msgId;
                    event.msgText = msgText;
                    event.msgType = msgType;
                    event.position = String.valueOf(position);
                    event.multiFlag = "Y";
                    LogAgentUtil2.writeLog5(event);
                } else {
                    LogAgentUtil2.logSeeMsg(extParams, message.baseMsgEntry.msgId, msgText, message.mType, seeType);
                }
            }

        } catch (Exception exception) {
            // Any failure, such as a missing message entry, is logged and the click is not
            // reported.
            LoggerFactory.getTraceLogger().error("StackTrace", exception);
        }
    }


    public static void recycleHolder(android.view.View view) {
        // Only views whose tag is a ChatCardBase are cleared; other tags and null views are
        // ignored.
        if (view != null && view.getTag() instanceof ChatCardBase) {
            ((ChatCardBase) view.getTag()).clear();
        }
    }

    protected final void showPopMenu(List actions, ExtendedChatMessage source, View anchor, ChatCardBase targetMsgId,
        String msgContent) {


        // A null or empty action list shows no dialog.
        if (actions == null || actions.isEmpty()) {
            return;
        }
        List entries = new ArrayList();
        Iterator iterator = actions.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            MenuEntry entry = (MenuEntry) iterator.next();
            // Ordering rule: entries with -65535 go to the front, each new one ahead of earlier
            // ones; entries with -65533 go second when the front entry has -65535, else to the
            // front; all others keep their order at the end. Example: colors -65535, -65533, 7 end
            // as -65535, -65533, 7; colors 7, -65533 end as -65533, 7.
            switch (entry.color) {
                case -65535:
                    entries.add(0, entry);
                    break;
                case -65533:
                    // -(char) -1 is -65535, the same value as the first case.
                    if (entries.size() > 0 && ((MenuEntry) entries.get(0)).color == -(char) -1) {
                        entries.add(1, entry);
                    } else {
                        entries.add(0, entry);
                    }
                    break;
                default:
                    entries.add(entry);
                    break;
            }
        } while (true);


        // Menu items are built in the same order as entries, so a dialog position indexes the
        // matching entry in ListItemClickListener.
        ArrayList menuItems = new ArrayList(entries.size());
        Iterator iterator1 = entries.iterator();
        do {
            if (!iterator1.hasNext()) {
                break;
            }
            MenuEntry menuEntry = (MenuEntry) iterator1.next();
            menuItems.add(new PopMenuItem(menuEntry.text));
        } while (true);


        MessageRenderer listener = this;


        ChatCardBase holder = targetMsgId;


        ListItemClickListener itemListener = new ListItemClickListener(listener, entries, holder, source, msgContent,
            anchor);
        AUListDialog dialog = new AUListDialog(menuItems, activity);
        dialog.setOnItemClickListener(itemListener);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 视频特殊处理
     */
    private ImageSpan createVideoIconSpan() {
        BitmapDrawable icon = (BitmapDrawable) activity.getResources().getDrawable(DrawableIds.video_icon);
        int iconWidth = activity.getResources().getDimensionPixelSize(DimenResources.video_icon_width);
        int iconHeight = activity.getResources().getDimensionPixelSize(DimenResources.video_icon_height);
        int left = activity.getResources().getDimensionPixelSize(DimenResources.video_icon_left_margin);
        // The icon is shifted right by the left margin and sized from the dimen resources.
        icon.setBounds(left, 0, left + iconWidth, 0 + iconHeight);
        // 1 is ImageSpan.ALIGN_BASELINE.
        return new ImageSpan(icon, 1);
    }

    public final void setRichText(ExtendedChatMessage message, RichMsgHost source, TextView label,
        String richText) {
        if (label == null) {
            return;
        }

        Spanned spanned = null;
        if (TextUtils.isEmpty(richText)) {
            label.setText("");
        } else {
            try {

                // Emoji codes are converted to UTF text before HTML parsing, and density is passed
                // to the HTML converter.
                spanned = HtmlUtils2.fromHtml(density, EmojiUtil.ubb2utf(richText));
                // Icons are added only for pinned messages; positions are searched in the rendered
                // plain text so they match the spanned text, not the raw HTML.
                if ((message != null && message.pinned) && richText.contains("[video]")) {
                    SpannableStringBuilder spanStyle = new SpannableStringBuilder(spanned);
                    String plainText = spanStyle.toString();
                    int start = plainText.indexOf("[video]");
                    while (start != -1) {
                        ImageSpan icon = createVideoIconSpan();
                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is
                        // not covered by the icon.
                        spanStyle.setSpan(icon, start, start + "[video]".length(), 33);
                        start = plainText.indexOf("[video]", start + "[video]".length());
                    }
                    label.setText(spanStyle);
                } else {
                    label.setText(spanned);
                }

            } catch (Exception exception) {
                LoggerFactory.getTraceLogger().error("RichText", "RichTextException , cause by string:" + richText);
                LoggerFactory.getTraceLogger().error("StackTrace", exception);
                // On any parsing failure the raw, unconverted string is shown.
                label.setText(richText);
            }

            // The touch listener is set only when there is text; an empty string leaves the
            // label's existing touch listener in place.
            label.setOnTouchListener(new LinkTouchListener(message, source));
        }
    }

    public final SpannableStringBuilder buildRichText(String contentText/*文本*/) {
        SpannableStringBuilder richContent = null;

        // Null gives an empty builder; otherwise each [video] in the raw text is covered by an
        // icon span, e.g. "a[video]b" gets a span over positions 1 to 8.
        if (contentText == null) {
            richContent = new SpannableStringBuilder("");
        } else {
            richContent = new SpannableStringBuilder(contentText);
            if (contentText.contains("[video]")) {
                int index = contentText.indexOf("[video]");
                while (index != -1) {
                    richContent.setSpan(createVideoIconSpan(), index, index + "[video]".length(), 33);
                    index = contentText.indexOf("[video]", index + "[video]".length());
                }
            }
        }
        return richContent;
    }

}
