/*
 * Describes one indexed table: its index name, database, table, key field, optional where
 * condition, decryptor, source id, owning SqliteDbModel and the fields to index. It also carries
 * the QueryBridge listeners. Setters return this, so a model can be built in one chain, for
 * example new SqliteTableModel(i, d, t, k).addField(f1).addField(f2).setDbModel(db). The field
 * list drives SqliteRecordModel.getRecordValues, which emits values in the order the fields were
 * added here.
 */
package com.alipay.android.phone.mobilesearch.model;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.api.Decryptor;
import com.alipay.android.phone.mobilesearch.biz.IConvertListener;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.android.phone.mobilesearch.biz.ISearchEngineChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据表模型
 */
public class SqliteTableModel extends QueryBridge<SqliteTableModel> {

    private String            indexName;         // 索引名称

    private String            sourceId;          // 索引实例ID

    private SqliteDbModel     dbModel;

    private String            databaseName;      // 数据源所在数据库名称

    private String            tableName;         // 数据表名字

    private String            keyField;          // 数据表主键字段名称

    private String            whereCondition;    // 数据表数据查询过滤条件

    private Decryptor         decryptor;         // 数据解密器

    /**
     * Stays null until the first accepted addField, so getFieldList returns null for a table with
     * no fields.
     */
    private List<SqliteFieldModel> fieldList;    // 数据表索引配置字段列表

    /**
     * Leaves whereCondition null; it can be set later with setWhereCondition.
     */
    public SqliteTableModel(String indexName, String databaseName, String tableName, String keyField){
        this.indexName = indexName;
        this.databaseName = databaseName;
        this.tableName = tableName;
        this.keyField = keyField;
    }

    public SqliteTableModel(String indexName, String databaseName, String tableName, String keyField,
            String whereCondition){
        this.indexName = indexName;
        this.databaseName = databaseName;
        this.tableName = tableName;
        this.keyField = keyField;
        this.whereCondition = whereCondition;
    }

    public SqliteTableModel setDbModel(SqliteDbModel dbModel) {
        this.dbModel = dbModel;
        return this;
    }

    /**
     * Ignores null fields and fields with an empty name, and keeps only the first field for each
     * name. Adding "title" twice leaves one entry, with the first call's TokenType. Insertion
     * order is kept, and getRecordValues relies on that order.
     */
    public SqliteTableModel addField(SqliteFieldModel field) {
        if (field == null || TextUtils.isEmpty(field.getFieldName())) {
            return this;
        }
        if (fieldList == null) {
            fieldList = new ArrayList<SqliteFieldModel>();
        }
        boolean exist = false;
        if (fieldList.size() > 0) {
            for (SqliteFieldModel QEItem : fieldList) {
                if (TextUtils.equals(field.getFieldName(), QEItem.getFieldName())) {
                    exist = true;
                    break;
                }
            }
        }
        if (!exist) {
            fieldList.add(field);
        }
        return this;
    }

    public SqliteTableModel setWhereCondition(String whereCondition) {
        this.whereCondition = whereCondition;
        return this;
    }

    public SqliteTableModel setDecryptor(Decryptor decryptor) {
        this.decryptor = decryptor;
        return this;
    }

    public String getKeyField() {
        return keyField;
    }

    public String getWhereCondition() {
        return whereCondition;
    }

    public String getIndexName() {
        return indexName;
    }

    public SqliteDbModel getDbModel() {
        return dbModel;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getTableName() {
        return tableName;
    }

    public Decryptor getDecryptor() {
        return decryptor;
    }

    /**
     * Returns the list held by this model itself, so a caller's changes to it change this table's
     * fields.
     */
    public List<SqliteFieldModel> getFieldList() {
        return fieldList;
    }

    public SqliteTableModel setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public String getSourceId() {
        return sourceId;
    }

    @Override
    public SqliteTableModel setQueryListener(IQueryListener queryListener) {
        this.queryListener = queryListener;
        return this;
    }

    @Override
    public SqliteTableModel setConvertListener(IConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public SqliteTableModel setEngineChangedListener(ISearchEngineChangedListener engineChangedListener) {
        this.engineChangedListener = engineChangedListener;
        return this;
    }

}
