/*
 * Template manager that claims only the "unknownLoading" template id and builds placeholder card
 * views for it. generateTemplateView copies a BaseCard's fields onto a new card with that template
 * id and renders it through EntireCardController. generateSplitTemplateView looks up the native
 * entity for unknownLoading and renders the first meta with view type 29 through
 * BaseCardController. Both paths log and return null when building the view throws, and
 * getNativeTemplateEntity always returns null.
 */
package com.alipay.mobile.socialcardsdk.api.fallback;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.model.ICard;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateEntity;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;
import com.alipay.mobile.recyclabilitylist.templatemanager.ITemplateManager;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardController;
import com.alipay.mobile.socialcardwidget.base.view.EntireCardController;
import com.alipay.mobile.socialcardwidget.businesscard.NativeTemplateManager;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.Iterator;

public final class FallbackTemplateManager implements ITemplateManager {
	/**
	 * cardId is the "from" option passed by generateSplitTemplateView and is used as the second
	 * lookup argument.
	 */
	private static View buildHomeDefaultView(Activity activity, BaseCardModelWrapper model, String cardId) {
		SocialLogger.info("casd", "generateHomeDefaultView");
		NativeTemplateEntity templateEntity = NativeTemplateManager.getInstance().getNativeTemplateEntity("unknownLoading", cardId, (Object) null);
		// Returns null when the entity or its meta list is missing, or when no meta matches.
		if (templateEntity != null && templateEntity.getNativeTemplateMetas() != null) {
			Iterator meta = templateEntity.getNativeTemplateMetas().iterator();

			while (true) {
				NativeTemplateMeta meta1;
				// The inner loop skips null metas and metas of other view types; the first match
				// returns from the method whether rendering succeeds or fails, so later matches
				// are never tried.
				do {
					if (!meta.hasNext()) {
						return null;
					}

					meta1 = (NativeTemplateMeta) meta.next();
				} while (meta1 == null || meta1.getCardViewType() != 29);

				// Only the card data comes from the caller's model; the template meta and native
				// template type are replaced so the placeholder template renders that data.
				BaseCardModelWrapper modelWrapper = new BaseCardModelWrapper();
				modelWrapper.cardTemplateMeta = meta1;
				modelWrapper.templateType = TypeHelper.TemplateType.NATIVE;
				modelWrapper.cardData = model.cardData;

				try {
					// If building the controller or its view throws, the error is logged and null
					// returned.
					return (new BaseCardController(activity, modelWrapper, true)).getCardView();
				} catch (Exception e) {
					SocialLogger.error("casd", e);
					return null;
				}
			}
		} else {
			return null;
		}
	}

	private static View buildDefaultView(Activity activity, BaseCard card) {
		SocialLogger.info("casd", "generateDefaultView");
		// The copy swaps the template id to the placeholder without changing the caller's card;
		// fields not copied here keep their BaseCard defaults.
		BaseCard baseCard = new BaseCard();
		baseCard.templateId = "unknownLoading";
		baseCard.bizNo = card.bizNo;
		baseCard.bizType = card.bizType;
		baseCard.cardId = card.cardId;
		baseCard.cardLimitTime = card.cardLimitTime;
		baseCard.cardType = card.cardType;
		baseCard.clientCardId = card.clientCardId;
		baseCard.ext = card.ext;
		baseCard.groupId = card.groupId;
		baseCard.sceneCode = card.sceneCode;
		baseCard.state = card.state;
		baseCard.templateData = card.templateData;
		baseCard.top = card.top;

		try {
			return (new EntireCardController(activity, baseCard, true, null, null)).getCardView();
		} catch (Exception e) {
			SocialLogger.error("casd", e);
			return null;
		}
	}

	public final View generateTemplateView(Activity activity, ICard card, View givenView, Bundle templateOption, Object[] otherOP) {
		// The cast requires each card passed here to be a BaseCard; givenView, templateOption and
		// otherOP are ignored.
		return buildDefaultView(activity, (BaseCard) card);
	}

	public final View generateSplitTemplateView(Activity activity, BaseCardModelWrapper model, View givenView, Bundle templateOption, Object[] otherOP) {
		String from = null;
		// Without options, the lookup receives a null id.
		if (templateOption != null) {
			from = templateOption.getString("from");
		}

		return buildHomeDefaultView(activity, model, from);
	}

	public final NativeTemplateEntity getNativeTemplateEntity(String templateId, String templateType, Object templateParam) {
		// This manager holds no entity of its own; the placeholder entity is fetched from
		// NativeTemplateManager instead.
		return null;
	}

	public final boolean supportTheTemplate(String templateId, String templateType) {
		// TextUtils.equals treats two nulls as equal, but the constant is non-null, so a null
		// templateId yields false.
		return TextUtils.equals(templateId, "unknownLoading");
	}
}
