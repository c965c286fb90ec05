package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlavio.R;

/**
 * The error and loading state that a page lays over its content: a message, an action button (try
 * again), a back button and a loading indicator. bind fills an empty placeholder with the state's
 * views (layout error_state_area9).
 */
public final class ErrorStateBinding {
    public final View root;
    public final View container;
    public final TextView messageText;
    public final TextView actionText;
    public final View backButton;
    public final View loadingLayout;

    private ErrorStateBinding(View root) {
        this.root = root;
        this.container = root;
        this.messageText = root.findViewById(R.id.error_state_message_area9);
        this.actionText = root.findViewById(R.id.error_state_action_area9);
        this.backButton = root.findViewById(R.id.error_state_back_area9);
        this.loadingLayout = root.findViewById(R.id.error_state_loading_area9);
    }

    public static ErrorStateBinding bind(View view) {
        if (view instanceof ViewGroup && view.findViewById(R.id.error_state_action_area9) == null) {
            LayoutInflater.from(view.getContext()).inflate(R.layout.error_state_area9, (ViewGroup) view, true);
        }
        return new ErrorStateBinding(view);
    }
}
