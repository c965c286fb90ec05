package app.remote;

import android.graphics.Typeface;
import android.util.Size;
import android.view.Surface;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.ImageReaderProxy;

import com.garlavio.net.NetService;
import com.garlavio.search.pages.SearchActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import app.capture.CaptureSettings;
import app.capture.ImageListener;
import app.capture.ImageReaderSource;
import app.capture.SettingsProvider;
import app.capture.SurfaceRef;
import app.capture.TagSet;
import app.collections.NodeLifecycle;
import app.completer.Completer;
import app.concurrent.PendingResult;
import app.fonts.TypefaceCallback;
import app.future.AsyncTransform;
import app.future.FutureHelper;
import app.future.ResultCallback;
import app.imaging.ImageFrame;
import app.imaging.ImageResource;
import app.imaging.ImagingDefaults;
import app.imaging.WrappedImageFrame;
import app.info.FrameInfo;
import app.input.PointerNode;
import app.layout.Coordinates;
import app.layout.NodeUtils;
import app.metadata.FrameMetadata;
import app.pointer.PointerEventData;
import app.privacy.dialog.PolicyDialog;
import app.session.CaptureSession;
import app.session.SessionRegistry;
import app.subtitle.CueTimeline;
import app.sync.ListenerRelay;
import app.typography.FontHolder;
import widgets.DialogDismissListener;

public class MultiTypeAdapter implements ResultCallback, DialogDismissListener, TypefaceCallback, ImageReaderSource, SettingsProvider, CueTimeline, AsyncTransform {

    // Selects which of the shared callbacks this instance serves.
    public final int kind;
    public final Object key;

    public MultiTypeAdapter(int i, Object o) {
        kind = i;
        key = o;
    }

    public static WrappedImageFrame wrapFrame(ImageFrame frame) {
        if (frame == null) {
            return null;
        }
        TagSet tags = TagSet.EMPTY;
        return new WrappedImageFrame(frame, new Size(frame.getWidth(), frame.getHeight()), new FrameMetadata(new FrameInfo(null, tags, frame.getInfo().getTimestamp())));
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReaderProxy) key).clearOnImageAvailableListener();
    }

    @Override
    public List getCues(long timeUs) {
        return (List) key;
    }

    @Override
    public int getMaxImages() {
        return ((ImageReaderProxy) key).getMaxImages();
    }

    @Override
    public ImageFrame acquireLatestImage() {
        return wrapFrame(((ImageReaderProxy) key).acquireLatestImage());
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        FontHolder holder = (FontHolder) this.key;
        if (holder.updateTypeface(typeface)) {
            holder.recalculate(false);
        }
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    public boolean buildCache(LinkedHashMap map, Coordinates parentCoordinates, PointerEventData event, boolean flag) {
        NodeLifecycle children = (NodeLifecycle) this.key;
        int size = children.size;
        boolean changed = false;
        if (size > 0) {
            Object[] items = children.items;
            int i = 0;
            changed = false;
            do {
                if (!((PointerNode) items[i]).buildCache(map, parentCoordinates, event, flag) && !changed) {
                    changed = false;
                } else {
                    changed = true;
                }
            } while (++i < size);
        }
        return changed;
    }

    public void cleanUpHits(PointerEventData event) {
        NodeLifecycle children = (NodeLifecycle) this.key;
        for (int i = children.size - 1; -1 < i; i--) {
            if (((PointerNode) children.items[i]).pointerIds.size == 0) {
                children.removeAt(i);
            }
        }
    }

    public void removeDetachedNodes() {
        int i = 0;
        while (true) {
            NodeLifecycle children = (NodeLifecycle) this.key;
            if (i >= children.size) {
                return;
            }
            PointerNode node = (PointerNode) children.items[i];
            if (!NodeUtils.isAttached(node.modifierNode)) {
                children.removeAt(i);
                node.dispatchCancel();
                continue;
            }
            i++;
            node.removeDetachedNodes();
        }
    }

    @Override
    public PendingResult apply(Object o) {
        return FutureHelper.immediate(((Function) key).apply(o));
    }

    @Override
    public void close() {
        ((ImageReaderProxy) key).close();
    }

    @Override
    public int getHeight() {
        return ((ImageReaderProxy) key).getHeight();
    }

    @Override
    public int getWidth() {
        return ((ImageReaderProxy) key).getWidth();
    }

    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            case 1:
                return;
            case 7:
                return;
            default:
                {
                    List list = (List) o;
                    ArrayList copy = new ArrayList<>(list);
                    ((Completer) key).set(copy);
                    return;
                }
        }
    }

    @Override
    public void onClick(PolicyDialog dialog) {
        dialog.cancel();
        int marker = SearchActivity.CLASS_MARKER;
        SearchActivity activity = (SearchActivity) this.key;
        activity.getHistoryViewModel();
        MMKV mmkv = MMKV.defaultMMKV(2, null);
        mmkv.putString("search_history", null);
        activity.refreshHistory();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return -1;
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderProxy) key).getSurface();
    }

    @Override
    public ImageFrame acquireNextImage() {
        return wrapFrame(((ImageReaderProxy) key).acquireNextImage());
    }

    @Override
    public int getImageFormat() {
        return ((ImageReaderProxy) key).getImageFormat();
    }

    @Override
    public long getEventTime(int index) {
        return 0L;
    }

    @Override
    public CaptureSettings getSettings() {
        return (CaptureSettings) key;
    }

    @Override
    public void onFailure(Throwable e) {
        switch (kind) {
            case 1:
                {
                    CaptureSession session = (CaptureSession) this.key;
                    synchronized (session.lock) {
                        List surfaces = session.surfaces;
                        if (surfaces != null) {
                            for (SurfaceRef surface : (List<SurfaceRef>) surfaces) {
                                surface.release();
                            }
                            session.surfaces = null;
                        }
                    }
                    session.stateCallback.onClosed();
                    SessionRegistry registry = session.registry;
                    for (CaptureSession other : (ArrayList<CaptureSession>) registry.getSessions()) {
                        if (other == session) {
                            break;
                        }
                        synchronized (other.lock) {
                            List surfaces = other.surfaces;
                            if (surfaces != null) {
                                for (SurfaceRef surface : (List<SurfaceRef>) surfaces) {
                                    surface.release();
                                }
                                other.surfaces = null;
                            }
                        }
                        other.stateCallback.onClosed();
                    }
                    synchronized (registry.lock) {
                        ((LinkedHashSet) registry.openSessions).remove(session);
                    }
                    return;
                }
            case 7:
                ((ImageResource) this.key).close();
                return;
            default:
                {
                    boolean timedOut = e instanceof TimeoutException;
                    Completer completer = (Completer) this.key;
                    if (timedOut) {
                        completer.setException(e);
                    } else {
                        completer.set(Collections.emptyList());
                    }
                    return;
                }
        }
    }

    @Override
    public void setOnImageAvailableListener(ImageListener listener, Executor executor) {
        ListenerRelay relay = new ListenerRelay(this, 27, listener);
        ((ImageReaderProxy) key).setOnImageAvailableListener(relay, executor);
    }

    public MultiTypeAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 10:
                key = ImagingDefaults.INSTANCE;
                break;
            default:
                PointerNode[] nodes = new PointerNode[16];
                NodeLifecycle children = new NodeLifecycle();
                children.items = nodes;
                children.size = 0;
                key = children;
        }
    }

    public MultiTypeAdapter(NetService netService) {
        this.kind = 0;
        this.key = netService;
    }

}
