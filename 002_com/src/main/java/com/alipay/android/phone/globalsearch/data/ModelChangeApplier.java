/*
 * Applies a JSON array of change commands to the grouped model lists held in a SearchCache. Each
 * command names an action, a groupId, a bizId and a data object. applyChanges fetches the group's
 * list through loadGroup and edits that list in place with an insert, an update by bizId or a
 * delete. Any other action goes to onUnknownAction, which does nothing here; HistoryCommandHandler
 * overrides it.
 */
package com.alipay.android.phone.globalsearch.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.List;

public class ModelChangeApplier
{
    private SearchCache dataSource;
    
    public ModelChangeApplier(final SearchCache dataSource) {
        this.dataSource = dataSource;
    }
    
    private static int indexOfGroup(final String s, final List list) {
        for (int size = list.size(), i = 0; i < size; ++i) {
            if (TextUtils.equals(s, ((GlobalSearchModel)list.get(i)).groupId)) {
                return i;
            }
        }
        return 0;
    }
    
    /**
     * Puts every key and value of the JSON object into the object returned by the model's
     * toJson(), overwriting keys that are already there.
     */
    private static void mergeJson(final GlobalSearchModel globalSearchModel, final JSONObject jsonObject) {
        for (final String s : jsonObject.keySet()) {
            globalSearchModel.toJson().put(s, jsonObject.get(s));
        }
    }
    
    /**
     * Only the first model whose bizId matches is updated; if none matches, the list is unchanged.
     */
    private static void updateModel(final String s, final JSONObject jsonObject, final List list) {
        for (final GlobalSearchModel globalSearchModel : (List<GlobalSearchModel>) list) {
            if (TextUtils.equals(s, globalSearchModel.bizId)) {
                mergeJson(globalSearchModel, jsonObject);
                break;
            }
        }
    }
    
    private static void removeModel(final String s, final String s2, final List list) {
        // start from the last model of the group, or from the end when the group is missing
        int i = list.size() - 1;
        for (int j = list.size() - 1; j >= 0; --j) {
            if (TextUtils.equals(s, ((GlobalSearchModel)list.get(j)).groupId)) {
                i = j;
                break;
            }
        }
        // From the start index the scan runs back to index 0 and removes only the first bizId
        // match, so it can reach earlier groups but never later ones; with [A1, A2, B1] and group
        // A, the scan starts at index 1 and B1 is not removed.
        while (i >= 0) {
            if (TextUtils.equals(s2, ((GlobalSearchModel)list.get(i)).bizId)) {
                list.remove(i);
                return;
            }
            --i;
        }
    }
    
    public List loadGroup(final String s) {
        return this.dataSource.getDisplayList(s);
    }
    
    /**
     * Hook for actions this class does not handle; it receives the groupId first and then the
     * action name.
     */
    protected void onUnknownAction(final String str, final String str2) {
    }
    
    /**
     * Returns false only for a null array; otherwise it returns true, whatever the commands did.
     */
    public final boolean applyChanges(final JSONArray jsonArray) {
        final boolean b = false;
        if (jsonArray == null) {
            return b;
        }
        for (int size = jsonArray.size(), i = 0; i < size; ++i) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final String string = jsonObject.getString("dataAction");
            final String string2 = jsonObject.getString("groupId");
            final String string3 = jsonObject.getString("bizId");
            final JSONObject jsonObject2 = jsonObject.getJSONObject("data");
            final List loadGroup = this.loadGroup(string2);
            if ("insert".equalsIgnoreCase(string)) {
                int integer = -1;
                // Without a position key the index stays -1, which leads to an append.
                if (jsonObject.containsKey("position")) {
                    integer = jsonObject.getInteger("position");
                }
                final GlobalSearchModel globalSearchModel = new GlobalSearchModel();
                globalSearchModel.bizId = string3;
                globalSearchModel.groupId = string2;
                globalSearchModel.group = string2;
                globalSearchModel.groupIdForLog = string2;
                globalSearchModel.templateId = jsonObject2.getString("templateId");
                globalSearchModel.actionParam = jsonObject2.getString("actionParam");
                mergeJson(globalSearchModel, jsonObject2);
                // Positions outside 0 to size - 1 also append; with three items, position 1
                // inserts second, while position 3 or 5 appends.
                if (integer >= 0 && integer < loadGroup.size()) {
                    loadGroup.add(integer, globalSearchModel);
                }
                else {
                    loadGroup.add(globalSearchModel);
                }
            }
            else if ("update".equalsIgnoreCase(string)) {
                updateModel(string3, jsonObject2, loadGroup);
            }
            else if ("delete".equalsIgnoreCase(string)) {
                removeModel(string2, string3, loadGroup);
            }
            else {
                this.onUnknownAction(string2, string);
            }
        }
        return true;
    }
}
