/*
 * Plain holder for one keyword result: seven fields, each with a getter and setter. They match a
 * subset of CategorySubCat's columns, without the category, model or tag fields. It is not a Room
 * entity, so nothing here ties it to a table or key.
 */
package lanbetra.brainwavestus.bean;

public class KeywordDetailBean {

    private String ctype;
    private String englishname;
    private int id;
    /**
     * Length is text here too, so any numeric use requires parsing by the caller.
     */
    private String length;
    private String name;
    private int product_num;
    private String version_subcat_img;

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

    public String getName() {
        return name;
    }

    public int getProduct_num() {
        return product_num;
    }

    public String getVersion_subcat_img() {
        return version_subcat_img;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public void setVersion_subcat_img(String version_subcat_img) {
        this.version_subcat_img = version_subcat_img;
    }
}
