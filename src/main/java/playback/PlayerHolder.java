package playback;

import app.dispatch.PlaybackHelper;

import com.garlavio.eltezo.ElteZoStandardView;

/**
 * The player a list hands over to the full-screen page (VideoFullScreenActivity without a path),
 * and the helper released when that page closes.
 */
public final class PlayerHolder {
    public static final PlayerHolder INSTANCE = new PlayerHolder();

    public ElteZoStandardView player;
    public PlaybackHelper controller;

    private PlayerHolder() {
    }
}
