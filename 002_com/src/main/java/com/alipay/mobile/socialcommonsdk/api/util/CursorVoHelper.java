/*
 * Moves data between Android cursors and plain objects by reflection over public instance fields.
 * Reading matches cursor columns to field names ignoring case, maps primitive field types to their
 * wrappers, and builds each value by passing the column's string to the type's String constructor.
 * Writing builds an in-memory MatrixCursor with an "_id" column followed by one column per public
 * non-static field, and one row per object. Static fields are skipped in both directions.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * cursor的帮助类
 */
public class CursorVoHelper {

    /**
     * 基本类型到包装类型的映射
     */
    private static Map wrapperTypes = null;
    static{
        // Lets fillObject treat a primitive field like its wrapper, whose String constructor it
        // then calls; char has no entry here.
        wrapperTypes = new HashMap();
        wrapperTypes.put(int.class, Integer.class);
        wrapperTypes.put(long.class, Long.class);
        wrapperTypes.put(float.class, Float.class);
        wrapperTypes.put(double.class, Double.class);
        wrapperTypes.put(boolean.class, Boolean.class);
        wrapperTypes.put(byte.class, Byte.class);
        wrapperTypes.put(short.class, Short.class);
    }

    /**
     * 功能描述: 将cursor转换为vo<BR>
     * @param c Cursor
     * @param mClass Class
     * @return Object
     */
    public static Object cursor2VO(Cursor c, Class mClass){
        // Returns null for a null cursor or on any failure, which is logged. Values come from
        // whichever row the cursor currently points at; the cursor is not moved.
        Object ret = null;
        if(c != null){
            try{
                ret = fillObject(c, mClass);
            }catch(Exception e){
                SocialLogger.error("cm", e);
            }
        }
        return ret;
    }
    
    /**
     * 功能描述:  将一对象，创建一个只有一行的cursor <BR>
     * @param mClass 类的定义
     * @param firstName 第一列的值
     * @param firstValue 对象
     * @return 返回此cursor
     */
    public static MatrixCursor createNewCursorFromObj(Class mClass, String firstName, Object firstValue){
        // Wraps the single name/value pair in lists so it can share the list-based builder.
        Field[] fields = mClass.getFields();
        List firstNames = new ArrayList();
        firstNames.add(firstName);
        List firstValues = new ArrayList();
        firstValues.add(firstValue);
        return createNewCursorFromObj(fields, firstNames, firstValues);
    }
    
    public static MatrixCursor createNewCursorFromObj(Class mClass, List names, List values){
        Field[] fields = mClass.getFields();
        return createNewCursorFromObj(fields, names, values);
    }
    
    public static MatrixCursor createNewCursorFromObj(Field[] fields, List names, List values){
        MatrixCursor cursor = null;
        List colNames = null;
        List fieldList = null;
        // Sized with one extra slot for the "_id" column inserted at the front.
        colNames = new ArrayList(fields.length+1);
        fieldList = new ArrayList(fields.length);
        for (int i = 0; i < fields.length; i++) {
            if (!Modifier.isStatic(fields[i].getModifiers())) {
                fieldList.add(fields[i]);
                colNames.add(fields[i].getName());
            }
        }
        // Inserted after the loop so the field columns start at index 1, matching the j + 1
        // offsets used when filling rows.
        colNames.add(0, "_id");
        
        // The row count follows values; names must have at least as many entries, since row i
        // takes names.get(i) as its "_id".
        cursor = new MatrixCursor((String[])colNames.toArray(new String[colNames.size()]), 
                                                                                          values.size());
        
        try {
            // One array is reused for every row, with each slot overwritten before addRow.
            Object[] colValues = new Object[colNames.size()];
            for (int i = 0; i < values.size(); i++) {
                colValues[0] = names.get(i); // 第一列
                for (int j = 0; j < fieldList.size(); j++) {
                    Field f = (Field) fieldList.get(j);
                    f.setAccessible(true);
                    Object value = values.get(i);
                    // Column order matches the field order from getFields with statics removed.
                    colValues[j + 1] = f.get(value);// 第j+1列
                }
                cursor.addRow(colValues);
            }
        } catch (IllegalAccessException e) {
            // An access failure stops adding rows; the cursor is returned with the rows added so
            // far.
            SocialLogger.error("cm", e);
        }
        
        return cursor;
    }
    

    /**
     * 功能描述: 将cursor中的值填充到对象中<BR>
     * @param c Cursor
     * @param mClass Class
     * @return Object
     */
    private static Object fillObject(Cursor c, Class mClass) throws Exception {
        // mClass needs a public no-arg constructor; only public fields, including inherited ones,
        // are considered.
        String[] existColumns = c.getColumnNames();
        Field[] fields = mClass.getFields();
        Object obj = mClass.newInstance();
        for(Field field : fields){
            // 静态属性无需取
            if(Modifier.isStatic(field.getModifiers())){
                continue;
            }

            Class fieldType = field.getType();
            Class pureType = null;
            for (int i = 0 ; i < existColumns.length ; i++) {
                String columnName = existColumns[i];
                // Primitive field types map to their wrapper; other types are used as they are.
                Class tempType = (Class) wrapperTypes.get(fieldType);
                if (tempType != null) {
                    pureType = tempType;
                } else {
                    pureType = fieldType;
                }
                boolean isPure = false;
                // Only wrapper types and String count as directly readable.
                if (pureType.equals(Integer.class)
                        || pureType.equals(Long.class)
                        || pureType.equals(Float.class)
                        || pureType.equals(Double.class)
                        || pureType.equals(Boolean.class) 
                        || pureType.equals(Byte.class) 
                        || pureType.equals(Short.class) 
                        || pureType.equals(String.class)) {
                    isPure = true;
                } 
                if (!isPure) {
                    // Any other field type is treated as a nested object and filled recursively
                    // from the same cursor row, so its own fields must also match column names;
                    // this happens on the first column, and the column loop then stops.
                    field.set(obj, fillObject(c, pureType));
                    break;
                }
                if(columnName.equalsIgnoreCase(field.getName())){
                    String value = c.getString(c.getColumnIndex(columnName));
                    // A null column becomes "" so the String constructor never receives null; a
                    // String field therefore reads "" for null.
                    if (value == null) {
                        value = "";
                    }
                    if (pureType.equals(Boolean.class)) {
                        // Only "1" is turned into "true"; Boolean's String constructor gives true
                        // only for "true" ignoring case, so "0", "" or "yes" give false.
                        if ("1".equals(value)) {
                            value = "true";
                        }
                    }
                    if (TextUtils.isEmpty(value)) {
                        if (pureType.equals(Integer.class)
                            || pureType.equals(Long.class)
                            || pureType.equals(Float.class)
                            || pureType.equals(Double.class)
                            || pureType.equals(Byte.class)
                            || pureType.equals(Short.class)) {
                            // Empty numeric columns parse as 0 instead of throwing.
                            value = "0";
                        }
                    }
                    Constructor cons =
                            pureType.getConstructor(new Class[] { String.class });
                    // A value that does not parse, such as "abc" in an Integer field, throws, and
                    // cursor2VO then returns null.
                    Object objValue = cons.newInstance(new Object[] { value });
                    field.setAccessible(true);
                    field.set(obj, objValue);
                    // The first matching column wins; fields with no matching column keep their
                    // default value.
                    break;
                }
                
            }

        }
        return obj;
    }

}
