/*
 * Builds one of several dialog layouts and keeps that layout's binding and two callback slots for
 * its setters and click listeners. The list constructor always makes mode 2, a full-height side
 * panel whose RecyclerView shows the given items through a LessonAdapter. The mode constructor
 * inflates a card layout for mode 3, a two-button layout for mode 1, and an agree/disagree consent
 * layout for any other mode. It wires each button to a click listener that receives this dialog
 * and an index. show() then sizes the window by mode, and the text and listener setters work only
 * on the binding a mode-3 dialog holds.
 */
package app.privacy.dialog;

import android.view.Gravity;
import dialog.DialogActionCallback;
import app.binding.BannerItemBinding;
import app.course.ui.LessonAdapter;
import app.decor.ListSpacingDecoration;
import app.dispatch3.ImagePreviewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.DensityUtils;
import androidx.viewbinding.ViewBindings;
import app.video.VideoActivityCallback;
import app.viewmodel.FragmentViewModelUtils;
import widgets.DialogActionListener;
import widgets.DialogClickListener;
import widgets.DialogDismissListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.ui.views.YYButton;

import java.util.ArrayList;
import java.util.List;

public final class PolicyDialog extends Dialog {

    // 1 = 隐私协议弹窗
    // 2 = 列表弹窗
    public final int mode;
    /**
     * PolicyDialogClickListener's decline path reads this slot as a ComponentHolder. The list
     * constructor puts its first VideoActivityCallback here, and setPrimaryListener replaces it.
     */
    public Object primaryCallback;
    /**
     * PolicyDialogClickListener's accept path reads this slot as a PrivacyPolicyData. The list
     * constructor and setSecondaryListener write it.
     */
    public Object secondaryCallback;
    /**
     * Holds whatever the constructor built: a LessonAdapter for the list constructor, an
     * ImagePreviewBinding for mode 3, or a BannerItemBinding otherwise. Each user casts it to the
     * type it expects, so the wrong mode fails with ClassCastException.
     */
    public final Object viewBinding;

    /**
     * The items are copied into the adapter's own list. Later changes to the caller's list are not
     * shown, and a null items makes addAll throw.
     */
    public PolicyDialog(Context context, List items, VideoActivityCallback primaryCallback, VideoActivityCallback secondaryCallback) {
        // The second argument is the dialog's theme resource. It is a different one from the mode
        // constructor's.
        super(context, 2131952376);
        this.mode = 2;
        Intrinsics.checkNotNullParameter(context, "context");
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, and its root is later cast to LinearLayout, so
        // the layout's top view must be one.
        View root = inflater.inflate(2131493016, null, false);
        int id = 2131296817;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            LinearLayout layout = (LinearLayout) root;
            // Here viewBinding is the adapter itself. Its two callbacks get this dialog with
            // indices 0 and 1.
            this.viewBinding = new LessonAdapter(context, new DialogActionCallback(this, 0), new DialogActionCallback(this, 1));
            Window window1 = this.getWindow();
            if (window1 != null) {
                // Window features must be requested before setContentView further down. The
                // platform rejects a request made after content is set.
                window1.requestFeature(1);
            }

            if (window1 != null) {
                View view1 = window1.getDecorView();
                if (view1 != null) {
                    // Clears the decor view's padding so the layout reaches the window's edges.
                    view1.setPadding(0, 0, 0, 0);
                }
            }

            // The attributes object is edited in place and takes effect only when setAttributes
            // applies it below. Each step is guarded, so a missing window or missing attributes
            // just skips that step.
            WindowManager.LayoutParams attributes = window1 != null ? window1.getAttributes() : null;
            if (attributes != null) {
                // A fixed 382 dp width, converted to pixels for the current density. The height
                // below is MATCH_PARENT, so the panel spans the full screen height.
                attributes.width = DensityUtils.dp(382);
            }

            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            }

            if (attributes != null) {
                // A style resource for the window's show and hide animations.
                attributes.windowAnimations = 2131951957;
            }

            if (attributes != null) {
                // Gravity.END places the panel at the end edge, which is the right
                // edge in left-to-right layouts.
                attributes.gravity = Gravity.END;
            }

            if (window1 != null) {
                // Applies the width, height, animation and gravity set above in one call.
                window1.setAttributes(attributes);
            }

            // WindowInsetsController exists only from API 30; older releases hide the status bar
            // with FLAG_FULLSCREEN instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Window window2 = getWindow();
                if (window2 != null) {
                    View decorView = window2.getDecorView();
                    if (decorView != null) {
                        WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
                        if (windowInsetsController != null) {
                            windowInsetsController.hide(WindowInsets.Type.statusBars());
                        }
                    }
                }
            } else {
                Window window3 = getWindow();
                if (window3 != null) {
                    window3.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }

            if (window1 != null) {
                // Removes the default dialog background so only the inflated layout draws.
                window1.setBackgroundDrawableResource(android.R.color.transparent);
            }

            // Content is set only after the window is configured, keeping the feature request
            // above in front of it.
            this.setContentView(layout);
            // The list is vertical and not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new ListSpacingDecoration(10));
            LessonAdapter adapter = (LessonAdapter) this.viewBinding;
            // adapter.items is cast to ArrayList, so the adapter must keep one there. Clearing it
            // first means the list shows exactly the given items and no leftovers, or nothing when
            // items is empty.
            ArrayList adapterItems = (ArrayList) adapter.items;
            adapterItems.clear();
            adapterItems.addAll(items);
            adapter.refresh();
            recyclerView.setAdapter(adapter);
        } else {
            // Turns the id that failed the lookup into its resource name for the message.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void show() {
        // Only modes 1, 3 and 0 are resized here. Any other mode keeps the size its constructor
        // set. For example, a list dialog is mode 2, so it takes the default branch and stays the
        // 382 dp full-height panel at the end edge.
        switch (mode) {
            case 1:
                // The dialog is shown first. Then the window is set to 288 dp wide and as tall as
                // its content, and its background is replaced.
                super.show();
                Window window = getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        attributes.width = DensityUtils.dp(288);
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        Window window2 = getWindow();
                        if (window2 != null) {
                            window2.setAttributes(attributes);
                        }
                    }
                }
                Window window3 = getWindow();
                if (window3 != null) {
                    window3.setBackgroundDrawableResource(2131100509);
                }
                break;
            case 3:
                // The same steps as mode 1: show, then 288 dp wide, content height and the same
                // background.
                super.show();
                Window w = getWindow();
                if (w != null) {
                    WindowManager.LayoutParams attributes = w.getAttributes();
                    if (attributes != null) {
                        attributes.width = DensityUtils.dp(288);
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        Window w2 = getWindow();
                        if (w2 != null) {
                            w2.setAttributes(attributes);
                        }
                    }
                }
                Window w3 = getWindow();
                if (w3 != null) {
                    w3.setBackgroundDrawableResource(2131100509);
                }
                break;
            case 0:
                // Again the same sizing and background as modes 1 and 3.
                super.show();
                Window w4 = getWindow();
                if (w4 != null) {
                    WindowManager.LayoutParams attributes = w4.getAttributes();
                    if (attributes != null) {
                        attributes.width = DensityUtils.dp(288);
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        Window w2 = getWindow();
                        if (w2 != null) {
                            w2.setAttributes(attributes);
                        }
                    }
                }
                Window w5 = getWindow();
                if (w5 != null) {
                    w5.setBackgroundDrawableResource(2131100509);
                }
                break;
            default:
                super.show();
                break;

        }
    }


    /**
     * Works only on a mode-3 dialog, because viewBinding must be an ImagePreviewBinding. The int
     * is a string resource id. The view is made visible as well as filled, so a title hidden in
     * the layout appears once it is set.
     */
    public void setTitleText(int string) {
        ImagePreviewBinding binding = (ImagePreviewBinding) viewBinding;
        ((TextView) binding.title).setVisibility(View.VISIBLE);
        ((TextView) binding.title).setText(string);
    }

    /**
     * The same pattern as setTitleText, applied to the message view.
     */
    public void setMessage(int string) {
        ImagePreviewBinding binding = (ImagePreviewBinding) viewBinding;
        ((TextView) binding.message).setVisibility(View.VISIBLE);
        ((TextView) binding.message).setText(string);
    }

    /**
     * When warn is true, the text colour and background each take the first resource of their
     * pair; when it is false, they take the second. This button is made visible by
     * setSecondaryListener, not here.
     */
    public void setPrimaryButton(int string, boolean warn) {
        ImagePreviewBinding binding = (ImagePreviewBinding) viewBinding;
        ((TextView) binding.primaryButton).setText(string);
        ((TextView) binding.primaryButton).setTextColor(getContext().getColor(warn ? 2131100529 : 2131100486));
        ((TextView) binding.primaryButton).setBackgroundResource(warn ? 2131230864 : 2131230897);
    }

    /**
     * Mirrors setPrimaryButton for secondaryButton, which setPrimaryListener makes visible.
     */
    public void setSecondaryButton(int string, boolean warn) {
        ImagePreviewBinding binding = (ImagePreviewBinding) viewBinding;
        ((TextView) binding.secondaryButton).setText(string);
        ((TextView) binding.secondaryButton).setTextColor(getContext().getColor(warn ? 2131100529 : 2131100486));
        ((TextView) binding.secondaryButton).setBackgroundResource(warn ? 2131230864 : 2131230897);
    }

    /**
     * Setting the listener is what makes the button it runs on visible here (the one setSecondaryButton
     * labels: the labels cross over, see ImagePreviewBinding).
     */
    public void setPrimaryListener(DialogActionListener listener) {
        ((TextView) ((ImagePreviewBinding) viewBinding).secondaryButton).setVisibility(View.VISIBLE);
        this.primaryCallback = listener;
    }

    /**
     * The plain label (setSecondaryButton), as the settings' sign-out confirmation sets it beside the
     * red confirm label; the flag picks the colours, as for the other labels.
     */
    public void setMessageText(int string, boolean flag) {
        setSecondaryButton(string, flag);
    }

    /** The close button's text (the primary button). */
    public void setButtonText(int string, boolean warn) {
        setPrimaryButton(string, warn);
    }

    /** The confirm button's listener (the secondary button). */
    public void setConfirmListener(DialogDismissListener listener) {
        setSecondaryListener(listener);
    }

    /** The close button's listener (the primary button). */
    public void setCancelListener(DialogActionListener listener) {
        setPrimaryListener(listener);
    }

    /**
     * Shows primaryButton, the one setPrimaryButton labels, and stores the listener in
     * secondaryCallback, replacing any earlier value. Like the other setters, it works only on a
     * mode-3 dialog.
     */
    public void setSecondaryListener(DialogDismissListener listener) {
        ((TextView) ((ImagePreviewBinding) viewBinding).primaryButton).setVisibility(View.VISIBLE);
        this.secondaryCallback = listener;
    }

    /**
     * The mode is stored before the switch so show() later sizes the window by the same value. Any
     * mode other than 3 and 1, including 0 and 2, gets the consent layout.
     */
    public PolicyDialog(Context context, int mode) {
        super(context, 2131951916);
        Intrinsics.checkNotNullParameter(context, "context");
        this.mode = mode;
        switch (mode) {
            case 3 -> {
                LayoutInflater inflater = LayoutInflater.from(context);
                View inflated = inflater.inflate(2131493003, null, false);
                // id is reassigned before each lookup, so a failed lookup leaves that view's id
                // for the exception below. For example, if card is found but close is not, id is
                // 2131296950 when the message is built.
                int id = 2131296905;

                TextView card = (TextView) ViewBindings.findChildViewById(inflated, id);
                if (card != null) {
                    id = 2131296950;
                    TextView close = (TextView) ViewBindings.findChildViewById(inflated, id);
                    if (close != null) {
                        id = 2131297021;
                        TextView confirm = (TextView) ViewBindings.findChildViewById(inflated, id);
                        if (confirm != null) {
                            id = 2131297347;
                            TextView price = (TextView) ViewBindings.findChildViewById(inflated, id);
                            if (price != null) {
                                FrameLayout root = (FrameLayout) inflated;
                                viewBinding = new ImagePreviewBinding(root, card, close, confirm, price);
                                this.setContentView(root);
                                // Back presses and outside touches no longer cancel the dialog,
                                // which leaves the wired buttons as the way to act on it.
                                setCancelable(false);
                                setCanceledOnTouchOutside(false);
                                // confirm gets index 0 and close gets index 1, each passed with
                                // this dialog to DialogClickListener.
                                confirm.setOnClickListener(new DialogClickListener(this, 0));
                                close.setOnClickListener(new DialogClickListener(this, 1));
                                // Returning here skips the throw below, which runs only when a
                                // lookup has failed.
                                return;
                            }
                        }
                    }
                }

                String s = inflated.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(s));
            }
            case 1 -> {
                LayoutInflater inflater = LayoutInflater.from(context);
                View inflated = inflater.inflate(2131493024, null, false);

                // Uses the same reassign-then-look-up pattern as mode 3, so the exception below
                // names the first view that was not found.
                int id = 2131296905;
                TextView cancel = (TextView) ViewBindings.findChildViewById(inflated, id);
                if (cancel != null) {
                    id = 2131296950;
                    TextView confirm = (TextView) ViewBindings.findChildViewById(inflated, id);
                    if (confirm != null) {
                        id = 2131297021;
                        YYButton reason = (YYButton) ViewBindings.findChildViewById(inflated, id);
                        if (reason != null) {
                            FrameLayout root = (FrameLayout) inflated;
                            viewBinding = new BannerItemBinding(root, confirm, reason, 18);
                            setContentView(root);
                            // Not cancellable, as in mode 3.
                            setCancelable(false);
                            setCanceledOnTouchOutside(false);
                            // reason gets index 0, which PolicyDialogClickListener treats as
                            // accept. confirm gets index 1, which declines.
                            reason.setOnClickListener(new PolicyDialogClickListener(this, 0));
                            confirm.setOnClickListener(new PolicyDialogClickListener(this, 1));
                            return;
                        }
                    }
                }

                String s = inflated.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(s));
            }
            default -> {
                LayoutInflater inflater = LayoutInflater.from(context);
                View inflated = inflater.inflate(2131493023, null, false);

                // Again, id tracks the view being looked up so a failure names it.
                int id = 2131296905;
                TextView content = (TextView) ViewBindings.findChildViewById(inflated, id);
                if (content != null) {
                    id = 2131296950;
                    TextView disagree = (TextView) ViewBindings.findChildViewById(inflated, id);
                    if (disagree != null) {
                        id = 2131297021;
                        TextView agree = (TextView) ViewBindings.findChildViewById(inflated, id);
                        if (agree != null) {
                            FrameLayout root = (FrameLayout) inflated;
                            viewBinding = new BannerItemBinding(root, content, disagree, agree);
                            this.setContentView(root);
                            // Not cancellable, as in the other layouts.
                            this.setCancelable(false);
                            this.setCanceledOnTouchOutside(false);
                            // agree gets index 0 and disagree gets index 1, each passed with this
                            // dialog to PrivacyClickListener.
                            agree.setOnClickListener(new PrivacyClickListener(this, 0));
                            disagree.setOnClickListener(new PrivacyClickListener(this, 1));
                            // Binds the consent text AgreementLinkHandler.CONSENT_TEXT builds into the
                            // content view.
                            FragmentViewModelUtils.bind(content, AgreementLinkHandler.CONSENT_TEXT);
                            return;
                        }
                    }
                }

                String s = inflated.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(s));
            }
        }
    }
}
