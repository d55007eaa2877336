/*
 * Dispatches SDK resource requests to a performer chosen by resource type, from a map that the
 * constructor fills with image, template and script performers. Local and remote fetches both go
 * through this map, while saving always goes to the template performer's static method. CDN size
 * lookups reuse the image performer, which is also kept in its own field.
 */
package com.lorrezo.android.mist.provider;

import com.lorrezo.android.mist.api.Config;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.lorrezo.android.mist.api.Config.ResProvider;
import com.lorrezo.android.mist.api.Config.ResProvider.Callback;
import com.lorrezo.android.mist.api.Config.ResProvider.ResParam;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.Map;

public class AlipayResProvider implements Config.ResProvider {

    Map<String, AlipayResProvider.Performer> performers;

    /**
     * Same instance as the "image" map entry, kept typed so obtainCdnSize can reach its image
     * service.
     */
    ImagePerformer imagePerformer;

    public AlipayResProvider() {
        performers=new HashMap<String, AlipayResProvider.Performer>();
        imagePerformer=new ImagePerformer();
        performers.put("image",imagePerformer);
        performers.put("template",new TemplatePerformer());
        performers.put("script",new ScriptPerformer());
    }

    @Override
    public void obtainLocal(String type, Config.ResProvider.ResParam pattern, Config.ResProvider.Callback callback, boolean onUIThread) {
        AlipayResProvider.Performer performer=performers.get(type);
        if (performer!=null){
            performer.performLocal(type, pattern, callback, onUIThread);
        }else {
            // For an unknown type only a warning is written; the callback is never invoked, so
            // callers waiting on it get no answer.
            KbdLog.w("Cannot find performer for type '"+type+"', while obtainLocal res.");
        }
    }

    @Override
    public void obtainRemote(String type, Config.ResProvider.ResParam pattern, Config.ResProvider.Callback callback, boolean onUIThread) {
        AlipayResProvider.Performer performer=performers.get(type);
        if (performer!=null){
            performer.performRemote(type, pattern, callback, onUIThread);
        }else {
            KbdLog.w("Cannot find performer for type '"+type+"', while obtainRemote \u00a9res.");
        }
    }

    @Override
    public void saveResource(String type, Config.ResProvider.ResParam resParam, Config.ResProvider.Callback callback, boolean onUiThread) {
        // The type is passed through but does not pick the performer.
        TemplatePerformer.saveResource(type, resParam, callback, onUiThread);
    }

    @Override
    public int[] obtainCdnSize(int width, int height) {
        Size result=imagePerformer.imageService.getDjangoNearestImageSize(new Size(width, height));
        // Returns a two-element array, width first and then height, holding the nearest size the
        // image service offers for the requested dimensions.
        return new int[]{result.getWidth(),result.getHeight()};
    }

    public interface Performer {
        void performLocal(String type, Config.ResProvider.ResParam resParam, Config.ResProvider.Callback callback, boolean onUIThread);
        void performRemote(String type, Config.ResProvider.ResParam resParam, Config.ResProvider.Callback callback, boolean onUIThread);
    }
}
