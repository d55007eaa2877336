/*
 * Converts APMediaMessage to and from one flat Android Bundle. toBundle writes the header fields,
 * records the media object's simple class name and lets the object add its own keys to the same
 * Bundle. fromBundle reads the header back, rebuilds the object's class from that name and calls
 * unserialize on the same Bundle.
 */
package com.alipay.mobile.personalbase.share;

import android.os.Bundle;

public class APMediaMessage$Builder
{
    public static APMediaMessage fromBundle(Bundle bundle)
    {
        APMediaMessage apMediaMessage = new APMediaMessage();
        // A missing version key reads back as 0.
        apMediaMessage.sdkVer = bundle.getInt( ShareConstants.EXTRA_AP_OBJECT_SDK_VERSION );
        apMediaMessage.title = bundle.getString( ShareConstants.EXTRA_AP_OBJECT_TITLE );
        apMediaMessage.description = bundle.getString( ShareConstants.EXTRA_AP_OBJECT_DESCRIPTION );
        apMediaMessage.thumbData = bundle.getByteArray( ShareConstants.EXTRA_AP_OBJECT_THUMB_DATA );
        String className = bundle.getString( ShareConstants.EXTRA_AP_OBJECT_IDENTIFIER );
        if( className != null && className.length() > 0 )
        {
            try
            {
                // The prefix is APMediaMessage's full name minus its simple name, which is its
                // package with the trailing dot. For example, the identifier APImageObject becomes
                // com.alipay.mobile.personalbase.share.APImageObject. Only classes in this package
                // that have a public no-argument constructor can be restored.
                className = APMediaMessage.class.getName().substring( 0,
                        APMediaMessage.class.getName().length() - APMediaMessage.class.getSimpleName().length() )
                        + className;

                apMediaMessage.mediaObject = ( APMediaMessage.IMediaObject )Class.forName( className )
                        .newInstance();
                // If unserialize throws, mediaObject is still assigned but only partly filled when
                // the message is returned.
                apMediaMessage.mediaObject.unserialize( bundle );
            }
            catch (Exception e)
            {
                // 无法创建或解析媒体对象时，返回已解析的基本字段
            }
        }

        return apMediaMessage;
    }

    public static Bundle toBundle(APMediaMessage msg )
    {
        Bundle bundle = new Bundle();
        bundle.putInt( ShareConstants.EXTRA_AP_OBJECT_SDK_VERSION, msg.sdkVer );
        bundle.putString( ShareConstants.EXTRA_AP_OBJECT_TITLE, msg.title );
        bundle.putString( ShareConstants.EXTRA_AP_OBJECT_DESCRIPTION, msg.description );
        bundle.putByteArray( ShareConstants.EXTRA_AP_OBJECT_THUMB_DATA, msg.thumbData );
        if( msg.mediaObject != null )
        {
            bundle.putString( ShareConstants.EXTRA_AP_OBJECT_IDENTIFIER, msg.mediaObject.getClass().getSimpleName() );
            msg.mediaObject.serialize( bundle );
        }
        return bundle;
    }

}
