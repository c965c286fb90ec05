/*
 * Pairs a bridge method name with its four-argument handler, which must also be a Lambda because
 * the constructor casts it.
 */
package app.deeplink;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

public final class NamedHandler {
    public final String name;
    public final Lambda handler;

    public NamedHandler(String aname, Function4 ahandler) {
        super();
        this.name = aname;
        this.handler = (Lambda) ahandler;
    }
}
