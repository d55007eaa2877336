/*
 * Parses a JSON search reply into per-table results and pages through each table's row keys.
 * parseResults walks the all_result array; each entry becomes an IndexResult whose constructor
 * reads table info, then the pkey, field id and weight arrays into SortModel entries, lets an
 * optional IWeightMatchPlugin match them and supply a comparator, optionally sorts, and finally
 * calls recountPage. recountPage derives the page views (rowIdList, weightList, sortWeightList,
 * fieldList and the quoted rowIds string) from sortModelList, so those getters reflect the most
 * recent page call.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexResult
{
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
   * Ordering used for sorting when the plugin is absent or supplies no comparator.
   */
  private final Comparator<SortModel> comparator;
  private String dbName;
  private int docsFound;
  private int docsReturned;
  private List<String> fieldList;
  /**
   * Column names from field_list; each SortModel's fieldIndex is a position in this list.
   */
  private List<String> filedNamelist;
  private String keyField = "";
  private List<String> rowIdList = new ArrayList();
  private String rowIds;
  /**
   * Every unique row in read order, then sorted if requested; each page is a slice of this list by
   * position.
   */
  private List<SortModel> sortModelList;
  private List<Double> sortWeightList;
  private String tableName;
  private List<Integer> weightList;

  /**
   * Order matters: table info and rows must be read before the plugin matches them, and sorting
   * must precede recountPage, which slices the list by position.
   */
  private IndexResult(JSONObject object, int pageSize, boolean sort, IWeightMatchPlugin plugin)
    throws JSONException
  {
    this.fieldList = new ArrayList();
    this.weightList = new ArrayList();
    this.sortWeightList = new ArrayList();
    this.rowIds = "";
    this.sortModelList = new ArrayList();
    this.comparator = new Comparator<SortModel>()
    {
      {
        if (Boolean.FALSE)
          ClassVerifier.class.toString();
      }

      // higher sortWeight first; equal weights ordered by pkeyHash
      public int compare(SortModel first, SortModel second)
      {
        // For equal weights the larger pkeyHash sorts first, e.g. hashes 7 and 2 with equal weight
        // give -1 for (7, 2); weights 5 and 3 give -1 for (5, 3). sortWeight is not assigned
        // anywhere in this class.
        if (!(first.sortWeight < second.sortWeight))
        {
          if (first.sortWeight != second.sortWeight)
            return -1;
          if (first.pkeyHash >= second.pkeyHash)
            return -1;
        }
        return 1;
      }
    };
    readTableInfo(object);
    readDataList(object);
    Comparator pluginComparator = null;
    if (plugin != null)
    {
      pluginComparator = plugin.getComparator();
      // match receives the live sortModelList, so whatever it changes in those entries is what the
      // sort below sees.
      plugin.match(this.dbName, this.tableName, this.filedNamelist, this.sortModelList);
    }
    if (sort)
    {
      if (pluginComparator != null)
        Collections.sort(this.sortModelList, pluginComparator);
      else
        Collections.sort(this.sortModelList, this.comparator);
    }
    // A pageSize of 0 or below, as the two-argument overload passes, keeps every row on the page.
    recountPage(0, pageSize);
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public static List<IndexResult> parseResults(String result, int pageSize, boolean sort)
  {
    return parseResults(result, pageSize, sort, null);
  }

  /**
   * Returns null rather than an empty list when the input is empty or no table has docs_return
   * above 0. Entries are deduplicated by their string form, so two identical table objects yield
   * one result. Any error, including a JSONException from the constructor, ends the loop, and
   * tables parsed before it are still returned.
   */
  public static List<IndexResult> parseResults(String result, int pageSize, boolean sort, IWeightMatchPlugin plugin)
  {
    if (!TextUtils.isEmpty(result))
    {
      List<IndexResult> results = new ArrayList();
      ArrayList<String> seen = new ArrayList();
      try
      {
        JSONArray array = new JSONObject(result).getJSONArray("all_result");
        int length = array.length();
        for (int index = 0; index < length; index++)
        {
          String item = array.getString(index);
          if (!seen.contains(item))
          {
            seen.add(item);
            IndexResult indexResult = new IndexResult(array.getJSONObject(index), pageSize, sort, plugin);
            // A table reporting no returned docs is dropped even when its pkey_arr has entries.
            if (indexResult.docsReturned > 0)
              results.add(indexResult);
          }
        }
      }
      catch (Exception e)
      {
        // a malformed entry stops parsing; results read so far are kept
      }
      if (!results.isEmpty())
        return results;
    }
    return null;
  }

  public static List<IndexResult> parseResults(String result, boolean sort)
  {
    return parseResults(result, 0, sort);
  }

  /**
   * field_id_arr and weight_arr are read at the same index as pkey_arr; an absent array gives 0
   * for every row, while one shorter than pkey_arr throws JSONException. A repeated pkey keeps
   * only its first occurrence, with that occurrence's weight and field index.
   */
  private void readDataList(JSONObject object)
    throws JSONException
  {
    if (object.has("pkey_arr"))
    {
      JSONArray pkeyArray = object.getJSONArray("pkey_arr");
      JSONArray fieldIdArray = null;
      if (object.has("field_id_arr"))
        fieldIdArray = object.getJSONArray("field_id_arr");
      JSONArray weightArray = null;
      if (object.has("weight_arr"))
        weightArray = object.getJSONArray("weight_arr");
      int length = pkeyArray.length();
      Set<String> seenKeys = new HashSet();
      for (int index = 0; index < length; index++)
      {
        SortModel model = new SortModel();
        model.pkey = pkeyArray.getString(index);
        model.weight = weightArray != null ? weightArray.getInt(index) : 0;
        model.fieldIndex = fieldIdArray != null ? fieldIdArray.getInt(index) : 0;
        model.pkeyHash = model.pkey.hashCode();
        if (!seenKeys.contains(model.pkey))
        {
          this.sortModelList.add(model);
          seenKeys.add(model.pkey);
        }
      }
    }
  }

  /**
   * A missing key leaves the field as it was: null names, 0 counts. field_list "title,desc"
   * becomes the fixed-size list [title, desc].
   */
  private void readTableInfo(JSONObject object)
    throws JSONException
  {
    if (object.has("db_name"))
      this.dbName = object.getString("db_name");
    if (object.has("table_name"))
      this.tableName = object.getString("table_name");
    if (object.has("docs_found"))
      this.docsFound = object.getInt("docs_found");
    if (object.has("docs_return"))
      this.docsReturned = object.getInt("docs_return");
    if (object.has("key_field"))
      this.keyField = object.getString("key_field");
    if (object.has("field_list"))
      this.filedNamelist = Arrays.asList(object.getString("field_list").split(","));
  }

  public String getDbName()
  {
    return this.dbName;
  }

  public int getDocsFound()
  {
    return this.docsFound;
  }

  public int getDocsReturned()
  {
    return this.docsReturned;
  }

  /**
   * Like getRowIdList, gives null rather than an empty list when the current page has no rows.
   */
  public List<String> getFieldList()
  {
    if (this.fieldList.isEmpty())
      return null;
    return this.fieldList;
  }

  public String getKeyField()
  {
    return this.keyField;
  }

  /**
   * Quoted, comma-separated keys of the current page, e.g. 'a','b'; empty when the page has no
   * rows.
   */
  public String getRowId()
  {
    return this.rowIds;
  }

  public List<String> getRowIdList()
  {
    if (this.rowIdList.isEmpty())
      return null;
    return this.rowIdList;
  }

  public List<Double> getSortWeightList()
  {
    return this.sortWeightList;
  }

  public String getTableName()
  {
    return this.tableName;
  }

  /**
   * Counts all unique rows, not just the current page.
   */
  public int getTotalSize()
  {
    return this.sortModelList.size();
  }

  public List<Integer> getWeightList()
  {
    return this.weightList;
  }

  /**
   * Rebuilds every page view from scratch, so each call replaces the previous page. A negative
   * start is raised to 0, and a start at or past end yields an empty page. Example: rows a, b, c
   * with recountPage(1, 0) give rowIds 'b','c' and rowIdList [b, c]. Each row's field name is
   * looked up in filedNamelist by fieldIndex, so field_list must be present and long enough
   * whenever the page has rows.
   */
  public void recountPage(int start, int end)
  {
    int size = this.sortModelList.size();
    StringBuilder builder = new StringBuilder();
    this.rowIdList.clear();
    this.weightList.clear();
    this.sortWeightList.clear();
    this.fieldList.clear();
    if (start < 0)
      start = 0;
    // an end past the list or not positive means up to the last item
    if (end > size || end <= 0)
      end = size;
    for (int index = start; index < end; index++)
    {
      SortModel model = this.sortModelList.get(index);
      this.rowIdList.add(model.pkey);
      this.weightList.add(Integer.valueOf(model.weight));
      this.sortWeightList.add(Double.valueOf(model.sortWeight));
      builder.append("'");
      builder.append(model.pkey);
      builder.append("'");
      // No comma follows the last key of the page.
      if (index < end - 1)
        builder.append(",");
      this.fieldList.add(this.filedNamelist.get(model.fieldIndex));
    }
    this.rowIds = builder.toString();
  }

  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("Result [dbName=").append(this.dbName).append(", tableName=").append(this.tableName).append(", docsFound=").append(this.docsFound).append(", docsReturned=").append(this.docsReturned).append(", rowIds=").append(this.rowIdList).append("]");
    return builder.toString();
  }
}
