/*
 * androidx.startup initializer whose create only checks the context and returns Unit; its empty
 * dependency list means no other initializer has to run first.
 */
package com.garlavio.ui;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import androidx.startup.Initializer;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;

public final class UiStartupInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Unit.INSTANCE;
    }

    @Override
    public final List dependencies() {
        return EmptyList.INSTANCE;
    }
}
