/*
 * Turns a failed token or app-key refresh into a synthetic error response built from the stored
 * request. It writes that response into the shared ObjectRef, replacing whatever response was
 * there. The type chosen at construction picks only the diagnostic label: 0 and 2 use the
 * access-token wording, and 1 and every other value use the app-key wording. The app-key and
 * token-invalid flows pass in the request to report and the same ObjectRef that their retry tasks
 * fill.
 */
package app.refresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import okhttp3.Request;

import app.util.AppUtils;

import okhttp3.Response;

public final class RefreshFailureHandler extends Lambda<Object> implements Function1<Object, Object> {
        public final int type;
        public final ObjectRef<Response> result;
        public final Request request;

        public RefreshFailureHandler(ObjectRef<Response> result, Request request, int type) {
            super(1);
            this.type = type;
            this.result = result;
            this.request = request;
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            // Every branch casts the argument to Throwable and rejects null, so any other argument
            // fails with a ClassCastException or a null-parameter exception.
            switch (this.type) {
                case 0: {
                    Throwable e = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(e, "e");
                    Response errorResponse = AppUtils.errorResponse(e, this.request, "unknown", "accessTokenInvalid -> refreshTokenFailed");
                    // The method returns Unit, so callers see the outcome only through the
                    // ObjectRef.
                    this.result.element = errorResponse;
                    return Unit.INSTANCE;
                }
                case 1: {
                    Throwable e = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(e, "e");
                    Response errorResponse = AppUtils.errorResponse(e, this.request, "unknown", "appKeyInvalid -> refreshAppKeyFailed");
                    this.result.element = errorResponse;
                    return Unit.INSTANCE;
                }
                case 2: {
                    Throwable e = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(e, "e");
                    Response errorResponse = AppUtils.errorResponse(e, this.request, "unknown", "accessTokenInvalid -> refreshTokenFailed");
                    this.result.element = errorResponse;
                    return Unit.INSTANCE;
                }
                default: {
                    Throwable e = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(e, "e");
                    Response errorResponse = AppUtils.errorResponse(e, this.request, "unknown", "appKeyInvalid -> refreshAppKeyFailed");
                    this.result.element = errorResponse;
                    return Unit.INSTANCE;
                }
            }
        }
    }
