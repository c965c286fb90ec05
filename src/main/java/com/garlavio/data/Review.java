/*
 * Models one product review as a Parcelable so it can pass between Android components, together
 * with its nested Extra media attachments and Spec name/value pairs. Each of the three classes has
 * a full constructor, a no-argument one that leaves every field at zero, false or null, and a
 * bitmask constructor that swaps chosen arguments for those defaults. writeToParcel flattens a
 * Review field by field and writes each nested list inline through the elements' own
 * writeToParcel. The creators that rebuild these objects must read values back in exactly that
 * order.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public final class Review implements Parcelable {
    public static final int $stable = 8;

    public static final class Extra implements Parcelable {
        public static final int $stable = 0;
        /**
         * The creator that rebuilds an Extra must read the four strings in the order writeToParcel
         * writes them: type, image, video, cover.
         */
        public static final android.os.Parcelable.Creator<Extra> CREATOR = new ReviewExtraCreator();
        private final String type;
        private final String imageUrl;
        private final String videoUrl;
        private final String coverImageUrl;

        public Extra() {
            // Mask 15 sets all four bits, so every field becomes null.
            this(null, null, null, null, 15, null);
        }

        public Extra(String type, String imageUrl, String videoUrl, String coverImageUrl) {
            this.type = type;
            this.imageUrl = imageUrl;
            this.videoUrl = videoUrl;
            this.coverImageUrl = coverImageUrl;
        }

        public /* synthetic */ Extra(
                String type, String imageUrl, String videoUrl, String coverImageUrl,
                int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 maps to type, 2 to imageUrl, 4 to videoUrl and 8 to coverImageUrl. For
            // example, mask 12 keeps type and imageUrl and nulls both video fields.
            this((i & 1) != 0 ? null : type,
                    (i & 2) != 0 ? null : imageUrl,
                    (i & 4) != 0 ? null : videoUrl,
                    (i & 8) != 0 ? null : coverImageUrl);
        }

        public final String getCoverImageUrl() {
            return coverImageUrl;
        }

        public final String getImageUrl() {
            return imageUrl;
        }

        public final String getType() {
            return type;
        }

        public final String getVideoUrl() {
            return videoUrl;
        }

        public final boolean isVideo() {
            // Objects.equals makes a null type give false. The match is exact and case-sensitive,
            // so "video" does not count as a video.
            return Objects.equals(this.type, "VIDEO");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            // writeString accepts null, so unset fields come back as null.
            out.writeString(type);
            out.writeString(imageUrl);
            out.writeString(videoUrl);
            out.writeString(coverImageUrl);
        }
    }

    public static final class Spec implements Parcelable {
        public static final int $stable = 0;
        public static final android.os.Parcelable.Creator<Spec> CREATOR = new ReviewSpecCreator();
        private final String name;
        private final String value;

        public Spec() {
            // Mask 3 sets both bits, so name and value are both null.
            this(null, null, 3, null);
        }

        public Spec(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public /* synthetic */ Spec(
                String name, String value, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : name,
                    (i & 2) != 0 ? null : value);
        }

        public final String getName() {
            return name;
        }

        public final String getValue() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            // Name goes out before value, and the reading side has to follow that order.
            out.writeString(this.name);
            out.writeString(this.value);
        }
    }

    /**
     * Rebuilds a Review from a Parcel and has to mirror writeToParcel's order, including the
     * presence flag before each list.
     */
    public static final Creator<Review> CREATOR = new ReviewCreator();
    private final long id;
    private final long productId;
    private final String content;
    private final String rating;
    private final int evaluateCount;
    /**
     * likeCount and isEvaluateLike are the only non-final fields, so a like toggle can update the
     * object in place through the two setters.
     */
    private int likeCount;
    private boolean isEvaluateLike;
    private final String status;
    private final long createTime;
    private final List<Extra> evaluateExtraList;
    private final List<Spec> specsList;
    private final String userId;
    private final String userAvatarUrl;
    private final String userNickName;
    private final String userIdentityType;

    public Review() {
        // Mask 32767 is fifteen set bits, one per field, so every argument takes its default of 0,
        // false or null.
        this(0, 0, null, null, 0, 0, false, null, 0, null, null, null, null, null, null, 32767, null);
    }

    public Review(
            long id, long productId, String content, String rating, int evaluateCount, int likeCount,
            boolean isEvaluateLike, String status, long createTime, List<Extra> evaluateExtraList,
            List<Spec> specsList, String userId, String userAvatarUrl, String userNickName,
            String userIdentityType) {
        this.id = id;
        this.productId = productId;
        this.content = content;
        this.rating = rating;
        this.evaluateCount = evaluateCount;
        this.likeCount = likeCount;
        this.isEvaluateLike = isEvaluateLike;
        this.status = status;
        this.createTime = createTime;
        this.evaluateExtraList = evaluateExtraList;
        this.specsList = specsList;
        this.userId = userId;
        this.userAvatarUrl = userAvatarUrl;
        this.userNickName = userNickName;
        this.userIdentityType = userIdentityType;
    }

    public /* synthetic */ Review(
            long id, long productId, String content, String rating, int evaluateCount, int likeCount,
            boolean isEvaluateLike, String status, long createTime,
            List evaluateExtraList, List specsList, String userId, String userAvatarUrl,
            String userNickName, String userIdentityType,
            int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit from 1 up to 16384 selects the parameter at that position in declaration order.
        // For example, mask 64 | 256 = 320 forces isEvaluateLike to false and createTime to 0 and
        // keeps the rest.
        this((i & 1) != 0 ? 0 : id,
                (i & 2) != 0 ? 0 : productId,
                (i & 4) != 0 ? null : content,
                (i & 8) != 0 ? null : rating,
                (i & 16) != 0 ? 0 : evaluateCount,
                (i & 32) != 0 ? 0 : likeCount,
                (i & 64) == 0 ? isEvaluateLike : false,
                (i & 128) != 0 ? null : status,
                (i & 256) == 0 ? createTime : 0,
                (i & 512) != 0 ? null : evaluateExtraList,
                (i & 1024) != 0 ? null : specsList,
                (i & 2048) != 0 ? null : userId,
                (i & 4096) != 0 ? null : userAvatarUrl,
                (i & 8192) != 0 ? null : userNickName,
                (i & 16384) != 0 ? null : userIdentityType);
    }

    public final String getContent() {
        return content;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final int getEvaluateCount() {
        return evaluateCount;
    }

    public final List<Extra> getEvaluateExtraList() {
        return evaluateExtraList;
    }

    public final long getId() {
        return id;
    }

    public final int getLikeCount() {
        return likeCount;
    }

    public final long getProductId() {
        return productId;
    }

    public final String getRating() {
        return rating;
    }

    public final List<Spec> getSpecsList() {
        return specsList;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUserIdentityType() {
        return userIdentityType;
    }

    public final String getUserNickName() {
        return userNickName;
    }

    // Falls back to the product id when the review has no id of its own
    public final long id() {
        long id;
        id = this.id;
        // Any id of zero or below counts as absent. Id 0 with productId 42 returns 42, id 7
        // returns 7, and if both are 0 the result is 0.
        return id <= 0 ? this.productId : id;
    }

    public final boolean isEvaluateLike() {
        return isEvaluateLike;
    }

    public final void setEvaluateLike(boolean isEvaluateLike) {
        this.isEvaluateLike = isEvaluateLike;
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeLong(id);
        out.writeLong(productId);
        out.writeString(content);
        out.writeString(rating);
        out.writeInt(evaluateCount);
        out.writeInt(likeCount);
        // The flag is encoded as an int: 1 for true and 0 for false.
        out.writeInt(isEvaluateLike ? 1 : 0);
        out.writeString(status);
        out.writeLong(createTime);
        List<Extra> evaluateExtraList = this.evaluateExtraList;
        // A leading 0 marks a null list. A 1 marks a present list and is followed by its size, so
        // an empty list writes 1 then 0 and stays distinct from null after unparceling.
        if (evaluateExtraList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(evaluateExtraList.size());
            for (Extra extra : evaluateExtraList) {
                // Each Extra writes its four strings inline, so the reader must consume size
                // groups of four strings before reaching specsList.
                extra.writeToParcel(out, i);
            }
        }
        List<Spec> specsList = this.specsList;
        if (specsList == null) {
            out.writeInt(0);
        } else {
            // Uses the same flag and size layout as evaluateExtraList, with two strings per Spec.
            out.writeInt(1);
            out.writeInt(specsList.size());
            for (Spec spec : specsList) {
                spec.writeToParcel(out, i);
            }
        }
        // The four user strings come last, after both lists.
        out.writeString(userId);
        out.writeString(userAvatarUrl);
        out.writeString(userNickName);
        out.writeString(userIdentityType);
    }
}
