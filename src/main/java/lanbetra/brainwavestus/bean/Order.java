/*
 * Room entity for the order table that records one purchase and can also pass between Android
 * components as a Parcelable. Its fields cover the user, the price, the purchase type, store
 * identifiers and token, upload status, and payment and expiry times. writeToParcel and the Parcel
 * constructor must handle the same fields in exactly the same order, because a Parcel is read back
 * in sequence with no field names. CREATOR is the hook the framework calls to rebuild objects.
 */
package lanbetra.brainwavestus.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "order")
public class Order implements Parcelable {
    /**
     * Room assigns the id on insert when it is 0, so a new Order left at the default gets the next
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * 用户id
     */
    private int user_id;
    /**
     * 价格
     */
    private double price;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 详情描述
     */
    private String describe;
    /**
     * 购买类型
     */
    private int buyType;

    /**
     * Both booleans keep the is prefix on the field, while their setters drop it, as setBnSession
     * and setUploadSuccess.
     */
    private boolean isBnSession;
    /**
     * 物品英文名称
     */
    private String englishName;
    /**
     * google支付返回的订单id
     */
    private String googlePayId;
    /**
     * 订单是否上传服务器成功
     */
    private boolean isUploadSuccess;
    /**
     * google返回的订单凭证
     */
    private String googleOrderToken;
    /**
     * 支付成功的时间戳
     */
    private long payTime;
    /**
     * 过期时间
     */
    private long expiresTime;

    /**
     * Unlike payTime and expiresTime, this time value is an int, not a long.
     */
    private int deadline_microtime;


    private String prepayId;

    private int dollarId;

    /**
     * Leaves every field at its default of 0, false or null, for the setters to fill.
     */
    public Order() {

    }

    public int getBuyType() {
        return buyType;
    }

    public int getDeadline_microtime() {
        return deadline_microtime;
    }

    public String getDescribe() {
        return describe;
    }

    public int getDollarId() {
        return dollarId;
    }

    public String getEnglishName() {
        return englishName;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getGoogleOrderToken() {
        return googleOrderToken;
    }

    public String getGooglePayId() {
        return googlePayId;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public double getPrice() {
        return price;
    }

    public int getUser_id() {
        return user_id;
    }

    public boolean isBnSession() {
        return isBnSession;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setBnSession(boolean bnSession) {
        isBnSession = bnSession;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setDeadline_microtime(int deadline_microtime) {
        this.deadline_microtime = deadline_microtime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDollarId(int dollarId) {
        this.dollarId = dollarId;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setGoogleOrderToken(String googleOrderToken) {
        this.googleOrderToken = googleOrderToken;
    }

    public void setGooglePayId(String googlePayId) {
        this.googlePayId = googlePayId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        isUploadSuccess = uploadSuccess;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }


    /**
     * Includes every field, so the output shows the same values that writeToParcel sends.
     */
    @Override
    public String toString() {
        return "Order{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", price=" + price +
                ", orderId='" + orderId + '\'' +
                ", describe='" + describe + '\'' +
                ", buyType=" + buyType +
                ", isBnSession=" + isBnSession +
                ", englishName='" + englishName + '\'' +
                ", googlePayId='" + googlePayId + '\'' +
                ", isUploadSuccess=" + isUploadSuccess +
                ", googleOrderToken='" + googleOrderToken + '\'' +
                ", payTime=" + payTime +
                ", expiresTime=" + expiresTime +
                ", deadline_microtime=" + deadline_microtime +
                ", prepayId='" + prepayId + '\'' +
                ", dollarId=" + dollarId +
                '}';
    }


    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order. Adding a field here without adding the matching
     * read at the same position in the Parcel constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.user_id);
        dest.writeDouble(this.price);
        dest.writeString(this.orderId);
        dest.writeString(this.describe);
        dest.writeInt(this.buyType);
        // Each flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isBnSession ? (byte) 1 : (byte) 0);
        dest.writeString(this.englishName);
        dest.writeString(this.googlePayId);
        dest.writeByte(this.isUploadSuccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.googleOrderToken);
        dest.writeLong(this.payTime);
        dest.writeLong(this.expiresTime);
        dest.writeInt(this.deadline_microtime);
        dest.writeString(this.prepayId);
        dest.writeInt(this.dollarId);
    }

    /**
     * Reads in the same order that writeToParcel wrote, so the third value read must be the double
     * price. A mismatch misreads every later field instead of failing.
     */
    protected Order(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readInt();
        this.price = in.readDouble();
        this.orderId = in.readString();
        this.describe = in.readString();
        this.buyType = in.readInt();
        // Any nonzero byte reads as true, so the 1 written for true becomes true again and 0
        // becomes false.
        this.isBnSession = in.readByte() != 0;
        this.englishName = in.readString();
        this.googlePayId = in.readString();
        this.isUploadSuccess = in.readByte() != 0;
        this.googleOrderToken = in.readString();
        this.payTime = in.readLong();
        this.expiresTime = in.readLong();
        this.deadline_microtime = in.readInt();
        this.prepayId = in.readString();
        this.dollarId = in.readInt();
    }

    /**
     * The framework looks up this static field by name to rebuild Orders from a Parcel;
     * createFromParcel hands the work to the protected constructor.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
