/*
 * Holds the field values of one record, keyed by field name and tagged with its index, database,
 * table and primary key. getRecordValues lines these values up in the order of a
 * SqliteTableModel's field list. This yields a positional list that matches the table's columns.
 */
package com.alipay.android.phone.mobilesearch.model;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SqliteRecordModel
{
    private String dbName;
    private Map fieldValues;
    private String indexName;
    private String pk;
    private String tableName;

    public SqliteRecordModel(String indexName, String dbName, String tableName, String pk)
    {
        this.indexName = indexName;
        this.dbName = dbName;
        this.tableName = tableName;
        this.pk = pk;
        this.fieldValues = new HashMap();
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public String getDbName()
    {
        return this.dbName;
    }

    public String getIndexName()
    {
        return this.indexName;
    }

    public String getPk()
    {
        return this.pk;
    }

    /**
     * Returns one entry per table field, in the table's field order; names never set give "". For
     * example, fields [a, b, c] with values {a=1, c=3} give [1, "", 3]. Values stored under names
     * that are not in the table are dropped.
     */
    public List getRecordValues(SqliteTableModel tableModel)
    {
        // A null table yields null rather than an empty list.
        if (tableModel == null)
            return null;
        ArrayList values = new ArrayList();
        Iterator iterator = tableModel.getFieldList().iterator();
        while (iterator.hasNext())
        {
            String fieldName = ((SqliteFieldModel)iterator.next()).getFieldName();
            if (this.fieldValues.containsKey(fieldName))
                values.add(this.fieldValues.get(fieldName));
            else
                values.add("");
        }
        return values;
    }

    public String getTableName()
    {
        return this.tableName;
    }

    /**
     * A later call for the same name replaces the earlier value. Null and empty values are both
     * stored as "", so after storage they look the same as a field that was never set.
     */
    public void setFieldValue(String fieldName, String value)
    {
        if (this.fieldValues.containsKey(fieldName))
            this.fieldValues.remove(fieldName);
        Map values = this.fieldValues;
        if (TextUtils.isEmpty(value))
            value = "";
        values.put(fieldName, value);
    }
}
