/*
 * Holds two configuration flags, both kept as strings rather than booleans, so callers must
 * compare text, and an unset flag stays null.
 */
package lanbetra.brainwavestus.bean;

public class AppConfig {
    private String sms_enable;
    private String show_subscribe;

    public String getShow_subscribe() {
        return show_subscribe;
    }

    public String getSms_enable() {
        return sms_enable;
    }

    public void setShow_subscribe(String show_subscribe) {
        this.show_subscribe = show_subscribe;
    }

    public void setSms_enable(String sms_enable) {
        this.sms_enable = sms_enable;
    }
}
