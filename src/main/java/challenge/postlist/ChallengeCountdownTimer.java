/*
 * Counts down to a challenge deadline, ticking once per second. Each tick splits the remaining
 * milliseconds into days, hours, minutes and seconds and writes them as labels into the activity's
 * binding. When nothing remains, either at a zero tick or at onFinish, it switches the activity to
 * its fallback view instead.
 */
package challenge.postlist;

import android.os.CountDownTimer;

import app.binding.ChallengeBinding;

import com.garlavio.challenge.pages.ChallengeActivity;

import kotlin.jvm.internal.Intrinsics;

import text.Strings;

public final class ChallengeCountdownTimer extends CountDownTimer {
    public final ChallengeActivity activity;

    public ChallengeCountdownTimer(ChallengeActivity activity, long millisInFuture) {
        // The tick interval is 1000 ms, so the seconds label refreshes once per second.
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.activity.showFallback(true);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        boolean finished;
        ChallengeActivity challengeActivity = this.activity;
        if (millisUntilFinished <= 0) {
            challengeActivity.showFallback(true);
            return;
        }
        challengeActivity.getClass();
        // Each unit takes the remainder below the next larger unit. For example, 90061000 ms gives
        // 1 day, 1 hour, 1 minute and 1 second.
        long days = millisUntilFinished / 86400000;
        long hours = (millisUntilFinished % 86400000) / 3600000;
        long minutes = (millisUntilFinished % 3600000) / 60000;
        long seconds = (millisUntilFinished % 60000) / 1000;
        // With under one second left, such as 999 ms, all four parts are zero. This counts as
        // finished before onFinish arrives.
        if (((int) days) == 0 && ((int) hours) == 0 && ((int) minutes) == 0 && ((int) seconds) == 0) {
            finished = true;
        } else {
            finished = false;
        }
        if (finished) {
            challengeActivity.showFallback(true);
            return;
        }
        // values below ten get a leading zero
        ChallengeBinding dayBinding = challengeActivity.binding;
        // The binding is re-read before each label, and a null binding throws. The timer must
        // therefore not tick before the activity has set its binding.
        if (dayBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only values below ten are padded. A span of 100 or more days is shown in full.
        String dayLabel = days < 10 ? Strings.concat(days, "0") : String.valueOf(days);
        dayBinding.daysText.setText(dayLabel);
        ChallengeBinding hourBinding = challengeActivity.binding;
        if (hourBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String hourLabel = hours < 10 ? Strings.concat(hours, "0") : String.valueOf(hours);
        hourBinding.hoursText.setText(hourLabel);
        ChallengeBinding minuteBinding = challengeActivity.binding;
        if (minuteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String minuteLabel = minutes < 10 ? Strings.concat(minutes, "0") : String.valueOf(minutes);
        minuteBinding.minutesText.setText(minuteLabel);
        ChallengeBinding secondBinding = challengeActivity.binding;
        if (secondBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String secondLabel = seconds < 10 ? Strings.concat(seconds, "0") : String.valueOf(seconds);
        secondBinding.secondsText.setText(secondLabel);
    }
}
