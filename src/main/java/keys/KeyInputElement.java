/*
 * Holds the ModifierKey under which key-input nodes publish themselves, built from
 * DefaultKeyHandler.INSTANCE.
 */
package keys;

import app.util.AppUtils;

import modifier.ModifierKey;

public abstract class KeyInputElement {
  public static final ModifierKey KEY_INPUT = AppUtils.newStoreFactory(DefaultKeyHandler.INSTANCE);
}
