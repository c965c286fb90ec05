/*
 * Builds and drives a feedback form screen. onCreate inflates the layout, looks up each required
 * child view and wraps them in a FeedbackBinding. It then adapts the contact field to
 * MenuItems.region, attaches click and text listeners, and fills the type dropdown with three
 * entries. toggleTypeList flips the dropdown between shown and collapsed, and updateSubmitState
 * enables submit only when a type is chosen and the content box holds non-blank text. The binding
 * field is shared by all these methods and stays null until onCreate assigns it, so they must run
 * after onCreate.
 */
package com.garlavio.help.pages;

import app.feedback.FeedbackClickListener;
import app.feedback.FeedbackStoreProvider;
import app.feedback.FeedbackTextWatcher;
import app.feedback.FeedbackViewModelFactoryProvider;
import app.metronome.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.base.view.RoundedLinearLayout;
import com.garlavio.help.viewmodels.FeedbackViewModel;
import com.twitter.sdk.android.core.internal.scribe.FeedbackBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

import app.widgets.AlbumItemBinding;

import java.util.Iterator;

import helpers.IntHasher;


import app.profile.menu.MenuItems;

import app.util.DensityUtils;
import kotlin.collections.CollectionsKt;
import android.view.Gravity;
import android.view.ViewGroup;

public final class FeedbackActivity extends Hilt_FeedbackActivity {
    public static final int INITIAL_FLAG = 0;
    public static final int INIT_MARKER = 0;
    /**
     * Resolves the FeedbackViewModel on first access and caches it, using the store and extras
     * producers from the two FeedbackStoreProvider instances and the factory from
     * FeedbackViewModelFactoryProvider.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), new FeedbackStoreProvider(this, 0), new FeedbackViewModelFactoryProvider(this), new FeedbackStoreProvider(this, 1));
    /**
     * Null until onCreate finishes binding; every method here reads it through a null check that
     * throws UninitializedPropertyAccessException naming "binding".
     */
    public FeedbackBinding binding;
    /**
     * Starts empty while hasSelectedType starts false, so updateSubmitState keeps submit disabled
     * until both mark a chosen type.
     */
    public String selectedType = "";
    public boolean hasSelectedType;

    /**
     * Computes the new state once from the list's current visibility, then applies it to four
     * views in turn: selector background, list visibility, mask visibility and arrow image, so
     * they stay in step.
     */
    public final void toggleTypeList() {
        FeedbackBinding actionClickListener = this.binding;
        int shownVisibility = View.VISIBLE;
        if (actionClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            RoundedLinearLayout typeList = (RoundedLinearLayout) actionClickListener.typeList;
            int visibility = typeList.getVisibility();
            // Expand when the type list is currently hidden
            boolean expand;
            // A list that is INVISIBLE or GONE counts as hidden and gets
            // expanded.
            if (visibility == View.VISIBLE) {
                expand = false;
            } else {
                expand = true;
            }

            // The binding is re-read before each view access, and each read repeats the
            // uninitialized check.
            actionClickListener = this.binding;
            if (actionClickListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                int value;
                if (expand) {
                    // Drawable used for the selector while expanding; the other branch sets the
                    // one for collapsing.
                    value = 2131230881;
                } else {
                    value = 2131230874;
                }

                ((LinearLayout) actionClickListener.typeSelector).setBackgroundResource(value);
                actionClickListener = this.binding;
                if (actionClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    if (expand) {
                        value = View.VISIBLE;
                    } else {
                        // A collapsed list takes no layout space.
                        value = View.GONE;
                    }

                    ((RoundedLinearLayout) actionClickListener.typeList).setVisibility(value);
                    actionClickListener = this.binding;
                    if (actionClickListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // Starts from VISIBLE so the mask shows together with the list and goes
                        // GONE whenever the list collapses.
                        value = shownVisibility;
                        if (!expand) {
                            value = View.GONE;
                        }

                        actionClickListener.typeListMask.setVisibility(value);
                        actionClickListener = this.binding;
                        if (actionClickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            // Example: a list that was GONE on entry expands and the arrow gets
                            // the first image; a VISIBLE list collapses and gets the second.
                            if (expand) {
                                value = 2131231627;
                            } else {
                                value = 2131231148;
                            }

                            ((AppCompatImageView) actionClickListener.typeArrow).setImageResource(value);
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: with a type chosen, content "  hi " trims to "hi" (length 2) and submit is enabled;
     * content "   " trims to "" and submit stays disabled. The contact field is not read here.
     */
    public final void updateSubmitState() {
        boolean enabled;
        // The labeled block lets the one passing case break out with enabled true; every other
        // path falls through to false.
        check:
        {
            if (hasSelectedType && !TextUtils.isEmpty(selectedType)) {
                FeedbackBinding actionClickListener = binding;
                if (actionClickListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                if (StringsKt.trim(((EditText) actionClickListener.contentInput).getText().toString()).toString().length() > 0) {
                    enabled = true;
                    break check;
                }
            }

            enabled = false;
        }

        FeedbackBinding actionClickListener = binding;
        if (actionClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ((TextView) actionClickListener.submitButton).setEnabled(enabled);
            actionClickListener = binding;
            if (actionClickListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                int background;
                // The background follows the enabled flag so the button's look matches whether it
                // accepts clicks.
                if (!enabled) {
                    background = 2131230872;
                } else {
                    background = 2131230864;
                }

                ((TextView) actionClickListener.submitButton).setBackgroundResource(background);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress dialog is requested before any view is inflated.
        showProgressDialog();
        // Inflated without a parent and not attached; setContentView below adds the root.
        View view = this.getLayoutInflater().inflate(2131492921, null, false);
        // missingId holds the ID of the view currently being looked up, so a failed lookup breaks
        // out of the block and the exception after it names that exact view.
        int missingId = 2131296590;
        bind:
        {
            TextView contactNote = (TextView) ViewBindings.findChildViewById(view, 2131296590);
            if (contactNote == null) {
                break bind;
            }
            missingId = 2131296727;
            EditText contentInput = (EditText) ViewBindings.findChildViewById(view, 2131296727);
            if (contentInput == null) {
                break bind;
            }
            missingId = 2131296728;
            EditText contactInput = (EditText) ViewBindings.findChildViewById(view, 2131296728);
            if (contactInput == null) {
                break bind;
            }
            missingId = 2131296732;
            TextView typeLabel = (TextView) ViewBindings.findChildViewById(view, 2131296732);
            if (typeLabel == null) {
                break bind;
            }
            missingId = 2131296733;
            RoundedLinearLayout typeList = (RoundedLinearLayout) ViewBindings.findChildViewById(view, 2131296733);
            if (typeList == null) {
                break bind;
            }
            missingId = 2131296734;
            View typeListMask = ViewBindings.findChildViewById(view, 2131296734);
            if (typeListMask == null) {
                break bind;
            }
            missingId = 2131296735;
            LinearLayout typeSelector = (LinearLayout) ViewBindings.findChildViewById(view, 2131296735);
            if (typeSelector == null) {
                break bind;
            }
            missingId = 2131296897;
            AppCompatImageView typeArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296897);
            if (typeArrow == null) {
                break bind;
            }
            missingId = 2131297192;
            TextView submitButton = (TextView) ViewBindings.findChildViewById(view, 2131297192);
            if (submitButton == null) {
                break bind;
            }
            missingId = 2131297360;
            TextView noticeText = (TextView) ViewBindings.findChildViewById(view, 2131297360);
            if (noticeText == null) {
                break bind;
            }
            missingId = 2131297384;
            View titleBarView = ViewBindings.findChildViewById(view, 2131297384);
            if (titleBarView == null) {
                break bind;
            }
            // The title bar is a nested layout wrapped in its own AlbumItemBinding.
            AlbumItemBinding titleBar = AlbumItemBinding.bind(titleBarView);
            missingId = 2131297453;
            TextView contactTitle = (TextView) ViewBindings.findChildViewById(view, 2131297453);
            if (contactTitle == null) {
                break bind;
            }
            missingId = 2131297497;
            // These two views only have to exist; they are not kept in the binding.
            if (ViewBindings.findChildViewById(view, 2131297497) == null) {
                break bind;
            }
            missingId = 2131297499;
            if (ViewBindings.findChildViewById(view, 2131297499) == null) {
                break bind;
            }
            // The cast assumes the layout's top view is a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new FeedbackBinding(root, contactNote, contentInput, contactInput, typeLabel, typeList,
                    typeListMask, typeSelector, typeArrow, submitButton, noticeText, titleBar, contactTitle);
            this.setContentView(root);

            ((TextView) ((AlbumItemBinding) binding.titleBar).titleView).setText(this.getString(2131886420));
            // When the region equals "CN" the contact field takes phone input with an 11-character
            // length filter set on its text; any other region gets email-address text input with
            // no length filter.
            if (Intrinsics.areEqual(MenuItems.region, "CN")) {
                String title = this.getString(2131886422);
                ((TextView) this.binding.contactTitle).setText(title);
                ((TextView) this.binding.contactNote).setText(IntHasher.concat("* ", this.getString(2131886767)));
                ((EditText) this.binding.contactInput).setInputType(android.text.InputType.TYPE_CLASS_PHONE);
                ((EditText) this.binding.contactInput).getText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                String title = this.getString(2131886421);
                ((TextView) this.binding.contactTitle).setText(title);
                ((TextView) this.binding.contactNote).setText(IntHasher.concat("* ", this.getString(2131886362)));
                ((EditText) this.binding.contactInput).setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }

            ((ImageView) ((AlbumItemBinding) binding.titleBar).backView).setOnClickListener(new FeedbackClickListener(this, 0));
            ((TextView) binding.submitButton).setOnClickListener(new FeedbackClickListener(this, 1));
            // Called before the watchers and type list are set up, so the button starts disabled
            // because hasSelectedType is still false.
            updateSubmitState();
            ((EditText) binding.contactInput).addTextChangedListener(new FeedbackTextWatcher(this, 0));
            ((EditText) binding.contentInput).addTextChangedListener(new FeedbackTextWatcher(this, 1));
            ((LinearLayout) binding.typeSelector).setOnClickListener(new FeedbackClickListener(this, 2));
            ((AppCompatImageView) binding.typeArrow).setOnClickListener(new FeedbackClickListener(this, 3));
            // Three type labels, each held by its string resource ID, which also becomes the row's
            // tag.
            Iterator typeIterator = CollectionsKt.listOf(new Integer[]{2131886186, 2131886414, 2131886450}).iterator();

            while (typeIterator.hasNext()) {
                int typeResId = ((Number) typeIterator.next()).intValue();
                // A spacer goes in before the first type entry
                if (((RoundedLinearLayout) this.binding.typeList).getChildCount() == 0) {
                    // The child count is zero only on the first pass, so the list ends up with one
                    // 13dp spacer followed by three rows.
                    View spacer = new View(this);
                    int spacerHeight = DensityUtils.dpToPx(13);
                    // The spacer spans the full width.
                    spacer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacerHeight));
                    ((RoundedLinearLayout) this.binding.typeList).addView(spacer);
                }

                TextView typeItem = new TextView(this);
                typeItem.setText(this.getString(typeResId));
                typeItem.setTextSize(16.0F);
                // The gravity centers the label in its 48dp row.
                typeItem.setGravity(Gravity.CENTER_VERTICAL);
                typeItem.setTextColor(this.getColor(2131100486));
                // Each row is 48dp tall with a 12dp left margin, both converted to pixels for the
                // screen density.
                int itemHeight = DensityUtils.dpToPx(48);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                params.leftMargin = DensityUtils.dpToPx(12);
                typeItem.setLayoutParams(params);
                typeItem.setTag(typeResId);
                // Each row gets its own listener holding its resource ID and its view.
                typeItem.setOnClickListener(new ItemClickListener(this, typeResId, typeItem, 2));
                ((RoundedLinearLayout) this.binding.typeList).addView(typeItem);
            }

            ((LinearLayout) binding.typeSelector).bringToFront();
            // Returning here leaves the missing-view exception below for the failed-lookup path
            // only.
            return;
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Drops every pending callback and message on the handler so none run after destruction,
        // then clears the field before the base class tears down.
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        this.uiHandler = null;
        super.onDestroy();
    }

}
