package app.privacy;

import android.view.View;
import android.widget.TextView;

import com.garlavio.R;

/**
 * Views of the instructor page's intro tab (layout fragment_instructor_intro): the
 * instructor's introduction.
 */
public final class PrivacyPolicyData {
    public final View root;
    public final TextView introText;

    public PrivacyPolicyData(View root) {
        this.root = root;
        this.introText = root.findViewById(R.id.instructor_intro_text);
    }
}
