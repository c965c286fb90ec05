/*
 * Inflates the my page layout without a parent and looks up each view once in the constructor. The
 * header section is bound through MyProfileHeaderBinding.bind and exposed under two names. Unlike
 * the required lookups in the other bindings, findViewById here returns null for a missing id
 * without throwing, so a field can be null. getRoot returns the root ConstraintLayout for
 * ViewBinding callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlavio.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * My page: the header (read by the page as header and by its bio listener as commentItem), my
 * posts, the bar that fades in as the header scrolls away, settings and new-post buttons.
 */
public final class MyProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CoordinatorLayout contentLayout;
    public final AppBarLayout appBar;
    public final MyProfileHeaderBinding header;
    /**
     * commentItem is the same object as header, not a second binding.
     */
    public final MyProfileHeaderBinding commentItem;
    public final RecyclerView recyclerView;
    public final View clickOverlay;
    public final ImageView backButton;
    public final LinearLayout titleLayout;
    public final ImageView avatarView;
    public final TextView titleView;
    public final ImageView settingsButton;
    public final TextView postButton;

    private MyProfileBinding(View root) {
        // The cast requires activity_my_profile's root to be a ConstraintLayout; any other root
        // throws ClassCastException.
        this.root = (ConstraintLayout) root;
        this.contentLayout = root.findViewById(R.id.mp_content);
        this.appBar = root.findViewById(R.id.mp_app_bar);
        this.header = MyProfileHeaderBinding.bind(root.findViewById(R.id.mp_header));
        this.commentItem = this.header;
        this.recyclerView = root.findViewById(R.id.mp_list);
        this.clickOverlay = root.findViewById(R.id.mp_click_overlay);
        this.backButton = root.findViewById(R.id.mp_back);
        this.titleLayout = root.findViewById(R.id.mp_title_layout);
        this.avatarView = root.findViewById(R.id.mp_avatar_at_bar);
        this.titleView = root.findViewById(R.id.mp_title);
        this.settingsButton = root.findViewById(R.id.mp_settings);
        this.postButton = root.findViewById(R.id.mp_post);
    }

    public static MyProfileBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no parent layout params, and the caller must attach it
        // itself.
        return new MyProfileBinding(inflater.inflate(R.layout.activity_my_profile, null, false));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
