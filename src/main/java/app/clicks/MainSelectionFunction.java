/*
 * One-argument Kotlin function with two shared instances, each returning Unit. OPEN_POINTS_PAGE
 * expects a DialogInterface. It cancels the dialog and opens the account reward-points web page in
 * a portrait WebViewActivity3 screen, starting it from the application context. SAVE_INSTRUMENT_ID
 * expects an Instrument and stores its id in MMKV under "instrument_id_selected".
 */
package app.clicks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.garlavio.DonnerApplication;
import com.garlavio.base.page.WebViewActivity3;
import com.garlavio.data.Instrument;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;

import appcontext.AppContextHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainSelectionFunction extends Lambda implements Function1 {

    /**
     * Both constants pass arity 1 to Lambda, matching Function1; variant 0 goes to the dialog
     * branch and variant 1 to the default branch.
     */
    public static final MainSelectionFunction OPEN_POINTS_PAGE = new MainSelectionFunction(1, 0);
    public static final MainSelectionFunction SAVE_INSTRUMENT_ID = new MainSelectionFunction(1, 1);
    public final int variant;

    public MainSelectionFunction(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                DialogInterface dialog = (DialogInterface) obj;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // cancel() also runs the dialog's cancel listener, if one is set, before the new
                // screen is started.
                dialog.cancel();
                int requestCode = WebViewActivity3.DEFAULT_REQUEST_CODE;
                DonnerApplication application = DonnerApplication.instance;
                Context context = AppContextHolder.getContext();
                // The single %s is filled with the base address, giving that address followed by
                // /account/reward-points; Arrays.copyOf with length 1 just passes on the
                // one-element argument array.
                String format = String.format("%s/account/reward-points",
                        Arrays.copyOf(new Object[]{"https://us.shop.example"}, 1));
                Intent intent = new Intent(context, WebViewActivity3.SmartCourseActivityPortrait.class);
                intent.putExtra("entrance_name", "coursepage");
                intent.putExtra("full_screen_mode", false);
                intent.putExtra("loading_cover_showing", false);
                intent.putExtra("title_bar_showing", true);
                intent.putExtra("title_text", (String) null);
                intent.putExtra("url", format);
                // FLAG_ACTIVITY_NEW_TASK, the context is not an activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return unit;
            }
            default: {
                // A null instrument passes the cast and then throws NullPointerException at
                // getInstrumentId().
                Instrument instrument = (Instrument) obj;
                MMKV defaultMMKV = MMKV.defaultMMKV(2, null);
                Intrinsics.checkNotNullExpressionValue(defaultMMKV, "defaultMMKV(...)");
                defaultMMKV.putString("instrument_id_selected", instrument.getInstrumentId());
                return unit;
            }
        }
    }
}
