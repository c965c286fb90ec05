/*
 * Base for TabDetailActivityBackup that turns injectIfNeeded into a no-op.
 */
package com.garlavio.tabs.pages;

import com.garlavio.base.page.BaseWebViewActivity;

public abstract class Hilt_TabDetailActivityBackup extends BaseWebViewActivity {
    @Override
    public final void injectIfNeeded() {
    }
}
