package loader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The way to sign-in from a screen that needs a signed-in user: SignInRouterActivity, which goes
 * through the splash to the sign-in page of the region.
 */
public final class LoaderConfig {
    public final Context context;
    public final int kind;

    public LoaderConfig(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void launch() {
        // Named, not referenced: AppUtils, which hands this out, is part of the network layer and
        // compiles without the screens.
        Intent intent = new Intent().setClassName(this.context, "com.garlavio.user.pages.SignInRouterActivity");
        if (!(this.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.context.startActivity(intent);
    }

    public void load() {
        launch();
    }

    public void start() {
        launch();
    }
}
