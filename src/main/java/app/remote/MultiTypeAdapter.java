package app.remote;

import com.garlavio.net.NetService;

/**
 * The invitation-code repository: the lessons unlock call goes through its service. (The other
 * callbacks R8 merged into this class were copies of CameraX, Compose and ExoPlayer internals,
 * which the real libraries hold, and a search-history dialog listener that nothing constructs.)
 */
public class MultiTypeAdapter {

    // Selects which of the shared callbacks this instance serves.
    public final int kind;
    public final NetService service;

    public MultiTypeAdapter(NetService netService) {
        this.kind = 0;
        this.service = netService;
    }

}
