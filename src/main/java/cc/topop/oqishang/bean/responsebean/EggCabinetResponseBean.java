/*
 * Cabinet listing response holding products, machines, cabinet levels and a load-more flag, with
 * ProductsBean as each product row. ProductsBean implements MultiItemEntity, so a multi-type
 * adapter asks getItemType for the row layout, and its predicates turn the numeric state and
 * source_type codes and the expires timestamp into yes/no answers. Selection and ordering flags
 * (isChecked, isSelect, sortState, mItemType) sit on the same row object beside the listing
 * fields. getBeGointPastDueMachine walks products and counts the rows whose expiry is three days
 * away or less.
 */
package cc.topop.oqishang.bean.responsebean;

import cc.topop.oqishang.bean.local.type.CabinetItemType;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import androidx.annotation.Nullable;

import java.util.List;

public class EggCabinetResponseBean {

    private CabinetLevels mCabinetLevels;
    private boolean isLoadMore;
    private List<LocalMachine> machines;
    private List<ProductsBean> products;

    public static class ProductsBean implements MultiItemEntity {
        private int user_id;
        private int cost;
        private long expires;
        private String image;
        /**
         * level_color and level_name start as empty strings and level_transparency_rate as 1.0, so
         * their getters return non-null values until a setter replaces them.
         */
        private String level_color = "";
        private String level_name = "";
        private Float level_transparency_rate = Float.valueOf(1.0f);
        private String source;
        private int pager = 0;
        /**
         * Public and read directly: setSelect writes it and no getter exists. It is independent of
         * isChecked, which only setChecked and isChecked touch.
         */
        public Boolean isSelect = false;
        private Long id;
        private Long deal_expires;
        private Long source_id;
        private int origin_state;
        private int state;
        private int product_id;
        private int source_type;
        private String title;
        /**
         * Boxed, so it can be null; getConsignable and isConsignable both return it unchanged.
         */
        private Boolean consignable;
        private boolean swappable;
        private CabinetPayment payment;
        private Integer free_shipping_quantity;//免运费数量
        private Long deal_price;//交易价格
        private long predict_time;
        private String predict_info;
        private boolean sellable;
        private boolean protect;
        private boolean isChecked;
        private int sell_off_luck;
        /**
         * getmItemType returns this raw value, so it can read 0 while getItemType reports 3 for
         * the same row.
         */
        private int mItemType;
        /**
         * -1 is the sentinel for no ordering override; getSortState then falls back to state.
         */
        private int sortState = -1;

        public Boolean getConsignable() {
            return this.consignable;
        }

        public int getCost() {
            return this.cost;
        }

        public Long getDeal_expires() {
            return this.deal_expires;
        }

        public Long getDeal_price() {
            return this.deal_price;
        }

        public long getExpires() {
            return this.expires;
        }

        @Nullable
        public String getExpiresTime() {
            return this.predict_info;
        }

        public Integer getFree_shipping_quantity() {
            return this.free_shipping_quantity;
        }

        public Long getId() {
            return this.id;
        }

        public String getImage() {
            return this.image;
        }

        @Override
        public int getItemType() {
            // An unset mItemType (0) is reported as CabinetItemType.TYPE_Cabinet_Product_New. Any
            // non-zero value passes through unchanged.
            return this.mItemType == 0 ? CabinetItemType.TYPE_Cabinet_Product_New : this.mItemType;
        }

        public String getLevel_color() {
            return this.level_color;
        }

        public String getLevel_name() {
            return this.level_name;
        }

        public Float getLevel_transparency_rate() {
            return this.level_transparency_rate;
        }

        /**
         * origin_state is read here and written by setOrigion_state; it is a separate field from
         * state.
         */
        public int getOrigion_state() {
            return this.origin_state;
        }

        public int getPager() {
            return this.pager;
        }

        public CabinetPayment getPayment() {
            return this.payment;
        }

        public String getPredict_info() {
            return this.predict_info;
        }

        public long getPredict_time() {
            return this.predict_time;
        }

        public int getProduct_id() {
            return this.product_id;
        }

        public int getSell_off_luck() {
            return this.sell_off_luck;
        }

        public int getSortState() {
            // While sortState is -1 the row sorts by state. For example, state 5 with no override
            // gives 5; after setSortState(0) it gives 0, and setSortState(-1) restores the
            // fallback.
            return this.sortState == -1 ? this.state : this.sortState;
        }

        public String getSource() {
            return this.source;
        }

        public Long getSource_id() {
            return this.source_id;
        }

        public int getSource_type() {
            return this.source_type;
        }

        public int getState() {
            return this.state;
        }

        public String getTitle() {
            return this.title;
        }

        public int getUser_id() {
            return this.user_id;
        }

        public int getmItemType() {
            return this.mItemType;
        }

        public boolean isBeGo10Day() {
            // expires is in seconds, so it is scaled to milliseconds before subtracting now;
            // 864,000,000 ms is 10 days. An item 5 days out gives 432,000,000, so true; an item
            // already past gives a negative gap and is also true.
            return (this.expires * 1000) - System.currentTimeMillis() <= 864000000;
        }

        public boolean isBeGoingPastDue() {
            // Same test with a 259,200,000 ms limit, which is 3 days. For example, 2 days out
            // gives 172,800,000, so true, while 4 days out gives 345,600,000, so false.
            return (this.expires * 1000) - System.currentTimeMillis() <= 259200000;
        }

        public boolean isCanFillMoney() {
            // True only for state 4. isWaitFillMoney checks state 3, and isNotFillingPay accepts
            // both.
            return this.state == 4;
        }

        public boolean isChecked() {
            return this.isChecked;
        }

        public Boolean isConsignable() {
            return this.consignable;
        }

        public boolean isLuck() {
            return this.source_type == 22;
        }

        public boolean isNotFillingPay() {
            // True for states 3 and 4. State 3 also satisfies isReserve and isWaitFillMoney, so
            // these predicates overlap rather than partition the states.
            return this.state == 3 || this.state == 4;
        }

        public boolean isProtect() {
            return this.protect;
        }

        public boolean isReady() {
            // True only for state 0, which none of the other state predicates accept.
            return this.state == 0;
        }

        public boolean isReserve() {
            return this.state == 2 || this.state == 3;
        }

        public boolean isSellable() {
            return this.sellable;
        }

        public Boolean isSelling() {
            // Returns a boxed Boolean, as isSwapping does, but the comparison itself never
            // produces null.
            return this.state == 5;
        }

        public boolean isSwappable() {
            return this.swappable;
        }

        public Boolean isSwapping() {
            return this.state == 7;
        }

        public boolean isWaitFillMoney() {
            return this.state == 3;
        }

        public boolean isYifan() {
            // Matches source_type 4, while isLuck matches 22; any other code makes both false.
            return this.source_type == 4;
        }

        public void setChecked(boolean checked) {
            this.isChecked = checked;
        }

        public void setConsignable(Boolean consignable) {
            this.consignable = consignable;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public void setDeal_expires(Long deal_expires) {
            this.deal_expires = deal_expires;
        }

        public void setDeal_price(Long deal_price) {
            this.deal_price = deal_price;
        }

        public void setExpires(long expires) {
            this.expires = expires;
        }

        public void setFree_shipping_quantity(Integer free_shipping_quantity) {
            this.free_shipping_quantity = free_shipping_quantity;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLevel_color(String level_color) {
            this.level_color = level_color;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setLevel_transparency_rate(Float level_transparency_rate) {
            this.level_transparency_rate = level_transparency_rate;
        }

        public void setOrigion_state(int origion_state) {
            this.origin_state = origion_state;
        }

        public void setPager(int pager) {
            this.pager = pager;
        }

        public void setPayment(CabinetPayment payment) {
            this.payment = payment;
        }

        public void setPredict_info(String predict_info) {
            this.predict_info = predict_info;
        }

        public void setPredict_time(long predict_time) {
            this.predict_time = predict_time;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProtect(boolean protect) {
            this.protect = protect;
        }

        public void setSelect(Boolean select) {
            this.isSelect = select;
        }

        public void setSell_off_luck(int luck) {
            this.sell_off_luck = luck;
        }

        public void setSellable(boolean sellable) {
            this.sellable = sellable;
        }

        public void setSortState(int sortState) {
            this.sortState = sortState;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSource_id(Long source_id) {
            this.source_id = source_id;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSwappable(boolean swappable) {
            this.swappable = swappable;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setmItemType(int mItemType) {
            this.mItemType = mItemType;
        }
    }

    public int getBeGointPastDueMachine() {
        int size = 0;
        // products must be set first, because a null list makes this loop throw
        // NullPointerException; an empty list returns 0.
        for (ProductsBean product : this.products) {
            if (product.isBeGoingPastDue()) {
                size++;
            }
        }
        return size;
    }

    public CabinetLevels getCabinetLevels() {
        return this.mCabinetLevels;
    }

    public List<LocalMachine> getMachines() {
        return this.machines;
    }

    public List<ProductsBean> getProducts() {
        return this.products;
    }

    public boolean isLoadMore() {
        return this.isLoadMore;
    }

    public void setCabinetLevels(CabinetLevels mCabinetLevels) {
        this.mCabinetLevels = mCabinetLevels;
    }

    public void setLoadMore(boolean loadMore) {
        this.isLoadMore = loadMore;
    }

    public void setMachines(List<LocalMachine> machines) {
        this.machines = machines;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }
}
