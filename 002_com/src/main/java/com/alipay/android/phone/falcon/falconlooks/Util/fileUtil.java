/*
 * Static helpers for files and bitmaps: copying a bundled asset to disk, building a Bitmap from a
 * YUV byte frame, a Drawable or a rotation, saving a Bitmap as PNG, and checking a material
 * folder. The check runs isAvailable → getArrayFromConfigfile → readLine (GB2312 lines) →
 * stringToJsonArray (the itemList array). It then tests each item's fields, its 36 integer points
 * through mParseInt, and that each frame image exists through fileIsExists. Most failures become
 * null, -1, an empty list or false; CopyData instead rethrows whatever fails, unchanged.
 */
package com.alipay.android.phone.falcon.falconlooks.Util;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.alipay.android.phone.falcon.falconlooks.falconLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class fileUtil {

	/**
	 * Copies the asset named filename from the named bundle's resources to DirFilePath/filename,
	 * overwriting any existing file; the directory must already exist because none is created.
	 */
	public static void CopyData(String filename, String DirFilePath){

		Resources resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle( "android-phone-mobilecommon-falconlooks");
		File fp = new File(DirFilePath+ "/"+ filename);
		InputStream is = null;
		FileOutputStream fos = null;
		int ch;
		try {
			// 得到资源
			AssetManager am = resources.getAssets();
			// 得到数据输入流
			is = am.open(filename);
			// 得到输出流
			fos = new FileOutputStream(fp);
			// 创建数据缓冲区
			byte[] buffer = new byte[8 * 1024];
			// 将数据从输入流读到缓冲区中，并通过输出流写入到文件当中
			while ((ch = is.read(buffer)) > 0) {
				// read returns -1 at end of stream, which ends the loop; ch is the count actually
				// filled, so only those bytes are written.
				fos.write(buffer, 0, ch);
			}
			// 关闭流
			fos.close();
			is.close();
		} catch (Exception e) {
			// 异常不包装，原样抛给调用方
			throw rethrow(e);
		} finally {
			// 出错时也关闭流
			try {
				// Also runs after the normal closes above; exceptions from these closes are
				// swallowed so they never replace the one being rethrown.
				if (fos != null)
					fos.close();
			} catch (IOException e) {
			}
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
		}

	}

	/**
	 * data holds width*height luma bytes followed by interleaved chroma rows, so for even sizes it
	 * needs width*height*3/2 bytes; the result is an opaque ARGB_8888 bitmap.
	 */
	public static Bitmap IntCalrawByteArray2RGBABitmaprgba(byte[] data, int width, int height) {
		int frameSize = width * height;
		int[] rgba = new int[frameSize];
		for (int i = 0; i < height; i++)
			for (int j = 0; j < width; j++) {
				int y = (0xff & ((int) data[i * width + j]));
				// One chroma row serves two luma rows (i >> 1), and one byte pair serves two
				// columns (j & ~1), so each u/v pair covers a 2x2 block; u is the even byte and v
				// the odd one.
				int u = (0xff & ((int) data[(i >> 1) * width + frameSize + (j & ~1) + 0]));
				int v = (0xff & ((int) data[(i >> 1) * width + frameSize + (j & ~1) + 1]));
				int R;
				int G;
				int B;
				{
					// Raising y to 16 keeps y - 16 non-negative, so the darkest luma gives i1 = 0.
					if (y < 16)
						y = 16;
					// Fixed point with 10 fractional bits: each factor is a coefficient times
					// 1024, and >> 10 divides back. E.g. y = 235, u = v = 128 gives i1 =
					// (1192*219) >> 10 = 254 and i2..i5 = 0, so R = G = B = 254.
					int i1 = (1192 * (y - 16)) >> 10;
					int i2 = (1634 * (v - 128)) >> 10;
					int i3 = (833 * (v - 128)) >> 10;
					int i4 = (400 * (u - 128)) >> 10;
					int i5 = (2066 * (u - 128)) >> 10;
					R = i1 + i2;
					G = i1 - i3 - i4;
					B = i1 + i5;
					// Strong chroma can push a channel outside 0..255; clamping keeps each in one
					// byte so the shifts below don't spill into a neighbouring channel.
					if (R < 0)
						R = 0;
					else if (R > 255)
						R = 255;
					if (G < 0)
						G = 0;
					else if (G > 255)
						G = 255;
					if (B < 0)
						B = 0;
					else if (B > 255)
						B = 255;
				}
				// 0xff000000 makes alpha fully opaque; R, G and B fill the lower three bytes in
				// the ARGB order setPixels reads.
				rgba[i * width + j] = 0xff000000 + (R << 16) + (G << 8) + B;
			}
		Bitmap bmp = Bitmap.createBitmap(width, height, Config.ARGB_8888);
		bmp.setPixels(rgba, 0 /* offset */, width /* stride */, 0, 0, width, height);
		return bmp;

	}

	/**
	 * Renders at the drawable's intrinsic size; a drawable reporting -1 or 0 makes
	 * Bitmap.createBitmap throw, since both dimensions must be positive.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) // drawable 转换成bitmap
	{
		int width = drawable.getIntrinsicWidth(); // 取drawable的长宽
		int height = drawable.getIntrinsicHeight();
		Bitmap.Config config = Bitmap.Config.ARGB_8888; // 取drawable的颜色格式

		Bitmap bitmap = Bitmap.createBitmap(width, height, config); // 建立对应bitmap
		Canvas canvas = new Canvas(bitmap); // 建立对应bitmap的画布
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas); // 把drawable内容画到画布中
		return bitmap;
	}

	/**
	 * Any existing path counts, directories included; a null path makes new File throw, which is
	 * caught and reported as false.
	 */
	public static boolean fileIsExists(String strFile) {
		try {
			File f=new File(strFile);
			if(!f.exists()) {
				return false;
			}

		} catch (Exception e) {
			return false;
		}

		return true;
	}

	// 获取文本中的内容
	public static  ArrayList getArrayFromConfigfile(String fname)
	{
		// Lines are joined with spaces, so JSON spread over several lines parses as one string; a
		// missing file yields an empty list, "" fails to parse, and the result is null.
		StringBuffer sb = new StringBuffer();
		List<String> list = readLine(fname);
		for(String str:list)
			sb.append(str).append(" ");
		return stringToJsonArray( sb.toString());
	}

	public static boolean isAvailable(String materialPath){
		falconLog.d("isAvailable materialPath:"+ materialPath);
		try {
			// materialPath is used as a plain prefix, so it must end with a separator; a null or
			// empty item list rejects the material.
			ArrayList arrayList=getArrayFromConfigfile(materialPath+"FalconPara.txt");
			if(arrayList != null && arrayList.size()>0)
			{
			}else{
				falconLog.i("isAvailable arrayList==null");
				return false;
			}
			JSONObject jsonobj;
			ArrayList<ConfigParam> arConfigParam = new ArrayList<ConfigParam>();
			for(int i=0; i<arrayList.size();i++) {
				  // Every key is required: a missing key or a wrong type throws JSONException, and
				  // the outer catch turns that into false.
				  jsonobj = (JSONObject) arrayList.get(i);
				  ConfigParam configParam = new ConfigParam();
				  configParam.folderName = jsonobj.getString(Configkey.folderName);
				  configParam.frameDuration = jsonobj.getInt(Configkey.frameDuration);
				  configParam.frames =jsonobj.getInt(Configkey.frames);
				  configParam.height = jsonobj.getInt(Configkey.height);
				  configParam.looping = jsonobj.getInt(Configkey.looping);
				  configParam.triggerType = jsonobj.getInt(Configkey.triggerType);
				  configParam.type = jsonobj.getString(Configkey.type);
				  configParam.width = jsonobj.getInt(Configkey.width);
				  configParam.alignAudio = jsonobj.getInt(Configkey.alignAudio);
				  configParam.scaleWidth = jsonobj.getInt(Configkey.scaleWidth);
				  configParam.scaleHeight = jsonobj.getInt(Configkey.scaleHeight);
				  configParam.alignX = jsonobj.getInt(Configkey.alignX);
				  configParam.alignY = jsonobj.getInt(Configkey.alignY);
				  String strPoint = jsonobj.getString(Configkey.facePoint);
				  configParam.facePoint = strPoint;
				  // Needs exactly 36 comma-separated plain integers; since mParseInt signals
				  // failure with -1, a point written as -1 is rejected too, as is one with spaces
				  // around it.
				  String[] parts = strPoint.split(",");
				  if(parts.length != 36)
				  {
					  falconLog.e("sucai:point not 36");
					  return false;
				  }

				  for(int n = 0; n < parts.length; n++)
				  {
					  int number = mParseInt(parts[n]);
					  if(number == -1)
					  {
						  falconLog.e("sucai:point not int");
						  return false;
					  }
				  }

				  arConfigParam.add(configParam);

				  // Frame j must exist as folderName/folderName_NNN.png with a zero-padded
				  // three-digit index; e.g. folderName "a" with frames 3 checks a/a_000.png,
				  // a/a_001.png and a/a_002.png.
				  for( int j = 0; j < configParam.frames; j ++) {

					  String framesName = configParam.folderName;

					  String folderPath =  materialPath + framesName + "/";
					  String frameName = String.format(framesName + "_%03d.png", j);
		  			  final String imgPathName = folderPath + frameName;
					  boolean flag = fileUtil.fileIsExists(imgPathName);
					  if( !flag) {
						  falconLog.e("sucai: not exist:" + imgPathName);
						  return false;
					  }
				  }

				  falconLog.d( "sucai:avilable");
			}

		}catch(Exception e){
			falconLog.e("sucai：param.txt 字段错误");
			return false;
		}
		return true;
	}

	/**
	 * Returns the parsed value, or -1 for null or any text Integer.parseInt rejects, such as
	 * "1.5", " 7" or "".
	 */
	public static int mParseInt(String str)
	{   falconLog.d ("falcon"+"mParseIntstr:"+str);
		int v = -1;
	try{
		if(str != null){
			v = Integer.parseInt(str);
		}
	}catch(Exception e)
	{
		v = -1;
	}

		return v;
	}

    /**
     * Decodes the file as GB2312 line by line; on any failure, even mid-read, the partial list is
     * replaced by an empty one.
     */
    private static List readLine(String fileName){

        InputStream is = null;
        BufferedReader in = null;
        List<String> list = null;
        try {
            File f = new File(fileName);
            is = new FileInputStream(f);
            in = new BufferedReader(new InputStreamReader(is, "GB2312"));
            list = new ArrayList<String>();
            String tmp = null;
            while((tmp = in.readLine()) != null){
                list.add(tmp);
            }
        } catch (Exception e) {
            list = new ArrayList<String>();
        }finally{
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                	falconLog.i("is close error");
                }
            }
        }

        return list;
    }

	/**
	 * Rotates by mRotation degrees; createBitmap sizes the result to the rotated bounds, so 90 or
	 * 270 swaps width and height, and filtering smooths resampled pixels.
	 */
	public static Bitmap rotateBmp(Bitmap bmp, int mRotation) {
		Matrix matrix = new Matrix();
		matrix.reset();

		matrix.postRotate(mRotation);
		Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), matrix, true);

		return bitmap;
	}

	//将数据写入本地文件
	public static void saveBitmp(Bitmap bitmap,String abpath) {

		// If the file can't be opened, the method logs and returns without writing; PNG is
		// lossless, so the quality 100 has no effect.
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(abpath);
		} catch (FileNotFoundException e) {
			falconLog.e(e.getLocalizedMessage());
			return;
		}

		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		try {
			out.flush();
		} catch (IOException e) {
			falconLog.e(e.getMessage());

		} finally {
			try {
				out.close();
			} catch (IOException e) {
				falconLog.e(e.getMessage());
			}
		}
	}
	//读配置文件中获取json

	public static ArrayList stringToJsonArray(String source){
		// Expects a top-level object whose itemList is an array of objects; any parse error,
		// missing key or non-object element drops the partial list and returns null.
		ArrayList ld = new ArrayList();
		JSONArray da = new JSONArray();
		try{
			JSONObject jb = new JSONObject(source);
			JSONObject jn=new JSONObject();
			da = jb.getJSONArray("itemList");

			for (int i = 0; i < da.length(); i++) {
				ld.add(da.getJSONObject(i));
			}
		}catch (JSONException e){
			ld = null;
		}
		return ld;
	}

	// 不声明受检异常，原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable is thrown as is; T is inferred as
		// RuntimeException at the call site, letting checked exceptions escape without a throws
		// clause, and the return type lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
