package com.alipay.mobile.pubsvc.life.model.bean.template;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Fields every life home card template carries. A template is stored as its JSON text in the
 * card's templateData, so the public fields are what the card view reads back.
 */
public class AbstractHomeTemplate
{
  public String contentId;
  public String contentType;
  public String contentSource;
  /**
   * JSON object text whose entries are added to every behaviour log of the card.
   */
  public String bizLogMonitor;
  public List<ContentsBean> contents;
  public List<ActionBean> actions;
  public InfoArea infoArea;
  public TopBar topBar;
  public List<LinkTag> linkTags;
  public String action;

  /**
   * Builds the bizLogMonitor text from the card's keys, e.g. {"templateId":"lifeSingle",
   * "sceneCode":"...","bizType":"...","cardId":"..."}. A null value leaves its key out.
   */
  public static String generateBizLogMonitor(String templateId, String sceneCode, String bizType, String cardId)
  {
    JSONObject monitor = new JSONObject();
    monitor.put("templateId", templateId);
    monitor.put("sceneCode", sceneCode);
    monitor.put("bizType", bizType);
    monitor.put("cardId", cardId);
    return monitor.toJSONString();
  }

  /**
   * One content item of a card, logged with the card's behaviour.
   */
  public static class ContentsBean
  {
    public String contentId;
    public String contentSource;
    public String contentType;

    public ContentsBean()
    {
    }

    public ContentsBean(String contentId, String contentSource, String contentType)
    {
      this.contentId = contentId;
      this.contentSource = contentSource;
      this.contentType = contentType;
    }
  }

  /**
   * An action shown under a card; see BaseAction.
   */
  public static class ActionBean
  {
  }
}
