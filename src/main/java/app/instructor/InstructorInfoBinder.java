/*
 * A one-argument callback whose type picks its job. Type 0 takes an Instructor loaded for the info
 * screen and logs an Instructor_show event. If no instructor or mentor ID came back, it shows a
 * retry overlay; otherwise it fills the screen's header binding with names, instruments, the join
 * date and images loaded through Glide. Any other type takes a Boolean and opens sign-in when it
 * is true. The activity's binding must already be set, because every read of it that finds null
 * ends in UninitializedPropertyAccessException.
 */
package app.instructor;

import app.logging.SignInNavigator;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.analytics.EventParamCollector;
import app.binding.ProfileTopBarHolder;
import config.AppConfig;
import utils.ToastUtils;
import app.core.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garlavio.data.Instructor;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.ui.views.YYAvatarView;
import com.garlavio.user.pages.SignInActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class InstructorInfoBinder extends Lambda implements Function1 {
    public final int type;
    public final InstructorInfoActivity activity;

    public InstructorInfoBinder(InstructorInfoActivity instructorInfoActivity, int type) {
        super(1);
        this.type = type;
        this.activity = instructorInfoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String joinDate;
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        InstructorInfoActivity instructorInfoActivity = this.activity;
        ArrayList<String> arrayList = null;
        switch (type) {
            case 0:
                Instructor instructor = (Instructor) obj;
                Bundle bundle = new Bundle();
                // The entrance name comes from the launching intent, and a missing extra is logged
                // as an empty string.
                String stringExtra = instructorInfoActivity.getIntent().getStringExtra("entrance_name");
                bundle.putString("entrance_name", stringExtra != null ? stringExtra : "");
                List<String> mentorInstrumentList = instructor != null ? instructor.getMentorInstrumentList() : null;
                // Only an ArrayList can go into the bundle as it is, so a null list or any other
                // List type is logged as an empty list.
                if (mentorInstrumentList instanceof ArrayList) arrayList = (ArrayList) mentorInstrumentList;
                if (arrayList == null) arrayList = new ArrayList<>();
                bundle.putStringArrayList("instructor_instrument", arrayList);
                // The show event is logged before the result is checked, so it is recorded even
                // for a failed load.
                EventParamCollector.logEvent(bundle, "Instructor_show");
                // A null instructor or an empty mentor ID counts as a failed load.
                if (instructor == null || TextUtils.isEmpty(instructor.getMentorId())) {
                    ToastUtils.hideLoading(instructorInfoActivity);
                    // The overlay's action is InstructorInfoLambda of type 0, which shows loading,
                    // clears the overlay and launches a new load for the same instructor ID.
                    AppUtils.attachOverlay(instructorInfoActivity, 0, new InstructorInfoLambda(instructorInfoActivity, 0), 3);
                    return unit;
                }
                // Loading is hidden on both paths before any view is filled.
                ToastUtils.hideLoading(instructorInfoActivity);
                ProfileTopBarHolder activityInstructorInfoBinding = instructorInfoActivity.binding;
                if (activityInstructorInfoBinding != null) {
                    // countLabel and dateText both show the mentor name.
                    activityInstructorInfoBinding.countLabel.setText(instructor.getMentorName());
                    activityInstructorInfoBinding = instructorInfoActivity.binding;
                    if (activityInstructorInfoBinding != null) {
                        activityInstructorInfoBinding.dateText.setText(instructor.getMentorName());
                        activityInstructorInfoBinding = instructorInfoActivity.binding;
                        if (activityInstructorInfoBinding != null) {
                            // statusText shows the verified name.
                            activityInstructorInfoBinding.statusText.setText(instructor.getVerifiedName());
                            activityInstructorInfoBinding = instructorInfoActivity.binding;
                            if (activityInstructorInfoBinding != null) {
                                activityInstructorInfoBinding.statusText.setText(instructor.getVerifiedName());
                                List<String> mentorInstrumentList2 = instructor.getMentorInstrumentList();
                                // A null instrument list counts as size 0, which skips this block
                                // and leaves nameText as it was.
                                int size = mentorInstrumentList2 != null ? mentorInstrumentList2.size() : 0;
                                if (size > 0) {
                                    activityInstructorInfoBinding = instructorInfoActivity.binding;
                                    if (activityInstructorInfoBinding != null) {
                                        Iterable iterable = instructor.getMentorInstrumentList();
                                        StringBuffer stringBuffer = new StringBuffer();
                                        if (iterable != null) {
                                            Iterator it = iterable.iterator();
                                            while (it.hasNext()) {
                                                String str = (String) it.next();
                                                // Null or empty entries are skipped, and each kept
                                                // entry is followed by the three-character separator
                                                // " • ".
                                                if (!TextUtils.isEmpty(str)) {
                                                    stringBuffer.append(str);
                                                    stringBuffer.append(" • ");
                                                }
                                            }
                                        }
                                        // The trailing separator is removed by cutting the last
                                        // three characters. For example, instruments A and B build
                                        // "A • B • " (8 characters), and removing 5 to 8 leaves "A
                                        // • B". If every entry was empty, nameText is set to an
                                        // empty string.
                                        activityInstructorInfoBinding.nameText.setText(TextUtils.isEmpty(stringBuffer.toString()) ? "" : StringsKt.removeRange(stringBuffer, stringBuffer.length() - 3, stringBuffer.length()));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                activityInstructorInfoBinding = instructorInfoActivity.binding;
                                if (activityInstructorInfoBinding != null) {
                                    // A null join time leaves the date line empty. Otherwise the
                                    // value is read as milliseconds since the epoch.
                                    Number mentorJoinTime = instructor.getMentorJoinTime();
                                    if (mentorJoinTime != null) {
                                        long joinTime = mentorJoinTime.longValue();
                                        // The resource string is used as a format template and
                                        // gets the formatted join date as its only argument.
                                        String string = instructorInfoActivity.getString(2131886523);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        // Chinese locales use a Chinese year-and-month pattern.
                                        // Every other locale uses "MMM yyyy" in US English, which
                                        // gives a three-letter month followed by the four-digit
                                        // year.
                                        if (AppConfig.isChineseLocale()) {
                                            String format = new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(new Date(joinTime));
                                            Intrinsics.checkNotNull(format);
                                            joinDate = format;
                                        } else {
                                            String usFormat = new SimpleDateFormat("MMM yyyy", Locale.US).format(new Date(joinTime));
                                            joinDate = usFormat != null ? usFormat : "";
                                        }
                                        joinDate = String.format(string, Arrays.copyOf(new Object[]{joinDate}, 1));
                                    } else {
                                        joinDate = "";
                                    }
                                    activityInstructorInfoBinding.levelText.setText(joinDate);
                                    // Three loads follow, each tied to the activity's lifecycle
                                    // and each showing a placeholder drawable until its image
                                    // arrives. The mentor image goes into avatarView and
                                    // infoContainer, and then the background image goes into
                                    // iconView.
                                    RequestManager avatarManager = Glide.with(instructorInfoActivity);
                                    Intrinsics.checkNotNullExpressionValue(avatarManager, "with(...)");
                                    RequestBuilder avatarRequest = (RequestBuilder) avatarManager.load(instructor.getMentorImageUrl()).placeholder(2131231191);
                                    ProfileTopBarHolder activityInstructorInfoBinding2 = instructorInfoActivity.binding;
                                    if (activityInstructorInfoBinding2 != null) {
                                        avatarRequest.into((YYAvatarView) activityInstructorInfoBinding2.avatarView);
                                        RequestManager infoAvatarManager = Glide.with(instructorInfoActivity);
                                        Intrinsics.checkNotNullExpressionValue(infoAvatarManager, "with(...)");
                                        RequestBuilder infoAvatarRequest = (RequestBuilder) infoAvatarManager.load(instructor.getMentorImageUrl()).placeholder(2131231191);
                                        ProfileTopBarHolder activityInstructorInfoBinding3 = instructorInfoActivity.binding;
                                        if (activityInstructorInfoBinding3 != null) {
                                            infoAvatarRequest.into((YYAvatarView) activityInstructorInfoBinding3.infoContainer);
                                            RequestManager backgroundManager = Glide.with(instructorInfoActivity);
                                            Intrinsics.checkNotNullExpressionValue(backgroundManager, "with(...)");
                                            RequestBuilder backgroundRequest = (RequestBuilder) backgroundManager.load(instructor.getMentorBackgroundUrl()).placeholder(2131230985);
                                            ProfileTopBarHolder activityInstructorInfoBinding4 = instructorInfoActivity.binding;
                                            if (activityInstructorInfoBinding4 != null) {
                                                backgroundRequest.into((ImageView) activityInstructorInfoBinding4.iconView);
                                                ProfileTopBarHolder activityInstructorInfoBinding5 = instructorInfoActivity.binding;
                                                if (activityInstructorInfoBinding5 != null) {
                                                    // The verified-logo request is bound to the target
                                                    // view rather than the activity, and it uses its own
                                                    // placeholder.
                                                    RequestManager logoManager = Glide.with((AppCompatImageView) activityInstructorInfoBinding5.actionView);
                                                    Intrinsics.checkNotNullExpressionValue(logoManager, "with(...)");
                                                    RequestBuilder logoRequest = (RequestBuilder) logoManager.load(instructor.getVerifiedLogoUrl()).placeholder(2131231572);
                                                    ProfileTopBarHolder activityInstructorInfoBinding6 = instructorInfoActivity.binding;
                                                    if (activityInstructorInfoBinding6 != null) {
                                                        logoRequest.into((AppCompatImageView) activityInstructorInfoBinding6.actionView);
                                                        int flag = InstructorInfoActivity.initFlag;
                                                        return unit;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Every type other than 0 handles a sign-in prompt flag.
            default:
                Boolean bool = (Boolean) obj;
                // A null Boolean fails here with a NullPointerException rather than being treated
                // as false.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    int flag = SignInActivity.DEFAULT_INT;
                    // Only true starts sign-in from this activity; false returns without doing
                    // anything.
                    SignInNavigator.startSignIn(instructorInfoActivity, null, false, 6);
                }
                return unit;
        }
    }
}
