/*
 * Models a product with ids, text, image and video URLs, a sale status, a pre-sale time, a list of
 * named specs and a list of links, and flattens all of it into an Android Parcel. Product,
 * ProductLink and Spec each implement Parcelable. Product.writeToParcel writes its own fields and
 * then calls writeToParcel on every Spec and ProductLink element, so the three write orders
 * together make up the layout that CREATOR must read back. Only saleStatus and isSelected can
 * change after construction. Each no-argument constructor goes through a masked constructor with
 * every mask bit set, so all fields start as null, zero or false.
 */
package com.garlavio.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Product implements Parcelable {

    public static final int $stable = 8;

    /**
     * Rebuilds a Product from a Parcel, so it must read fields in exactly the order writeToParcel
     * writes them, including the presence flags before specs and productLinkList.
     */
    public static final Creator<Product> CREATOR = new ProductCreator();

    private final String bigImageUrl;

    private final String categoryCode;

    private final String firstImageUrl;

    private final String highlights;

    private final String introduce;

    /**
     * A primitive long, so a missing value is 0 rather than null; the default constructor also
     * gives 0.
     */
    private final long preSaleTime;

    private final String productDetail;

    private final long productId;

    private final List<ProductLink> productLinkList;

    /**
     * Not final, unlike most fields, so setSaleStatus can replace it after construction; isUnSold
     * and writeToParcel read the current value.
     */
    private String saleStatus;

    private final String searchImageUrl;

    private final List<Spec> specs;

    private final String status;

    private final String title;

    private final String videoUrl;

    /**
     * Mutable flag changed through setSelected and written to the parcel as 1 or 0.
     */
    private boolean isSelected;

    public Product() {
        // 65535 sets all sixteen low bits, one per parameter, so every argument is replaced:
        // productId and preSaleTime become 0, isSelected becomes false, and every string and list
        // becomes null.
        this(0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, false, null, 65535, null);
    }

    public Product(long productId, String categoryCode, String title, String introduce, String bigImageUrl, String searchImageUrl, String firstImageUrl, String videoUrl, String highlights, String saleStatus, long preSaleTime, List<Spec> specs, String status, String productDetail, boolean isSelected, List<ProductLink> productLinkList) {
        this.productId = productId;
        this.categoryCode = categoryCode;
        this.title = title;
        this.introduce = introduce;
        this.bigImageUrl = bigImageUrl;
        this.searchImageUrl = searchImageUrl;
        this.firstImageUrl = firstImageUrl;
        this.videoUrl = videoUrl;
        this.highlights = highlights;
        this.saleStatus = saleStatus;
        this.preSaleTime = preSaleTime;
        this.specs = specs;
        this.status = status;
        this.productDetail = productDetail;
        this.isSelected = isSelected;
        this.productLinkList = productLinkList;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Product(long productId, String categoryCode, String title, String introduce, String bigImageUrl, String searchImageUrl, String firstImageUrl, String videoUrl, String highlights, String saleStatus, long preSaleTime, List specs, String status, String productDetail, boolean isSelected, List productLinkList, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 sets bits 1 and 2, so productId becomes 0 and categoryCode becomes null
        // while every other argument is kept. The marker argument is never read.
        this((mask & 1) != 0 ? 0L : productId, (mask & 2) != 0 ? null : categoryCode, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : introduce, (mask & 16) != 0 ? null : bigImageUrl, (mask & 32) != 0 ? null : searchImageUrl, (mask & 64) != 0 ? null : firstImageUrl, (mask & 128) != 0 ? null : videoUrl, (mask & 256) != 0 ? null : highlights, (mask & 512) != 0 ? null : saleStatus, (mask & 1024) != 0 ? 0L : preSaleTime, (mask & 2048) != 0 ? null : specs, (mask & 4096) != 0 ? null : status, (mask & 8192) != 0 ? null : productDetail, (mask & 16384) == 0 ? isSelected : false, (mask & 32768) != 0 ? null : productLinkList);
    }

    public final String getBigImageUrl() {
        return this.bigImageUrl;
    }

    public final String getCategoryCode() {
        return this.categoryCode;
    }

    public final String getFirstImageUrl() {
        return this.firstImageUrl;
    }

    public final String getHighlights() {
        return this.highlights;
    }

    public final String getIntroduce() {
        return this.introduce;
    }

    public final List<ProductLink> getProductLinkList() {
        return this.productLinkList;
    }

    public final String getSaleStatus() {
        return this.saleStatus;
    }

    public final String getSearchImageUrl() {
        return this.searchImageUrl;
    }

    public final List<Spec> getSpecs() {
        return this.specs;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final long getPreSaleTime() {
        return this.preSaleTime;
    }

    /**
     * Compares through Intrinsics.areEqual, so a null saleStatus gives false instead of throwing;
     * the match is exact and case-sensitive.
     */
    public final boolean isUnSold() {
        return Intrinsics.areEqual(this.saleStatus, "UN_SOLD");
    }

    public final long getProductId() {
        return this.productId;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final String getProductDetail() {
        return this.productDetail;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The parcel holds no field names, so adding, removing or reordering any write here breaks
        // reading unless CREATOR changes in the same way.
        out.writeLong(this.productId);
        out.writeString(this.categoryCode);
        out.writeString(this.title);
        out.writeString(this.introduce);
        out.writeString(this.bigImageUrl);
        out.writeString(this.searchImageUrl);
        out.writeString(this.firstImageUrl);
        out.writeString(this.videoUrl);
        out.writeString(this.highlights);
        out.writeString(this.saleStatus);
        out.writeLong(this.preSaleTime);
        // Nullable lists are written behind a presence flag: null writes a single 0, otherwise 1,
        // the size and then each element. Example: two specs write 1, 2 and then both Spec
        // records, while an empty list writes 1, 0.
        List<Spec> list = this.specs;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            for (Spec spec : list) {
                // Each Spec writes its name and values inline in this same parcel. Every element
                // must be non-null, because writeToParcel is called on each one.
                spec.writeToParcel(out, i);
            }
        }
        out.writeString(this.status);
        out.writeString(this.productDetail);
        out.writeInt(this.isSelected ? 1 : 0);
        // Uses the same flag, size and element layout as specs, with ProductLink.writeToParcel for
        // each entry, and it likewise needs non-null elements.
        List<ProductLink> linkList = this.productLinkList;
        if (linkList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(linkList.size());
            for (ProductLink productLink : linkList) {
                productLink.writeToParcel(out, i);
            }
        }
    }

    /**
     * Seven final, nullable strings describing one link; Product writes each of them inline inside
     * its own parcel.
     */
    public static final class ProductLink implements Parcelable {

        public static final int $stable = 0;

        private final String appPackage;

        private final String categoryCode;

        private final String imageUrl;

        private final String linkId;

        private final String redirectType;

        private final String redirectUrl;

        private final String title;

        public ProductLink() {
            // 127 sets all seven mask bits, so every field starts null.
            this(null, null, null, null, null, null, null, 127, null);
        }

        public ProductLink(String linkId, String categoryCode, String title, String imageUrl, String appPackage, String redirectType, String redirectUrl) {
            this.linkId = linkId;
            this.categoryCode = categoryCode;
            this.title = title;
            this.imageUrl = imageUrl;
            this.appPackage = appPackage;
            this.redirectType = redirectType;
            this.redirectUrl = redirectUrl;
        }

        // Each set bit in mask replaces the matching argument with null.
        public ProductLink(String linkId, String categoryCode, String title, String imageUrl, String appPackage, String redirectType, String redirectUrl, int mask, DefaultConstructorMarker marker) {
            // Example: mask 64 keeps the first six arguments and sets only redirectUrl to null.
            this((mask & 1) != 0 ? null : linkId, (mask & 2) != 0 ? null : categoryCode, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : imageUrl, (mask & 16) != 0 ? null : appPackage, (mask & 32) != 0 ? null : redirectType, (mask & 64) != 0 ? null : redirectUrl);
        }

        /**
         * ProductLinkCreator has to read the seven strings in the order writeToParcel writes them.
         */
        public static final Creator<ProductLink> CREATOR = new ProductLinkCreator();

        public final String getAppPackage() {
            return this.appPackage;
        }

        public final String getCategoryCode() {
            return this.categoryCode;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getLinkId() {
            return this.linkId;
        }

        public final String getRedirectType() {
            return this.redirectType;
        }

        public final String getRedirectUrl() {
            return this.redirectUrl;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            out.writeString(this.linkId);
            out.writeString(this.categoryCode);
            out.writeString(this.title);
            out.writeString(this.imageUrl);
            out.writeString(this.appPackage);
            out.writeString(this.redirectType);
            out.writeString(this.redirectUrl);
        }
    }

    /**
     * A name paired with a list of string values; Product writes each Spec inline within its own
     * parcel.
     */
    public static final class Spec implements Parcelable {

        public static final int $stable = 8;

        private final String name;

        private final List<String> values;

        public Spec() {
            // Mask 3 sets both bits, so name and values both start null.
            this(null, null, 3, null);
        }

        public Spec(String name, List<String> values) {
            this.name = name;
            this.values = values;
        }

        // Each set bit in mask replaces the matching argument with null.
        public Spec(String name, List values, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : values);
        }

        public final String getName() {
            return this.name;
        }

        public final List<String> getValues() {
            return this.values;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            out.writeString(this.name);
            // writeStringList handles a null list itself, so values needs no separate presence
            // flag here, unlike Product's lists.
            out.writeStringList(this.values);
        }

        public static final Creator<Spec> CREATOR = new ProductSpecCreator();
    }
}
