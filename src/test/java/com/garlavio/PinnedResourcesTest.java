package com.garlavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource ids the code uses as numbers name the resources it means. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {
    @Test
    public void pinnedIdsKeepTheirValues() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(2131296817, R.id.recycler_view);
        assertEquals("Confirm", context.getString(2131886200));
        assertEquals("%d posts", context.getString(2131886739));
        assertEquals(0xFFFFFFFF, context.getColor(2131100529));
        // aapt 1 keeps attr at type 0x01, so the app's attrs and anims swapped types
        assertEquals(0x7f0103f8, R.attr.radius);
        assertEquals(0x7f04000d, R.anim.activity_in);
        // library ids the code inlines
        assertEquals(2131297427, androidx.transition.R.id.transition_current_scene);
        assertEquals(2131886146, androidx.startup.R.string.androidx_startup);
        try (InputStream in = context.getResources().openRawResource(2131820560)) {
            assertEquals("RIFF", new String(in.readNBytes(4), "US-ASCII"));
        }
        // a layout named by number holds the views the screen looks up, of the types it casts to
        View languages = LayoutInflater.from(context).inflate(2131492930, null, false);
        assertTrue(languages instanceof ConstraintLayout);
        assertTrue(languages.findViewById(2131296817) instanceof RecyclerView);
    }
}
