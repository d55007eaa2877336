/*
 * Holds a Wire protobuf response with nineteen fields: a Boolean needBindNewCard under tag 1 and
 * eighteen strings under tags 2 to 19, covering limits, channel names, card and holder details, a
 * result status and a memo. The fields are declared in tag order. The copy constructor, equals,
 * fillTagValue and hashCode all walk them in that same order. Data comes in by copying another
 * instance or by chained fillTagValue calls. hashCode caches its result in the inherited hashCode
 * field, so the fields should be settled before the message is hashed or stored in a hash-based
 * collection.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetConsultBizChannelRespPB extends Message
{
    /**
     * Only needBindNewCard has a Boolean default; every other default is the empty string.
     */
    public static final String DEFAULT_ASSIGNEDCHANNEL = "";
    public static final String DEFAULT_AVAILABLELIMIT = "";
    public static final String DEFAULT_BANKNAME = "";
    public static final String DEFAULT_BIZLIMIT = "";
    public static final String DEFAULT_BIZLIMITDES = "";
    public static final String DEFAULT_BIZPRODUCT = "";
    public static final String DEFAULT_CARDLAST4NO = "";
    public static final String DEFAULT_CHANNELFULLNAME = "";
    public static final String DEFAULT_CHANNELNAME = "";
    public static final String DEFAULT_CHANNELTYPE = "";
    public static final String DEFAULT_EXTINFOS = "";
    public static final String DEFAULT_HOLDERNAME = "";
    public static final String DEFAULT_INSTID = "";
    public static final String DEFAULT_LIMITSHOWURL = "";
    public static final String DEFAULT_MEMO = "";
    public static final Boolean DEFAULT_NEEDBINDNEWCARD = false;
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final String DEFAULT_SIGNID = "";
    public static final String DEFAULT_TRADEFROM = "";
    /**
     * The tag constants are sorted by name, so their numbers jump about. Read by number, they give
     * the field declaration order below, which the fillTagValue switch repeats as literals.
     */
    public static final int TAG_ASSIGNEDCHANNEL = 14;
    public static final int TAG_AVAILABLELIMIT = 8;
    public static final int TAG_BANKNAME = 11;
    public static final int TAG_BIZLIMIT = 2;
    public static final int TAG_BIZLIMITDES = 3;
    public static final int TAG_BIZPRODUCT = 15;
    public static final int TAG_CARDLAST4NO = 12;
    public static final int TAG_CHANNELFULLNAME = 7;
    public static final int TAG_CHANNELNAME = 6;
    public static final int TAG_CHANNELTYPE = 5;
    public static final int TAG_EXTINFOS = 17;
    public static final int TAG_HOLDERNAME = 13;
    public static final int TAG_INSTID = 10;
    public static final int TAG_LIMITSHOWURL = 4;
    public static final int TAG_MEMO = 19;
    public static final int TAG_NEEDBINDNEWCARD = 1;
    public static final int TAG_RESULTSTATUS = 18;
    public static final int TAG_SIGNID = 9;
    public static final int TAG_TRADEFROM = 16;
    /**
     * These are declared in tag order 1 to 19. A new field has to be added in the same position in
     * the constructor, equals, fillTagValue and hashCode so the four stay in step.
     */
    public Boolean needBindNewCard;
    public String bizLimit;
    public String bizLimitDes;
    public String limitShowUrl;
    public String channelType;
    public String channelName;
    public String channelFullName;
    public String availableLimit;
    public String signId;
    public String instId;
    public String bankName;
    public String cardLast4No;
    public String holderName;
    public String assignedChannel;
    public String bizProduct;
    public String tradeFrom;
    public String extInfos;
    public String resultStatus;
    public String memo;

    public GetConsultBizChannelRespPB()
    {
    }

    public GetConsultBizChannelRespPB(GetConsultBizChannelRespPB builder)
    {
        super();

        // A null source leaves all nineteen fields null.
        if (builder == null)
        {
            return;
        }

        // Each field is taken by plain reference assignment, one line per tag.
        needBindNewCard = builder.needBindNewCard;
        bizLimit = builder.bizLimit;
        bizLimitDes = builder.bizLimitDes;
        limitShowUrl = builder.limitShowUrl;
        channelType = builder.channelType;
        channelName = builder.channelName;
        channelFullName = builder.channelFullName;
        availableLimit = builder.availableLimit;
        signId = builder.signId;
        instId = builder.instId;
        bankName = builder.bankName;
        cardLast4No = builder.cardLast4No;
        holderName = builder.holderName;
        assignedChannel = builder.assignedChannel;
        bizProduct = builder.bizProduct;
        tradeFrom = builder.tradeFrom;
        extInfos = builder.extInfos;
        resultStatus = builder.resultStatus;
        memo = builder.memo;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean isEqual = true;

        if (other == this)
        {
            return isEqual;
        }

        if (!(other instanceof GetConsultBizChannelRespPB))
        {
            isEqual = false;
        }
        else
        {
            GetConsultBizChannelRespPB that = (GetConsultBizChannelRespPB) other;

            // Short-circuits at the first differing field in tag order, comparing through the
            // two-argument equals inherited from Message. Two instances that differ only in memo,
            // the last field, still compare all eighteen earlier fields before returning false.
            if ((!equals(needBindNewCard, that.needBindNewCard)) || (!equals(bizLimit, that.bizLimit)) || (!equals(bizLimitDes, that.bizLimitDes)) || (!equals(limitShowUrl, that.limitShowUrl)) || (!equals(channelType, that.channelType)) || (!equals(channelName, that.channelName)) || (!equals(channelFullName, that.channelFullName)) || (!equals(availableLimit, that.availableLimit)) || (!equals(signId, that.signId)) || (!equals(instId, that.instId)) || (!equals(bankName, that.bankName)) || (!equals(cardLast4No, that.cardLast4No)) || (!equals(holderName, that.holderName)) || (!equals(assignedChannel, that.assignedChannel)) || (!equals(bizProduct, that.bizProduct)) || (!equals(tradeFrom, that.tradeFrom)) || (!equals(extInfos, that.extInfos)) || (!equals(resultStatus, that.resultStatus)) || (!equals(memo, that.memo)))
            {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public final GetConsultBizChannelRespPB fillTagValue(int tag, Object value)
    {
        // Each case number is a tag from the constants above. Tags outside 1 to 19 change nothing.
        // A value of the wrong type, such as a String for tag 1, throws ClassCastException.
        switch (tag)
        {
            case 1:
                needBindNewCard = ((Boolean) value);

                break;
            case 2:
                bizLimit = ((String) value);

                break;
            case 3:
                bizLimitDes = ((String) value);

                break;
            case 4:
                limitShowUrl = ((String) value);

                break;
            case 5:
                channelType = ((String) value);

                break;
            case 6:
                channelName = ((String) value);

                break;
            case 7:
                channelFullName = ((String) value);

                break;
            case 8:
                availableLimit = ((String) value);

                break;
            case 9:
                signId = ((String) value);

                break;
            case 10:
                instId = ((String) value);

                break;
            case 11:
                bankName = ((String) value);

                break;
            case 12:
                cardLast4No = ((String) value);

                break;
            case 13:
                holderName = ((String) value);

                break;
            case 14:
                assignedChannel = ((String) value);

                break;
            case 15:
                bizProduct = ((String) value);

                break;
            case 16:
                tradeFrom = ((String) value);

                break;
            case 17:
                extInfos = ((String) value);

                break;
            case 18:
                resultStatus = ((String) value);

                break;
            case 19:
                memo = ((String) value);

                break;
        }

        return this;
    }

    @Override
    public final int hashCode()
    {
        Object unusedRef = null;
        int i = hashCode;

        // A cached 0 means the hash has not been computed. When every field is null the hash
        // really is 0, so it is recomputed on each call.
        if (i == 0)
        {
            i = 0;

            int j;

            if (needBindNewCard != null)
            {
                // A Boolean hashes to 1231 for true and 1237 for false, so a true flag with all
                // strings null hashes to 1231 times 37 to the eighteenth power, wrapped to int.
                j = needBindNewCard.hashCode();
            }
            else
            {
                j = 0;
            }

            // The first field is scaled by 37 here and again at each of the seventeen middle
            // fields, eighteen times in all, wrapping on overflow. memo, the last field, is added
            // unscaled.
            i = j * 37;

            if (bizLimit != null)
            {
                j = bizLimit.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (bizLimitDes != null)
            {
                j = bizLimitDes.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (limitShowUrl != null)
            {
                j = limitShowUrl.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (channelType != null)
            {
                j = channelType.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (channelName != null)
            {
                j = channelName.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (channelFullName != null)
            {
                j = channelFullName.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (availableLimit != null)
            {
                j = availableLimit.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (signId != null)
            {
                j = signId.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (instId != null)
            {
                j = instId.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (bankName != null)
            {
                j = bankName.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (cardLast4No != null)
            {
                j = cardLast4No.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (holderName != null)
            {
                j = holderName.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (assignedChannel != null)
            {
                j = assignedChannel.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (bizProduct != null)
            {
                j = bizProduct.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (tradeFrom != null)
            {
                j = tradeFrom.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (extInfos != null)
            {
                j = extInfos.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (resultStatus != null)
            {
                j = resultStatus.hashCode();
            }
            else
            {
                j = 0;
            }

            i = (j + i) * 37;

            if (memo != null)
            {
                j = memo.hashCode();
            }
            else
            {
                j = 0;
            }

            i += j;
            // Stores the result so later calls skip the work. Changing a field afterwards leaves
            // this stale value in place.
            hashCode = i;
        }

        return i;
    }

}
