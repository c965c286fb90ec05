/*
 * Holds several deferred actions, selected by type. Types 0, 1 and 2 re-run a request after a
 * credential refresh. The payload Request is signed with the text key and executed through the
 * ApiService held in extra. The response, or a synthetic error response if execution throws, is
 * stored in the ObjectRef held in target and then passed to decryptResponseBody. These three types
 * differ only in the diagnostic label used on failure. Any other type sets a MediaItem's cover URL
 * and launches an upload coroutine in the edit-post view model's scope.
 */
package app.refresh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import okhttp3.Request;

import app.network.ApiService;

import app.album.data.MediaItem;

import app.post.comment.UploadVideoJob;

import app.util.AppUtils;

import okhttp3.Response;

import androidx.lifecycle.ViewModelKt;

import com.garlavio.post.viewmodel.EditPostViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RetryRequestTask extends Lambda<Object> implements Function0<Object> {
        public final int type;
        /**
         * Meaning depends on type: the Request to retry for types 0 to 2, or the MediaItem for the
         * upload branch.
         */
        public final Object payload;
        public final String text;
        /**
         * The ObjectRef that receives the response for types 0 to 2; the EditPostViewModel
         * otherwise.
         */
        public final Object target;
        /**
         * The ApiService for types 0 to 2; for the upload branch, a String handed to
         * UploadVideoJob.
         */
        public final Object extra;

        public RetryRequestTask(Object payload, String text, Object target, Object extra, int type) {
            super(0);
            this.type = type;
            this.payload = payload;
            this.text = text;
            this.target = target;
            this.extra = extra;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            switch (this.type) {
                case 0: {
                    Request signRequest = AppUtils.signRequest((Request) this.payload, this.text);
                    Response response;
                    try {
                        response = ((ApiService) this.extra).execute(signRequest);
                    } catch (Throwable th) {
                        response = AppUtils.errorResponse(th, signRequest, "unknown", "accessTokenInvalid -> refreshTokenSucceed -> originalRequest -> failed");
                    }
                    ((ObjectRef) this.target).element = response;
                    AppUtils.decryptResponseBody(response);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Request signRequest = AppUtils.signRequest((Request) this.payload, this.text);
                    Response response;
                    try {
                        response = ((ApiService) this.extra).execute(signRequest);
                    } catch (Throwable th) {
                        // Type 1 is the retry created after an access-token refresh inside the
                        // app-key flow, so its label chains both stages.
                        response = AppUtils.errorResponse(th, signRequest, "unknown", "accessTokenInvalid -> refreshTokenSucceed -> originalRequest ->appKeyInvalid -> refreshAppKeySucceed -> originalRequest -> failed");
                    }
                    ((ObjectRef) this.target).element = response;
                    AppUtils.decryptResponseBody(response);
                    return Unit.INSTANCE;
                }
                case 2: {
                    Request signRequest = AppUtils.signRequest((Request) this.payload, this.text);
                    Response response;
                    try {
                        response = ((ApiService) this.extra).execute(signRequest);
                    } catch (Throwable th) {
                        response = AppUtils.errorResponse(th, signRequest, "unknown", "accessTokenInvalid -> refreshTokenSucceed -> originalRequest -> failed");
                    }
                    ((ObjectRef) this.target).element = response;
                    AppUtils.decryptResponseBody(response);
                    return Unit.INSTANCE;
                }
                default: {
                    MediaItem mediaItem = (MediaItem) this.payload;
                    // The cover URL is set before the launch so that the upload job sees it.
                    mediaItem.coverUrl = this.text;
                    EditPostViewModel viewModel = (EditPostViewModel) this.target;
                    // Started with CoroutineStart.DEFAULT, so the job is scheduled at once and
                    // this method returns without waiting for the upload.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadVideoJob((String) this.extra, mediaItem, viewModel, null));
                    return Unit.INSTANCE;
                }
            }
        }
    }
