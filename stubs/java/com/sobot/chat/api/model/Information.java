// Stand-in for the Sobot customer-service SDK (not served by Maven Central): who opens the chat.
package com.sobot.chat.api.model;

public class Information {
    private String app_key;
    private String partnerid;
    private String user_nick;

    public String getApp_key() { return app_key; }
    public void setApp_key(String app_key) { this.app_key = app_key; }
    public String getPartnerid() { return partnerid; }
    public void setPartnerid(String partnerid) { this.partnerid = partnerid; }
    public String getUser_nick() { return user_nick; }
    public void setUser_nick(String user_nick) { this.user_nick = user_nick; }
}
