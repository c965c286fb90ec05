/*
 * A Jetpack ViewModel with no fields or methods of its own.
 */
package com.garlavio.user.viewmodels;

import androidx.lifecycle.ViewModel;

public final class ProfileLoggedInViewModel extends ViewModel {
}
