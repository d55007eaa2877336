package com.alipay.android.phone.mobilesdk.cmd.type;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alipay.android.phone.mobilesdk.cmd.CmdAdapter;
import com.alipay.android.phone.mobilesdk.cmd.CmdReporter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DbCmd extends CmdAdapter implements Serializable {

    public String dbName;
    public String sql;
    public List queryColumnses = new ArrayList();
    public Boolean isQuery;


    public static class QueryColumn implements Serializable {
        public String name;
        public String type;
    }


    private String queryAsString(SQLiteDatabase database) {
        Cursor cursor = database.rawQuery(sql, null);
        try {
        StringBuilder builder = new StringBuilder();
        if (cursor.getCount() > 0) {
            int index = 1;
            while (cursor.moveToNext()) {
                builder.append(System.getProperty("line.separator"));
                builder.append(index).append(".  { ").append(System.getProperty("line.separator"));
                for (QueryColumn queryColumns : (List<QueryColumn>) queryColumnses) {
                    int columnIndex = cursor.getColumnIndex(queryColumns.name);
                    String type = queryColumns.type;
                    Object value = null;
                    if (type.equals("Short")) {
                        value = cursor.getShort(columnIndex);
                    } else if (type.equals("Int")) {
                        value = cursor.getInt(columnIndex);
                    } else if (type.equals("Long")) {
                        value = cursor.getLong(columnIndex);
                    } else if (type.equals("Double")) {
                        value = cursor.getDouble(columnIndex);
                    } else if (type.equals("String")) {
                        value = cursor.getString(columnIndex);
                    }
                    builder.append(" < name: ").append(queryColumns.name).append(" , value: ")
                            .append(value).append(" >").append(System.getProperty("line.separator"));
                }
                builder.append(" } ");
                index++;
            }
        }
        return builder.toString();
        } finally {
            cursor.close();
        }
    }
    @Override
    public boolean exec(Context context) {
        boolean result = false;
        String dbPath = context.getDatabasePath(dbName).getPath();
        SQLiteDatabase database = null;
        database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        if (database != null) {
            try {
                if (!Boolean.TRUE.equals(isQuery)) {
                    database.execSQL(sql);
                    CmdReporter.reportContent(this, "DbCmd " + dbName + " execSql " + sql + " success");
                } else {
                    String queryString = queryAsString(database);
                    CmdReporter.reportContent(this, "DbCmd " + dbName + " query success: " + queryString);
                }
                result = true;
            } catch (Exception e) {
                if (!Boolean.TRUE.equals(isQuery)) {
                    CmdReporter.reportExecStatus(this, "20", "DbCmd "
                            + dbName + " execSql  " + sql + " error " + Log.getStackTraceString(e));
                } else {
                    CmdReporter.reportExecStatus(this, "21", "DbCmd "
                            + dbName + " query error: " + Log.getStackTraceString(e));
                }
            }
            database.close();
        }
        return result;
    }
}
