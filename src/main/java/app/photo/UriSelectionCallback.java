/*
 * Declares a callback that receives a chosen Uri together with a String.
 */
package app.photo;

import android.net.Uri;

public interface UriSelectionCallback {
    void onUriSelected(Uri uri, String str);
}
