/*
 * Packs an image for sharing as raw bytes, a file path or extra info, with size limits checked by
 * isValid and the three values written into a Bundle by toBundle.
 */
package com.alipay.share.sdk.openapi;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.share.sdk.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class APImageObject implements APMediaMessage.IMediaObject
{
  public String extraInfo;
  public String imagePath;
  public byte[] imageData;

  public APImageObject()
  {
  }

  /**
   * Encodes the bitmap as JPEG at quality 85; any failure is swallowed and leaves imageData null.
   */
  public APImageObject(Bitmap bitmap)
  {
    try
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
      this.imageData = stream.toByteArray();
      stream.close();
      return;
    }
    catch (Exception e)
    {
    }
  }

  public final boolean isValid()
  {
	  boolean valid = false;

	    // At least one of the three values must be non-empty, imageData at most 10485760 bytes and
	    // imagePath at most 10240 characters.
	    if (((this.imageData != null) && (this.imageData.length != 0) || (this.imagePath != null) && (this.imagePath.length() != 0) || (this.extraInfo != null) && (this.extraInfo.length() != 0))
	        && (this.imageData == null || this.imageData.length <= 10485760)
	        && (this.imagePath == null || this.imagePath.length() <= 10240))
	    {
	      if (this.imagePath != null)
	      {
	        int fileSize;
	        File file;
	        // A missing file counts as size 0, so a path to an absent file still passes.
	        if (this.imagePath.length() != 0 && (file = new File(this.imagePath)).exists())
	          fileSize = (int)file.length();
	        else
	          fileSize = 0;
	        if (fileSize > 10485760)
	          return valid;
	      }
	      if (this.extraInfo == null || this.extraInfo.length() <= 10240)
	        valid = true;
	    }
	    return valid;}

  public final void toBundle(Bundle bundle)
  {
    bundle.putByteArray(Constant.KEY_IMAGE_DATA, this.imageData);
    bundle.putString(Constant.KEY_IMAGE_PATH, this.imagePath);
    bundle.putString(Constant.KEY_IMAGE_EXTRA_INFO, this.extraInfo);
  }
}
