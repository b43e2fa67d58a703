/*
 * Groups two nested holders, one with two URL strings and one with a title. Each reference stays
 * null until its setter runs, so callers must check getShop and getSubscribe before reading into
 * them.
 */
package lanbetra.brainwavestus.bean;

public class Config {

    private ShopBean shop;
    private SubscribeBean subscribe;

    public ShopBean getShop() {
        return shop;
    }

    public SubscribeBean getSubscribe() {
        return subscribe;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public void setSubscribe(SubscribeBean subscribe) {
        this.subscribe = subscribe;
    }

    public static class ShopBean {
        private String data_url;

        public String getData_url() {
            return data_url;
        }

        public String getImg_url() {
            return img_url;
        }

        /**
         * Declared after its getter, which Java allows; like data_url it is null until set.
         */
        private String img_url;

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    public static class SubscribeBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
