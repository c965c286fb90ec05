package app.user.ui;

import com.garlavio.user.pages.AddEmailPrepareActivity;

/**
 * Returns the activity's default factory on every invoke; nothing is cached here.
 */
public final class AddEmailPrepareFactoryProvider extends Wa.j_2 implements Va.a_2 {
    public final AddEmailPrepareActivity activity;

    public AddEmailPrepareFactoryProvider(AddEmailPrepareActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
