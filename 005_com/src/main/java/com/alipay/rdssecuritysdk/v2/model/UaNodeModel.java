/*
 * Records user interface events for a page as a JSON node holding a start time "t", an event count
 * "num" and the action list under "action". onPage opens a page by adding a page action and
 * setting lastAction. The click, focus, key and touch handlers then either merge into the previous
 * action when it is of the same kind, or add a new action with the next sequence number. Every
 * handler increments actionCount, but events arriving before onPage or after onPageEnd are counted
 * without being recorded. onPageEnd copies the count into "num" and closes the page.
 */
package com.alipay.rdssecuritysdk.v2.model;

import android.content.Context;

import com.alipay.rdssecuritysdk.util.CommonUtils;
import com.alipay.rdssecuritysdk.v2.face.RDSClient;
import com.alipay.rdssecuritysdk.v2.model.action.ActionControlClickNodeModel;
import com.alipay.rdssecuritysdk.v2.model.action.ActionEditTextInputNodeModel;
import com.alipay.rdssecuritysdk.v2.model.action.ActionFocusChangeNodeModel;
import com.alipay.rdssecuritysdk.v2.model.action.ActionNodeModel;
import com.alipay.rdssecuritysdk.v2.model.action.ActionPageNodeModel;
import com.alipay.rdssecuritysdk.v2.model.action.ActionScreenTouchNodeModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class UaNodeModel extends BaseNodeModel {

    /**
     * Output keys in order; "action" holds the ActionNodeModel, which serialises as a nested
     * array.
     */
    public static final String[] mapKeys = new String[]{"t", "num", "action"};

    private Map<String, Object> params;

    private long startTime;

    private ActionNodeModel actionNode;

    /**
     * Counts every event, recorded or not; it reaches "num" only through the constructor and
     * onPageEnd.
     */
    private AtomicInteger actionCount;

    /**
     * Sequence numbers for newly created actions; merged events do not advance it, so page, click,
     * click, focus give actions numbered 1, 2 and 3.
     */
    private AtomicInteger sequence;

    /**
     * Most recent action added on the current page; null means no page is open, which makes the
     * event handlers skip recording.
     */
    private BaseNodeModel lastAction = null;

    public UaNodeModel(Context context) {
        this();
        actionNode = new ActionNodeModel(context);
        params.put("t", String.valueOf(startTime));
        // String.valueOf on the AtomicInteger gives its current value, so "num" starts as "0".
        params.put("num", String.valueOf(actionCount));
        params.put("action", actionNode);
    }

    /**
     * Picks the type from which names are present: a blank page gives "2" whatever the control, a
     * page without a control gives "1", and both present give "0".
     */
    private static String resolveType(String pageName, String controlName) {
        if (CommonUtils.isBlank(pageName)) {
            return "2";
        }
        if (CommonUtils.isBlank(controlName)) {
            return "1";
        }
        return "0";
    }

    @Override
    public JSONObject buildJsonNode() {
        JSONObject json = new JSONObject();

        for (String key : mapKeys) {
            Object object = params.get(key);

            if (object != null && object instanceof String) {
                try {
                    json.put(key, object);
                } catch (JSONException e) {
                    if (RDSClient.isDebug()) {
                        e.toString();
                    }
                }
            } else if (object != null
                    && object instanceof BaseNodeModel) {
                BaseNodeModel node = (BaseNodeModel) object;
                try {
                    json.put(key, node.buildJsonNode());
                } catch (JSONException e) {
                    if (RDSClient.isDebug()) {
                        e.toString();
                    }
                }
            }
        }

        return json;
    }

    /**
     * 上报控件点击事件。
     */
    public void onControlClick(String pageName, String controlName) {
        synchronized (this) {
            String type = resolveType(pageName, controlName);
            actionCount.incrementAndGet();

            // No page is open, so the click is counted but not stored.
            if (lastAction == null) {
                return;
            }

            // Consecutive clicks merge: the last click action has its count raised by one and gets
            // a new timestamp entry, instead of a new action being added.
            if (lastAction != null
                    && lastAction instanceof ActionControlClickNodeModel) {
                actionNode.updateLastAction(1, "", false, 0, 0);
            } else {
                ActionControlClickNodeModel action = new ActionControlClickNodeModel(
                        pageName, controlName, type,
                        sequence.incrementAndGet());
                action.addData();
                actionNode.addAction(action);
                lastAction = action;
            }

        }
    }

    /**
     * 上报控件获焦/失焦事件。
     */
    public void onFocusChange(String pageName, String controlName,
                              boolean hasFocus) {
        synchronized (this) {
            String type = resolveType(pageName, controlName);
            actionCount.incrementAndGet();
            if (lastAction == null) {
                return;
            }

            // Repeated focus changes merge into the last focus action, which records the new focus
            // state in its data.
            if (lastAction != null
                    && lastAction instanceof ActionFocusChangeNodeModel) {
                actionNode.updateLastAction(1, "", hasFocus, 0, 0);
            } else {
                ActionFocusChangeNodeModel action = new ActionFocusChangeNodeModel(
                        pageName, controlName, type,
                        sequence.incrementAndGet());
                action.addData(hasFocus);
                actionNode.addAction(action);
                lastAction = action;
            }

        }
    }

    /**
     * 上报软键盘输入事件。
     */
    public void onKeyDown(String pageName, String controlName, String keyText) {
        synchronized (this) {
            String type = resolveType(pageName, controlName);
            actionCount.incrementAndGet();

            if (lastAction == null) {
                return;
            }

            // Consecutive key presses append to the same input action, even across controls; each
            // keyText is stored with its time.
            if (lastAction != null
                    && lastAction instanceof ActionEditTextInputNodeModel) {
                actionNode.updateLastAction(1, keyText, false, 0, 0);
            } else {
                ActionEditTextInputNodeModel action = new ActionEditTextInputNodeModel(
                        pageName, controlName, type, sequence
                        .incrementAndGet());
                action.addData(keyText);
                actionNode.addAction(action);
                lastAction = action;
            }

        }
    }

    /**
     * 上报页面事件。
     */
    public void onPage(String pageName, String pageParam) {
        // Unlike the other handlers this one does not check lastAction, so it always records, and
        // that is what opens a page.
        actionCount.incrementAndGet();
        ActionPageNodeModel action = new ActionPageNodeModel(pageName, "1",
                sequence.incrementAndGet());
        action.addData(pageParam);
        actionNode.addAction(action);
        lastAction = action;
    }

    /**
     * 上报离开页面的事件。
     */
    public void onPageEnd() {
        // "num" only changes when a page is open; a second call in a row leaves the first value.
        int count = actionCount.get();
        if (lastAction != null) {
            params.put("num", String.valueOf(count));
            lastAction = null;
        }
    }

    /**
     * 上报Touch屏幕的事件。
     */
    public void onTouchScreen(String pageName, String controlName, double x,
                              double y) {
        String type = resolveType(pageName, controlName);
        actionCount.incrementAndGet();
        if (lastAction == null) {
            return;
        }

        // Touches in a row extend the last touch action with the new coordinates.
        if (lastAction != null
                && lastAction instanceof ActionScreenTouchNodeModel) {
            actionNode.updateLastAction(1, "", false, x, y);
        } else {
            ActionScreenTouchNodeModel action = new ActionScreenTouchNodeModel(
                    pageName, controlName, type, sequence
                    .incrementAndGet());
            action.addData(x, y);
            actionNode.addAction(action);
            lastAction = action;
        }
    }

    private UaNodeModel() {
        startTime = System.currentTimeMillis();
        actionCount = new AtomicInteger(0);
        sequence = new AtomicInteger(0);
        params = new HashMap<String, Object>();
    }
}
