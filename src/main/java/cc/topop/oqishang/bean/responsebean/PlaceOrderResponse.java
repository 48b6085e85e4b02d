package cc.topop.oqishang.bean.responsebean;

import cc.topop.oqishang.bean.local.enumtype.PayType;

/**
 * An order created for a pay channel. Each channel's response says which channel it is and what
 * order info its pay SDK takes; trade_no is the order number the result queries use.
 */
public abstract class PlaceOrderResponse {
    private String tn;
    private String trade_no;

    public PlaceOrderResponse() {
    }

    public PlaceOrderResponse(String tn) {
        this.tn = tn;
    }

    public String getTn() {
        return tn;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getOrderNo() {
        return trade_no;
    }

    public abstract String getOrdreInfo();

    public abstract PayType getRechargeType();
}
