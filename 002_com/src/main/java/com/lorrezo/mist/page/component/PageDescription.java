/*
 * Builds a page's component models from a JSON array and renders them. create turns each
 * description into a component according to its _type_. render runs process for all components on
 * a pool thread and then render for all of them on the UI thread, so every build step finishes
 * before any view update starts.
 */
package com.lorrezo.mist.page.component;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.util.ThreadPoolUtil;
import com.lorrezo.mist.page.bridge.ScriptContext;

import java.util.ArrayList;
import java.util.List;

public class PageDescription {
    /**
     * Raw list; create fills it with PageComponent instances only.
     */
    public final List componentList;

    public PageDescription(List componentList) {
        this.componentList = componentList;
    }

    public static PageDescription create(ScriptContext scriptContext, JSONArray componentDescriptions){
        List pageComponents = new ArrayList();
        // A description whose _type_ is not "view", or that has no _type_, yields no component and
        // is skipped. The list can therefore be shorter than the input: three descriptions with
        // one "view" give a single component.
        for(int i=0;i<componentDescriptions.size();i++){
            PageComponent pageComponent = null;
            JSONObject jsonObject = componentDescriptions.getJSONObject(i);
            //根据type信息创建组件model
            String type = jsonObject.getString("_type_");
             if("view".equals(type)){
                 pageComponent = new ViewComponent();
             }

            if(pageComponent != null) {
                pageComponent.parse(jsonObject);
                pageComponents.add(pageComponent);
            }
        }
        return  new PageDescription(pageComponents);

    }

    public void render(final ScriptContext scriptContext){
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for(PageComponent pageComponent : (List<PageComponent>)componentList){
                    pageComponent.process(scriptContext);
                }
                // The UI-thread pass is posted only after every process call has returned, so each
                // render sees its component's processed state.
                scriptContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for(PageComponent pageComponent : (List<PageComponent>)componentList){
                            pageComponent.render(scriptContext);
                        }
                    }
                });
            }
        });

    }

}
