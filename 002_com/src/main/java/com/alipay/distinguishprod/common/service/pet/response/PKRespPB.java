/*
 * Wire message with the fields of a PK response: the shared result fields (success, codes, texts,
 * showType, extraInfo) under tags 6 to 11, and the PK fields under tags 31 to 40. The PK fields
 * are the win flag, friend pet type, petTypeFull, token, four ResourceModelPB resources, image id
 * and tip. Instances are filled one tag at a time through fillTagValue, or copied from another
 * instance through the copy constructor. equals compares all sixteen fields, and hashCode folds
 * the same sixteen in the same order, caching the result in the hashCode field inherited from
 * Message.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import com.alipay.distinguishprod.common.service.pet.model.ResourceModelPB;
import com.alipay.distinguishprod.common.service.pet.request.MapStringString;
import com.squareup.wire.Message;

public final class PKRespPB extends Message
{
    /**
     * Default values for the optional fields: empty strings here, and false or 0 for the boxed
     * ones, which are assigned in the static block at the end.
     */
    public static final String DEFAULT_FRIENDPETTYPE = "";
    public static final String DEFAULT_PETIMGID = "";
    public static final Boolean DEFAULT_PETTYPEFULL;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE;
    public static final Boolean DEFAULT_SUCCESS;
    public static final String DEFAULT_TIP = "";
    public static final String DEFAULT_TOKEN = "";
    public static final Boolean DEFAULT_WIN;
    /**
     * Tag numbers for the fields; each one matches a case in fillTagValue, with the shared result
     * fields at 6 to 11 and the PK fields at 31 to 40.
     */
    public static final int TAG_EXTRAINFO = 11;
    public static final int TAG_FIGHTRES = 38;
    public static final int TAG_FRIENDPETRES = 37;
    public static final int TAG_FRIENDPETTYPE = 32;
    public static final int TAG_MYPETRES = 36;
    public static final int TAG_PETIMGID = 39;
    public static final int TAG_PETTYPEFULL = 33;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SCENERES = 35;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_SUCCESS = 6;
    public static final int TAG_TIP = 40;
    public static final int TAG_TOKEN = 34;
    public static final int TAG_WIN = 31;
    /**
     * Every field starts null and stays null until set; hashCode counts a null field as 0.
     */
    public MapStringString extraInfo;
    public ResourceModelPB fightRes;
    public ResourceModelPB friendPetRes;
    public String friendPetType;
    public ResourceModelPB myPetRes;
    public String petImgId;
    public Boolean petTypeFull;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public ResourceModelPB sceneRes;
    public Integer showType;
    public Boolean success;
    public String tip;
    public String token;
    public Boolean win;

    /**
     * Leaves every field null; fields are then set directly or through fillTagValue.
     */
    public PKRespPB()
    {
    }

    public PKRespPB(PKRespPB message)
    {
        super();
        // A null source gives an instance with all fields null instead of throwing.
        if (message == null)
        {
            return;
        } else
        {
            success = message.success;
            resultCode = message.resultCode;
            resultDesc = message.resultDesc;
            resultView = message.resultView;
            showType = message.showType;
            // Only references are copied, so the extraInfo map and the ResourceModelPB objects
            // below are shared with the source, not duplicated.
            extraInfo = message.extraInfo;
            win = message.win;
            friendPetType = message.friendPetType;
            petTypeFull = message.petTypeFull;
            token = message.token;
            sceneRes = message.sceneRes;
            myPetRes = message.myPetRes;
            friendPetRes = message.friendPetRes;
            fightRes = message.fightRes;
            petImgId = message.petImgId;
            tip = message.tip;
            return;
        }
    }

    /**
     * Returns true at once for the same object; otherwise the result is true only when all sixteen
     * fields match under the inherited two-argument equals helper.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            // Also rejects null, since instanceof is false for null.
            if (!(obj instanceof PKRespPB))
            {
                return false;
            }
            // The cast leaves the declared type of obj as Object, which is why each comparison
            // below casts again.
            obj = (PKRespPB)obj;
            // Stops at the first field that differs, checking in the same order that hashCode
            // folds them.
            if (!equals(success, ((PKRespPB) (obj)).success) || !equals(resultCode, ((PKRespPB) (obj)).resultCode) || !equals(resultDesc, ((PKRespPB) (obj)).resultDesc) || !equals(resultView, ((PKRespPB) (obj)).resultView) || !equals(showType, ((PKRespPB) (obj)).showType) || !equals(extraInfo, ((PKRespPB) (obj)).extraInfo) || !equals(win, ((PKRespPB) (obj)).win) || !equals(friendPetType, ((PKRespPB) (obj)).friendPetType) || !equals(petTypeFull, ((PKRespPB) (obj)).petTypeFull) || !equals(token, ((PKRespPB) (obj)).token) || !equals(sceneRes, ((PKRespPB) (obj)).sceneRes) || !equals(myPetRes, ((PKRespPB) (obj)).myPetRes) || !equals(friendPetRes, ((PKRespPB) (obj)).friendPetRes) || !equals(fightRes, ((PKRespPB) (obj)).fightRes) || !equals(petImgId, ((PKRespPB) (obj)).petImgId) || !equals(tip, ((PKRespPB) (obj)).tip))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Stores obj in the field for tag i and returns this, so calls can be chained; an unknown tag
     * is ignored. obj must have the field's type, for example a Boolean for tag 6 or a
     * ResourceModelPB for tags 35 to 38, or the cast throws ClassCastException. The cached hash is
     * not cleared here, so a value set after hashCode has run is not reflected in it.
     */
    public final PKRespPB fillTagValue(int i, Object obj)
    {
        switch (i)
        {
        default:
            return this;

        case 6:
            success = (Boolean)obj;
            return this;

        case 7:
            resultCode = (String)obj;
            return this;

        case 8:
            resultDesc = (String)obj;
            return this;

        case 9:
            resultView = (String)obj;
            return this;

        case 10:
            showType = (Integer)obj;
            return this;

        case 11:
            extraInfo = (MapStringString)obj;
            return this;

        case 31:
            win = (Boolean)obj;
            return this;

        case 32:
            friendPetType = (String)obj;
            return this;

        case 33:
            petTypeFull = (Boolean)obj;
            return this;

        case 34:
            token = (String)obj;
            return this;

        case 35:
            sceneRes = (ResourceModelPB)obj;
            return this;

        case 36:
            myPetRes = (ResourceModelPB)obj;
            return this;

        case 37:
            friendPetRes = (ResourceModelPB)obj;
            return this;

        case 38:
            fightRes = (ResourceModelPB)obj;
            return this;

        case 39:
            petImgId = (String)obj;
            return this;

        case 40:
            tip = (String)obj;
            // The last case breaks instead of returning, but it reaches the same return this
            // below.
            break;
        }
        return this;
    }

    /**
     * Builds the hash as h = (h + fieldHash) * 37 over the fields in equals order, using 0 for a
     * null field, then adds tip last without the multiply; int overflow wraps silently.
     */
    @Override
    public final int hashCode()
    {
        int k1 = 0;
        // the hash is cached in the inherited field; 0 means not computed yet
        int j2 = hashCode;
        // A computed hash of exactly 0 looks the same as not computed, so such an instance
        // recomputes on every call.
        if (j2 == 0)
        {
            int l;
            int i1;
            int j1;
            int k2;
            int l2;
            int i3;
            int j3;
            int k3;
            int l1;
            int i2;
            if (success != null)
            {
                l = success.hashCode();
            } else
            {
                l = 0;
            }
            // The accumulator variables are reused out of order below; only the chain of (previous
            // + field hash) * 37 affects the result.
            k2 = l * 37;
            if (resultCode != null)
            {
                l = resultCode.hashCode();
            } else
            {
                l = 0;
            }
            l2 = (l + k2) * 37;
            if (resultDesc != null)
            {
                l = resultDesc.hashCode();
            } else
            {
                l = 0;
            }
            i3 = (l + l2) * 37;
            if (resultView != null)
            {
                l = resultView.hashCode();
            } else
            {
                l = 0;
            }
            j3 = (l + i3) * 37;
            if (showType != null)
            {
                l = showType.hashCode();
            } else
            {
                l = 0;
            }
            k3 = (l + j3) * 37;
            if (extraInfo != null)
            {
                l = extraInfo.hashCode();
            } else
            {
                l = 0;
            }
            l1 = (l + k3) * 37;
            if (win != null)
            {
                l = win.hashCode();
            } else
            {
                l = 0;
            }
            i2 = (l + l1) * 37;
            if (friendPetType != null)
            {
                l = friendPetType.hashCode();
            } else
            {
                l = 0;
            }
            j1 = (l + i2) * 37;
            if (petTypeFull != null)
            {
                l = petTypeFull.hashCode();
            } else
            {
                l = 0;
            }
            j2 = (l + j1) * 37;
            if (token != null)
            {
                l = token.hashCode();
            } else
            {
                l = 0;
            }
            k2 = (l + j2) * 37;
            if (sceneRes != null)
            {
                l = sceneRes.hashCode();
            } else
            {
                l = 0;
            }
            k3 = (l + k2) * 37;
            if (myPetRes != null)
            {
                l = myPetRes.hashCode();
            } else
            {
                l = 0;
            }
            l2 = (l + k3) * 37;
            if (friendPetRes != null)
            {
                l = friendPetRes.hashCode();
            } else
            {
                l = 0;
            }
            l1 = (l + l2) * 37;
            if (fightRes != null)
            {
                l = fightRes.hashCode();
            } else
            {
                l = 0;
            }
            i1 = (l + l1) * 37;
            if (petImgId != null)
            {
                l = petImgId.hashCode();
            } else
            {
                l = 0;
            }
            // Example: with only petImgId = "a" set, everything up to here is 0, so j1 = (97 + 0)
            // * 37 = 3589, and with tip null the final hash is 3589.
            j1 = (l + i1) * 37;
            // k1 is 0, so a null tip adds nothing.
            l = k1;
            if (tip != null)
            {
                l = tip.hashCode();
            }
            // Stored so later calls take the else branch without recomputing.
            hashCode = l + j1;
            return hashCode;
        } else
        {
            return j2;
        }
    }

    /**
     * A single Boolean false instance serves as the default for success, win and petTypeFull;
     * showType defaults to 0.
     */
    static 
    {
        Boolean boolean1 = Boolean.valueOf(false);
        DEFAULT_SUCCESS = boolean1;
        DEFAULT_SHOWTYPE = Integer.valueOf(0);
        DEFAULT_WIN = boolean1;
        DEFAULT_PETTYPEFULL = boolean1;
    }
}
