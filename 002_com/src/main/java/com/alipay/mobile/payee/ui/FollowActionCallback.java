/*
 * Reacts to a follow action triggered on a create-money-bill response by submitting the bill again
 * when the action allows it. It takes the first trigger action whose type is "tfContinue", using
 * ContinueActionPredicate. It keeps that action only if its triggerType equals the trigger string
 * passed in, using FollowActionTypeMatcher. It then calls createMoneyBill with the original
 * request's hasConfirmed and securityId and the response's confirmCode. Any other response type, a
 * null action or trigger string, or no matching action does nothing.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.rpc.action.TriggerActionCallback;
import com.alipay.mobile.beehive.rpc.model.FollowAction;
import com.alipay.mobile.payee.util.fp.Optional;
import com.alipay.mobile.payee.util.stream.Stream;
import com.alipay.transferprod.rpc.req.CreateMoneyBillReq;
import com.alipay.transferprod.rpc.result.CreateMoneyBillRes;

import java.util.Iterator;

final class FollowActionCallback
    implements TriggerActionCallback
{
    final PayeeQRPayFormActivity activity;
    final CreateMoneyBillReq req;

    FollowActionCallback(PayeeQRPayFormActivity payeeqrpayformactivity, CreateMoneyBillReq createmoneybillreq)
    {
        activity = payeeqrpayformactivity;
        req = createmoneybillreq;
    }

    public final void onFollowActionTrigger(Object obj, FollowAction followaction, String s)
    {
        if(obj instanceof CreateMoneyBillRes)
        {
            CreateMoneyBillRes createmoneybillres = (CreateMoneyBillRes)obj;
            // Both must be non-null; the trigger string is later the receiver of equals in
            // FollowActionTypeMatcher, so a null string would throw there.
            if(followaction != null && s != null)
            {
                Stream stream = Stream.of(followaction.triggerActions);
                ContinueActionPredicate continueactionpredicate = new ContinueActionPredicate(this);
                Optional optional;
                // First "tfContinue" action, if any
                if(stream.items == null || stream.items.isEmpty())
                {
                    // A null or empty triggerActions list gives an empty Optional, so nothing is
                    // submitted again.
                    optional = Optional.empty();
                } else
                {
                    Iterator iterator = stream.items.iterator();
                    do
                    {
                        if(!iterator.hasNext())
                        {
                            optional = Optional.empty();
                            break;
                        }
                        Object obj1 = iterator.next();
                        if(((Boolean)continueactionpredicate.apply(obj1)).booleanValue())
                        {
                            optional = Optional.ofNullable(obj1);
                            break;
                        }
                    } while(true);
                }
                FollowActionTypeMatcher followactiontypematcher = new FollowActionTypeMatcher(this, s);
                // Example: trigger actions [confirm, tfContinue with triggerType "A"] and s = "A"
                // keep the second action, while s = "B" empties the Optional.
                if(optional.isPresent() && !((Boolean)followactiontypematcher.apply(optional.value)).booleanValue())
                    optional = Optional.empty();
                if(optional.isPresent())
                    activity.createMoneyBill(req.hasConfirmed, createmoneybillres.confirmCode, req.securityId);
            }
        }
    }
}
