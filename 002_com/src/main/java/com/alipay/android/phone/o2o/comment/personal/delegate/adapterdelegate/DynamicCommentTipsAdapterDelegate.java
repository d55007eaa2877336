/*
 * Shows a tips row for a MessageModel: a text built from the count, an image loaded from the
 * model's URL, and click logging. Both constructors resolve a host Activity and its LayoutInflater
 * up front. onCreateViewHolder inflates the tips layout and looks up the text and image views.
 * onBindViewHolder either fills these views or clears them. The image is loaded through
 * ImageBrowserHelper with a default icon, and its callback sets the drawable on the UI thread
 * through the host activity.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate.adapterdelegate;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.personal.activity.DynamicMyCommentActivity;
import com.alipay.android.phone.o2o.comment.personal.fragment.DynamicMyCommentFragment;
import com.alipay.android.phone.o2o.comment.personal.model.MessageModel;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public class DynamicCommentTipsAdapterDelegate extends AdapterDelegate<List> {

    /**
     * Taken from the host activity at construction and reused for every holder.
     */
    private LayoutInflater inflater;
    /**
     * Requested image size passed to the image loader, 96 by 96.
     */
    private int imageHeight = 96;
    private int imageWidth = 96;
    /**
     * Set by both constructors. It is used for resources, for inflation, for posting the icon
     * to the UI thread and for click logging.
     */
    Activity hostActivity;

    public DynamicCommentTipsAdapterDelegate(DynamicMyCommentActivity activity, int areaId) {
        super(areaId);
        hostActivity = activity;
        inflater = activity.getLayoutInflater();
    }
    public DynamicCommentTipsAdapterDelegate(DynamicMyCommentFragment fragment, int areaId) {
        super(areaId);
        hostActivity = fragment.getActivity();
        // fragment.getActivity() must be non-null here or this call throws, so the fragment has to
        // be attached when this delegate is built.
        inflater = hostActivity.getLayoutInflater();
    }



    @Override
    public boolean isForViewType(List items, int position) {
        return items.get(position) instanceof MessageModel;
    }

    @Override
    public void onBindViewHolder(final List items, int position, @NonNull RecyclerView.ViewHolder holder) {
        final CommentTipsViewHolder holder1 = (CommentTipsViewHolder) holder;
        final MessageModel tips = (MessageModel) items.get(position);

        // A null tip, or a count of zero or less, clears the text, click handler and image of the
        // holder.
        if (tips != null && tips.count > 0) {
            // The count is the format argument of the tips string; e.g. a count of 3 fills its
            // placeholder with 3.
            holder1.textView.setText(String.format(hostActivity.getResources().getString(R.string.kb_personal_comment_tips), tips.count));
            SpmMonitorWrap.setViewSpmTag("a13.b49.c125.d198", holder1.itemView);
            // Clicks only log behaviour; the listener is replaced on every bind of a holder.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MonitorLogWrap.behavorClick("UC-KB-151222-125", "kbmsg");
                    SpmMonitorWrap.behaviorClick(hostActivity, "a13.b49.c125.d198");
                }
            });
            // A null or empty imgUrl is passed as an empty string, and the same default_user_icon
            // is given for both drawable arguments.
            ImageBrowserHelper.getInstance().bindImage(holder1.imageView, TextUtils.isEmpty(tips.imgUrl) ? "" : tips.imgUrl,
                com.alipay.android.phone.o2o.o2ocommon.R.drawable.default_user_icon, com.alipay.android.phone.o2o.o2ocommon.R.drawable.default_user_icon, imageWidth, imageHeight, new ImageBrowserHelper.OnDispayDrawableListener() {
                    @Override
                    public void displayDrawable(final Drawable drawable) {
                        // setImageDrawable is posted through runOnUiThread, so the view is touched
                        // on the UI thread whichever thread delivers the drawable.
                        hostActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder1.imageView.setImageDrawable(drawable);
                            }
                        });
                    }
                }, "O2O_common");
        } else {
            // Holders are recycled, so without this reset a reused view would keep the text, click
            // handler and image of an earlier row.
            holder1.textView.setText("");
            holder1.itemView.setOnClickListener(null);
            holder1.imageView.setImageDrawable(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed so
        // the layout params from XML apply.
        return new CommentTipsViewHolder(inflater.inflate(R.layout.list_item_my_comment_tips, parentView, false));
    }

    static class CommentTipsViewHolder extends RecyclerView.ViewHolder {
        public APTextView textView;
        public APImageView imageView;

        public CommentTipsViewHolder(View itemView) {
            super(itemView);
            // The layout must give these ids these view types, or the casts throw.
            textView = (APTextView) itemView.findViewById(R.id.tv_comment_tips);
            imageView = (APImageView) itemView.findViewById(R.id.iv_comment_tips);
        }
    }
}
