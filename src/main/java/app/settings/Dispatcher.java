/*
 * Serves as a list factory, a dialog action listener and a log sink, with a toString that names a
 * shape for one kind. create returns a new empty ArrayList whatever kind is set. Logging passes
 * messages through without any prefix, and kind affects only onAction and toString.
 */
package app.settings;

import app.launcher.Factory;
import app.logging.CodecAdapterFactory;
import app.privacy.dialog.PolicyDialog;

import cloud.zalneren.LogSink;
import logs.LogBuffer;
import kotlin.jvm.internal.Intrinsics;
import widgets.DialogActionListener;

import java.util.ArrayList;
import java.util.Collections;


public final class Dispatcher
implements Factory, DialogActionListener, LogSink {
    /**
     * Read only by onAction and toString: 7 makes onAction dismiss the dialog, and 14 changes what
     * toString returns.
     */
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    public Dispatcher(int kind, Object owner) {
        this.kind = kind;
    }

    public Dispatcher() {
        this.kind = 0;
        Collections.emptyList();
        Collections.emptyList();
    }

    @Override
    public Object create() {
        // A new list is made on each call, so no two callers share the returned list.
        return new ArrayList();
    }

    @Override
    public void onAction(PolicyDialog policyDialog) {
        // Kind 7 dismisses the dialog. All other kinds cancel it, whether listed here (3, 4, 5,
        // 15) or unlisted.
        switch (this.kind) {
            case 3: {
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.cancel();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.cancel();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.cancel();
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.dismiss();
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(policyDialog, "dialog");
                policyDialog.cancel();
                return;
            }
        }
        Intrinsics.checkNotNullParameter(policyDialog, "dialog");
        policyDialog.cancel();
    }

    @Override
    public void debug(String message) {
        ArrayList arrayList = LogBuffer.entries;
        // The message is passed as it is, with none of the upload prefixes that IntentLauncher
        // adds.
        CodecAdapterFactory.logDebug(message);
    }

    @Override
    public void error(String message, Throwable throwable) {
        ArrayList arrayList = LogBuffer.entries;
        CodecAdapterFactory.logError(throwable, message);
    }

    @Override
    public String toString() {
        // Only kind 14 returns the fixed name RectangleShape; every other kind keeps the
        // class-name-and-hash form from Object.
        switch (this.kind) {
            default: {
                return String.valueOf(super.toString());
            }
            case 14: 
        }
        return "RectangleShape";
    }
}
