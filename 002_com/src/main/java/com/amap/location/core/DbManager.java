/*
 * Maps annotated objects to rows of one SQLite database through reflection. Table on a class gives
 * the table name, and Column on its fields gives column names and type codes. toContentValues
 * turns an object into a row, and cursorToObject turns a row back into an object; both walk the
 * field list from getFields. The query, insertRow, updateRow and delete methods lock on the
 * schema, open the database through DbOpenHelper, run one statement and close the handle in a
 * finally block, resetting it to null. Errors are caught and reported or printed, not thrown.
 */
package com.amap.location.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DbManager {
  /**
   * Shared by every manager: getInstance fills it with one TableSchema instance per schema class.
   */
  private static Map classCache = new HashMap();
  /**
   * Held only for the length of one operation; each operation closes it and sets it back to null.
   */
  private SQLiteDatabase database;
  private DbOpenHelper openHelper;
  private TableSchema schema;

  /**
   * The schema's table name doubles as the database file name. If creating the helper throws,
   * openHelper stays null, schema is still set, and later opens fail inside their own catch
   * blocks.
   */
  public DbManager(Context paramContext, TableSchema paramTableSchema) {
    try {
      this.openHelper = new DbOpenHelper(paramContext.getApplicationContext(),
              paramTableSchema.getTableName(), paramTableSchema);
    } catch (Throwable exception) {
      exception.printStackTrace();
    }
    this.schema = paramTableSchema;
  }

  /**
   * If paramString is non-empty and external storage reports "mounted", the helper gets an
   * ExternalDbContext for that directory. Otherwise the passed context is used as is, not its
   * application context.
   */
  public DbManager(Context paramContext, TableSchema paramTableSchema,
                   String paramString) {
    try {
      boolean bool = "mounted".equals(Environment.getExternalStorageState());
      if (!TextUtils.isEmpty(paramString) && bool) {
        paramContext = new ExternalDbContext(paramContext.getApplicationContext(),
                paramString);
      }
      this.openHelper = new DbOpenHelper(paramContext, paramTableSchema.getTableName(),
              paramTableSchema);
    } catch (Throwable exception) {
      exception.printStackTrace();
    }
    this.schema = paramTableSchema;
  }

  /**
   * Copies each Column field into values under its column name, picking the getter by type code: 1
   * short, 2 int, 3 float, 4 double, 5 long, 6 String, 7 byte array. Unannotated fields and other
   * codes are skipped, and a field whose read fails is printed and left out.
   */
  private static ContentValues toContentValues(Object paramObject,
                                               Table paramTable) {
    ContentValues values = new ContentValues();
    Field[] declaredFields = getFields(paramObject.getClass(),
            paramTable.inherited());
    int length = declaredFields.length;
    for (int i = 0; i < length; ++i) {
      Field field = declaredFields[i];
      // Needed so private fields can be read.
      field.setAccessible(true);
      Annotation annotation = field.getAnnotation(Column.class);
      if (annotation != null) {
        Column column = (Column) annotation;
        switch (column.type()) {
          case 1:
            try {
              short west = field.getShort(paramObject);
              values.put(column.name(), west);
            } catch (IllegalAccessException exception2) {
              exception2.printStackTrace();
            }
            break;
          case 2:
            try {
              int gps = field.getInt(paramObject);
              values.put(column.name(), gps);
            } catch (IllegalAccessException exception3) {
              exception3.printStackTrace();
            }
            break;
          case 3:
            try {
              float speed = field.getFloat(paramObject);
              values.put(column.name(), speed);
            } catch (IllegalAccessException exception4) {
              exception4.printStackTrace();
            }
            break;
          case 4:
            try {
              double alt = field.getDouble(paramObject);
              values.put(column.name(), alt);
            } catch (IllegalAccessException exception5) {
              exception5.printStackTrace();
            }
            break;
          case 5:
            try {
              long time = field.getLong(paramObject);
              values.put(column.name(), time);
            } catch (IllegalAccessException exception6) {
              exception6.printStackTrace();
            }
            break;
          case 6:
            try {
              String str = (String) field.get(paramObject);
              values.put(column.name(), str);
            } catch (IllegalAccessException exception7) {
              exception7.printStackTrace();
            }
            break;
          case 7:
            try {
              byte[] data = (byte[]) field.get(paramObject);
              values.put(column.name(), data);
            } catch (IllegalAccessException exception8) {
              exception8.printStackTrace();
            }
            break;
          default:
            break;
        }
      }
    }
    return values;
  }

  /**
   * Reuses a held writable handle; a read-only one is closed and replaced by a writable one. On
   * failure the error is reported and the field is returned as it stands, so callers test it for
   * null.
   */
  private SQLiteDatabase getWritableDb() {
    try {
      if ((this.database == null) || (this.database.isReadOnly())) {
        if (this.database != null)
          this.database.close();
        this.database = openHelper.getWritableDatabase();
      }
    } catch (Throwable exception) {
      ErrorReporter2.report(exception, "dbs", "gwd");
    }
    return database;
  }

  /**
   * Opens a handle only when none is held. flag true prints a failure, false reports it.
   */
  private SQLiteDatabase getReadableDb(boolean flag) {
    try {
      if (this.database == null)
        this.database = openHelper.getReadableDatabase();
    } catch (Throwable exception) {
      if (flag)
        exception.printStackTrace();
      else if (!flag)
        ErrorReporter2.report(exception, "dbs", "grd");
    }
    return database;
  }

  /**
   * Creates each schema class once through newInstance and caches it. The class lock keeps two
   * threads from building two instances for one class. Exceptions from newInstance reach the
   * caller.
   */
  public static TableSchema getInstance(Class clazz) throws IllegalAccessException,
          InstantiationException {
    synchronized (DbManager.class) {
      if (classCache.get(clazz) == null) {
        Object schemaObj = clazz.newInstance();
        classCache.put(clazz, schemaObj);
      }
      return (TableSchema) classCache.get(clazz);
    }
  }

  /**
   * Builds a fresh instance through the no-arg constructor, made accessible so it may be private.
   * Each Column field is then filled from the cursor column of the same name, using the same type
   * codes as toContentValues.
   */
  private static Object cursorToObject(Cursor paramCursor, Class paramClass,
                                       Table paramTable) throws Exception {
    Field[] arrayOfField = getFields(paramClass, paramTable.inherited());
    Constructor<?> localConstructor = paramClass.getDeclaredConstructor();
    localConstructor.setAccessible(true);
    Object localObject = localConstructor.newInstance();
    int j = arrayOfField.length;
    for (int i = 0; i < j; ++i) {
      Field localField = arrayOfField[i];
      localField.setAccessible(true);
      Annotation localAnnotation = localField.getAnnotation(Column.class);
      if (localAnnotation == null)
        continue;
      Column column = (Column) localAnnotation;
      int columnIndex = paramCursor.getColumnIndex(column.name());
      switch (column.type()) {
        case 1:
          localField.set(localObject, paramCursor.getShort(columnIndex));
          break;
        case 2:
          localField.set(localObject, paramCursor.getInt(columnIndex));
          break;
        case 3:
          localField.set(localObject, paramCursor.getFloat(columnIndex));
          break;
        case 4:
          localField.set(localObject, paramCursor.getDouble(columnIndex));
          break;
        case 5:
          localField.set(localObject, paramCursor.getLong(columnIndex));
          break;
        case 6:
          localField.set(localObject, paramCursor.getString(columnIndex));
          break;
        case 7:
          localField.set(localObject, paramCursor.getBlob(columnIndex));
          break;
        default:
          break;
      }
    }
    return localObject;
  }

  private static String getTableName(Table paramTable) {
    return paramTable == null ? null : paramTable.name();
  }

  // Doubles single quotes so a value cannot end the quoted SQL literal
  private static String escapeValue(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Joins the entries as key = 'value' with " and " between them, in key-set order; for example,
   * {b1: it's} gives b1 = 'it''s'. Keys go in unescaped. A null map gives "", and a null value
   * gives b1 = 'null', because the builder appends null as text.
   */
  public static String toWhereClause(Map paramMap) {
    String result = "";
    if (paramMap != null) {
      StringBuilder str = new StringBuilder();
      boolean bool = true;
      Object[] arrayOfObject = paramMap.keySet().toArray();
      int i = arrayOfObject.length;
      for (int j = 0; j < i; ++j) {
        String str2 = (String) arrayOfObject[j];
        // Only the first entry goes in without a leading " and ".
        if (bool) {
          bool = false;
          str.append(str2).append(" = '").append(escapeValue((String) paramMap.get(str2)))
                  .append("'");
          continue;
        }
        str.append(" and ");
        str.append(str2).append(" = '").append(escapeValue((String) paramMap.get(str2)))
                .append("'");
      }
      result = str.toString();
    }
    return result;
  }

  /**
   * With hasInherited true, only the direct superclass's declared fields are used, not the class's
   * own. A null class gives null.
   */
  private static Field[] getFields(Class paramClass, boolean hasInherited) {
    Field[] fieldArr = null;
    if (paramClass != null)
      if (hasInherited)
        fieldArr = paramClass.getSuperclass().getDeclaredFields();
      else
        fieldArr = paramClass.getDeclaredFields();
    return fieldArr;
  }

  private static Table getTableAnnotation(Class paramClass) {
    Annotation annotation = paramClass.getAnnotation(Table.class);
    return annotation == null ? null : (Table) annotation;
  }

  /**
   * Reads every row of cls's table that matches where into new cls instances. When cls has no
   * Table name or where is null, nothing is opened and the list comes back empty. silent true
   * skips reporting. Rows converted before a failure stay in the result.
   */
  public final List query(String where, Class cls, boolean silent) {
    synchronized (this.schema) {
      List list = new ArrayList();
      Table tableAnnotation = getTableAnnotation(cls);
      String tableName = getTableName(tableAnnotation);
      if ((this.database == null) && (!TextUtils.isEmpty(tableName)) && (where != null))
        this.database = getReadableDb(silent);
      if ((this.database != null) && (!TextUtils.isEmpty(tableName))
              && (where != null)) {
        Cursor cursor = null;
        try {
          // Null columns selects every column, so each mapped name can be found by cursorToObject.
          cursor = this.database.query(tableName, null, where, null, null, null, null);
          if (cursor != null) {
            while (cursor.moveToNext()) {
              Object obj = cursorToObject(cursor, cls, tableAnnotation);
              list.add(obj);
            }
          }
        } catch (Throwable exception) {
          if (!silent)
            ErrorReporter2.report(exception, "dbs", "sld");
        } finally {
          if (cursor != null) {
            try {
              cursor.close();
            } catch (Throwable exception4) {
              if (!silent)
                ErrorReporter2.report(exception4, "dbs", "sld");
            }
          }
          // Closed after every query, so the next call opens the database again.
          try {
            if (this.database != null) {
              this.database.close();
              this.database = null;
            }
          } catch (Throwable exception5) {
            if (!silent)
              ErrorReporter2.report(exception5, "dbs", "sld");
          }
        }
      }
      return list;
    }
  }

  public final void insert(Object object) {
    insertRow(object);
  }

  /**
   * Inserts when no row matches where; otherwise it overwrites the matching rows with object's
   * fields. The nested synchronized blocks on schema are reentrant, so the lookup and the write
   * happen in one critical section.
   */
  public final void saveOrUpdate(Object object, String where) {
    synchronized (this.schema) {
      List localList = query(where, object.getClass(), false);
      if ((localList == null) || (localList.size() == 0))
        insertRow(object);
      else
        updateRow(where, object, false);
    }
  }

  /**
   * Removes the rows of paramClass's table that match paramString. A null clause is handed to
   * SQLiteDatabase.delete, which then removes every row. Classes without a Table name are ignored.
   */
  public final void delete(String paramString, Class paramClass) {
    synchronized (this.schema) {
      String str = getTableName(getTableAnnotation(paramClass));
      if (TextUtils.isEmpty(str))
        return;
      this.database = getWritableDb();
      if (this.database != null)
        try {
          this.database.delete(str, paramString, null);
        } catch (Throwable localThrowable) {
          ErrorReporter2.report(localThrowable, "dbs", "dld");
        } finally {
          if (this.database != null) {
            this.database.close();
            this.database = null;
          }
        }
    }
  }

  public final void update(String paramString, Object paramObject) {
    updateRow(paramString, paramObject, false);
  }

  /**
   * Writes all of object's mapped fields into every row matching whereClause. isDebug true prints
   * a failure instead of reporting it. A null object or a missing table name returns before the
   * database is opened.
   */
  public final void updateRow(String whereClause, Object object, boolean isDebug) {
    synchronized (schema) {
      if (object == null) {
        return;
      }
      Table tableAnnotation = getTableAnnotation(object.getClass());
      String tableName = getTableName(tableAnnotation);
      if (TextUtils.isEmpty(tableName)) {
        return;
      }
      ContentValues values = toContentValues(object, tableAnnotation);
      if (values == null) {
        return;
      }
      this.database = getWritableDb();
      if (database != null) {
        try {
          database.update(tableName, values, whereClause, null);
        } catch (Throwable exception) {
          if (!isDebug) {
            ErrorReporter2.report(exception, "dbs", "udd");
          } else {
            exception.printStackTrace();
          }
        } finally {
          if (database != null) {
            database.close();
            database = null;
          }
        }
      }
    }
  }

  public final List queryAll(String paramString, Class paramClass) {
    return query(paramString, paramClass, false);
  }

  /**
   * Adds one row built from paramObject's mapped fields; a class without a Table name writes
   * nothing. Any failure is reported, and the handle is still closed.
   */
  public final void insertRow(Object paramObject) {
    synchronized (this.schema) {
      this.database = getWritableDb();
      if (database != null) {
        try {
          SQLiteDatabase sqLiteDatabase = database;
          Class localClass = paramObject.getClass();
          Table localTable = getTableAnnotation(localClass);
          String tableName = getTableName(localTable);
          if ((!TextUtils.isEmpty(tableName)) && (paramObject != null)
                  && (sqLiteDatabase != null)) {
            ContentValues contentValues = toContentValues(paramObject, localTable);
            if (contentValues != null)
              sqLiteDatabase.insert(tableName, null, contentValues);
          }
        } catch (Throwable t) {
          ErrorReporter2.report(t, "dbs", "itd");
        } finally {
          if (this.database != null) {
            this.database.close();
            this.database = null;
          }
        }
      }
    }
  }
}
