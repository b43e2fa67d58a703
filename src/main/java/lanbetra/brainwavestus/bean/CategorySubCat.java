/*
 * Room entity for the category_sub_cat table, a plain holder with a getter and setter for every
 * private field, which Room uses to read and write the columns. Rows are keyed by the pair of id
 * and category_id, so one sub-category id may appear once per category.
 */
package lanbetra.brainwavestus.bean;

import androidx.room.Entity;

/**
 * The composite key means, for example, that id 7 under category 1 and id 7 under category 2 are
 * two distinct rows, while a second row with id 7 and category 1 clashes with the first.
 */
@Entity(tableName = "category_sub_cat", primaryKeys = {"id", "category_id"})
public class CategorySubCat {
    private int category_id;
    private String ctype;
    private String englishname;
    private int id;
    // Length is kept as text, not a number, so any arithmetic on it needs parsing by the caller.
    private String length;
    private int model_id;
    private String name;
    private int product_num;
    private String tag_color;
    private String tag_type;
    private String version_subcat_img;

    public int getCategory_id() {
        return category_id;
    }

    public String getCtype() {
        return ctype;
    }

    public String getEnglishname() {
        return englishname;
    }

    public int getId() {
        return id;
    }

    public String getLength() {
        return length;
    }

    public int getModel_id() {
        return model_id;
    }

    public String getName() {
        return name;
    }

    public int getProduct_num() {
        return product_num;
    }

    public String getTag_color() {
        return tag_color;
    }

    public String getTag_type() {
        return tag_type;
    }

    public String getVersion_subcat_img() {
        return version_subcat_img;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setEnglishname(String englishname) {
        this.englishname = englishname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public void setVersion_subcat_img(String version_subcat_img) {
        this.version_subcat_img = version_subcat_img;
    }
}
