/*
 * Registers as a content provider that stores no data: query, getType and insert return null, and
 * update and delete report zero rows, each after rejecting a null uri. Its one effect is in
 * onCreate, which copies the provider's context into the static context field so code without a
 * Context of its own can read it once the provider has been created.
 */
package com.garlavio.extension.context;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class ExtensionContentProvider extends ContentProvider {
    /** The provider's context, kept by onCreate for code that has none at hand; null before. */
    public static Context context;

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // checkNotNullParameter throws on a null uri, so callers get an exception instead of the
        // zero result.
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public final boolean onCreate() {
        // stores the provider's context in a static holder
        context = this.getContext();
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }
}
