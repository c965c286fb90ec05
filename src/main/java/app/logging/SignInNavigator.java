package app.logging;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlavio.R;

import com.garlavio.data.Comment;
import com.garlavio.post.pages.CommentActivity;
import com.garlavio.post.pages.PostActivity;

import loader.LoaderConfig;

import java.util.ArrayList;

import tuples.Pair2;

/**
 * Ways into screens that R8 gathered under this name: a post, a comment thread, and sign-in for a
 * screen that needs a signed-in user. The trailing int of the sign-in and comment calls is the
 * Kotlin default-argument mask of their callers.
 */
public final class SignInNavigator {
    private SignInNavigator() {
    }

    /** The profile screen keeps one (kind 19) beside its gender options; it holds no state. */
    public SignInNavigator(int kind) {
    }

    /** Opens the post; isToComment scrolls it to its comments. */
    public static void openPost(Context context, String postId, boolean isToComment) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("entrance_name", (String) null);
        intent.putExtra("post_id", postId);
        intent.putExtra("is_to_comment", isToComment);
        context.startActivity(intent);
    }

    public static void openPost(Fragment fragment, String postId, boolean isToComment) {
        openPost(fragment.requireContext(), postId, isToComment);
    }

    public static void startPostActivity(Context context, String postId, boolean isToComment) {
        openPost(context, postId, isToComment);
    }

    /** Opens the thread of one comment (its replies) of the post. */
    public static void openComment(Context context, String commentId, Comment comment, String postId, boolean reply, Object unused, int mask) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("id", commentId);
        intent.putExtra("post_id", postId);
        context.startActivity(intent);
    }

    public static void startSignIn(Context context, String entranceName, boolean goMainAfterSignIn, int mask) {
        new LoaderConfig(context, 4).launch();
    }

    public static void navigate(Context context, String entranceName, boolean goMainAfterSignIn, int mask) {
        startSignIn(context, entranceName, goMainAfterSignIn, mask);
    }

    public static void openSignIn(Context context, String entranceName, boolean goMainAfterSignIn, int mask) {
        startSignIn(context, entranceName, goMainAfterSignIn, mask);
    }

    public static void start(Context context, String entranceName, boolean goMainAfterSignIn, int mask) {
        startSignIn(context, entranceName, goMainAfterSignIn, mask);
    }

    public static void launch(Context context, String entranceName, boolean goMainAfterSignIn, int mask) {
        startSignIn(context, entranceName, goMainAfterSignIn, mask);
    }

    public static void start(Context context) {
        startSignIn(context, null, false, 6);
    }

    /** Sends a signed-out user to sign-in from a screen's comment box. */
    public static void appScreenNav(Context context) {
        startSignIn(context, null, false, 6);
    }

    public static void startPostDetail(Context context, String postId, boolean isToComment) {
        openPost(context, postId, isToComment);
    }

    /** The account page's gender choices: the value the server keeps, then the text shown. */
    public static ArrayList<Pair2<String, String>> genderOptions(Context context) {
        ArrayList<Pair2<String, String>> options = new ArrayList<>();
        options.add(new Pair2<>("1", context.getString(R.string.gender_male)));
        options.add(new Pair2<>("2", context.getString(R.string.gender_female)));
        options.add(new Pair2<>("0", context.getString(R.string.gender_secret)));
        return options;
    }

    /** The text of a gender value; empty for none or an unknown one. */
    public static String getGenderText(Context context, String gender) {
        for (Pair2<String, String> option : genderOptions(context)) {
            if (option.first.equals(gender)) {
                return option.second;
            }
        }
        return "";
    }
}
