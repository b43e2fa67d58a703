/*
 * Plain holder for one subscription record: fifteen private fields, each with a getter and setter,
 * and no logic. Several values, such as dollar, priority and is_svip, are held as strings rather
 * than numbers or booleans, so callers must parse them or compare them as text. Unset strings stay
 * null and unset numbers stay 0.
 */
package lanbetra.brainwavestus.bean;

public class Subscribe {

    /**
     * The deadline is held twice, as a date string and as an int. Nothing here keeps the two
     * consistent, so whoever sets one must also set the other.
     */
    private String deadline_date;
    private int deadline_microtime;
    private String description;
    private String dollar;
    private String is_svip;
    private String last_cproditem;
    private String last_receipt;
    private int number;
    private int payments_en_num;
    /**
     * Payment time is a string here, unlike the long payTime kept in Order, so moving a value
     * between the two needs parsing.
     */
    private String paytime;
    /**
     * Price is a double, so computed totals can pick up rounding error; for example, 0.1 plus 0.2
     * does not equal 0.3 exactly.
     */
    private double price;
    private String priority;
    private int subscribe_id;
    private String title;
    private String unit;

    public String getDeadline_date() {
        return deadline_date;
    }

    public int getDeadline_microtime() {
        return deadline_microtime;
    }

    public String getDescription() {
        return description;
    }

    public String getDollar() {
        return dollar;
    }

    public String getIs_svip() {
        return is_svip;
    }

    public String getLast_cproditem() {
        return last_cproditem;
    }

    public String getLast_receipt() {
        return last_receipt;
    }

    public int getNumber() {
        return number;
    }

    public int getPayments_en_num() {
        return payments_en_num;
    }

    public String getPaytime() {
        return paytime;
    }

    public double getPrice() {
        return price;
    }

    public String getPriority() {
        return priority;
    }

    public int getSubscribe_id() {
        return subscribe_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public void setDeadline_date(String deadline_date) {
        this.deadline_date = deadline_date;
    }

    public void setDeadline_microtime(int deadline_microtime) {
        this.deadline_microtime = deadline_microtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDollar(String dollar) {
        this.dollar = dollar;
    }

    public void setIs_svip(String is_svip) {
        this.is_svip = is_svip;
    }

    public void setLast_cproditem(String last_cproditem) {
        this.last_cproditem = last_cproditem;
    }

    public void setLast_receipt(String last_receipt) {
        this.last_receipt = last_receipt;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPayments_en_num(int payments_en_num) {
        this.payments_en_num = payments_en_num;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setSubscribe_id(int subscribe_id) {
        this.subscribe_id = subscribe_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
