/*
 * Builds and tracks a panel of selectable topic chips. The constructor sizes the panel, sets the
 * bottom bar's topic red dot, and either fills a FlowLayout with one chip per topic or shows the
 * no-data view. selectedTopics collects the chosen topics: pre-selected ones are added at build
 * time without notice, and later ones arrive through selectTopic, which tells selectListener.
 * setVisible shows or hides the panel.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.share.inner.TopicObject;
import com.alipay.mobile.socialcommonsdk.api.view.EditBottomView;
import com.alipay.mobile.socialcommonsdk.api.widget.FlowLayout;
import com.alipay.mobile.socialtimelinesdk.R;

import java.util.ArrayList;

public class PCTopicUtil {
    /**
     * Created lazily on the first add, so it is null while nothing is selected; it holds no
     * duplicates as judged by equals.
     */
    public ArrayList selectedTopics;
    /**
     * Chip i in topicLayout shows element i of this list, an order that other code relies on to
     * find a topic's chip by index.
     */
    public ArrayList topicList;
    public PCTopicUtil.OnTopicSelectListener selectListener;
    public FlowLayout topicLayout;
    public boolean hasData;
    public boolean showRedDot;
    // A topic panel waiting for the keyboard to go; the community click is logged on the first click only.
    public boolean pendingShow;
    public boolean firstClick = true;

    private View rootView;
    private EditBottomView editBottomView;
    private APTextView titleView;
    private View dataLayout;
    private View noDataView;
    private Context context;

    /**
     * rootView's layout params must be RelativeLayout.LayoutParams. Chips are built only for a
     * non-empty list; otherwise the no-data view shows.
     */
    public PCTopicUtil(View rootView, EditBottomView editBottomView, String title, boolean showRedDot, ArrayList topicList, int height) {
        this.hasData = false;
        this.rootView = rootView;
        this.context = rootView.getContext();
        this.editBottomView = editBottomView;
        // The bottom bar's topic button is made visible even when the list is empty.
        this.editBottomView.getTopicView().setVisibility(View.VISIBLE);
        this.topicList = topicList;
        this.dataLayout = this.rootView.findViewById(R.id.topic_data_layout);
        this.titleView = (APTextView) this.rootView.findViewById(R.id.topic_title);
        this.topicLayout = (FlowLayout) this.rootView.findViewById(R.id.topicLayout);
        this.noDataView = this.rootView.findViewById(R.id.topic_no_data);
        this.showRedDot = showRedDot;
        if (this.showRedDot) {
            this.editBottomView.showTopicRedDot(true);
        } else {
            this.editBottomView.showTopicRedDot(false);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);
        // A null or empty list hides the data layout and shows the no-data view; in that case the
        // title is left untouched and no chips are built.
        if (this.topicList != null && !this.topicList.isEmpty()) {
            if (TextUtils.isEmpty(title)) {
                this.titleView.setVisibility(View.GONE);
            } else {
                this.titleView.setVisibility(View.VISIBLE);
                this.titleView.setText(title);
            }

            this.dataLayout.setVisibility(View.VISIBLE);
            this.noDataView.setVisibility(View.GONE);
            this.addTopicViews();
        } else {
            this.dataLayout.setVisibility(View.GONE);
            this.noDataView.setVisibility(View.VISIBLE);
        }

        SocialLogger.info("tm_topicutil", " init topic show red " + showRedDot + " hasData " + (this.dataLayout.getVisibility() == View.VISIBLE ? "true" : " false"));
    }

    final void addSelectedTopic(TopicObject topic, boolean notify) {
        if (this.selectedTopics == null) {
            this.selectedTopics = new ArrayList();
        }

        // A topic already in the list by equals is ignored before any notification, so selecting
        // it again does not notify twice.
        if (this.selectedTopics.contains(topic)) {
            SocialLogger.info("tm_topicutil", " contain this topic:" + topic.topicName);
            return;
        }

        SocialLogger.info("tm_topicutil", " add2SelectTopicList topic:" + topic.topicName);
        this.selectedTopics.add(topic);
        // With notify false, as for pre-selected chips, or with no listener set, the topic is
        // added but isSelected is not touched here.
        if (notify && this.selectListener != null) {
            topic.isSelected = true;
            this.selectListener.onTopicSelected(topic);
        }

    }

    // Selects a topic and notifies the listener.
    static void selectTopic(PCTopicUtil util, TopicObject topic) {
        util.addSelectedTopic(topic, true);
    }

    private void addTopicViews() {
        // One params object, wrap-content in both directions, is shared by all chips; margins on
        // the right and bottom only space the chips apart.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
        int margin = this.context.getResources().getDimensionPixelSize(R.dimen.topic_text_margin);
        params.leftMargin = 0;
        params.rightMargin = margin;
        params.topMargin = 0;
        params.bottomMargin = margin;

        for (int i = 0; i < this.topicList.size(); ++i) {
            TopicObject topic = (TopicObject) this.topicList.get(i);
            APTextView view = new APTextView(this.context);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setSingleLine();
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setSupportEmoji(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            view.setBackgroundResource(R.drawable.topic_text_bg_selector);
            view.setTextColor(this.context.getResources().getColorStateList(R.drawable.topic_text_color_selector));
            view.setTag(topic);
            // Each chip carries its TopicObject as its tag and gets its own click listener holding
            // this util.
            view.setOnClickListener(new TopicClickListener(this));
            // A topic flagged as selected in the input is recorded without notifying the listener,
            // and its chip starts selected.
            if (topic.isSelected) {
                this.addSelectedTopic(topic, false);
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }

            view.setText(topic.topicName);
            view.setContentDescription(topic.topicName);
            this.topicLayout.addView(view, params);
        }

    }

    public final boolean isVisible() {
        boolean visible;
        if (this.rootView.getVisibility() == View.VISIBLE) {
            visible = true;
        } else {
            visible = false;
        }

        return visible;
    }

    public final void setVisible(boolean visible) {
        View view = this.rootView;
        int visibility;
        if (visible) {
            // The values 0 and 8 are View.VISIBLE and View.GONE.
            visibility = 0;
        } else {
            visibility = 8;
        }

        view.setVisibility(visibility);
        // Showing the panel clears the topic red dot; hiding it leaves the dot as it is.
        if (visible) {
            this.editBottomView.showTopicRedDot(false);
        }

    }

    public interface OnTopicSelectListener {
       void onTopicSelected(TopicObject topic);
    }
}
