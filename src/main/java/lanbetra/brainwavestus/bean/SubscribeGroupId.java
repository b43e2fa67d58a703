/*
 * Holds three ints, already_buy, buy_count and group_id, with getters and setters only. Each
 * starts at 0, so an unset count reads the same as a real zero.
 */
package lanbetra.brainwavestus.bean;

public class SubscribeGroupId {
    private int already_buy;
    private int buy_count;
    private int group_id;

    public int getAlready_buy() {
        return already_buy;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setAlready_buy(int already_buy) {
        this.already_buy = already_buy;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
