/*
 * Holds one row's field values for an index, along with its database, table and pk, and turns them
 * into a value list ordered by a SqliteTableModel's fields. Values go in only through
 * setFieldValue and come out only through getRecordValues.
 */
package com.alipay.android.phone.mobilesearch.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库记录
 */
public class SqliteRecordModel {

    private String            indexName;        // 索引唯一标识

    private String            dbName;          // 数据库全名(包含路径)

    private String            tableName;       // 表名

    private String            pk;

    private Map<String, String> fieldValues;     // 索引项字段值（包含热点信息字段值）

    public SqliteRecordModel(String indexName, String dbName, String tableName, String pk){
        this.indexName = indexName;
        this.dbName = dbName;
        this.tableName = tableName;
        this.pk = pk;
        this.fieldValues = new HashMap<String, String>();
    }

    public String getIndexName() {
        return indexName;
    }

    public String getDbName() {
        return dbName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getPk() {
        return pk;
    }

    /**
     * Null or empty values are stored as "", so a field that was set never yields null. Setting
     * the same name again replaces the earlier value.
     */
    public void setFieldValue(String fieldName, String fieldValue) {
        if (fieldValues.containsKey(fieldName)) {
            fieldValues.remove(fieldName);
        }
        if (TextUtils.isEmpty(fieldValue))
            fieldValue = "";
        fieldValues.put(fieldName, fieldValue);
    }

    /**
     * Returns one entry per field of dataModel, in its field order, with "" for fields never set.
     * For example, fields [a, b] with only b set to "x" give ["", "x"]. Values whose names are not
     * fields of the table are left out. A null model gives null.
     */
    public List<String> getRecordValues(SqliteTableModel dataModel) {
        if (dataModel == null) {
            return null;
        }

        List<String> result = new ArrayList<String>();
        for (SqliteFieldModel field : dataModel.getFieldList()) {
            String fieldName = field.getFieldName();
            if (fieldValues.containsKey(fieldName)) {
                result.add(fieldValues.get(fieldName));
            } else {
                result.add("");
            }
        }
        return result;
    }

}
