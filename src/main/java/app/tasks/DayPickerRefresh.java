package app.tasks;

import user.birthday.BirthdayDatePickerDialog;

/**
 * Posted after the month wheel changes: rebuilds the birthday dialog's day wheel for the new month.
 */
public final class DayPickerRefresh implements Runnable {
    public final BirthdayDatePickerDialog dialog;
    public final boolean animate;
    public final long delay;

    public DayPickerRefresh(BirthdayDatePickerDialog dialog, boolean animate, long delay) {
        this.dialog = dialog;
        this.animate = animate;
        this.delay = delay;
    }

    @Override
    public void run() {
        this.dialog.updateDayPicker(this.animate);
    }
}
