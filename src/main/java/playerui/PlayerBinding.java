package playerui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.R;
import com.garlavio.eltezo.ElteZoView;

/**
 * Views of the standard player (layout eltezo_standard_view): the surface, its cover, the
 * loading and status overlays, the start button and the full-screen toggle.
 */
public final class PlayerBinding {
    public final FrameLayout root;
    public final ElteZoView player;
    public final ImageView coverImage;
    public final View loadingView;
    public final TextView statusView;
    public final ImageView startButton;
    public final View topBar;
    public final View bottomBar;
    // the top bar under the name the post editor hides
    public final View titleBar;
    public final AppCompatImageView fullScreenIcon;
    /** The same views under the names the challenge banner and page read. */
    public final View topLayout;
    public final View bottomLayout;
    public final View loadingLayout;
    public final AppCompatImageView fullScreenButton;
    // the surface under the name the post page's cover listener starts
    public final ElteZoView videoPlayer;

    public PlayerBinding(FrameLayout root) {
        this.root = root;
        this.player = root.findViewById(R.id.eltezo_player);
        this.coverImage = root.findViewById(R.id.eltezo_cover);
        this.loadingView = root.findViewById(R.id.eltezo_loading);
        this.statusView = root.findViewById(R.id.eltezo_status);
        this.startButton = root.findViewById(R.id.eltezo_start);
        this.topBar = root.findViewById(R.id.eltezo_top_bar);
        this.bottomBar = root.findViewById(R.id.eltezo_bottom_bar);
        this.titleBar = this.topBar;
        this.fullScreenIcon = root.findViewById(R.id.eltezo_full_screen);
        this.topLayout = this.topBar;
        this.bottomLayout = this.bottomBar;
        this.loadingLayout = this.loadingView;
        this.fullScreenButton = this.fullScreenIcon;
        this.videoPlayer = this.player;
    }
}
