/*
 * Handles a pick in the category dialog. It closes the dialog and finds the category whose name
 * equals the picked string in the view model's loaded list. It stores that category, or the
 * default when nothing matches, as the view model's category. It then reloads categories and shows
 * the chosen name in the badge.
 */
package app.home2;

import app.binding.PageLayoutBinding;

import android.content.DialogInterface;

import com.garlavio.data.Category;
import com.garlavio.data.CategoryListResult;
import com.garlavio.gardano.viewmodels.GardaNoViewModel;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategorySelectAction extends Lambda implements Function2 {
    public final HomeFragment fragment;
    public final Category defaultCategory;

    public CategorySelectAction(HomeFragment fragment, Category category) {
        super(2);
        this.fragment = fragment;
        this.defaultCategory = category;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String checkedString = (String) o;
        DialogInterface dialog = (DialogInterface) o1;
        Intrinsics.checkNotNullParameter(checkedString, "checkedString");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The dialog is closed first, so it goes away even if a later step throws because the
        // binding is missing.
        dialog.cancel();
        HomeFragment homeFragment = this.fragment;
        CategoryListResult value = (CategoryListResult) homeFragment.getViewModel().dataState.getValue();
        CategoryListResult.Data data;
        Iterable list;
        // The result stays null if no list is loaded or no name matches. With duplicate names, the
        // first one in list order wins.
        Category category = null;
        // Look up the category whose name was picked in the dialog
        if (value != null && (data = value.getData()) != null && (list = data.getList()) != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (Intrinsics.areEqual(((Category) next).getName(), checkedString)) {
                    category = (Category) next;
                    break;
                }
            }
        }
        GardaNoViewModel viewModel = homeFragment.getViewModel();
        // For example, picking a name that is absent from the loaded list stores defaultCategory.
        viewModel.category = category == null ? this.defaultCategory : category;
        homeFragment.getViewModel().loadCategories();
        PageLayoutBinding pageLayoutBinding = homeFragment.binding;
        if (pageLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The name is read back from the view model, so on a miss the badge shows the default
        // category's name, not the picked string.
        String name = homeFragment.getViewModel().category.getName();
        pageLayoutBinding.badgeText.setText(name);
        return Unit.INSTANCE;
    }
}
