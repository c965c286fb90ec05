package app.holder2;

import app.binding.HeaderBinding;

import L1.h0_2;

/**
 * Holds the header binding. Its root layout becomes the superclass view.
 */
public final class SessionHolder extends h0_2 {
    public final HeaderBinding session;

    /**
     * The root layout is passed up before the binding is stored.
     */
    public SessionHolder(HeaderBinding headerBinding) {
        super(headerBinding.rootLayout);
        this.session = headerBinding;
    }
}
