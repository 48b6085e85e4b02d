/*
 * Purchase request that holds either a pay type with a coupon id, or a trade number alone. The
 * String constructor leaves type and coupon_id at their default of 0, and the other constructor
 * leaves tradeNo null.
 */
package cc.topop.oqishang.bean.requestbean;

public class GoBuyRequestBean {

    private long coupon_id;
    private String tradeNo;
    private int type;

    public GoBuyRequestBean(int type, long couponid) {
        this.type = type;
        this.coupon_id = couponid;
    }

    public long getCoupon_id() {
        return this.coupon_id;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public int getType() {
        return this.type;
    }

    /**
     * The int argument widens into the long field.
     */
    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setTradeNo(String no) {
        this.tradeNo = no;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GoBuyRequestBean(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
