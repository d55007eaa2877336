/*
 * Parses a JSON search response into one IndexResult per table entry and exposes a page of its row
 * keys. parseResults walks "all_result", skips entries whose text repeats, builds each result
 * through the private constructor and keeps those with positive docs_return. The constructor reads
 * table metadata, turns pkey_arr with optional weight_arr and field_id_arr into unique SortModel
 * rows, lets an optional IWeightMatchPlugin adjust them, optionally sorts them and calls
 * recountPage. recountPage rebuilds the parallel page lists and the rowIds string from a slice of
 * those rows, so the getters always reflect the last page computed.
 */
package com.alipay.android.phone.globalsearch.api;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.biz.IWeightMatchPlugin;
import com.alipay.android.phone.mobilesearch.model.SortModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexResult {
    private static final String ALLRESULT = "all_result";
    private static final String DBNAME = "db_name";
    private static final String DOCSFOUND = "docs_found";
    private static final String DOCSRETURN = "docs_return";
    private static final String FIELD_ID_ARR = "field_id_arr";
    private static final String FIELD_LIST = "field_list";
    private static final String KEYFIELD = "key_field";
    private static final String PKEY_ARR = "pkey_arr";
    private static final String TABLENAME = "table_name";
    private static final String WEIGHT_ARR = "weight_arr";
    /**
     * Default ordering, used when sorting is requested and no comparator comes from a plugin.
     */
    private final Comparator<SortModel> comparator;
    private String dbName;
    private int docsFound;
    private int docsReturned;
    private Map extMap;
    /**
     * Field name for each row of the current page, kept parallel to rowIdList; filedNamelist is
     * instead the whole comma-split field_list of the table.
     */
    private List<String> fieldList;
    private List<String> filedNamelist;
    private String keyField;
    private List<String> rowIdList;
    /**
     * Keys of the current page, each wrapped in single quotes and joined by commas, for example
     * 'a','b'.
     */
    private String rowIds;
    /**
     * Every unique row in final order; pages are slices of this list.
     */
    private List<SortModel> sortModelList;
    private List<Double> sortWeightList;
    private String tableName;
    private List<Integer> weightList;

    /**
     * The lists must exist before readTableInfo and readDataList run, because those methods add to
     * them. The plugin's match call runs after parsing and before sorting, so whatever it changes
     * in the models is in place when the comparator runs. The final recountPage(0, i) builds the
     * first page of at most i rows, or of all rows when i is zero or negative.
     */
    private IndexResult(JSONObject object, int i, boolean z, IWeightMatchPlugin iWeightMatchPlugin) throws JSONException {
        this.keyField = "";
        this.fieldList = new ArrayList();
        this.rowIdList = new ArrayList();
        this.weightList = new ArrayList();
        this.sortWeightList = new ArrayList();
        this.rowIds = "";
        this.sortModelList = new ArrayList();
        this.extMap = new HashMap();
        this.comparator = new IndexResultComparator(this);
        readTableInfo(object);
        readDataList(object);
        // This local shadows the field, so the default comparator below has to be reached as
        // this.comparator.
        Comparator<SortModel> comparator = null;
        if (iWeightMatchPlugin != null) {
            comparator = iWeightMatchPlugin.getComparator();
            iWeightMatchPlugin.match(this.dbName, this.tableName, this.filedNamelist, this.sortModelList);
        }
        // Sorting happens only when z is true; otherwise rows keep their pkey_arr order, with
        // duplicates already dropped.
        if (z) {
            // a plugin-supplied comparator takes precedence over the default ordering
            if (comparator != null) {
                Collections.sort(this.sortModelList, comparator);
            } else {
                Collections.sort(this.sortModelList, this.comparator);
            }
        }
        // With 50 rows, i = 20 gives rows 0 to 19, and i = 0 gives all 50.
        recountPage(0, i);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Delegates with no weight plugin.
     */
    public static List<IndexResult> parseResults(String str, int i, boolean z) {
        return parseResults(str, i, z, null);
    }

    /**
     * Returns null rather than an empty list when the string is null or empty, and when no entry
     * was kept. Any exception ends the loop but keeps the results already collected, so a
     * malformed third entry still returns the first two if they had documents.
     */
    public static List<IndexResult> parseResults(String str, int i, boolean z, IWeightMatchPlugin iWeightMatchPlugin) {
        List<IndexResult> list;
        if (!TextUtils.isEmpty(str)) {
            ArrayList results = new ArrayList();
            ArrayList seenEntries = new ArrayList();
            try {
                JSONArray allResults = new JSONObject(str).getJSONArray(ALLRESULT);
                int length = allResults.length();
                for (int index = 0; index < length; index++) {
                    // Duplicates are detected by each element's exact text. Because seenEntries is
                    // a list, each check scans every earlier entry.
                    String string = allResults.getString(index);
                    // skip duplicate entries
                    if (!seenEntries.contains(string)) {
                        seenEntries.add(string);
                        JSONObject object = allResults.getJSONObject(index);
                        IndexResult indexResult = new IndexResult(object, i, z, iWeightMatchPlugin);
                        // A result whose docs_return is missing (left at 0) or not positive is
                        // dropped.
                        if (indexResult.docsReturned > 0) {
                            results.add(indexResult);
                        }
                    }
                }
            } catch (Exception unused) {
            }
            list = results.isEmpty() ? null : results;
        } else {
            list = null;
        }
        return list;
    }

    /**
     * Delegates with page size 0, which recountPage treats as no limit.
     */
    public static List<IndexResult> parseResults(String str, boolean z) {
        return parseResults(str, 0, z);
    }

    /**
     * Without pkey_arr no rows are read. weight_arr and field_id_arr are read at the same
     * positions as pkey_arr, so they must be at least as long or getInt throws JSONException; an
     * absent array gives 0. A repeated pkey keeps only its first occurrence, so keys a, b, a give
     * rows a and b.
     */
    private void readDataList(JSONObject object) throws JSONException {
        JSONArray fieldIdArray;
        JSONArray weightArray;
        if (object.has(PKEY_ARR)) {
            JSONArray pkeyArray = object.getJSONArray(PKEY_ARR);
            if (object.has(FIELD_ID_ARR)) {
                fieldIdArray = object.getJSONArray(FIELD_ID_ARR);
            } else {
                fieldIdArray = null;
            }
            if (object.has(WEIGHT_ARR)) {
                weightArray = object.getJSONArray(WEIGHT_ARR);
            } else {
                weightArray = null;
            }
            int length = pkeyArray.length();
            HashSet hashSet = new HashSet();
            for (int i = 0; i < length; i++) {
                SortModel sortModel = new SortModel();
                sortModel.pkey = pkeyArray.getString(i);
                sortModel.weight = weightArray != null ? weightArray.getInt(i) : 0;
                sortModel.fieldIndex = fieldIdArray != null ? fieldIdArray.getInt(i) : 0;
                // The hash is stored once so the default comparator can break weight ties without
                // recomputing it.
                sortModel.pkeyHash = sortModel.pkey.hashCode();
                if (!hashSet.contains(sortModel.pkey)) {
                    this.sortModelList.add(sortModel);
                    hashSet.add(sortModel.pkey);
                }
            }
        }
    }

    /**
     * Every key is optional; a missing one leaves its field as it was: null for dbName and
     * tableName, 0 for the counts, "" for keyField, and null for filedNamelist. field_list
     * "name,desc" becomes the fixed-size list [name, desc], and the field_id_arr values index into
     * it.
     */
    private void readTableInfo(JSONObject object) throws JSONException {
        if (object.has(DBNAME)) {
            this.dbName = object.getString(DBNAME);
        }
        if (object.has(TABLENAME)) {
            this.tableName = object.getString(TABLENAME);
        }
        if (object.has(DOCSFOUND)) {
            this.docsFound = object.getInt(DOCSFOUND);
        }
        if (object.has(DOCSRETURN)) {
            this.docsReturned = object.getInt(DOCSRETURN);
        }
        if (object.has(KEYFIELD)) {
            this.keyField = object.getString(KEYFIELD);
        }
        if (object.has(FIELD_LIST)) {
            this.filedNamelist = Arrays.asList(object.getString(FIELD_LIST).split(","));
        }
    }

    public String getDbName() {
        return this.dbName;
    }

    public int getDocsFound() {
        return this.docsFound;
    }

    public int getDocsReturned() {
        return this.docsReturned;
    }

    public Map getExtMap() {
        return this.extMap;
    }

    /**
     * Returns null rather than an empty list when the current page has no rows; entries may
     * themselves be null.
     */
    public List<String> getFieldList() {
        if (this.fieldList.isEmpty()) {
            return null;
        }
        return this.fieldList;
    }

    public String getKeyField() {
        return this.keyField;
    }

    /**
     * Returns the quoted, comma-joined keys of the current page, or "" for an empty page.
     */
    public String getRowId() {
        return this.rowIds;
    }

    /**
     * Returns null rather than an empty list when the current page is empty.
     */
    public List<String> getRowIdList() {
        if (this.rowIdList.isEmpty()) {
            return null;
        }
        return this.rowIdList;
    }

    public List<Double> getSortWeightList() {
        return this.sortWeightList;
    }

    public String getTableName() {
        return this.tableName;
    }

    /**
     * Counts every unique row, not just the current page.
     */
    public int getTotalSize() {
        return this.sortModelList.size();
    }

    public List<Integer> getWeightList() {
        return this.weightList;
    }

    /**
     * Takes rows from index i up to but excluding i2. A negative start becomes 0, and an end above
     * the row count, or at most 0, becomes the row count. With 5 rows, recountPage(1, 3) yields
     * rows 1 and 2 and rowIds "'k1','k2'", while recountPage(0, 0) yields all 5. A start at or
     * past the end leaves empty lists and an empty rowIds. Each row's fieldIndex must be a valid
     * position in filedNamelist when that list is set.
     */
    public void recountPage(int i, int i2) {
        int size = this.sortModelList.size();
        StringBuilder sb = new StringBuilder();
        this.rowIdList.clear();
        this.weightList.clear();
        this.sortWeightList.clear();
        this.fieldList.clear();
        if (i < 0) {
            i = 0;
        }
        if (i2 > size) {
            i2 = size;
        } else if (i2 <= 0) {
            i2 = size;
        }
        while (i < i2) {
            SortModel sortModel = this.sortModelList.get(i);
            this.rowIdList.add(sortModel.pkey);
            this.weightList.add(Integer.valueOf(sortModel.weight));
            this.sortWeightList.add(Double.valueOf(sortModel.sortWeight));
            sb.append("'");
            sb.append(sortModel.pkey);
            sb.append("'");
            // Adds a comma only between keys, never after the last one.
            if (i < i2 - 1) {
                sb.append(",");
            }
            // Without a field list a null name is added, so fieldList stays parallel to rowIdList.
            this.fieldList.add(this.filedNamelist != null ? this.filedNamelist.get(sortModel.fieldIndex) : null);
            i++;
        }
        this.rowIds = sb.toString();
    }

    /**
     * Prints the current page's row keys, not every row.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Result [dbName=");
        sb.append(this.dbName);
        sb.append(", tableName=");
        sb.append(this.tableName);
        sb.append(", docsFound=");
        sb.append(this.docsFound);
        sb.append(", docsReturned=");
        sb.append(this.docsReturned);
        sb.append(", rowIds=");
        sb.append(this.rowIdList);
        sb.append("]");
        return sb.toString();
    }
}
