/*
 * Builds the row of comment filter tabs for a Mist template. resolve pulls the "FromPurchase"
 * flag, a TabStates object and the "commentGradeList" array out of the template data, parses the
 * array into CommentTab objects and hands them to a TabViewHolder. The holder rebuilds the tab
 * row, colours the current tab and wires each tab's click. A click recolours the tabs, posts a
 * RouteOnSwitch carrying the chosen tab and its index through RouteManager, and logs the click.
 * The context and fromPurchase fields are written by resolve and read later by the holder and its
 * click listeners, so resolve sets them before calling bindData.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.adapter.CommentMainAdapter.TabStates;
import com.alipay.android.phone.o2o.comment.dynamic.model.RouteOnSwitch;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobilecsa.common.service.rpc.model.CommentTab;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

import java.util.List;

public class TabResolver implements IResolver {

  /**
   * Set on each resolve from the template root view; the holder uses it to create the tab and
   * divider views and to log clicks.
   */
  Context context;
  /**
   * When true, tabs get no spm tag on their view, though their clicks are still logged in the
   * click handler.
   */
  boolean fromPurchase;

  @Override
  public ResolverHolder prepare(View view, Object o) {
    return new TabViewHolder(view);
  }

  @Override
  public boolean resolve(TemplateContext templateContext, ResolverHolder resolverHolder) {
    // Nothing is bound unless the data is a JSONObject holding a TabStates instance and a non-null
    // commentGradeList; otherwise the holder's views are left as they were.
    Object object = templateContext.data;
    TabViewHolder holder = (TabViewHolder) resolverHolder;
    if (object instanceof JSONObject) {
      context = templateContext.rootView.getContext();
      fromPurchase = ((JSONObject) object).getBoolean("FromPurchase");
      Object object1 = ((JSONObject) object).get("TabStates");
      if (object1 instanceof TabStates) {
        TabStates tabStates = (TabStates) object1;
        JSONArray jsonArray = ((JSONObject) object).getJSONArray("commentGradeList");
        if (jsonArray != null) {
          // Re-parses the array through its JSON text to get typed CommentTab objects; an empty or
          // unparsable result sets show to false, which hides the tab row in bindData.
          List<CommentTab> tabs = JSONObject.parseArray(jsonArray.toString(), CommentTab.class);
          boolean show = true;
          if (tabs == null || tabs.isEmpty()) {
            show = false;
          }
          holder.bindData(show, tabs, tabStates.currentTab);
        }
      }
    }
    // Returns false on every path, whether or not anything was bound.
    return false;
  }

  /**
   * Holds the tab container found by the tag "comment_switch_tab" in the template view, plus the
   * tab most recently chosen.
   */
  public class TabViewHolder extends ResolverHolder {
    LinearLayout commentSwitchTabWrap;
    /**
     * Set to the first list entry when that entry is valid, and replaced by the clicked tab in
     * each click handler.
     */
    CommentTab mCurrentCommentTab;

    public TabViewHolder(View view) {
      commentSwitchTabWrap = (LinearLayout) view.findViewWithTag("comment_switch_tab");
    }

    /**
     * tabIndex is compared with the raw list position, not with the count of tabs actually shown,
     * so it must index commentGradeList directly.
     */
    public void bindData(boolean showTab, List<CommentTab> tabs, int tabIndex) {
      if (showTab && tabs != null && !tabs.isEmpty()) {
        commentSwitchTabWrap.setVisibility(View.VISIBLE);
        final int tabSize = tabs.size();
        boolean firstItemAdded = false;
        int h = CommonUtils.dp2Px(10);
        int v = CommonUtils.dp2Px(12);
        // Clearing first makes a repeated bind replace the row instead of appending a second set
        // of tabs.
        commentSwitchTabWrap.removeAllViews();
        for (int i = 0; i < tabSize; i++) {
          final CommentTab tab = tabs.get(i);
          // Entries with no name or no type are skipped but keep their index, e.g. for [A, null,
          // B] the children are A (tag 0), a divider, then B (tag 2).
          if (tab == null || TextUtils.isEmpty(tab.name) || TextUtils.isEmpty(tab.type)) {
            continue;
          }
          if (i == 0) {
            mCurrentCommentTab = tab;
          }
          // 加分割线
          if (firstItemAdded) {
            // A divider goes only between shown tabs, never before the first, because
            // firstItemAdded stays false until one tab has been added; its 2 by 48 size is in
            // pixels while its top margin is converted from dp.
            LinearLayout ll = commentSwitchTabWrap;
            View view = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(2, 48);
            layoutParams.setMargins(0, CommonUtils.dp2Px(15), 0, 0);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.parseColor("#dddddd"));
            ll.addView(view);
          }
          firstItemAdded = true;
          // 加TextView
          final TextView mComment = new TextView(context);
          mComment.setLayoutParams(
              new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT));
          mComment.setPadding(h, v, h, v);
          mComment.setText(tab.name);
          // The tag holds the list index, which the click handler compares against to find the
          // TextView to highlight.
          mComment.setTag(i);
          mComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
          // The selected tab is drawn black and every other tab light grey; the click handler
          // applies the same rule when the selection changes.
          if (tabIndex == i) {
            mComment.setTextColor(Color.parseColor("#000000"));
          } else {
            mComment.setTextColor(Color.parseColor("#cccccc"));
          }
          if (!fromPurchase) {
            if ("P".equals(tab.type)) {
              SpmMonitorWrap.setViewSpmTag("a13.b50.c129.d204", mComment);
            } else if ("F".equals(tab.type)) {
              SpmMonitorWrap.setViewSpmTag("a13.b50.c130.d206", mComment);
            } else {
              SpmMonitorWrap.setViewSpmTag("a13.b50.c128.d202", mComment);
            }
          }
          // The anonymous listener stores its own index and tab, filled by setData in the same
          // expression, so each handler refers to its own entry rather than to the loop variables.
          mComment.setOnClickListener((new View.OnClickListener() {

            private int index;
            private CommentTab tab;

            @Override
            public void onClick(View view) {
              RouteOnSwitch routeOnSwitch = new RouteOnSwitch();
              mCurrentCommentTab = tab;
              routeOnSwitch.setCommentTab(tab);
              routeOnSwitch.setTab(index);
              if (commentSwitchTabWrap != null
                  && commentSwitchTabWrap.getVisibility() != View.GONE) {
                // Walks every child; divider Views are skipped because only TextViews are
                // recoloured, and the one whose tag equals this index turns black.
                int switchNum = commentSwitchTabWrap.getChildCount();
                for (int i1 = 0; i1 < switchNum; i1++) {
                  final View btnView = commentSwitchTabWrap.getChildAt(i1);
                  if (btnView instanceof TextView) {
                    if (Integer.valueOf(index).equals(btnView.getTag())) {
                      ((TextView) btnView).setTextColor(Color.parseColor("#000000"));
                    } else {
                      ((TextView) btnView).setTextColor(Color.parseColor("#cccccc"));
                    }
                  }
                }
              }
              // The switch event carries both the CommentTab and its list index to RouteManager
              // subscribers.
              RouteManager.getInstance().post(routeOnSwitch);

              // Types "P" and "F" get their own log label and spm code; every other type falls to
              // the third label and code.
              if ("P".equals(tab.type)) {
                MonitorLogWrap
                    .behavorClick("UC-KB-151222-154", "commtab", "pic");
                SpmMonitorWrap.behaviorClick(context, "a13.b50.c129.d204");
              } else if ("F".equals(tab.type)) {
                MonitorLogWrap
                    .behavorClick("UC-KB-151222-154", "commtab", "frd");
                SpmMonitorWrap.behaviorClick(context, "a13.b50.c130.d206");
              } else {
                MonitorLogWrap
                    .behavorClick("UC-KB-151222-154", "commtab", "all");
                SpmMonitorWrap.behaviorClick(context, "a13.b50.c128.d202");
              }
            }

            public View.OnClickListener setData(int position, CommentTab commentTab) {
              index = position;
              tab = commentTab;
              return this;
            }

          }).setData(i, tab));

          commentSwitchTabWrap.addView(mComment);
        }
      } else {
        // A null or empty tab list hides the whole row instead of leaving old tabs on screen.
        commentSwitchTabWrap.setVisibility(View.GONE);
      }
    }
  }
}
