/*
 * Holds one address as private fields read only through getters; no setter exists, so only
 * reflection or code inside this class fills them. The id is an int, the same width as address_id
 * in the address and order requests.
 */
package cc.topop.oqishang.bean.responsebean;

/** A shipping address of the user. */
public class AddressesBean {
    private int id;
    private boolean is_default;
    private String province;
    private String city;
    private String district;
    private String detail;
    private String user_name;
    private String user_tel;

    public int getId() {
        return id;
    }

    /**
     * The boolean getter keeps the field's name, giving isIs_default rather than isDefault.
     */
    public boolean isIs_default() {
        return is_default;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetail() {
        return detail;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }
}
