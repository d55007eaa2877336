/*
 * Builds and resolves text keys that locate views under one root ViewGroup. A key is an spm part
 * followed by '>'-separated condition segments ordered from ancestor down to the view; select
 * parses them with Selector$Condition, walks the root with a Selector$ConditionProcessor, and
 * caches hits per key as weak references. generateKey runs the other way, describing the view and
 * then prepending one ancestor at a time until select returns exactly that view, so generating a
 * key also fills the cache.
 */
package com.alipay.android.phone.o2o.maya;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.maya.util.ViewUtil;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视图选择器。根据指定的表达式选择视图。
 */

public class Selector {
    /**
     * Splits a key into its spm part and condition segments; generateViewInfo leaves out any value
     * containing it so that no value adds an extra split.
     */
    private static final String CONDITION_SEPARATOR = ">";
    /**
     * Maps each key to WeakReferences of the views its last non-empty select found; these
     * references alone do not keep those views from being collected.
     */
    private final Map mCache = new HashMap();
    private ViewGroup mView;

    public Selector(ViewGroup view) {
        mView = view;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Unique means select, cache included, returns exactly one view and that view is vertex itself
     * by identity; any other count, including none, fails.
     */
    private boolean checkUnique(View vertex, String key) {
        List views = select(key);
        boolean result = views != null && views.size() == 1 && views.get(0) == vertex;
        O2OLog.getInstance().debug("o2omaya", "checkUnique, view: " + vertex + ", key: " + key + ", result: " + result);
        return result;
    }

    /**
     * 根据条件逐层向上查找目标节点。结果为最上层标记为目标的条件所匹配的视图；没有目标条件时为初始节点。
     *
     * @param view        初始节点
     * @param conditions  层级条件
     * @return            全部条件匹配时返回目标视图；否则返回null。
     */
    static View findTargetViewByConditions(View view, List conditions) {
        View result = view;
        if (conditions != null) {
            View current = view;
            // Conditions run from last to first: the last must match the start view and each
            // earlier one the next ancestor up. Example: conditions A, (B), C on a view matching C
            // whose parent matches (B) and grandparent matches A return that parent.
            int i = conditions.size() - 1;
            while (i >= 0) {
                Selector$Condition condition = (Selector$Condition) conditions.get(i);
                if (condition.matches(current)) {
                    if (condition.mTarget) {
                        result = current;
                    }
                    // No climb follows condition 0, so the start view needs at least
                    // conditions-minus-one View ancestors; reaching a non-View parent sooner fails
                    // the whole match.
                    if (i > 0) {
                        ViewParent parent = current.getParent();
                        if (parent instanceof View) {
                            current = (View) parent;
                        } else {
                            result = null;
                            break;
                        }
                    }
                    i--;
                } else {
                    result = null;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Builds one condition segment: the class name, then id, text, a non-empty String tag and the
     * content description (each left out when it contains '>'), in that order and joined with ';'. For example
     * "TextView[id=title;text=OK]", or just the class name when none of these is set. Returns null
     * for a null view.
     */
    private String generateViewInfo(View view) {
        String result = null;
        if (view != null) {
            String className = ViewUtil.getClassName(view.getClass());
            String id = ViewUtil.getIdName(view);
            String info = null;
            CharSequence text = null;
            if (!TextUtils.isEmpty(id)) {
                info = "id=" + id;
            }
            if (view instanceof TextView) {
                text = ((TextView) view).getText();
            }
            if (!TextUtils.isEmpty(text) && !text.toString().contains(CONDITION_SEPARATOR)) {
                if (info == null) {
                    info = "text=" + text;
                } else {
                    info += ";text=" + text;
                }
            }
            Object t = view.getTag();
            if (t instanceof String) {
                if (!TextUtils.isEmpty((String) t) && !((String) t).contains(CONDITION_SEPARATOR)) {
                    if (info == null) {
                        info = "tag=" + t;
                    } else {
                        info += ";tag=" + t;
                    }
                }
            }
            CharSequence contentDescription = view.getContentDescription();

            if (!TextUtils.isEmpty(contentDescription) && !contentDescription.toString().contains(CONDITION_SEPARATOR)) {
                if (info == null) {
                    info = "contentDescription=" + contentDescription;
                } else {
                    info += ";contentDescription=" + contentDescription;
                }
            }
            result = info == null ? className : className + '[' + info + ']';
        }
        return result;
    }

    /**
     * 为指定的视图生成key.
     *
     * @param view 视图。
     * @return 如果可以找到唯一的key，返回key，否则返回null。
     */
    public String generateKey(View view) {
        String result = null;
        long startTime = SystemClock.uptimeMillis();
        O2OLog.getInstance().info("o2omaya", "Selector.generateKey, view: " + (view == null ? "null" : view));

        if (view != null) {
            // This spm becomes the first segment of every candidate key.
            String spm = ViewUtil.getUniversalSpm(view);
            ViewGroup parentView = null;
            boolean parentViewProcessed = false;
            boolean parentViewFailure = false;
            String viewInfo = null;
            // 0: 生成当前视图信息；-1: 追加上一层父视图；1: 检查是否已无父视图
            int stage = 0;
            // Each pass advances one stage and then tests the key built so far, so keys grow by
            // one ancestor and are tried shortest first, e.g. spm>Button[id=ok], then
            // spm>LinearLayout>Button[id=ok]; a stage 1 pass retests the key of the pass before
            // it.
            while (true) {
                if (stage == 0) {
                    viewInfo = generateViewInfo(view);
                    stage = -1;
                } else if (stage == 1) {
                    // Set only when the very first climb found no ViewGroup parent, so the view's
                    // own segment was the only key to try.
                    if (parentViewFailure) {
                        O2OLog.getInstance().error("o2omaya", "Selector.generateKey, view: " + view + " result: null");
                        return null;
                    }
                    parentViewProcessed = true;
                    stage = -stage;
                } else if (stage == -1) {
                    ViewParent parent;
                    // parentView is the highest ancestor prepended so far; while it is null the
                    // climb starts from the view itself.
                    if (parentView == null) {
                        parent = view.getParent();
                    } else {
                        parent = parentView.getParent();
                    }
                    if (parent instanceof ViewGroup) {
                        parentView = (ViewGroup) parent;
                        viewInfo = generateViewInfo(parentView) + CONDITION_SEPARATOR + viewInfo;
                    } else {
                        // Ran out of ViewGroup ancestors after prepending at least one, so even
                        // the longest path was not unique and no key exists.
                        if (parentViewProcessed) {
                            O2OLog.getInstance().error("o2omaya", "Selector.generateKey, view: " + view + " result: null");
                            return null;
                        }
                        parentViewFailure = true;
                        parentView = null;
                    }
                    stage = -stage;
                }
                String key = spm + CONDITION_SEPARATOR + viewInfo;
                if (checkUnique(view, key)) {
                    O2OLog.getInstance().info("o2omaya", "Selector.generateKey, view: " + view + " result: " + key + ", costs: " + (SystemClock.uptimeMillis() - startTime) + "ms");
                    return key;
                }
            }
        }
        O2OLog.getInstance().error("o2omaya", "generateKey, view: null, result: null");
        return result;
    }

    public List select(String key) {
        return select(key, true);
    }

    public List select(String key, boolean useCache) {
        // Returns null for an empty key, a key without usable conditions, or no match; otherwise a
        // new list of the matching views.
        List result = null;
        if (TextUtils.isEmpty(key)) {
            O2OLog.getInstance().warn("o2omaya", "Selector.select, with empty key");
        } else {
            long startTime = SystemClock.uptimeMillis();
            O2OLog.getInstance().debug("o2omaya", "Selector.select, key: " + key);
            result = new ArrayList();
            if(useCache){
                // A cached entry is used only if every reference is still live, and its views are
                // returned without rechecking conditions; one cleared reference drops the whole
                // entry, so two of three alive means a full traversal.
                List<WeakReference> cacheEntries = (List<WeakReference>) mCache.get(key);
                if (cacheEntries != null && !cacheEntries.isEmpty()) {
                    for (WeakReference cacheEntry : cacheEntries) {
                        View view = (View)cacheEntry.get();
                        if (view == null) {
                            mCache.remove(key);
                            result.clear();
                            break;
                        }
                        result.add(view);
                    }
                    if (!result.isEmpty()) {
                        O2OLog.getInstance().debug("o2omaya", "Selector.select, from cache: " + result.size() + " views, costs: " + (SystemClock.uptimeMillis() - startTime) + "ms");
                        for (int i = 0; i < result.size(); ++i) {
                            O2OLog.getInstance().debug("o2omaya", "  " + i + ": " + result.get(i));
                        }
                        return result;
                    }
                }
            }

            // items[0] is the spm part and the rest are conditions ancestor-first:
            // "a.b>LinearLayout>(TextView[text=OK])" gives spm a.b and two conditions, an empty
            // first part turns off spm filtering, and ">" alone gives no items since split drops
            // trailing empty strings.
            String[] items = key.split(CONDITION_SEPARATOR);
            if (items == null || items.length == 0) {
                O2OLog.getInstance().warn("o2omaya", "Selector.select, return null, cause: empty strings");
                return null;
            }
            List conditions = null;
            // A key with a single part yields no conditions and no traversal, so the result is
            // null; one unparsable segment cancels the search the same way.
            if (items.length > 1) {
                conditions = new ArrayList(items.length - 1);
                for (int i = 1; i < items.length; ++i) {
                    Selector$Condition condition = Selector$Condition.build(items[i]);
                    if (condition == Selector$Condition.MATCH_NONE) {
                        conditions = null;
                        break;
                    }
                    conditions.add(condition);
                }
            }
            if (conditions != null) {
                String spm = TextUtils.isEmpty(items[0]) ? null : items[0];
                Selector$ConditionProcessor conditionProcessor = new Selector$ConditionProcessor(spm, conditions, result);
                // The processor appends matches straight into result while the traversal walks
                // mView.
                LayoutTraversal.build(conditionProcessor).traverse(mView);
            }
            // Empty results are not cached, so a key that finds nothing traverses again on every
            // call.
            if (result.isEmpty()) {
                O2OLog.getInstance().debug("o2omaya", "Selector.select, return null");
                result = null;
            } else {
                // Replaces any earlier entry for the key, even when useCache is false.
                List<WeakReference> cacheEntries = new ArrayList<WeakReference>(result.size());
                for (Object t : result) {
                    WeakReference cacheEntry = new WeakReference(t);
                    cacheEntries.add(cacheEntry);
                }
                mCache.put(key, cacheEntries);
                O2OLog.getInstance().debug("o2omaya", "Selector.select, result: " + result.size() + " views, costs: " + (SystemClock.uptimeMillis() - startTime) + "ms");
                for (int i = 0; i < result.size(); ++i) {
                    O2OLog.getInstance().debug("o2omaya", "  " + i + ": " + result.get(i));
                }
            }
        }
        return result;
    }
}
