package app.deeplink;

import functions.BridgeMethod;

import kotlin.jvm.internal.Lambda;

public final class NamedHandler {
    public final String name;
    public final Lambda handler;

    public NamedHandler(String aname, BridgeMethod ahandler) {
        super();
        this.name = aname;
        this.handler = (Lambda) ahandler;
    }
}
