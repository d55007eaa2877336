/*
 * Describes one table to index: index name, database name, table name, key field and an optional
 * where condition. It also holds an ordered list of fields, an optional Decryptor, a source id and
 * a linked SqliteDbModel. The QueryBridge listeners are inherited. All setters and addField return
 * this, so a table is usually built in one chained expression. SqliteRecordModel reads the field
 * list to order a record's values.
 */
package com.alipay.android.phone.mobilesearch.model;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.Decryptor;
import com.alipay.android.phone.mobilesearch.biz.IConvertListener;
import com.alipay.android.phone.mobilesearch.biz.IQueryListener;
import com.alipay.android.phone.mobilesearch.biz.ISearchEngineChangedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SqliteTableModel extends QueryBridge
{
    private String databaseName;
    private SqliteDbModel dbModel;
    private Decryptor decryptor;
    /**
     * Stays null until the first accepted addField call, so code that reads getFieldList must
     * allow for null.
     */
    private List fieldList;
    private String indexName;
    private String keyField;
    private String sourceId;
    private String tableName;
    private String whereCondition;

    /**
     * The where condition stays null here; it can be set later with setWhereCondition.
     */
    public SqliteTableModel(String indexName, String databaseName, String tableName, String keyField)
    {
        this.indexName = indexName;
        this.databaseName = databaseName;
        this.tableName = tableName;
        this.keyField = keyField;
    }

    public SqliteTableModel(String indexName, String databaseName, String tableName, String keyField, String whereCondition)
    {
        this.indexName = indexName;
        this.databaseName = databaseName;
        this.tableName = tableName;
        this.keyField = keyField;
        this.whereCondition = whereCondition;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    /**
     * Skips null fields and fields with an empty name, and keeps the first field for each name.
     * For example, adding a, b, then a again leaves [a, b] with the first a in place. Insertion
     * order is kept, and that order sets the value order in SqliteRecordModel.
     */
    public SqliteTableModel addField(SqliteFieldModel fieldModel)
    {
        if ((fieldModel != null) && (!TextUtils.isEmpty(fieldModel.getFieldName())))
        {
            if (this.fieldList == null)
                this.fieldList = new ArrayList();
            boolean exists = false;
            if (this.fieldList.size() > 0)
            {
                Iterator iterator = this.fieldList.iterator();
                // A linear scan, so each add costs time in proportion to the fields already added.
                while (iterator.hasNext())
                {
                    SqliteFieldModel existingField = (SqliteFieldModel)iterator.next();
                    if (TextUtils.equals(fieldModel.getFieldName(), existingField.getFieldName()))
                    {
                        exists = true;
                        break;
                    }
                }
            }
            if (!exists)
                this.fieldList.add(fieldModel);
        }
        return this;
    }

    public String getDatabaseName()
    {
        return this.databaseName;
    }

    public SqliteDbModel getDbModel()
    {
        return this.dbModel;
    }

    public Decryptor getDecryptor()
    {
        return this.decryptor;
    }

    /**
     * Returns the stored list itself, or null if no field was ever accepted.
     */
    public List getFieldList()
    {
        return this.fieldList;
    }

    public String getIndexName()
    {
        return this.indexName;
    }

    public String getKeyField()
    {
        return this.keyField;
    }

    public String getSourceId()
    {
        return this.sourceId;
    }

    public String getTableName()
    {
        return this.tableName;
    }

    public String getWhereCondition()
    {
        return this.whereCondition;
    }

    @Override
    public SqliteTableModel setConvertListener(IConvertListener convertListener)
    {
        this.convertListener = convertListener;
        return this;
    }

    public SqliteTableModel setDbModel(SqliteDbModel dbModel)
    {
        this.dbModel = dbModel;
        return this;
    }

    public SqliteTableModel setDecryptor(Decryptor decryptor)
    {
        this.decryptor = decryptor;
        return this;
    }

    @Override
    public SqliteTableModel setEngineChangedListener(ISearchEngineChangedListener engineChangedListener)
    {
        this.engineChangedListener = engineChangedListener;
        return this;
    }

    @Override
    public SqliteTableModel setQueryListener(IQueryListener queryListener)
    {
        this.queryListener = queryListener;
        return this;
    }

    public SqliteTableModel setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
        return this;
    }

    public SqliteTableModel setWhereCondition(String whereCondition)
    {
        this.whereCondition = whereCondition;
        return this;
    }
}
