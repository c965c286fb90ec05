/*
 * Acts as a one-argument callback for the album screen whose argument type depends on the result
 * type set at construction: 0 takes a tapped AlbumItem, 1 takes a number for a toast, and any
 * other value takes a list of MediaItem that replaces the grid contents. All branches work on the
 * same activity's adapter, binding and result, and each returns Unit.INSTANCE; an argument of the
 * wrong type fails at the branch's cast.
 */
package album.callbacks;

import utils.ToastUtils;

import app.binding.IconLabelBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.album.adapter.AlbumAdapter;
import app.album.data.AlbumItem;
import app.album.data.MediaItem;

import com.garlavio.album.pages.AlbumActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.forms.FormItemsBinding;
import kotlin.jvm.functions.Function1;

public final class AlbumResultHandler extends Lambda implements Function1 {

    public final AlbumActivity activity;

    public final int resultType;

    public AlbumResultHandler(AlbumActivity album, int result) {
        super(1);
        this.resultType= result;
        this.activity = album;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (resultType) {
            case 0: {
                AlbumItem item = (AlbumItem) p0;
                boolean isCamera = item.isCamera;
                AlbumActivity album = activity;
                // A camera item ends the screen with only the camera flag as the result, so the
                // caller gets no media list in this case.
                if (isCamera) {
                    album.setResult(Activity.RESULT_OK, new Intent().putExtra("camera", true));
                    album.finish();
                } else {
                    MediaItem media = item.media;
                    // A video item returns the current selection at once and closes the screen; a
                    // null media or a non-video item falls through to the count update instead.
                    if (media != null && media.isVideo()) {
                        AlbumAdapter adapter = album.adapter;
                        if (adapter != null) {
                            album.setResult(Activity.RESULT_OK,
                                    new Intent().putParcelableArrayListExtra("media_items", new ArrayList<>(adapter.selectedItems)));
                            album.finish();
                        }
                    } else {
                        FormItemsBinding binding = album.binding;
                        View countView = ((IconLabelBinding) binding.bottomBar).label;
                        AlbumAdapter adapter = album.adapter;
                        // count stays 0 when the adapter or its selection list is null; for
                        // example, with three selected items the label becomes visible and the
                        // string is formatted with 3.
                        int count = 0;
                        // The label shows only when at least
                        // one item is selected, and stays hidden without an adapter.
                        countView.setVisibility((adapter != null ? adapter.getSelectedCount() : 0) > 0 ? View.VISIBLE : View.GONE);
                        FormItemsBinding labelBinding = album.binding;
                        TextView countLabel = ((IconLabelBinding) labelBinding.bottomBar).label;
                        String string = album.getString(2131886737);
                        AlbumAdapter countAdapter = album.adapter;
                        if (countAdapter != null) {
                            ArrayList selected = countAdapter.selectedItems;
                            if (selected != null) {
                                count = selected.size();
                            }
                        }
                        // Arrays.copyOf with length 1 only builds the one-element argument array
                        // for the format call.
                        countLabel.setText(String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1)));
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Object[] args = new Object[1];
                int count = ((Number) p0).intValue();
                AlbumActivity album = activity;
                String string = album.getString(2131886789);
                args[0] = count;
                // The formatted string, e.g. with count 5, is passed to the toast helper with 1000
                // as its duration argument.
                ToastUtils.showToast(album, String.format(string, Arrays.copyOf(args, 1)), 1000);
                return Unit.INSTANCE;
            }

            default: {
                Iterable iterable = (List) p0;
                AlbumActivity album = activity;
                // The loading indicator is dismissed before the grid is rebuilt, whether or not an
                // adapter exists.
                ToastUtils.dismissLoading(album);
                ArrayList list = new ArrayList<>();
                // The first entry is the camera item.
                list.add(new AlbumItem(null, true));
                // An empty media list still yields one entry, the camera item, so this branch
                // never leaves the grid empty.
                for (MediaItem media : (Iterable<MediaItem>) iterable) {
                    list.add(new AlbumItem(media, false));
                }
                AlbumAdapter adapter = album.adapter;
                if (adapter != null) {
                    List items = adapter.items;
                    // The adapter's own list is cleared and refilled in place rather than
                    // replaced, then the whole grid is redrawn.
                    items.clear();
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
