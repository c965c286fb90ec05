/*
 * Wraps the post detail top bar. At construction it builds a PlayerListener tied to the adapter
 * and this holder. It also sets a ClickRouter on the top frame and an adapter-bound
 * SwitchClickListener on the name text.
 */
package app.post.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileTopBarHolder;
import app.click.ClickRouter;
import app.clicks.SwitchClickListener;
import app.util.DensityUtils;

public final class PostDetailViewHolder extends RecyclerView.ViewHolder {
    public final ProfileTopBarHolder binding;
    public final PlayerListener actions;

    public PostDetailViewHolder(PostDetailAdapter adapter, ProfileTopBarHolder profileTopBarHolder) {
        super(profileTopBarHolder.root);
        this.binding = profileTopBarHolder;
        DensityUtils.toPx(40);
        DensityUtils.toPx(4);
        this.actions = new PlayerListener(adapter, 1, this);
        ClickRouter switchClickListener = new ClickRouter(6);
        profileTopBarHolder.frameTop.setOnClickListener(switchClickListener);
        // The name text's listener gets both the adapter and this holder, so it can act on this
        // row.
        SwitchClickListener clickRouter = new SwitchClickListener(adapter, 13, this);
        profileTopBarHolder.nameText.setOnClickListener(clickRouter);
    }
}
