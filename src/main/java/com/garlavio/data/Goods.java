/*
 * Holds one product's id, code, name, image and detail links, price text and label list as
 * nullable values that are fixed at construction and can be written to an Android Parcel. An
 * instance comes from the full constructor, from the mask constructor that nulls chosen arguments,
 * or from the no-argument constructor that nulls all of them. The getters return the stored
 * references as they are. writeToParcel writes the seven fields in constructor order, and CREATOR
 * holds the Parcelable.Creator that is built when the class loads.
 */
package com.garlavio.data;

import app.dispatch3.ParcelCreatorFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Goods implements Parcelable {
    public static final int $stable = 8;
    
    @NotNull
    public static final Parcelable.Creator<Goods> CREATOR;
    @Nullable
    private final String goodsId;
    @Nullable
    private final String goodsCode;
    @Nullable
    private final String goodsName;
    @Nullable
    private final String goodsImageUrl;
    @Nullable
    private final String goodsPrice;
    @Nullable
    private final String goodsDetailUrl;
    @Nullable
    private final List<String> goodsLabelList;
    
    static {
        // The static block runs once, when the class is first loaded, so every read of
        // Goods.CREATOR gets this one instance.
        CREATOR = new ParcelCreatorFactory(18);
    }
    
    public Goods() {
        // Mask 127 is binary 1111111, which sets all seven bits from 0x1 to 0x40. Every argument
        // therefore becomes null, and the nulls passed here only fill the parameter slots.
        this(null, null, null, null, null, null, null, 127, null);
    }
    
    @Nullable
    public final String getGoodsCode() {
        return this.goodsCode;
    }
    
    @Nullable
    public final String getGoodsDetailUrl() {
        return this.goodsDetailUrl;
    }
    
    @Nullable
    public final String getGoodsId() {
        return this.goodsId;
    }
    
    @Nullable
    public final String getGoodsImageUrl() {
        return this.goodsImageUrl;
    }
    
    @Nullable
    public final List<String> getGoodsLabelList() {
        // Returns the list reference that the constructor stored, so changes made to that list
        // elsewhere show up here.
        return this.goodsLabelList;
    }
    
    @Nullable
    public final String getGoodsName() {
        return this.goodsName;
    }
    
    @Nullable
    public final String getGoodsPrice() {
        return this.goodsPrice;
    }
    
    public Goods(@Nullable()
    String goodsId, @Nullable()
    String goodsCode, @Nullable()
    String goodsName, @Nullable()
    String goodsImageUrl, @Nullable()
    String goodsPrice, @Nullable()
    String goodsDetailUrl, @Nullable()
    List<String> goodsLabelList) {
        super();
        this.goodsId = goodsId;
        this.goodsCode = goodsCode;
        this.goodsName = goodsName;
        this.goodsImageUrl = goodsImageUrl;
        this.goodsPrice = goodsPrice;
        this.goodsDetailUrl = goodsDetailUrl;
        this.goodsLabelList = goodsLabelList;
    }
    
    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public Goods(String goodsId, String goodsCode, String goodsName, String goodsImageUrl, String goodsPrice,
            String goodsDetailUrl, List goodsLabelList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : goodsId, (mask & 2) != 0 ? null : goodsCode,
                (mask & 4) != 0 ? null : goodsName, (mask & 8) != 0 ? null : goodsImageUrl,
                (mask & 0x10) != 0 ? null : goodsPrice, (mask & 0x20) != 0 ? null : goodsDetailUrl,
                (mask & 0x40) != 0 ? null : goodsLabelList);
    }
    
    @Override()
    public int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }
    
    @Override()
    public void writeToParcel(@NotNull()
    android.os.Parcel out, int i) {
        // A Parcel is read back in sequence, so any reader must take the values in this same
        // order: id, code, name, image, price, detail, labels. writeString and writeStringList
        // both accept null, so the nullable fields need no presence flag.
        out.writeString(goodsId);
        out.writeString(goodsCode);
        out.writeString(goodsName);
        out.writeString(goodsImageUrl);
        out.writeString(goodsPrice);
        out.writeString(goodsDetailUrl);
        out.writeStringList(goodsLabelList);
    }
}
