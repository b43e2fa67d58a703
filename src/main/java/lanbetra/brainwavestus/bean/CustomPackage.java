/*
 * Room entity for the custom_package table that holds one purchasable package: display text,
 * several image strings, three prices, a start and end time and store product identifiers. Every
 * field is private and has a getter and setter pair, through which Room maps the columns. Nothing
 * is validated or derived: the three prices are independent doubles and the times are raw strings.
 */
package lanbetra.brainwavestus.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "custom_package")
public class CustomPackage {

    @PrimaryKey
    private int id;
    private String title;
    private String inapp_id;
    private String image;
    private String bg_image;
    private String ipad_bg_image;
    /**
     * A single string, not a list, so any splitting into separate ids is left to whoever reads
     * this field.
     */
    private String brainwaves_ids;
    /**
     * Prices use double, so sums of them may carry binary rounding; for example, 0.1 plus 0.2
     * gives 0.30000000000000004.
     */
    private double discount_price;
    private double new_price;
    /**
     * Start and end times are held as text with no parsing or ordering check, so an end before the
     * start is stored as given.
     */
    private String end_time;
    private String google_pay_id;
    private double price;
    private String start_time;
    private String title_desc;
    private String unit;
    private String package_name;


    public String getBg_image() {
        return bg_image;
    }

    public String getBrainwaves_ids() {
        return brainwaves_ids;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGoogle_pay_id() {
        return google_pay_id;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getInapp_id() {
        return inapp_id;
    }

    public String getIpad_bg_image() {
        return ipad_bg_image;
    }

    public double getNew_price() {
        return new_price;
    }

    public double getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_desc() {
        return title_desc;
    }

    public String getUnit() {
        return unit;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBrainwaves_ids(String brainwaves_ids) {
        this.brainwaves_ids = brainwaves_ids;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGoogle_pay_id(String google_pay_id) {
        this.google_pay_id = google_pay_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInapp_id(String inapp_id) {
        this.inapp_id = inapp_id;
    }

    public void setIpad_bg_image(String ipad_bg_image) {
        this.ipad_bg_image = ipad_bg_image;
    }

    public void setNew_price(double new_price) {
        this.new_price = new_price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_desc(String title_desc) {
        this.title_desc = title_desc;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
}
