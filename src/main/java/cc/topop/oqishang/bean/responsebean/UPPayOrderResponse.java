package cc.topop.oqishang.bean.responsebean;

import cc.topop.oqishang.bean.local.enumtype.PayType;


import org.jetbrains.annotations.NotNull;

/**
 * Union Pay order response. It builds its parent with null, reports PayType.UnionPay as the
 * recharge type, and returns the tn value as order info, with an empty string in place of null.
 */
public final class UPPayOrderResponse extends PlaceOrderResponse {
    public UPPayOrderResponse() {
        super(null);
    }

    @Override
    @NotNull
    public String getOrdreInfo() {
        String tn = getTn();
        return tn != null ? tn : "";
    }

    @Override
    @NotNull
    public PayType getRechargeType() {
        return PayType.UnionPay;
    }
}
