/*
 * Runs a retry of a request, which its failure label marks as the retry after a successful app-key
 * refresh. It signs the request with the key, executes it through the ApiService and stores the
 * response in a shared ObjectRef that the caller reads afterwards. An exception during execution
 * is turned into a synthetic error response instead of propagating. If the stored response then
 * carries error code -9999, it starts a login-token refresh whose retry, failure and response-code
 * callbacks all write to that same ObjectRef.
 */
package app.refresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import okhttp3.Request;

import app.network.ApiService;
import app.network.AuthManager;

import app.util.AppUtils;

import okhttp3.Response;

public final class AppKeyRefreshTask extends Lambda<Object> implements Function0<Object> {
        public final Request request;
        public final String key;
        /**
         * Shared slot for the final response, also written by the callbacks passed to
         * refreshLoginToken.
         */
        public final ObjectRef<Response> result;
        public final ApiService apiService;
        public final AuthManager authManager;
        /**
         * Used only as the request reported in the error response if the token refresh fails.
         */
        public final Request fallbackRequest;

        public AppKeyRefreshTask(AuthManager authManager, ApiService apiService, Request instructorItemBinding, Request instructorItemBinding2, ObjectRef<Response> objectRef, String str) {
            super(0);
            this.request = instructorItemBinding;
            this.key = str;
            this.result = objectRef;
            this.apiService = apiService;
            this.authManager = authManager;
            this.fallbackRequest = instructorItemBinding2;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            Request signRequest = AppUtils.signRequest(this.request, this.key);
            Response response;
            try {
                response = this.apiService.execute(signRequest);
            } catch (Throwable th) {
                response = AppUtils.errorResponse(th, signRequest, "unknown", "appKeyInvalid -> refreshAppKeySucceed -> originalRequest -> failed");
            }
            // Stored before decryption, so the slot already holds the response if
            // decryptResponseBody throws.
            this.result.element = response;
            AppUtils.decryptResponseBody(response);
            Response response2 = this.result.element;
            // getClass() here only forces a null check on authManager, since errorCodeOf is
            // static.
            this.authManager.getClass();
            if (AuthManager.errorCodeOf(response2) == -9999) {
                AuthManager.refreshLoginToken(this.apiService, new RetryRequestTask(this.request, this.key, this.result, this.apiService, 2), new RefreshFailureHandler(this.result, this.fallbackRequest, 2), new ResponseHandler(this.authManager, this.result, 1));
            }
            return Unit.INSTANCE;
        }
    }
