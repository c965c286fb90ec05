/*
 * A three-argument Kotlin lambda used by the post detail screen. For type 0 it takes a string, the
 * list it belongs to and the clicked view, and opens the image preview at that string's index.
 * Other types return Unit without doing anything.
 */
package app.post.ui;


import android.view.View;

import app.launcher.IntentLauncher;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

public final class PreviewLambda extends Lambda implements Function3 {
    public final int type;
    public final Object target;

    public PreviewLambda(int n10, Object object) {
        super(3);
        this.type = n10;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.type) {
            case 0: {
                String data = (String) object;
                List list = (List) object2;
                View view = (View) object3;
                // indexOf gives -1 when the string is not in the list, and that value is passed on
                // as it is.
                IntentLauncher.openImagePreview(((PostDetailAdapter) target).activity, list, list.indexOf(data), false, view, 8);
                return unit;
            }
        }
        return unit;
    }
}
