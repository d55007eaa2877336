/*
 * Keeps the ordered list of actions recorded for a page and serialises them as a JSON array.
 * addAction appends. updateLastAction merges a repeated event into the newest action by
 * dispatching on its type. buildJsonNode emits the actions.
 */
package com.alipay.rdssecuritysdk.v2.model.action;

import android.content.Context;

import com.alipay.rdssecuritysdk.v2.model.BaseNodeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ActionNodeModel extends BaseNodeModel {

    private List<BaseNodeModel> actions;

    private ActionNodeModel() {
        actions = new ArrayList<BaseNodeModel>();
    }

    public ActionNodeModel(Context context) {
        this();
    }

    public void addAction(BaseNodeModel node) {
        actions.add(node);
    }

    @Override
    public JSONArray buildJsonNode() {
        JSONArray array = new JSONArray();

        int size = actions.size();
        // Unlike the per-action lists, this trim is permanent: with 18 actions the first 3 are
        // dropped from the list itself, not only from the output.
        if (size > 15) {
            actions = new ArrayList<BaseNodeModel>(actions.subList(actions.size() - 15, actions.size()));
        }

        for (BaseNodeModel node : actions) {
            if (node != null && node instanceof BaseNodeModel) {
                array.put(node.buildJsonNode());
            }
        }

        return array;
    }

    public void updateLastAction(int value, String keyText, boolean hasFocus,
                                 double x, double y) {
        synchronized (this) {
            // Requires at least one action, since an empty list makes get(-1) throw; UaNodeModel
            // calls this only while lastAction is set, and lastAction is set only after an
            // addAction.
            BaseNodeModel node = actions.get(actions.size() - 1);
            // A page action matches none of these types and is left unchanged.
            if (node instanceof ActionControlClickNodeModel) {
                ((ActionControlClickNodeModel) node).update(value);
            } else if (node instanceof ActionEditTextInputNodeModel) {
                ((ActionEditTextInputNodeModel) node).update(value, keyText);
            } else if (node instanceof ActionFocusChangeNodeModel) {
                ((ActionFocusChangeNodeModel) node).update(value, hasFocus);
            } else if (node instanceof ActionScreenTouchNodeModel) {
                ((ActionScreenTouchNodeModel) node).update(value, x, y);
            }

            actions.set(actions.size() - 1, node);
        }
    }
}
