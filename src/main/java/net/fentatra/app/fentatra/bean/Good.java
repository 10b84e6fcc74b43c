/*
 * Holds one good in whatever shape the catalogue, cart, order items or detail response gives, so
 * most fields are filled only by some sources. writeToParcel and the Parcel constructor must write
 * and read the same fields in the same sequence. A new parcelled field has to go in at the same
 * spot in both, or every later value is read from the wrong bytes.
 */
package net.fentatra.app.fentatra.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A good as the catalogue, the cart (one cart row: id is the row, goods_id the good, stock the
 * quantity) and goods/detail return it. Parcelable so it travels in intents and fragment
 * arguments; the parcel carries id, goods_id, title, price, stock, images, check and
 * specifications, not the detail-only photo, parameters and comments.
 */
public class Good implements Parcelable {

    /**
     * id : 1
     * goods_id : 1
     * title : 示例商品
     * price : 99.00
     * stock : 1
     * images : http://203.0.113.10:9090/statics/uploads/goods/1.jpg
     */

    private int id;
    private int goods_id;
    private String title;
    /**
     * A decimal kept as text, e.g. "99.00"; parse it before arithmetic.
     */
    private String price;
    private int stock;
    private String images;
    /**
     * Set locally by the cart list; the server never sends it.
     */
    private boolean check;
    private List<GoodPhoto> photo;
    private Parameters parameters;
    private List<Comment> comments_data;
    private CommentScore comments_score;
    private Specifications specifications;

    /**
     * Empty constructor for building a Good without a parcel; fields start at 0, null and false.
     */
    public Good() {
    }

    /**
     * Fields left out of the parcel, such as photo, parameters and the comments, come back null on
     * the receiving side.
     */
    protected Good(Parcel in) {
        id = in.readInt();
        goods_id = in.readInt();
        title = in.readString();
        price = in.readString();
        stock = in.readInt();
        images = in.readString();
        // check travels as one byte, 1 for true and 0 for false, and any non-zero value reads back
        // as true.
        check = in.readByte() != 0;
        // Specifications and everything inside it must be Serializable; a null specifications is
        // written and read back as null.
        specifications = (Specifications) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(goods_id);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeInt(stock);
        dest.writeString(images);
        dest.writeByte((byte) (check ? 1 : 0));
        // Written last to match the read order; because it is Serializable rather than Parcelable,
        // the nested choose lists go through Java serialization.
        dest.writeSerializable(specifications);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are in the parcel.
        return 0;
    }

    /**
     * Parcel and Intent extras look up CREATOR by name to rebuild a Good, so it must stay public
     * static final.
     */
    public static final Creator<Good> CREATOR = new Creator<Good>() {
        @Override
        public Good createFromParcel(Parcel in) {
            return new Good(in);
        }

        @Override
        public Good[] newArray(int size) {
            return new Good[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<GoodPhoto> getPhoto() {
        return photo;
    }

    public void setPhoto(List<GoodPhoto> photo) {
        this.photo = photo;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public List<Comment> getComments_data() {
        return comments_data;
    }

    public void setComments_data(List<Comment> comments_data) {
        this.comments_data = comments_data;
    }

    public CommentScore getComments_score() {
        return comments_score;
    }

    public void setComments_score(CommentScore comments_score) {
        this.comments_score = comments_score;
    }

    public Specifications getSpecifications() {
        return specifications;
    }

    public void setSpecifications(Specifications specifications) {
        this.specifications = specifications;
    }

    /**
     * specifications : {"choose":[{"name":"颜色","value":[{"name":"红色"}]}]}; an empty choose
     * list means the good has no specifications.
     */
    public static class Specifications implements Serializable {

        /**
         * Specifications is Serializable, along with Choose and GoodValue, because writeToParcel
         * stores it with writeSerializable.
         */
        private List<Choose> choose;

        public List<Choose> getChoose() {
            return choose;
        }

        public void setChoose(List<Choose> choose) {
            this.choose = choose;
        }
    }
}
