/*
 * Builds a path string that places a view within its screen. getAncestors walks up from the view's
 * parent to just below the content container. getXPath then writes one segment per ancestor from
 * the outermost down, and one for the view itself, each as class name, child index and a key from
 * getControlKey. It appends the position of the innermost enclosing list item and puts the
 * context's class name in front. A view with no such ancestors gets null.
 */
package com.alipay.mobile.monitor.track.xpath;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.track.interceptor.AutoClickInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * 寻找节点XPath的工具类
 *
 */
public class XPathFinder {

    /**
     * Resource name of the container at which getAncestors stops; because the field is public and
     * not final, changing it moves that stopping point for every later call.
     */
    public static String contentResourceName = "android:id/content";

    /**
     * 拼接从 content 之下的父控件到当前 View 的路径，格式为：
     * //Context类名/类名[索引]:控件标识/.../类名[索引]:控件标识|列表位置
     * @param view  当前
     */
    public static String getXPath(View view) {
        String result = null;

        if (view != null) {
            // The list holds the nearest parent first, so the loop below runs backwards to write
            // the path from the top down.
            List ancestors = getAncestors(view);
            // The list is empty when the view has no parent or its direct parent is the content
            // container, so such views get no path.
            if (ancestors == null || ancestors.isEmpty()) {
                result = null;
            } else {
                StringBuilder builder = new StringBuilder();
                // Stays -1 unless an ancestor or the view sits in an AdapterView or RecyclerView;
                // deeper matches overwrite earlier ones, so the innermost list item wins.
                int itemPos = -1;
                for (int i = ancestors.size() - 1; i >= 0; i--) {
                    ViewParent node = (ViewParent) ancestors.get(i);
                    ViewParent parent = node.getParent();

                    // 当前View在父View中的索引
                    int pos = 0;
                    // Index among the parent's children, or 0 when the parent is not a ViewGroup.
                    if (parent != null && parent instanceof ViewGroup) {
                        pos = ((ViewGroup)parent).indexOfChild((View) node);
                    }
                    // Parents that are not Views keep the placeholder - instead of a control key.
                    String simpleName = "-";
                    if (node != null && node instanceof View) {
                        simpleName = getControlKey((View) node);
                    }

                    if (parent != null && parent instanceof AdapterView) {
                        // Adding the first visible position counts from the start of the adapter:
                        // child 2 with first visible 10 gives item 12.
                        itemPos = pos + ((AdapterView) parent).getFirstVisiblePosition();
                        // 如果上一级的父控件是ListView，即说明当前节点是ListView的Item
                        // 为了标识唯一的Item,需要获取和保持当前Item在ListView的位置, 后续更新该位置
                        builder.append("/")
                                .append(node.getClass().getSimpleName())
                                .append("[" + pos + "]")
                                .append(":" + simpleName);
                    } else {
                        if (parent != null && parent instanceof RecyclerView) {
                            try {
                                if (node instanceof View) {
                                    // RecyclerView.NO_POSITION, which is -1, comes back when the
                                    // child has no adapter position.
                                    itemPos = ((RecyclerView)parent).getChildAdapterPosition((View) node);
                                } else {
                                    LoggerFactory.getTraceLogger().info("XPathFinder", "node is not view");
                                }
                            } catch (Throwable e) {
                                // A failure is logged and leaves itemPos as it was.
                                LoggerFactory.getTraceLogger().error("XPathFinder", e);
                            }
                        }
                        // Same segment as in the AdapterView branch; the branches differ only in
                        // how itemPos is set.
                        builder.append("/")
                                .append(node.getClass().getSimpleName())
                                .append("[" + pos + "]")
                                .append(":" + simpleName);
                    }
                }

                String simpleName = "-";
                if (view != null && view instanceof View) {
                    simpleName = getControlKey((View) view);
                }
                // The view itself gets the same treatment as each ancestor and forms the last
                // segment.
                Object parent = ((View) view).getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    int pos = ((ViewGroup) parent).indexOfChild((View) view);
                    if (parent instanceof AdapterView) {
                        itemPos = pos + ((AdapterView) parent).getFirstVisiblePosition();
                        // 如果上一级的父控件是ListView，即说明当前节点是ListView的Item
                        // 为了标识唯一的Item,需要获取和保持当前Item在ListView的位置, 后续更新该位置
                        builder.append("/")
                                .append(view.getClass().getSimpleName())
                                .append("[" + pos + "]")
                                .append(":" + simpleName);
                    } else {
                        if (parent instanceof RecyclerView) {
                            try {
                                // for RecyclerView
                                if (view instanceof View) {
                                    itemPos = ((RecyclerView)parent).getChildAdapterPosition((View) view);
                                } else {
                                    LoggerFactory.getTraceLogger().info("XPathFinder", "node is not view");
                                }
                            } catch (Throwable e) {
                                LoggerFactory.getTraceLogger().error("XPathFinder", e);
                            }
                        }
                        builder.append("/")
                                .append(view.getClass().getSimpleName())
                                .append("[" + pos + "]")
                                .append(":" + simpleName);
                    }
                } else {
                    // Without a ViewGroup parent, the last segment has only the class name, with
                    // no index or key.
                    builder.append("/").append(((View) view).getClass().getSimpleName());
                }
                // Example: content > LinearLayout[0] > ListView[1] > item FrameLayout[2], first
                // visible 10 > TextView[0] gives
                // //Ctx/LinearLayout[0]:k1/ListView[1]:k2/FrameLayout[2]:k3/TextView[0]:k4|12,
                // with Ctx the context's class name and k1 to k4 the control keys.
                builder.append("|").append(itemPos);
                Context context = ((View) view).getContext();
                // Inserted at the front after all segments are built; it is the full class name,
                // unlike the simple names in the segments.
                builder.insert(0, "//" + context.getClass().getName());
                result = builder.toString();
            }
        }

        return result;
    }

    /**
     * 获取当前View的id至在Activity中的父控件
     */
    private static List getAncestors(View view) {
        // Null comes back only for a null view; otherwise the result is a list, possibly empty.
        List ancestors = null;
        if (view != null) {
            ancestors = new ArrayList();
            ViewParent parent = view.getParent();

            // The outer loop runs once; the inner loop does the walk, and both exits return the
            // list.
            while(true) {
                while(parent != null) {
                    if (parent instanceof View) {
                        int id = ((View) parent).getId();
                        // Only views with an id other than View.NO_ID, which is -1, are checked
                        // against the content container.
                        if (id != -1) {
                            String resName = null;
                            try {
                                // An id with no resource entry throws; the error is logged,
                                // resName stays null and the walk goes on past that view.
                                resName = ((View) parent).getResources().getResourceName(id);
                            } catch (Throwable e) {
                                LoggerFactory.getTraceLogger().error("XPathFinder", e);
                            }
                            // The content container itself is not added, so the path starts just
                            // below it.
                            if (contentResourceName.equals(resName)) {
                                return ancestors;
                            }
                        }
                    }

                    // If no content container is met, parents that are not Views are added too.
                    ancestors.add(parent);
                    parent = parent.getParent();
                }
                return ancestors;
            }
        }
        return ancestors;
    }

    /**
     * 获取单个控件的唯一表示
     */
    private static String getControlKey(View view) {
        String controlKey = AutoClickInterceptor.getControlId(view, "-");
        // Replacing / with ^ keeps a key from being read as a path separator, so a/b becomes a^b.
        controlKey = controlKey.replace("/", "^");
        return controlKey;
    }

}
