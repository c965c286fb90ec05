/*
 * A view model with no state or methods beyond those of BaseViewModel.
 */
package com.garlavio.search.viewmodels;

import base.BaseViewModel;

public final class SearchUserViewModel extends BaseViewModel {
}
