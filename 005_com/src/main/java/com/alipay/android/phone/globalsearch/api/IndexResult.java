/*
 * Parses a search index's JSON reply into per-table results and turns the matched row keys into
 * ranked, pageable lists. parseResults reads the all_result array, builds one IndexResult per
 * distinct entry and drops those reporting no returned documents. The private constructor scores
 * each key from its field position and weight, drops duplicate keys, optionally sorts best first
 * and keeps the first topNum. Kept keys fill rowIdList, weightList, fieldList and the quoted
 * rowIds string; recountPage rebuilds those four from the full list for another page.
 */
package com.alipay.android.phone.globalsearch.api;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexResult {
    private String dbName;
    private String tableName;
    private int docsFound;
    private int docsReturned;
    private String keyField = "";
    private List<String> rowIdList = new ArrayList<String>();
    private List<String> fieldList = new ArrayList<String>();
    private List<Integer> weightList = new ArrayList<Integer>();
    /**
     * Keys wrapped in single quotes and joined by commas, for example 'a','b'; empty until built.
     */
    private String rowIds = "";
    private List<SortModel> sortModelList = new ArrayList<SortModel>();
    /**
     * Field names from field_list split on commas; each SortModel's fieldId indexes into this
     * list.
     */
    List<String> filedNamelist;
    private Map extMap = new HashMap();

    /**
     * Puts field rank above raw weight in the score: with weights from 0 to 999, a key in a
     * better-ranked field always outranks one in a worse field.
     */
    static final int BASE_WEIGHT = 1000;

    /**
     * One matched key; id is its combined score, and pkeyHash breaks ties between equal scores.
     */
    class SortModel {
        public int fieldId;
        public String pkey;
        public int pkeyHash;
        public int weight;
        public int id;
    }

    /**
     * Orders by id descending, then by pkeyHash descending; for example, ids 3080 and 1050 sort as
     * 3080 first.
     */
    private final Comparator<SortModel> comparator = new Comparator<SortModel>() {
        @Override
        public int compare(SortModel lhs, SortModel rhs) {
            if (lhs.id < rhs.id) {
                return 1;
            } else if (lhs.id == rhs.id) {
                if (lhs.pkeyHash < rhs.pkeyHash) {
                    return 1;
                }
            }
            return -1;
        }
    };

    /**
     * Example score: field_list "title,desc,tag" gives tempWeight 3. Field 0 or 1 with weight 80
     * scores (3-0)*1000+80 = 3080, and field 2 with weight 50 scores 1*1000+50 = 1050.
     */
    private IndexResult(JSONObject obj, int topNum, boolean desc) {
        try {
            if (obj.has(DBNAME)) {
                dbName = obj.getString(DBNAME);
            }
            if (obj.has(TABLENAME)) {
                tableName = obj.getString(TABLENAME);
            }
            if (obj.has(DOCSFOUND)) {
                docsFound = obj.getInt(DOCSFOUND);
            }
            if (obj.has(DOCSRETURN)) {
                docsReturned = obj.getInt(DOCSRETURN);
            }
            if (obj.has(KEYFIELD)) {
                keyField = obj.getString(KEYFIELD);
            }
            if (obj.has(FIELD_LIST)) {
                filedNamelist = Arrays.asList(obj.getString(FIELD_LIST).split(","));
            }
            // field_list must already have been read, since its size sets tempWeight. weight_arr
            // is fetched without a has check, so if it is missing a JSONException ends parsing
            // with no keys.
            if (obj.has(PKEY_ARR) && obj.has(FIELD_ID_ARR)) {
                JSONArray pkeyArr = obj.getJSONArray(PKEY_ARR);
                int tempWeight = filedNamelist.size();
                JSONArray fieldIds = obj.getJSONArray(FIELD_ID_ARR);
                JSONArray weights = obj.getJSONArray(WEIGHT_ARR);
                SortModel model;
                int len = pkeyArr.length();
                int fieldId = 0;
                for (int i = 0; i < len; i++) {
                    model = new SortModel();
                    model.pkey = pkeyArr.getString(i);
                    model.weight = weights.getInt(i);
                    model.fieldId = fieldIds.getInt(i);
                    model.pkeyHash = model.pkey.hashCode();
                    // fieldId 为 1 时按 0 计算
                    fieldId = model.fieldId == 1 ? 0 : model.fieldId;
                    // Cal Weight
                    model.id = (tempWeight - fieldId) * BASE_WEIGHT + model.weight;
                    // Keeps only the first entry for each pkey, before any sorting, so a later
                    // higher-scoring entry for the same key is dropped.
                    if( !hasSameModel(model) ){
                    	sortModelList.add(model);
                    }
                }
            }

            // Without desc, the keys keep their reply order.
            if (desc) {
                Collections.sort(sortModelList, comparator);
            }

            int totalSize = sortModelList.size();
            StringBuilder str = new StringBuilder();

            // A topNum of zero or less, or one above the list size, keeps everything; 5 keys with
            // topNum 3 keep the first three.
            if (topNum <= 0 || totalSize <= topNum) {
                topNum = totalSize;
            }

            for (int j = 0; j < topNum; j++) {
                SortModel sort = sortModelList.get(j);
                rowIdList.add(sort.pkey);
                weightList.add(sort.weight);
                str.append("'").append(sort.pkey).append("'");
                if (j < topNum - 1) {
                    str.append(",");
                }
                // Looked up by the raw fieldId, not the adjusted one used for scoring, so fieldId
                // 1 still names the second field.
                fieldList.add(filedNamelist.get(sort.fieldId));
            }

            rowIds = str.toString();
        } catch (JSONException e) {
            // The object keeps whatever was filled so far; parseResults still adds it if
            // docs_return was read as positive.
            return;
        }
    }

    /**
     * 判断重复Model
     */
    private boolean hasSameModel(SortModel model) {
        // Linear scan by pkey, so deduplication grows quadratically with the number of keys.
        for (SortModel sortModel : sortModelList) {
            if (TextUtils.equals(sortModel.pkey, model.pkey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null rather than an empty list when the string is null or empty, when parsing fails
     * before any result is kept, or when no entry reports a positive docs_return. Any exception
     * stops the loop, and results parsed before it are kept.
     */
    public static List<IndexResult> parseResults(String jsonStr, int topNum, boolean desc) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        List<IndexResult> results = new ArrayList<IndexResult>();
        List<String> names = new ArrayList<String>();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            JSONArray array = obj.getJSONArray(ALLRESULT);
            int size = array.length();
            for (int i = 0; i < size; i++) {
                String name = array.getString(i);
                // Entries are compared by their string form, so only textually identical entries
                // are skipped.
                if (!names.contains(name)) {
                    names.add(name);
                    IndexResult result = new IndexResult(array.getJSONObject(i), topNum, desc);
                    if (result.docsReturned > 0) {
                        results.add(result);
                    }
                }
            }
        } catch (JSONException e) {
        } catch (Exception e) {
        }
        if (results.isEmpty()) {
            return null;
        }
        return results;
    }

    public static List<IndexResult> parseResults(String jsonStr, boolean desc) {
        // A topNum of 0 keeps every key.
        return parseResults(jsonStr, 0, desc);
    }

    public String getDbName() {
        return dbName;
    }

    public int getDocsFound() {
        return docsFound;
    }

    public int getDocsReturned() {
        return docsReturned;
    }

    public String getKeyField() {
        return keyField;
    }

    public String getRowId() {
        return rowIds;
    }

    public List<String> getRowIdList() {
        // Returns null instead of an empty list when nothing was kept; getWeightList returns the
        // empty list instead.
        if (rowIdList.isEmpty()) {
            return null;
        }
        return rowIdList;
    }

    public List<String> getFieldList() {
        if (fieldList.isEmpty()) {
            return null;
        }
        return fieldList;
    }

    public List<Integer> getWeightList() {
        return weightList;
    }

    public Map getExtMap() {
        return extMap;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Counts every deduplicated key, not only those on the current page.
     */
    public int getTotalSize() {
        return sortModelList.size();
    }


    /**
     * 重新计算分页
     */
    public void recountPage(int start, int limit) {
        // start is the first index and limit acts as the exclusive end index, capped at the list
        // size; a negative start becomes 0. For example, with 25 keys, recountPage(20, 30) yields
        // indices 20 to 24, and start at or past the end leaves every list and rowIds empty.
        int totalSize = sortModelList.size();

        StringBuilder str = new StringBuilder();
        rowIdList.clear();
        fieldList.clear();
        weightList.clear();

        int startIndex, endIndex;

        startIndex = start;
        endIndex = limit;

        if (start < 0) {
            startIndex = 0;
        }

        if (limit > totalSize) {
            endIndex = totalSize;
        }

        for (int j = startIndex; j < endIndex; j++) {
            SortModel sort = sortModelList.get(j);
            String id = sort.pkey;
            rowIdList.add(id);
            weightList.add(sort.weight);

            str.append("'").append(id).append("'");
            // The comma goes only between keys, so rowIds has no trailing comma.
            if (j < endIndex - 1) {
                str.append(",");
            }
            fieldList.add(filedNamelist.get(sort.fieldId));
        }
        rowIds = str.toString();

    }

    @Override
    public String toString() {
        // Prints rowIdList rather than the quoted rowIds string.
        return "Result [dbName=" + dbName + ", tableName=" + tableName + ", docsFound="
               + docsFound + ", docsReturned=" + docsReturned + ", rowIds=" + rowIdList + "]";
    }

    /**
     * JSON keys read from each reply entry; all_result is read from the top-level object.
     */
    private static final String DBNAME = "db_name";
    private static final String TABLENAME = "table_name";
    private static final String DOCSFOUND = "docs_found";
    private static final String DOCSRETURN = "docs_return";
    private static final String KEYFIELD = "key_field";
    private static final String PKEY_ARR = "pkey_arr";
    private static final String FIELD_ID_ARR = "field_id_arr";
    private static final String FIELD_LIST = "field_list";
    private static final String ALLRESULT = "all_result";
    private static final String WEIGHT_ARR = "weight_arr";
}
