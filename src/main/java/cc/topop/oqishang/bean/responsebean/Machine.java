package cc.topop.oqishang.bean.responsebean;

import java.util.List;

/**
 * A gacha machine, or a shop item when is_shop. Times are in seconds. Favorites of shop items and
 * of machines are told apart by their favorite source type: 2 for shop items, 1 for machines.
 */
public class Machine {
    private long id;
    private boolean is_shop;
    private boolean is_favorite;
    private int favorite;
    private String title;
    private int price;
    private String desc;
    private List<String> other_images;
    private Integer residue_quantity_v2;
    private boolean reserve;
    private Long open_time;
    private Long end_time;
    private String probability;
    private String tips;
    private ShareData share_data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean is_shop() {
        return is_shop;
    }

    public void set_shop(boolean is_shop) {
        this.is_shop = is_shop;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void set_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getFavoriteSrourceType() {
        return is_shop ? 2 : 1;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getOther_images() {
        return other_images;
    }

    public Integer getResidue_quantity_v2() {
        return residue_quantity_v2;
    }

    public boolean getReserve() {
        return reserve;
    }

    public Long getOpen_time() {
        return open_time;
    }

    public String getProbability() {
        return probability;
    }

    public String getTips() {
        return tips;
    }

    public ShareData getShare_data() {
        return share_data;
    }

    /** Not open yet: the opening time is still to come. */
    public boolean isOpenMoreNow() {
        return open_time != null && open_time * 1000 > System.currentTimeMillis();
    }

    /** Taken off sale: the end time has passed. */
    public boolean isEndTimeLessThanNow() {
        return end_time != null && end_time * 1000 < System.currentTimeMillis();
    }
}
