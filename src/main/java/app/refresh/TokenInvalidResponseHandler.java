/*
 * Reacts to a refresh response and its numeric code. Codes -8888 and -81006 notify AuthManager and
 * store the given response in the shared ObjectRef. For any other code it checks the response
 * already held in the ObjectRef, not the one passed in. If that response carries error code -9997,
 * it starts an access-token refresh whose retry task (type 1), failure handler (type 1) and
 * response handler (type 0) all write to the same ObjectRef.
 */
package app.refresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.network.ApiService;
import app.network.AuthManager;

import okhttp3.Request;

import okhttp3.Response;

public final class TokenInvalidResponseHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
        public final AuthManager authManager;
        public final ObjectRef<Response> result;
        public final ApiService apiService;
        public final Request request;
        public final String key;
        public final Request fallbackRequest;

        public TokenInvalidResponseHandler(AuthManager authManager, ApiService apiService, Request instructorItemBinding, Request instructorItemBinding2, ObjectRef<Response> objectRef, String str) {
            super(2);
            this.authManager = authManager;
            this.result = objectRef;
            this.apiService = apiService;
            this.request = instructorItemBinding;
            this.key = str;
            this.fallbackRequest = instructorItemBinding2;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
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
            } else {
                // Reads the shared slot rather than rsp, so the check sees whatever response an
                // earlier step stored there; a null slot is passed to errorCodeOf as it is.
                Response response2 = this.result.element;
                this.authManager.getClass();
                if (AuthManager.errorCodeOf(response2) == -9997) {
                    AuthManager.refreshAccessToken(this.apiService, new RetryRequestTask(this.request, this.key, this.result, this.apiService, 1), new RefreshFailureHandler(this.result, this.fallbackRequest, 1), new ResponseHandler(this.authManager, this.result, 0));
                }
            }
            return Unit.INSTANCE;
        }
    }
