/*
 * Identifies a file's type from its leading bytes. A static map pairs each type name with the
 * uppercase hex signature of its header. getFileHeader reads the first 50 bytes of a file and
 * turns them into a hex string, and getFileType and isGif test that string with startsWith against
 * the stored signatures. If the file cannot be opened or read, the header is null, and the two
 * lookups turn that into null or false.
 */
package com.alipay.mobile.emotion.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**  
 * 根据文件头判断文件类型.  
 */

public class FileTypeUtil {
	/**
	 * 缓存文件头信息-文件头信息
	 */
	public static final TreeMap mFileTypes = new TreeMap();;
    static {
        // images
        mFileTypes.put("jpg", "FFD8FF"); 
        // Signatures are uppercase hex with no separators, the same form bytesToHexString
        // produces, so a plain prefix test finds a match. Signatures of different lengths can sit
        // side by side because only the prefix is compared.
        mFileTypes.put("png", "89504E47");
        mFileTypes.put("gif", "47494638");
        mFileTypes.put("tif", "49492A00");
        mFileTypes.put("bmp", "424D");
        mFileTypes.put("dwg", "41433130");
        mFileTypes.put("html", "68746D6C3E");
        mFileTypes.put("rtf", "7B5C727466");
        mFileTypes.put("xml", "3C3F786D6C");
        mFileTypes.put("zip", "504B0304");
        mFileTypes.put("rar", "52617221");
        mFileTypes.put("psd", "38425053");
        mFileTypes.put("eml", "44656C69766572792D646174653A");
        mFileTypes.put("dbx", "CFAD12FEC5FD746F");
        mFileTypes.put("pst", "2142444E");
        // The map is a TreeMap iterated in key order, so getFileType reports a header starting
        // with this shared signature as "doc", the alphabetically earlier key. The eps and ps
        // entries likewise resolve to "eps".
        mFileTypes.put("xls", "D0CF11E0"); // 注意这里没错的话是两个文件都是一个头
        mFileTypes.put("doc", "D0CF11E0");
        mFileTypes.put("mdb", "5374616E64617264204A");
        mFileTypes.put("wpd", "FF575043");
        mFileTypes.put("eps", "252150532D41646F6265");
        mFileTypes.put("ps", "252150532D41646F6265");
        mFileTypes.put("pdf", "255044462D312E");
        mFileTypes.put("qdf", "AC9EBD8F");
        mFileTypes.put("pwl", "E3828596");
        mFileTypes.put("wav", "57415645");
        mFileTypes.put("avi", "41564920");
        mFileTypes.put("ram", "2E7261FD");
        mFileTypes.put("rm", "2E524D46");
        mFileTypes.put("mpg", "000001BA");
        mFileTypes.put("mov", "6D6F6F76");
        mFileTypes.put("asf", "3026B2758E66CF11");
        mFileTypes.put("mid", "4D546864");
    }

    /**
     * <p>方法描述简写:  将文件头转换成16进制字符串 </p>
     */
    private static String bytesToHexString(byte[] src) {   
        StringBuilder stringBuilder = new StringBuilder();   
        // A null or empty array gives null rather than an empty string.
        if (src == null || src.length <= 0) {   
            return null;   
        }   
        for (int i = 0; i < src.length; i++) {   
        	// 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为大写
            String hv = Integer.toHexString(src[i] & 0xFF).toUpperCase();   
            // Each byte becomes exactly two digits. For example, byte -1 masked with 0xFF is 255
            // and gives "FF", while byte 10 gives "A", which is padded to "0A".
            if (hv.length() < 2) {   
                stringBuilder.append(0);   
            }   
            stringBuilder.append(hv);   
        }   
        return stringBuilder.toString();   
    }
    
    /**
     * <p>方法描述简写:  获取文件头信息 </p>
     */
    public static String getFileHeader(String filePath) {   
        String value = null;   
        FileInputStream is = null;   
        try {   
            is = new FileInputStream(filePath);
            // 50 bytes covers the longest signature in the map, so a successful read yields 100
            // hex digits. Positions the read does not fill stay 0 and show up as "00".
            byte[] b = new byte[50];
            /* 
             * int read() 从此输入流中读取一个数据字节。 int read(byte[] b) 从此输入流中将最多 b.length个字节的数据读入一个 byte 数组中。 
             * int read(byte[] b, int off, int len) 从此输入流中将最多 len 个字节的数据读入一个byte 数组中。 
             */   
            is.read(b, 0, b.length);   
            value = bytesToHexString(b);   
        } catch (Exception e) {   
        } finally {   
            // The stream is closed whatever happened. Any exception while opening or reading is
            // swallowed and leaves the value null.
            if (null != is) {   
                try {   
                    is.close();   
                } catch (IOException e) {   
                }   
            }   
        }   
        return value;   
    }
    
    /**
     * <p>方法描述简写:  获取文件路径的文件类型 </p>
     */
    public static String getFileType(String filePath) {   
        String ret= null;   
        String filecode = null;
        filecode = getFileHeader(filePath);
        // An unreadable file gives a null header and so a null type. A header that matches no
        // signature also ends with null.
        if (filecode == null) {
            return ret;
        }
        
        Iterator it = mFileTypes.entrySet().iterator();   
        while (it.hasNext()) {   
                Map.Entry pairs = (Map.Entry) it.next();   
                // The first key in alphabetical order whose signature is a prefix of the header
                // wins, and the loop stops there.
                if (filecode.toUpperCase().startsWith((String) pairs.getValue())) {   
                        ret = (String) pairs.getKey();
                        break;  // 只匹配一个就退出
                }   
        }   
        return ret;   
    }
    
    /**
     * <p>是否gif文件</p>
     */
    public static boolean isGif(String filePath) {
    	boolean isGif = false;   
    	String fileType = getFileHeader(filePath);
    	// Compares only against the gif signature without scanning the map, so key order does not
    	// affect the result.
    	String gifTypeCode = (String) mFileTypes.get("gif");
    	if(fileType != null && gifTypeCode != null){
    		isGif = fileType.toUpperCase().startsWith(gifTypeCode);
    	}
    	return isGif;
    }
}
