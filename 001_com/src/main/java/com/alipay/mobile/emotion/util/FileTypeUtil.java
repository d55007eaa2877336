/*
 * Guesses a file's type by reading its first 50 bytes, turning them into an uppercase hex string
 * and matching its start against the hex signatures in mFileTypes. Any read failure yields a null
 * header, which makes getFileType return null and isGif return false.
 */
package com.alipay.mobile.emotion.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

public class FileTypeUtil 
{
	//byte数组转换为16进制字符串
	private static String bytesToHexString(byte[] src)
	{
		StringBuilder builder = new StringBuilder();
		if(src!=null&&src.length>0){
			for(int i=0;i<src.length;i++)
			{
				// Masking with 0xFF turns negative bytes into 0..255, so byte -1 becomes "FF" and
				// byte 10 becomes "A", which is padded below to "0A".
				int v = src[i]&0xFF;
				String hv = Integer.toHexString(v).toUpperCase();
				if(hv.length()<2)
				{
					builder.append(0);
				}
				builder.append(hv);
			}
			return builder.toString();
		}
		return null;
		
	}
	
	//根据文件路径获取文件头信息
	public static String getFileHeader(String filePath)
	{
		FileInputStream fileInputStream = null;
		// The whole 50-byte buffer is always converted, so a shorter file leaves trailing "00"
		// pairs in the 100-character header.
		byte[] bHeader = new byte[50];
		String header = null;
		try 
		{
			fileInputStream = new FileInputStream(filePath);
			fileInputStream.read(bHeader,0,50);
			header = bytesToHexString(bHeader);
		} 
		catch (Exception e) 
		{
		} 
		finally
		{
			if(null!=fileInputStream)
			{
				try 
				{
					fileInputStream.close();
				} 
				catch (IOException e) 
				{
				}
			}
		}
		return header;
	}
	
	//枚举文件类型
	public static final TreeMap<String, String> mFileTypes = new TreeMap<String, String>();
	
	
	
	//根据文件路径获取文件类型
	public static String getFileType(String filePath)
	{
		String fileHeader = getFileHeader(filePath);
		// TreeMap iterates keys alphabetically, so when two types share a signature the first key
		// wins: "doc" beats "xls" and "eps" beats "ps".
		for(Map.Entry<String, String> L:mFileTypes.entrySet())
		{
			if(fileHeader!=null&&fileHeader.toUpperCase().startsWith(L.getValue()))
			{
				return L.getKey();
			}
		}
		return null;
	}
	
	//判断文件是否为Gif图响
	public static boolean isGif(String filePath)
	{
		String fileHeader = getFileHeader(filePath);
		// Looks up the "gif" signature directly instead of scanning the whole map.
		return fileHeader!=null&&fileHeader.toUpperCase().startsWith(mFileTypes.get("gif"));
	}
	
	/**
	 * Keys are lowercase extensions and values are uppercase hex prefixes; the matchers compare
	 * against the uppercased header, so new values must be uppercase to match.
	 */
	static
	{
		mFileTypes.put("jpg", "FFD8FF");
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
		mFileTypes.put("xls", "D0CF11E0");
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
}
