/*
 * Builds, on each invoke, a fresh three-entry array pairing the names getUserPlatformInfo,
 * openBrowser and openPage with the shared BridgeFunction variants 0, 1 and 2, so callers receive
 * the registrations as NamedHandler pairs.
 */
package app.deeplink;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BridgeFunctionList extends Lambda implements Function0 {
    public static final BridgeFunctionList INSTANCE = new BridgeFunctionList(0);

    public BridgeFunctionList(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        NamedHandler[] handlers = new NamedHandler[3];
        BridgeFunction platformInfo = BridgeFunction.PLATFORM_INFO;
        BridgeFunction openBrowser = BridgeFunction.OPEN_BROWSER;
        BridgeFunction openPage = BridgeFunction.OPEN_PAGE;
        handlers[0] = new NamedHandler("getUserPlatformInfo", platformInfo);
        handlers[1] = new NamedHandler("openBrowser", openBrowser);
        handlers[2] = new NamedHandler("openPage", openPage);
        return handlers;
    }
}
