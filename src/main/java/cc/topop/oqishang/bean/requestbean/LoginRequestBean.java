/*
 * Login request that carries a mobile number with a code and/or password, or a code alone, plus a
 * channel and a device id gathered at construction. Each of the three constructors stores its
 * arguments and then calls setParam, the only writer of channel and muid; no getter or setter
 * exposes those two fields.
 */
package cc.topop.oqishang.bean.requestbean;

import cc.topop.oqishang.OQiApplication;
import cc.topop.oqishang.common.utils.ChannelUtils;
import cc.topop.oqishang.common.utils.DeviceUtils;

public class LoginRequestBean {
    private String channel;
    private String code;
    private String mobile;
    private String muid;
    private String password;

    public LoginRequestBean(String mobile, String code, String password) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        setParam();
    }

    private void setParam() {
        this.channel = ChannelUtils.INSTANCE.getChannel();
        // The device IMEI is read through the application context and passed to
        // DeviceUtils.base64, so that context must be available before any constructor runs.
        this.muid = DeviceUtils.INSTANCE.base64(DeviceUtils.INSTANCE.getDeviceImei(OQiApplication.Companion.getContext()));
    }

    public String getCode() {
        return this.code;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getPassword() {
        return this.password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public LoginRequestBean(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
        setParam();
    }

    public LoginRequestBean(String code) {
        this.code = code;
        setParam();
    }
}
