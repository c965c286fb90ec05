/*
 * A no-argument callback bound to a FollowFragment, whose behaviour is set by the mode fixed at
 * construction. Modes 0 and 1 clear the fragment's overlay, show a loading indicator and call
 * loadFollowList(false). Mode 2 calls loadFollowList(true) without touching the overlay or showing
 * the indicator.
 */
package app.user.ui;

import utils.ToastUtils;
import app.core.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountInfoActionHandler extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final FollowFragment viewModel;

    public AccountInfoActionHandler(FollowFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.viewModel = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                FollowFragment fragment = this.viewModel;
                AppUtils.clearFragmentOverlay(fragment);
                ToastUtils.showFragmentLoading(fragment, 2131296828);
                fragment.loadFollowList(false);
                return Unit.INSTANCE;
            }
            case 1: {
                FollowFragment fragment = this.viewModel;
                AppUtils.clearFragmentOverlay(fragment);
                ToastUtils.showFragmentLoading(fragment, 2131296828);
                fragment.loadFollowList(false);
                return Unit.INSTANCE;
            }
            case 2:
                this.viewModel.loadFollowList(true);
                return Unit.INSTANCE;
            default:
                // Any mode other than 0, 1 or 2 returns the fragment itself instead of Unit, so a
                // caller that needs a Unit result must use one of those three modes.
                return this.viewModel;
        }
    }
}
