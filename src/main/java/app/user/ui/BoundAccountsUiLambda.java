/*
 * Fills the account binding screen from a BoundAccountsResult.Data value and wires up the click on
 * each account row. A null value is ignored and the loading view stays up; otherwise the loading
 * view is hidden and the layout depends on MenuItems.region. For "CN" the header shows a masked
 * phone number and one row is set up. Other regions get an email header, the password state and
 * three rows. Each row gets a LongClickListener when its identifier is empty, or else it is handed
 * to one of the activity's bind…AccountRow methods with the identifier.
 */
package app.user.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.HeaderBinding;
import app.profile.menu.MenuItems;
import items.InstructorItemBinding;
import utils.ToastUtils;
import com.garlavio.data.BoundAccountsResult;
import com.garlavio.ui.views.YYRoundedImageView;
import com.garlavio.user.pages.AccountBindingActivity;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoundAccountsUiLambda extends Lambda implements Function1 {
    public final AccountBindingActivity this$0;

    public BoundAccountsUiLambda(AccountBindingActivity accountBindingActivity) {
        super(1);
        this.this$0 = accountBindingActivity;
    }

    @Override
    public final Object invoke(Object object) {
        BoundAccountsResult.Data data = (BoundAccountsResult.Data) object;
        if (data != null) {
            AccountBindingActivity activity = this.this$0;
            // The loading view is hidden before either region branch runs, so it goes away
            // whichever branch applies.
            ToastUtils.hideLoadingView(activity);
            if (Objects.equals(MenuItems.region, "CN")) {
                // When the phone identifier is empty, the CN branch sets no header text and no
                // row.
                if (!TextUtils.isEmpty(data.getPhoneIdentifier())) {
                    ((HeaderBinding) activity.binding.imageView).titleView.setText(2131886768);
                    TextView textView = ((HeaderBinding) activity.binding.imageView).subtitleView;
                    String phoneIdentifier = data.getPhoneIdentifier();
                    String maskedPhone;
                    if (TextUtils.isEmpty(phoneIdentifier)) {
                        maskedPhone = null;
                    } else {
                        // hide four digits before the last four
                        StringBuffer buffer = new StringBuffer();
                        // Keeps everything except the four characters before the last four. For
                        // 13812345678 (11 characters) this is 138 + **** + 5678, which gives
                        // 138****5678.
                        maskedPhone = buffer.append(phoneIdentifier.subSequence(0, phoneIdentifier.length() - 8))
                                .append("****")
                                .append(phoneIdentifier.subSequence(phoneIdentifier.length() - 4,
                                phoneIdentifier.length())).toString();
                    }
                    textView.setText(maskedPhone);
                    boolean isChina = Objects.equals(MenuItems.region, "CN");
                    InstructorItemBinding wechatRow = (InstructorItemBinding) activity.binding.label;
                    View rootLayout = (ConstraintLayout) wechatRow.rootLayout;
                    if (isChina) {
                        rootLayout.setVisibility(View.VISIBLE);
                        ((YYRoundedImageView) wechatRow.iconView).setImageResource(2131231266);
                        ((TextView) wechatRow.titleView).setText(2131887193);
                        // An empty identifier gets a LongClickListener with mode 4. A non-empty
                        // one goes to bindFourthAccountRow, the same call WechatBindResultLambda
                        // makes after a successful bind.
                        if (TextUtils.isEmpty(data.getWechatIdentifier())) {
                            rootLayout.setOnClickListener(new LongClickListener(activity, 4));
                        } else {
                            AccountBindingActivity.bindFourthAccountRow(activity, data.getWechatIdentifier());
                        }
                    } else {
                        rootLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without an email, the header under binding.rootLayout shows fixed text and the
                // binding.titleView group is hidden. With one, the email becomes the subtitle, the
                // group is shown and the header under binding.scrollView is filled in.
                if (TextUtils.isEmpty(data.getEmailIdentifier())) {
                    ((HeaderBinding) activity.binding.rootLayout).titleView.setText(2131886359);
                    ((HeaderBinding) activity.binding.rootLayout).subtitleView.setText(2131886126);
                    ((Group) activity.binding.titleView).setVisibility(View.GONE);
                } else {
                    ((HeaderBinding) activity.binding.rootLayout).titleView.setText(2131886359);
                    ((HeaderBinding) activity.binding.rootLayout).subtitleView.setText(data.getEmailIdentifier());
                    ((Group) activity.binding.titleView).setVisibility(View.VISIBLE);
                    ((HeaderBinding) activity.binding.scrollView).titleView.setText(2131886752);
                    ((HeaderBinding) activity.binding.scrollView).subtitleView.setText(2131886205);
                }
                // These flags drive setLoadingState. The password counts as set only when
                // passwordState equals 1, the value AccountBindingResultCallback writes after a
                // successful result.
                boolean hasEmail = !TextUtils.isEmpty(data.getEmailIdentifier());
                boolean passwordSet = data.getPasswordState() == 1;
                activity.setLoadingState(hasEmail, passwordSet);
                activity.setBindStatusText(data.getPasswordState() == 1);
                ((YYRoundedImageView) ((InstructorItemBinding) activity.binding.listView).iconView)
                        .setImageResource(2131231260);
                ((TextView) ((InstructorItemBinding) activity.binding.listView).titleView).setText(2131886458);
                // Rows pair with listener modes and bind methods as follows: binding.listView with
                // mode 5 or bindFirstAccountRow, binding.emptyView with mode 6 or
                // bindThirdAccountRow, and binding.animationView with mode 7 or
                // bindSecondAccountRow.
                if (TextUtils.isEmpty(data.getGoogleIdentifier())) {
                    ((ConstraintLayout) ((InstructorItemBinding) activity.binding.listView).rootLayout)
                            .setOnClickListener(new LongClickListener(activity, 5));
                } else {
                    AccountBindingActivity.bindFirstAccountRow(activity, data.getGoogleIdentifier());
                }
                InstructorItemBinding twitterRow = (InstructorItemBinding) activity.binding.emptyView;
                ((YYRoundedImageView) twitterRow.iconView).setImageResource(2131231064);
                ((TextView) twitterRow.titleView).setText(2131887129);
                if (TextUtils.isEmpty(data.getTwitterIdentifier())) {
                    LongClickListener longClickListener = new LongClickListener(activity, 6);
                    ((ConstraintLayout) twitterRow.rootLayout).setOnClickListener(longClickListener);
                } else {
                    AccountBindingActivity.bindThirdAccountRow(activity, data.getTwitterIdentifier());
                }
                InstructorItemBinding redditRow = (InstructorItemBinding) activity.binding.animationView;
                ((YYRoundedImageView) redditRow.iconView).setImageResource(2131231063);
                ((TextView) redditRow.titleView).setText(2131886840);
                if (TextUtils.isEmpty(data.getRedditIdentifier())) {
                    LongClickListener longClickListener = new LongClickListener(activity, 7);
                    ((ConstraintLayout) redditRow.rootLayout).setOnClickListener(longClickListener);
                } else {
                    AccountBindingActivity.bindSecondAccountRow(activity, data.getRedditIdentifier());
                }
            }
        }
        // Unit is returned in every case, including a null value.
        return Unit.INSTANCE;
    }
}
