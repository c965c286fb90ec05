/*
 * Identifies a favorited item by id and type, with favoriteId carried along; equals and hashCode
 * use only id and type.
 */
package com.garlavio.data;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FavoriteItem {
    public static final int $stable = 8;

    private String id;

    private String type;
    private String favoriteId;

    public FavoriteItem() {
        // Mask 7 sets all three bits, so id, type and favoriteId all start null.
        this(null, null, null, 7, null);
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getFavoriteId() {
        return favoriteId;
    }

    public final void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    @Override
    public boolean equals(Object o) {
        // If this side's id or type is null or empty, the result is false, even against the same
        // object. The other object's fields matter only once these checks pass.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        if (TextUtils.isEmpty(type))
            return false;
        // A null o fails instanceof and gives false. A null id or type on o gives false through
        // equals.
        return (o instanceof FavoriteItem) && id.equals(((FavoriteItem) o).id) &&
                type.equals(((FavoriteItem) o).type);
    }

    @Override
    public int hashCode() {
        // Null parts add 0. Example: id "a" with a null type gives 97 * 31 = 3007, and a null id
        // with type "a" gives 97. favoriteId is left out to match equals.
        int hashCode = 0;
        if (id != null) hashCode = id.hashCode();
        hashCode *= 31;
        if (type != null) hashCode += type.hashCode();
        return hashCode;
    }

    public FavoriteItem(String id, String type, String favoriteId) {
        this.id = id;
        this.type = type;
        this.favoriteId = favoriteId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public FavoriteItem(String id, String type, String favoriteId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? null : favoriteId);
    }
}
