/*
 * Verifies that components declared in the app's manifest are live once Robolectric has created
 * the application. These are the content provider that keeps a context, the startup provider that
 * eagerly runs two initializers, and the FileProvider setup for two authorities that differ only
 * in letter case. Each test reads the global state those components left behind rather than
 * starting them itself.
 */
package com.garlavio.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import app.common2.AppUtils2;
import com.garlavio.ui.UiStartupInitializer;
import com.garlavio.utils.UtilsStartupInitializer;
import com.garlavio.extension.context.ExtensionContentProvider;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The components the manifest declares for the app's helpers start with the app. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentsTest {
    @Test
    public void contextProviderKeepsTheAppContextOnceCreated() {
        Context app = RuntimeEnvironment.getApplication();
        // The stored context is compared through getApplicationContext, so the check holds whether
        // the provider kept the application itself or another context of it.
        assertSame(app, ExtensionContentProvider.context.getApplicationContext());
    }

    @Test
    public void startupProviderRunsTheDeclaredInitializers() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) UiStartupInitializer.class));
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) UtilsStartupInitializer.class));
        // the utilities' initializer keeps this process's application for the helpers that have no context
        assertSame(app, AppUtils2.app);
    }

    @Test
    public void fileProviderServesBothAuthoritiesThePhotoPickersUse() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getExternalCacheDir(), "1.jpg");
        // The two authority strings differ only in one letter's case, so each must be declared on
        // its own. Each maps its directory to its own path segment, external_cache and cache, as
        // the asserted URIs show.
        Uri camera = FileProvider.getUriForFile(app, "com.garlavio.fileProvider", photo);
        Uri picked = FileProvider.getUriForFile(app, "com.garlavio.fileprovider", new File(app.getCacheDir(), "2.jpg"));
        assertEquals("content://com.garlavio.fileProvider/external_cache/1.jpg", camera.toString());
        assertEquals("content://com.garlavio.fileprovider/cache/2.jpg", picked.toString());
    }
}
