/*
 * Reacts to a refresh call's response and its numeric code. Code -8888 calls
 * AuthManager.onLoginRequired and code -81006 calls AuthManager.onTokenInvalid; in both cases the
 * given response replaces the one in the shared ObjectRef. Any other code is ignored and leaves
 * the ObjectRef unchanged. The type field selects a switch branch, but every branch, default
 * included, runs the same logic, so 0, 1 and any other value behave alike.
 */
package app.refresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.network.AuthManager;

import okhttp3.Response;

public final class ResponseHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
        /**
         * Only selects the switch branch; the branches as written do not differ.
         */
        public final int type;
        public final AuthManager authManager;
        public final ObjectRef<Response> result;

        public ResponseHandler(AuthManager authManager, ObjectRef<Response> result, int type) {
            super(2);
            this.type = type;
            this.authManager = authManager;
            this.result = result;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            switch (this.type) {
                case 0: {
                    Response rsp = (Response) obj;
                    // The code may arrive as any boxed Number and is narrowed to int, so a Long or
                    // Double argument is truncated before the comparison.
                    int intValue = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(rsp, "rsp");
                    if (intValue == -8888) {
                        this.authManager.getClass();
                        AuthManager.onLoginRequired();
                        // Written after the AuthManager call, so the slot stays untouched if that
                        // call throws.
                        this.result.element = rsp;
                    } else if (intValue == -81006) {
                        this.authManager.getClass();
                        AuthManager.onTokenInvalid();
                        this.result.element = rsp;
                    }
                    // For any other code, for example 0, nothing is written and the earlier
                    // response stays in result.
                    return Unit.INSTANCE;
                }
                case 1: {
                    Response rsp = (Response) obj;
                    int intValue = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(rsp, "rsp");
                    if (intValue == -8888) {
                        this.authManager.getClass();
                        AuthManager.onLoginRequired();
                        this.result.element = rsp;
                    } else if (intValue == -81006) {
                        this.authManager.getClass();
                        AuthManager.onTokenInvalid();
                        this.result.element = rsp;
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Response rsp = (Response) obj;
                    int intValue = ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(rsp, "rsp");
                    if (intValue == -8888) {
                        this.authManager.getClass();
                        AuthManager.onLoginRequired();
                        this.result.element = rsp;
                    } else if (intValue == -81006) {
                        this.authManager.getClass();
                        AuthManager.onTokenInvalid();
                        this.result.element = rsp;
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
