package cc.topop.oqishang.bean.responsebean;

import cc.topop.oqishang.bean.local.enumtype.PayType;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 9, 0},
        k = 1,
        xi = 48,
        d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\b\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u0007"},
        d2 = {"Lcc/topop/oqishang/bean/responsebean/UPPayOrderResponse;", "Lcc/topop/oqishang/bean/responsebean/PlaceOrderResponse;", "()V", "getOrdreInfo", "", "getRechargeType", "Lcc/topop/oqishang/bean/local/enumtype/PayType;", "app_release"}
)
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
