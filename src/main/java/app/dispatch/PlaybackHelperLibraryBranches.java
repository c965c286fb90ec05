/*
 * Wraps one target object, set by the constructors and replaced later by the track dialog methods.
 * Each method casts target to the type it needs: a BitMatrix for the QR steps, Resources for track
 * labels, a ByteReader for ID3 peeking, a Dialog for the pickers, a ByteBuffer for digests, or a
 * cache provider for cache files. The static track methods rebuild the player's
 * TrackSelectionParameters from the current ones and apply them. The QR steps chain:
 * computeEstimatedDimension calls computeModuleSize both ways, each call runs
 * measureLineTransitions twice, and detectQrCode scans a window of the matrix. writeTempCacheFile
 * names its file with cacheFileName inside getNetworkCacheDir.
 */
package app.dispatch;

import com.bumptech.glide.Glide;
import app.AppContextHolder;

import app.access.ViewCommand;

import app.adapter.AdapterBridge;

import app.tracking.Analytics;

import app.base.UnsupportedStateException;

import app.binding.BindingHolder;

import app.collections.EmptyItems;

import app.comments.CommentListAdapter;

import app.common2.UserSession;


import app.di.ComponentHolder;

import app.binding.VerifyCodeHolder;
import app.dispatch3.PagerCommandHolder;

import app.extract.ExtractorInput;

import app.finder.DetectionResult;
import app.finder.DetectorState;
import app.finder.FloatPoint;

import app.hex.HexUtil;

import app.home.flow.LoadState;
import app.home.flow.LoadType;
import app.home.flow.ReplyInputPresenter;
import app.home.flow.StateHolder;
import app.home.flow.StateItem;
import app.home.flow.StateSnapshot;
import app.home.flow.StateTracker;

import app.id3.FrameFactory;
import app.id3.Id3Decoder;

import app.interaction.VoteCommentItem;

import app.keyboard.KeyboardController;

import app.launcher.Factory;

import app.loader.AssetLoader;
import app.loader.FetcherFactory;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRequest;

import app.lru.LruMap;

import app.media.MediaPlayer;
import app.media.MediaTrackGroup;
import app.media.TrackFormat;
import app.media.TrackSelectingPlayer;
import app.media.TracksInfo;
import app.media.source.TrackGroup;

import app.metadata.Metadata;

import app.net.Call;
import app.net.Callback;
import app.net.Response;
import app.net.ResponseFuture;

import app.photo.UriSelectionCallback;

import app.platform.Util;

import app.pool.PoolItem;

import app.profile.SignUpUserLoader;

import app.qr.BitMatrix;
import app.qr.ByteReader;

import app.scan.NotFoundException;

import app.scope.ScopeProvider;

import app.shape.ShapeDefaults;
import app.shape.ShapeState;

import app.store.Storage;
import app.store.StoreImpl;

import app.tasks.CacheProvider;
import app.tasks.Continuation;
import app.tasks.Task;

import kotlin.text.StringsKt;

import app.track.list.EmptyTrackList;
import app.track.list.ImmutableTrackList;
import app.track.list.SingletonTrackList;
import app.track.list.TrackListBase;
import app.track.list.TrackListBuilder;
import app.track.list.TrackListBuilderBase;
import app.track.list.TrackListIterator;

import app.track.selection.SelectionOverride;
import app.track.selection.TrackSelectionParameters;
import app.track.selection.TrackSelectionParametersBuilder;
import app.track.selection.TrackSelectorHolder;

import app.ui.InsetsApi30;
import app.ui.InsetsState;
import app.ui.ViewHelper;
import app.ui.WindowInsetsListener;

import kotlin.jvm.internal.Intrinsics;

import verify.CodeCompleteListener;

import app.vote.AddVoteListener;

import app.vote.comment.VoteCommentListLambda;

import eltezo.ui.ElteZo;
import eltezo.ui.TrackItem;

import track.actions.TrackCompletionAction;
import track.actions.TrackSelectionAction;

import widgets.TrackSelectionDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option.CacheKeyUpdater;
import com.bumptech.glide.load.data.DataFetcher;
import com.garlavio.data.User;
import com.garlavio.data.VoteComment;
import com.garlavio.product.pages.VoteCommentActivity;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.user.pages.AccountInfoActivity;
import com.garlavio.user.pages.SignUpVerifyCodeActivity;
import com.garlavio.user.viewmodels.ProfileViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.internal.ObjectConstructor;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The roles R8 had merged into PlaybackHelper that are libraries' own code: ExoPlayer's track selection
 * and track names, its ID3 peeker, ZXing's alignment-pattern finder, Lottie's network cache, Glide's
 * asset loaders, option digest and pool, Firebase Messaging's restore check, Play services' task
 * continuation, Gson's constructor, paging's load states, Material's insets and ViewPager2's page
 * actions. Moved here; this file stays out of the build (the real libraries hold this code).
 */
final class PlaybackHelperLibraryBranches implements Factory, CacheKeyUpdater, ObjectConstructor {
    /**
     * Public and unrestricted. The showing methods overwrite it with their dialog, after which
     * casts to any other type fail.
     */
    public Object target;

    /**
     * With a track that has a real index, the track's type is enabled by removing it from the
     * disabled set, and its group is overridden to select only that index. With null or index -1,
     * existing overrides stay and type 3, the type getTextTracks lists, is added to the disabled
     * types.
     */
    public static void applyTextTrack(TrackItem track, MediaPlayer player) {
        if (track != null) {
            int index = track.index;
            if (index != -1) {
                MediaTrackGroup group = track.group;
                Intrinsics.checkNotNull(group);
                TrackGroup trackGroup = group.mediaTrackGroup;
                Intrinsics.checkNotNullExpressionValue(trackGroup, "getMediaTrackGroup(...)");
                TrackSelectingPlayer selectingPlayer = (TrackSelectingPlayer) player;
                selectingPlayer.verifyApplicationThread();
                TrackSelectionParameters parameters = ((TrackSelectorHolder) selectingPlayer.trackSelector).getParameters();
                Intrinsics.checkNotNullExpressionValue(parameters, "getTrackSelectionParameters(...)");
                // This is a copy, so removing the type does not change the parameters object just
                // read.
                HashSet disabledTypes = new HashSet<>(parameters.disabledTrackTypes);
                disabledTypes.remove(trackGroup.type);
                TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder(parameters);
                builder.addOverride(new SelectionOverride(trackGroup, ImmutableTrackList.of(index)));
                builder.setDisabledTrackTypes(disabledTypes);
                selectingPlayer.setTrackSelectionParameters(new TrackSelectionParameters(builder));
                return;
            }
        }
        // No track chosen: disable the text track type
        TrackSelectingPlayer selectingPlayer = (TrackSelectingPlayer) player;
        selectingPlayer.verifyApplicationThread();
        TrackSelectionParameters parameters = ((TrackSelectorHolder) selectingPlayer.trackSelector).getParameters();
        Intrinsics.checkNotNullExpressionValue(parameters, "getTrackSelectionParameters(...)");
        TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder(parameters);
        TrackListBuilderBase typesBuilder = new TrackListBuilder();
        TrackListBase disabled = parameters.disabledTrackTypes;
        // getClass() here is a null check: a missing disabled-type list throws
        // NullPointerException before anything is built.
        disabled.getClass();
        typesBuilder.addAll(disabled);
        typesBuilder.add(3);
        // The builder size picks the list form: 0 gives the shared empty list, 1 a singleton of
        // the only element, and more a list built over the builder's array, after which the
        // builder's size is synced and forceCopy set.
        int size = typesBuilder.size;
        TrackListBase types;
        if (size != 0) {
            if (size != 1) {
                types = TrackListBase.construct(size, typesBuilder.contents);
                typesBuilder.size = types.size();
                typesBuilder.forceCopy = true;
            } else {
                Object only = typesBuilder.contents[0];
                Objects.requireNonNull(only);
                int cutoff = TrackListBase.cutoff;
                types = new SingletonTrackList(only);
            }
        } else {
            int cutoff = TrackListBase.cutoff;
            types = EmptyTrackList.EMPTY;
        }
        builder.setDisabledTrackTypes(types);
        selectingPlayer.setTrackSelectionParameters(new TrackSelectionParameters(builder));
    }

    /**
     * Does nothing when the view has no track info. A track with a real index gets its group
     * overridden to that one index, as in applyTextTrack. The -1 entry, the one
     * showAudioTrackDialog adds first, instead sets on every other entry's group an override
     * listing the index of each type 2 track reported now.
     */
    public static final void applyAudioTrack(PlaybackHelper helper, Context context, TrackItem track, List tracks,
            MediaPlayer player, ElteZo elteZo) {
        // Fails with NullPointerException here when helper is null.
        helper.getClass();
        TracksInfo tracksInfo = elteZo.getTracksInfo();
        if (tracksInfo != null) {
            if (track.index == -1) {
                ArrayList selectable = new ArrayList<>();
                Iterator iterator = tracks.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((TrackItem) next).index != -1) {
                        selectable.add(next);
                    }
                }
                // This runs once per selectable entry, and each pass reads back the parameters the
                // previous pass applied, so the overrides build up group by group.
                for (TrackItem item : (ArrayList<TrackItem>) CollectionsKt.toMutableList(selectable)) {
                    MediaTrackGroup group = item.group;
                    Intrinsics.checkNotNull(group);
                    TrackGroup trackGroup = group.mediaTrackGroup;
                    Intrinsics.checkNotNullExpressionValue(trackGroup, "getMediaTrackGroup(...)");
                    TrackSelectingPlayer selectingPlayer = (TrackSelectingPlayer) player;
                    selectingPlayer.verifyApplicationThread();
                    TrackSelectionParameters parameters = ((TrackSelectorHolder) selectingPlayer.trackSelector).getParameters();
                    Intrinsics.checkNotNullExpressionValue(parameters, "getTrackSelectionParameters(...)");
                    ImmutableTrackList audioTracks = AppContextHolder.getTrackItems(context, tracksInfo, 2);
                    HashSet disabledTypes = new HashSet<>(parameters.disabledTrackTypes);
                    MediaTrackGroup itemGroup = item.group;
                    Intrinsics.checkNotNull(itemGroup);
                    disabledTypes.remove(itemGroup.mediaTrackGroup.type);
                    TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder(parameters);
                    ArrayList indices;
                    // A null list from getTrackItems leaves the override with an empty index list.
                    if (audioTracks != null) {
                        ArrayList collected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audioTracks, 10));
                        TrackListIterator trackIterator = audioTracks.listIterator(0);
                        while (trackIterator.hasNext()) {
                            collected.add(Integer.valueOf(((TrackItem) trackIterator.next()).index));
                        }
                        indices = CollectionsKt.toMutableList(collected);
                    } else {
                        indices = new ArrayList<>();
                    }
                    builder.addOverride(new SelectionOverride(trackGroup, indices));
                    builder.setDisabledTrackTypes(disabledTypes);
                    selectingPlayer.setTrackSelectionParameters(new TrackSelectionParameters(builder));
                }
            } else {
                MediaTrackGroup group = track.group;
                Intrinsics.checkNotNull(group);
                TrackGroup trackGroup = group.mediaTrackGroup;
                Intrinsics.checkNotNullExpressionValue(trackGroup, "getMediaTrackGroup(...)");
                TrackSelectingPlayer selectingPlayer = (TrackSelectingPlayer) player;
                selectingPlayer.verifyApplicationThread();
                TrackSelectionParameters parameters = ((TrackSelectorHolder) selectingPlayer.trackSelector).getParameters();
                Intrinsics.checkNotNullExpressionValue(parameters, "getTrackSelectionParameters(...)");
                HashSet disabledTypes = new HashSet<>(parameters.disabledTrackTypes);
                disabledTypes.remove(trackGroup.type);
                TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder(parameters);
                builder.addOverride(new SelectionOverride(trackGroup, ImmutableTrackList.of(track.index)));
                builder.setDisabledTrackTypes(disabledTypes);
                selectingPlayer.setTrackSelectionParameters(new TrackSelectionParameters(builder));
            }
        }
    }

    /**
     * The name is lottie_cache_ plus the URL with every run of non-word characters removed, then
     * the extension text, preceded by .temp for a temp file. For example, a/b.json?x=1 with
     * extension .json and temp true gives lottie_cache_abjsonx1.temp.json. URLs differing only in
     * punctuation share a name.
     */
    public static String cacheFileName(String url, FileExtension extension, boolean temp) {
        StringBuilder builder = new StringBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""));
        String suffix = extension.extension;
        return builder.append(temp ? ".temp".concat(suffix) : suffix).toString();
    }

    /**
     * Returns null when there is no track info. When info exists but getTrackItems finds no type 2
     * tracks, it returns an empty list instead, so a null result always means no info.
     */
    public static ImmutableTrackList getAudioTracks(Context context, ElteZo elteZo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(elteZo, "elteZo");
        TracksInfo tracksInfo = elteZo.getTracksInfo();
        ImmutableTrackList tracks;
        if (tracksInfo != null) {
            tracks = AppContextHolder.getTrackItems(context, tracksInfo, 2);
            if (tracks == null) {
                tracks = (ImmutableTrackList) (Object) EmptyItems.INSTANCE;
            }
        } else {
            tracks = null;
        }
        return tracks;
    }

    /**
     * Same contract as getAudioTracks, for type 3 tracks.
     */
    public static ImmutableTrackList getTextTracks(Context context, ElteZo elteZo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(elteZo, "elteZo");
        TracksInfo tracksInfo = elteZo.getTracksInfo();
        ImmutableTrackList tracks;
        if (tracksInfo != null) {
            tracks = AppContextHolder.getTrackItems(context, tracksInfo, 3);
            if (tracks == null) {
                tracks = (ImmutableTrackList) (Object) EmptyItems.INSTANCE;
            }
        } else {
            tracks = null;
        }
        return tracks;
    }

    /**
     * Peeks consecutive tags from the input, each a 10-byte header followed by a body whose length
     * is the synch-safe int at header offset 6. Only the first tag is decoded; later tags are
     * skipped over. Input ending mid-header stops the scan just as a non-matching header does. For
     * example, a size of 1000 makes tagLength 1010.
     */
    public Metadata peekId3Data(ExtractorInput input, FrameFactory predicate) throws IOException {
        ByteReader scratch = (ByteReader) this.target;
        Metadata metadata = null;
        int peekedLength = 0;
        while (true) {
            try {
                input.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int frameSize = scratch.readSynchSafeInt();
            int tagLength = frameSize + 10;
            if (metadata == null) {
                byte[] tag = new byte[tagLength];
                System.arraycopy(scratch.data, 0, tag, 0, 10);
                // The body is read into the same array right after the copied header, so the
                // decoder receives the whole tag.
                input.peekFully(tag, 10, frameSize, false);
                metadata = new Id3Decoder(predicate).decode(tagLength, tag);
            } else {
                input.advancePeekPosition(frameSize, false);
            }
            peekedLength += tagLength;
        }
        // The peek position is reset and moved past every tag seen, so the next peek starts after
        // them.
        input.peekPosition = 0;
        input.advancePeekPosition(peekedLength, false);
        return metadata;
    }

    /**
     * Clears model and data so an idle pooled item keeps nothing reachable, then queues it. The
     * lock is needed because ArrayDeque is not thread-safe.
     */
    public synchronized void release(PoolItem item) {
        item.model = null;
        item.data = null;
        ((ArrayDeque) target).offer(item);
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        ((ResponseFuture) target).completeExceptionally(e);
    }

    @Override
    public void onSuccess(Call call, Response response) {
        ((ResponseFuture) target).complete(response);
    }

    // Walks the line with Bresenham's algorithm and measures a black-white-black run
    public float measureLineTransitions(int fromX, int fromY, int toX, int toY) {
        // Steep lines step along y and the rest along x, so each step advances exactly one pixel
        // on the longer axis and the walk leaves no gaps.
        int steep;
        if (Math.abs(toY - fromY) > Math.abs(toX - fromX)) {
            steep = 1;
        } else {
            steep = 0;
        }
        int majorStart;
        int majorEnd;
        if (steep != 0) {
            majorStart = fromY;
            majorEnd = toY;
        } else {
            majorStart = fromX;
            fromX = fromY;
            majorEnd = toX;
            toX = toY;
        }
        // fromX and toX now hold the start and end on the minor axis
        int dx = Math.abs(majorEnd - majorStart);
        int dy = Math.abs(toX - fromX);
        // Each step adds dy to the error. When the error turns positive, the minor coordinate
        // moves one step and dx is subtracted. From (0,0) to (4,2) it visits (0,0), (1,0), (2,1),
        // (3,1), (4,2).
        int error = -dx / 2;
        int minorStep = -1;
        int majorStep;
        if (majorStart < majorEnd) {
            majorStep = 1;
        } else {
            majorStep = -1;
        }
        if (fromX < toX) {
            minorStep = 1;
        }
        int majorLimit = majorEnd + majorStep;
        int minor = fromX;
        // State 0 waits for a pixel where get is false, state 1 for one where it is true, and
        // state 2 for false again. Meeting that third change returns the distance from the start
        // to the current pixel.
        int state = 0;
        for (int major = majorStart; major != majorLimit; major += majorStep) {
            int pixelX = steep != 0 ? minor : major;
            int pixelY = steep != 0 ? major : minor;
            boolean inBlack;
            if (state == 1) {
                inBlack = true;
            } else {
                inBlack = false;
            }
            if (inBlack == ((BitMatrix) target).get(pixelX, pixelY)) {
                if (state == 2) {
                    return AppContextHolder.distance(major, minor, majorStart, fromX);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                if (minor == toX) {
                    break;
                }
                minor += minorStep;
                error -= dx;
            }
        }
        // Ending the walk still in state 2 counts as reaching the end, using the point one step
        // past it. Fewer changes give NaN.
        if (state == 2) {
            return AppContextHolder.distance(majorLimit, toX, majorStart, fromX);
        }
        return Float.NaN;
    }

    /**
     * Adds the run measured toward (toX,toY) to the run measured in the mirrored direction from
     * the same start, minus one. A mirrored end outside the image is pulled back by a scale factor
     * so the line keeps its direction. For example, from (10,20) toward (30,20) the mirror end
     * (-10,20) becomes (0,20) with scale 0.5.
     */
    public float computeModuleSize(int fromX, int fromY, int toX, int toY) {
        float result = measureLineTransitions(fromX, fromY, toX, toY);
        int otherToX = fromX - (toX - fromX);
        BitMatrix matrix = (BitMatrix) this.target;
        int otherToY = 0;
        float scale;
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int width = matrix.width;
            if (otherToX >= width) {
                scale = (float) (width - 1 - fromX) / (otherToX - fromX);
                width--;
                otherToX = width;
            } else {
                scale = 1.0F;
            }
        }
        float fromYFloat = fromY;
        int projectedY = (int) (fromYFloat - (toY - fromY) * scale);
        float scaleY;
        if (projectedY < 0) {
            scaleY = fromYFloat / (fromY - projectedY);
        } else {
            int height = matrix.height;
            if (projectedY >= height) {
                scaleY = (float) (height - 1 - fromY) / (projectedY - fromY);
                otherToY = height - 1;
            } else {
                otherToY = projectedY;
                scaleY = 1.0F;
            }
        }
        return measureLineTransitions(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + result - 1.0F;
    }

    /**
     * Stores the insets only when the layout fits system windows and null otherwise, requesting
     * layout only when the stored value changes. The return is the consumed form of the given
     * insets in every case.
     */
    @Override
    public InsetsState onApplyWindowInsets(View view, InsetsState insets) {
        CollapsingToolbarLayout layout = (CollapsingToolbarLayout) this.target;
        layout.getClass();
        WeakHashMap animatorMap = ViewHelper.animatorMap;
        InsetsState newInsets;
        if (layout.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        if (!Objects.equals(layout.lastInsets, newInsets)) {
            layout.lastInsets = newInsets;
            layout.requestLayout();
        }
        return insets.impl.consumeSystemWindowInsets();
    }

    /**
     * Copies the stream 1 KB at a time into the temp-named file in the cache folder. An existing
     * file of that name is overwritten. Both the file and the input stream are closed, the input
     * even when opening the file fails; an error mid-copy can leave a partial file.
     */
    public File writeTempCacheFile(String url, InputStream stream, FileExtension extension) throws IOException {
        String fileName = cacheFileName(url, extension, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    @Override
    public DataFetcher buildDataFetcher(AssetManager manager, String path) {
        return new com.bumptech.glide.load.data.j_2(manager, path, 0);
    }

    @Override
    public Object create() {
        ComponentHolder holder;
        // target must be a ComponentHolder; the store is built from its storage and scope.
        return new StoreImpl((Storage) (holder = (ComponentHolder) this.target).storage, (ScopeProvider) holder.scope);
    }

    /**
     * Same scheme as the Int digest but with eight bytes, and it needs the 8-byte buffer made for
     * kind 13. For example, 1L adds seven zero bytes then 01. A null value throws
     * NullPointerException on unboxing, after the key bytes are already in the digest.
     */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {
        Long number = (Long) value;
        digest.update(keyBytes);
        synchronized ((ByteBuffer) target) {
            ((Buffer) (ByteBuffer) target).position(0);
            digest.update(((ByteBuffer) target).putLong(number.longValue()).array());
            return;
        }
    }

    /**
     * Goes back one page from the page view shows, with animation. When user input is disabled
     * nothing moves, but the action still reports as handled. From page 0 it asks for item -1.
     */
    @Override
    public boolean perform(View view) {
        int item = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) ((PagerCommandHolder) target).pager;
        if (pager.mUserInputEnabled) {
            pager.setCurrentItemInternal(item, true);
        }
        return true;
    }

    /**
     * Starts from the language's display name with its first code point upper-cased in the display
     * locale; an empty or und language gives no name. Role words for flags 2, 4, 8 and 0x440 are
     * then added through joinNonEmpty. If all of that is empty, the format's own label is used,
     * then the empty string. For example, fr with no flags gives French in an English display
     * locale.
     */
    public String buildTrackLabel(TrackFormat format) {
        String language = format.language;
        boolean empty = TextUtils.isEmpty(language);
        String fallback = "";
        String displayName;
        if (!empty && !"und".equals(language)) {
            int sdkInt = Util.sdkInt;
            // Locale.forLanguageTag exists from API 21 and parses full tags such as en-US; older
            // versions take the string as a bare language.
            Locale locale = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale;
            // The DISPLAY locale category exists from API 24.
            if (sdkInt >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // offsetByCodePoints keeps a surrogate pair together when the first character
                    // is upper-cased. If it throws, the name is kept unchanged.
                    int firstCodePointEnd = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, firstCodePointEnd).toUpperCase(displayLocale)
                            + displayName.substring(firstCodePointEnd);
                } catch (IndexOutOfBoundsException e) {}
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        int roleFlags = format.roleFlags;
        Resources resources = (Resources) this.target;
        String roles;
        if ((roleFlags & 2) != 0) {
            roles = resources.getString(2131886390);
        } else {
            roles = "";
        }
        if ((roleFlags & 4) != 0) {
            roles = joinNonEmpty(roles, resources.getString(2131886393));
        }
        if ((roleFlags & 8) != 0) {
            roles = joinNonEmpty(roles, resources.getString(2131886392));
        }
        // The name comes first, then the roles. Either bit of 0x440 appends one more role word
        // after the others.
        String label = joinNonEmpty(displayName,
                (roleFlags & 0x440) != 0 ? joinNonEmpty(roles, resources.getString(2131886391)) : roles);
        if (TextUtils.isEmpty(label)) {
            String formatLabel = format.label;
            label = !TextUtils.isEmpty(formatLabel) ? formatLabel : fallback;
        }
        return label;
    }

    @Override
    public Loader createLoader(LoaderRequest request) {
        return new AssetLoader((AssetManager) target, 0, this);
    }

    /**
     * Coordinates are truncated to ints and the pattern is measured in both directions. If one
     * side is NaN, the other alone is divided by 7; otherwise the sum is divided by 14, the mean
     * divided by 7. Both NaN gives NaN.
     */
    public float computeEstimatedDimension(FloatPoint from, FloatPoint to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        float forward = computeModuleSize(fromX, fromY, toX, toY);
        float backward = computeModuleSize((int) to.x, toY, (int) from.x, fromY);
        if (Float.isNaN(forward)) {
            return backward / 7.0F;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0F;
        }
        return (forward + backward) / 14.0F;
    }

    /**
     * The task is ignored. A checked exception from the Callable is rethrown as is through
     * sneakyThrow, not wrapped.
     */
    @Override
    public Object then(Task task) {
        try {
            return ((Callable) target).call();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows a picker only when there are at least two audio tracks; with no info, none or one it
     * does nothing. A leading entry with index -1 is added, marked selected only when more than
     * one track is selected now. For example, two tracks with one selected leave it unselected.
     */
    public void showAudioTrackDialog(Context context, ElteZo elteZo, MediaPlayer player, boolean fullScreen) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(elteZo, "elteZo");
        Intrinsics.checkNotNullParameter(player, "player");
        ImmutableTrackList tracks = getAudioTracks(context, elteZo);
        if (tracks != null) {
            boolean empty = tracks.isEmpty();
            boolean selectedFlag = true;
            if (!empty && tracks.size() >= 2) {
                ArrayList items = new ArrayList<>();
                items.addAll(tracks);
                int selectedCount = 0;
                for (TrackItem item : (ArrayList<TrackItem>) items) {
                    if (item.isSelected()) {
                        selectedCount++;
                    }
                }
                TrackItem noneItem = new TrackItem(elteZo.getTracksInfo(), -1, -1,
                        context.getResources().getString(2131886156));
                noneItem.selected = selectedCount <= 1 ? false : selectedFlag;
                items.add(0, noneItem);
                // A target that is not a Dialog, such as the ByteReader from the int constructor,
                // makes this cast throw ClassCastException. An earlier dialog is cancelled before
                // being replaced.
                Dialog previous = (Dialog) this.target;
                if (previous != null) {
                    previous.cancel();
                }
                if (fullScreen) {
                    this.target = new TrackSelectionDialog(context, items, 2,
                            new TrackCompletionAction(this, context, player, elteZo, 0), 0);
                } else {
                    this.target = new TrackSelectionDialog(context, items, 2,
                            new TrackCompletionAction(this, context, player, elteZo, 1), 1);
                }
                Dialog dialog = (Dialog) this.target;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * A single text track is toggled directly with no dialog: a selected one is turned off through
     * applyTextTrack(null), and an unselected one is selected. With several tracks, a leading -1
     * entry is added, selected only when no track is selected now, and the picker replaces any
     * earlier dialog.
     */
    public void showTextTrackDialog(Context context, ElteZo elteZo, MediaPlayer player, boolean fullScreen) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(elteZo, "elteZo");
        Intrinsics.checkNotNullParameter(player, "player");
        ImmutableTrackList tracks = getTextTracks(context, elteZo);
        if (tracks != null && !tracks.isEmpty()) {
            if (tracks.size() == 1) {
                if (((TrackItem) tracks.get(0)).isSelected()) {
                    applyTextTrack(null, player);
                } else {
                    applyTextTrack((TrackItem) tracks.get(0), player);
                }
            } else {
                ArrayList items = new ArrayList<>();
                items.addAll(tracks);
                boolean anySelected = false;
                for (TrackItem item : (ArrayList<TrackItem>) items) {
                    if (item.isSelected()) {
                        anySelected = true;
                    }
                }
                TrackItem noneItem = new TrackItem(elteZo.getTracksInfo(), -1, -1,
                        context.getResources().getString(2131886722));
                noneItem.selected = !anySelected;
                items.add(0, noneItem);
                Dialog previous = (Dialog) this.target;
                if (previous != null) {
                    previous.cancel();
                }
                if (fullScreen) {
                    this.target = new TrackSelectionDialog(context, items, 3, new TrackSelectionAction(this, player, 0), 0);
                } else {
                    this.target = new TrackSelectionDialog(context, items, 3, new TrackSelectionAction(this, player, 1), 1);
                }
                Dialog dialog = (Dialog) this.target;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Searches a window allowanceFactor module sizes around the estimate, clamped to the image. A
     * side shorter than three modules throws NotFoundException. For example, module 4, factor 5,
     * estimate (100,100) in a 200x200 image gives allowance 20 and x from 80, width 40, above the
     * 12-pixel minimum. If no row returns a match, the first stored candidate is returned, or
     * NotFoundException when there is none.
     */
    public DetectionResult detectQrCode(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY)
            throws NotFoundException {
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        BitMatrix matrix = (BitMatrix) this.target;
        int searchWidth = Math.min(matrix.width - 1, estimatedX + allowance) - left;
        float minSize = 3.0F * moduleSize;
        if (searchWidth < minSize) {
            throw NotFoundException.getInstance();
        }
        int top = Math.max(0, estimatedY - allowance);
        int searchHeight = Math.min(matrix.height - 1, estimatedY + allowance) - top;
        if (searchHeight < minSize) {
            throw NotFoundException.getInstance();
        }
        DetectorState finder = new DetectorState((BitMatrix) this.target, left, top, searchWidth, searchHeight, moduleSize);
        int finderWidth = finder.width;
        int startX = finder.startX;
        int maxX = finderWidth + startX;
        int finderHeight = finder.height;
        int middleY = finderHeight / 2 + finder.startY;
        int[] stateCount = new int[3];
        DetectionResult result;
        for (int step = 0; step < finderHeight; step++) {
            // Search rows outward from the middle, alternating below and above
            int row = ((step & 1) == 0 ? (step + 1) / 2 : -((step + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int column = startX;
            BitMatrix image;
            // Skips leading pixels where get is false, so counting starts at the first true pixel.
            while (true) {
                image = finder.image;
                if (column >= maxX || image.get(column, row)) {
                    break;
                }
                column++;
            }
            // stateCount[1] counts a true run, stateCount[2] the false run after it, and
            // stateCount[0] the false run before it (0 in the first triple). When a true pixel
            // ends the state 2 run, the triple is tested and shifted: the last false run becomes
            // the first, and counting continues in state 1.
            int currentState = 0;
            for (; column < maxX; column++) {
                if (image.get(column, row)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        if (finder.matchesPattern(stateCount)) {
                            result = finder.handleCandidate(row, column, stateCount);
                            if (result != null) {
                                return result;
                            }
                        }
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A row that ends while counting is tested once more, using maxX as its end column.
            if (finder.matchesPattern(stateCount)) {
                result = finder.handleCandidate(row, maxX, stateCount);
                if (result != null) {
                    return result;
                }
            }
        }
        ArrayList candidates = finder.candidates;
        if (candidates.isEmpty()) {
            throw NotFoundException.getInstance();
        }
        result = (DetectionResult) candidates.get(0);
        return result;
    }

    /**
     * An exception thrown inside the constructor is rethrown with that exception as cause, not the
     * reflection wrapper. Illegal access becomes an AssertionError.
     */
    @Override
    public Object construct() {
        Constructor constructor = (Constructor) this.target;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    public ShapeState getShapeState() {
        return (ShapeState) target;
    }

    /**
     * Empty parts are skipped. The first non-empty part is taken as is, and each later one is
     * combined with the text so far through a formatting resource. For example, ('', A, B) gives
     * that pattern applied to A and B. A null part throws NullPointerException on length().
     */
    public String joinNonEmpty(String... parts) {
        String joined = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = part;
                } else {
                    Object[] args = {joined, part};
                    joined = ((Resources) target).getString(2131886385, args);
                }
            }
        }
        return joined;
    }

    /**
     * A count of zero or less is dropped, so the adapter is never told about an empty change.
     */
    public void notifyItemInserted(int position, int count) {
        AdapterBridge bridge = ((StateHolder) this.target).bridge;
        if (count > 0) {
            ((AdapterBridge) ((ReplyInputPresenter) bridge.delegate).callback).onInserted(position, count);
        }
    }

    public void notifyItemRemoved(int position, int count) {
        AdapterBridge bridge = ((StateHolder) this.target).bridge;
        if (count > 0) {
            ((AdapterBridge) ((ReplyInputPresenter) bridge.delegate).callback).onRemoved(position, count);
        }
    }

    /**
     * Ordinals 0, 1 and 2 pick the refresh, prepend and append slots; any other ordinal throws
     * UnsupportedStateException. A slot that is already COMPLETE returns without marking the
     * tracker changed or dispatching. Otherwise the snapshot is copied with only that slot
     * replaced, stored, and an update is dispatched.
     */
    public void setComplete(LoadType type) {
        LoadState complete = LoadState.COMPLETE;
        StateHolder holder = (StateHolder) this.target;
        StateTracker tracker = holder.tracker;
        tracker.getClass();
        StateSnapshot snapshot = tracker.snapshot;
        StateItem current;
        if (snapshot == null) {
            current = null;
        } else {
            int ordinal = type.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new UnsupportedStateException();
                    }
                    current = snapshot.append;
                } else {
                    current = snapshot.prepend;
                }
            } else {
                current = snapshot.refresh;
            }
        }
        if (Intrinsics.areEqual(current, complete)) {
            return;
        }
        StateTracker updatingTracker = holder.tracker;
        updatingTracker.getClass();
        updatingTracker.changed = true;
        StateSnapshot previous = updatingTracker.snapshot;
        previous.getClass();
        LoadState newState = LoadState.COMPLETE;
        int ordinal = type.ordinal();
        StateSnapshot updated;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new UnsupportedStateException();
                }
                updated = StateSnapshot.copy(previous, null, null, newState, 3);
            } else {
                updated = StateSnapshot.copy(previous, null, newState, null, 5);
            }
        } else {
            updated = StateSnapshot.copy(previous, newState, null, null, 6);
        }
        updatingTracker.snapshot = updated;
        updated.equals(previous);
        updatingTracker.dispatchUpdate();
    }

    /**
     * A plain file already at the folder's path is deleted, and the folder is created when absent.
     * Each call repeats these checks.
     */
    public File getNetworkCacheDir() {
        CacheProvider provider = (CacheProvider) this.target;
        provider.getClass();
        File dir = new File(((Context) provider.context).getCacheDir(), "lottie_network_cache");
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    // The kind selects which object this helper wraps
    public PlaybackHelperLibraryBranches(int kind) {
        switch (kind) {
            case 13:
                this.target = ByteBuffer.allocate(8);
                return;
            case 16:
                {
                    char[] hexChars = HexUtil.HEX_CHARS;
                    this.target = new ArrayDeque<>(0);
                    return;
                }
            case 27:
                {
                    ShapeState state = new ShapeState();
                    state.config = ShapeDefaults.DEFAULT;
                    new Rect();
                    new Rect();
                    this.target = state;
                    return;
                }
            case 28:
                this.target = new LruMap(5, 1.0F, false);
                return;
            default:
                this.target = new ByteReader(10);
                return;
        }
    }

    /**
     * From API 30 the target is an InsetsApi30 holding the view; below that it is a
     * KeyboardController.
     */
    public PlaybackHelperLibraryBranches(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsApi30 controller = new InsetsApi30(view);
            controller.view = view;
            target = controller;
        } else {
            target = new KeyboardController(view);
        }
    }

    /**
     * Files in the no-backup folder are not restored from backup, while preferences can be. A
     * missing marker file next to non-empty preferences is therefore treated as a restored
     * install, and the preferences are cleared. The marker is created first, so later
     * constructions find it and skip the check. createNewFile returning false also skips it.
     */
    public PlaybackHelperLibraryBranches(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        target = sharedPreferences;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the cleared state is stored before
                            // the constructor returns.
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. It always
     * throws; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
