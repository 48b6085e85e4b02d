/*
 * Request body for a direct purchase order. The constructor fills quantity, product and an
 * optional coupon, and the provider is set afterwards through setProvider. getProvider rewrites
 * the Wechat pay type value to "wx" and passes every other value through unchanged.
 */
package cc.topop.oqishang.bean.requestbean;

import cc.topop.oqishang.bean.local.enumtype.PayType;

import androidx.annotation.Nullable;

public class DirectBuyCommitOrderRequestBean {

    private Long coupon_id;
    private Integer product_id;
    private String provider;
    private Integer quantity;

    /**
     * coupon_id may be null here, but setCoupon_id takes a primitive long, so a value stored
     * through the setter is never null.
     */
    public DirectBuyCommitOrderRequestBean(int quantity, int product_id, @Nullable Long coupon_id) {
        this.quantity = quantity;
        this.product_id = product_id;
        this.coupon_id = coupon_id;
    }

    public Long getCoupon_id() {
        return this.coupon_id;
    }

    public int getProduct_id() {
        return this.product_id;
    }

    public String getProvider() {
        // equals is called on the PayType value, so a null provider compares false and getProvider
        // returns null.
        if (PayType.Wechat.getValue().equals(provider)) {
            return "wx";
        } else {
            return this.provider;
        }
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setCoupon_id(long coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        // Only quantity and product_id are printed; coupon_id and provider are left out.
        return "DirectBuyCommitOrderRequestBean{quantity=" + this.quantity + ", product_id=" + this.product_id + '}';
    }
}
