/*
 * Shows a dialog anchored to the bottom of the screen, with three wheels for year, month and day,
 * limited to dates from 1922-01-01 up to the moment the dialog was built. The constructor inflates
 * the layout and checks that its views exist, sets up the window, computes the bounds and seeds
 * the wheels. show then clamps the selected date into range, fills the year wheel and calls
 * updateMonthPicker, which refills the months and posts a DayPickerRefresh task. Whenever a wheel
 * settles, onSelect writes the value into selectedDate and rebuilds the wheels after it, so
 * selectedDate is the state all the methods share. The confirm button hands selectedDate's
 * milliseconds to the owner through DialogClickListener.
 */
package user.birthday;

import app.tasks.DayPickerRefresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import dialogs.BaseDialog;
import app.dispatch3.MainBinding;
import app.dispatch3.MultiTypeHandler;
import app.picker.OnSelectListener;

import app.ui.DialogInsets;
import com.garlavio.base.view.RoundedLinearLayout;
import com.garlavio.base.view.datepicker.PickerView;

import androidx.viewbinding.ViewBindings;
import config.AppConfig;

import tuples.Pair2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 生日日期选择对话框
 * 提供年月日选择功能
 */
public final class BirthdayDatePickerDialog extends BaseDialog implements OnSelectListener {
    /**
     * Holds the callback whose target receives the chosen birthday when the confirm listener runs.
     */
    public final MultiTypeHandler func;
    /**
     * The earliest selectable date, set to 1922-01-01 by the constructor.
     */
    public final Calendar minDate;
    /**
     * minMonth and maxMonth are 1-based, Calendar.MONTH plus 1, unlike Calendar's own 0-based
     * month.
     */
    public final int minYear;
    public final int minMonth;
    
    /**
     * The current choice: every wheel change writes here, and the confirm button reads its
     * milliseconds.
     */
    public final Calendar selectedDate;
    public final int maxYear;

    
    /**
     * Pads month and day numbers to two digits, so 3 becomes "03", for both the keys and the
     * labels of wheel entries.
     */
    public final DecimalFormat formatter;
    /**
     * Each list holds Pair2 entries whose first value onSelect parses back to an int, so that
     * value must stay a plain number.
     */
    public final ArrayList dayList;
    public final MainBinding binding;
    public final ArrayList yearList;
    public final ArrayList monthList;
    /**
     * The latest selectable date, which is the time the dialog was constructed, including the time
     * of day.
     */
    public final Calendar maxDate;
    public final int minDay;
    public final int maxMonth;
    public final int maxDay;


    
    /**
     * 填充日期选择器
     * @param n 月份最大值
     * @param a 最大月份天数
     */
    public final void populatePickers(final int n, final int a) {
        // Years always span minYear to maxYear, months start at minMonth and days at minDay, and
        // each wheel is placed on its first entry.
        for (int yearIndex = this.minYear; yearIndex <= this.maxYear; ++yearIndex) {
            this.yearList.add(new Pair2<String, String>(String.valueOf(yearIndex), String.valueOf(yearIndex)));
        }
        populateMonths(this.minMonth, n);
        // Days run from minDay up to a; with the minimum date 1922-01-01 and a set to 31 this
        // gives "01" through "31".
        for (int righttop = this.minDay; righttop <= a; ++righttop) {
            final DecimalFormat decimalFormat = this.formatter;
            this.dayList.add(new Pair2<String, String>(decimalFormat.format(righttop), decimalFormat.format(righttop)));
        }
        ((PickerView)this.binding.yearPicker).setDataList(this.yearList);
        ((PickerView)this.binding.yearPicker).setSelected(0);
        ((PickerView)this.binding.monthPicker).setDataList(this.monthList);
        ((PickerView)this.binding.monthPicker).setSelected(0);
        ((PickerView)this.binding.dayPicker).setDataList(this.dayList);
        ((PickerView)this.binding.dayPicker).setSelected(0);
        ((PickerView)this.binding.yearPicker).setCanScroll(this.yearList.size() > 1);
        ((PickerView)this.binding.monthPicker).setCanScroll(this.monthList.size() > 1);
        ((PickerView)this.binding.dayPicker).setCanScroll(this.dayList.size() > 1);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((PickerView)this.binding.yearPicker).e();
        ((PickerView)this.binding.monthPicker).e();
        ((PickerView)this.binding.dayPicker).e();
    }

    /**
     * 初始化
     * @param context 上下文
     * @param n 初始时间戳
     * @param function 保存时间戳回调
     */
    public BirthdayDatePickerDialog(final Context context, final long n, final MultiTypeHandler function) {
        super(context, 2131951901);
        // The whole set-up runs inside try so that checked exceptions, such as a parse failure,
        // pass out through sneakyThrow unchanged.
        try {
            this.func = function;
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(2131493009, null, false);
            // missingId follows the view being looked up; if any lookup returns null the nested
            // ifs fall through, and that id names the missing view in the exception.
            int missingId = 2131296359;
            final TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, 2131296359);
            if (confirmButton != null) {
                missingId = 2131296459;
                final ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131296459);
                if (closeButton != null) {
                    missingId = 2131296564;
                    final PickerView dayPicker = (PickerView) ViewBindings.findChildViewById(view, 2131296564);
                    if (dayPicker != null) {
                        missingId = 2131296565;
                        final PickerView monthPicker = (PickerView) ViewBindings.findChildViewById(view, 2131296565);
                        if (monthPicker != null) {
                            missingId = 2131296566;
                            final PickerView yearPicker = (PickerView) ViewBindings.findChildViewById(view, 2131296566);
                            if (yearPicker != null) {
                                missingId = 2131297348;
                                // This view is only checked for presence; it is not kept in the
                                // binding.
                                if ((TextView) ViewBindings.findChildViewById(view, 2131297348) != null) {
                                    final RoundedLinearLayout root = (RoundedLinearLayout) view;
                                    this.binding = new MainBinding(root, confirmButton, closeButton, dayPicker,
                                            monthPicker, yearPicker);
                                    this.yearList = new ArrayList();
                                    this.monthList = new ArrayList();
                                    this.dayList = new ArrayList();
                                    this.formatter = new DecimalFormat("00");
                                    // The window is made full width and content height, with
                                    // bottom gravity, a custom animation and a transparent
                                    // background; each step does nothing when there is no window.
                                    final Window window = this.getWindow();
                                    if (window != null) {
                                        // Has to come before setContentView below, because Android
                                        // rejects feature requests once content has been added.
                                        window.requestFeature(Window.FEATURE_NO_TITLE);
                                    }
                                    if (window != null) {
                                        final View decorView = window.getDecorView();
                                        if (decorView != null) {
                                            decorView.setPadding(0, 0, 0, 0);
                                        }
                                    }
                                    final WindowManager.LayoutParams attributes = (window == null) ? null : window.getAttributes();
                                    if (attributes != null) {
                                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    }
                                    if (attributes != null) {
                                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    }
                                    if (attributes != null) {
                                        attributes.windowAnimations = 2131951900;
                                    }
                                    if (attributes != null) {
                                        attributes.gravity = Gravity.BOTTOM;
                                    }
                                    if (window != null) {
                                        window.setAttributes(attributes);
                                    }
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    this.setContentView(root);
                                    DialogInsets.fitToNavigationBar(this, root);
                                    final Calendar instance = Calendar.getInstance();
                                    this.minDate = instance;
                                    // Parsing with Locale.US keeps the fixed date independent of
                                    // the device locale; a ParseException is checked and leaves
                                    // through the catch.
                                    instance.setTimeInMillis(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("1922-01-01").getTime());
                                    final Calendar instance2 = Calendar.getInstance();
                                    this.maxDate = instance2;
                                    instance2.setTimeInMillis(System.currentTimeMillis());
                                    final Calendar instance3 = Calendar.getInstance();
                                    this.selectedDate = instance3;
                                    // n is the starting timestamp in milliseconds; it may lie
                                    // outside the range, and show clamps it later.
                                    instance3.setTime(new Date(n));
                                    // The dialog listens to all three wheels, and onSelect tells
                                    // them apart by comparing the view.
                                    yearPicker.setOnSelectListener(this);
                                    monthPicker.setOnSelectListener(this);
                                    dayPicker.setOnSelectListener(this);
                                    this.minYear = this.minDate.get(Calendar.YEAR);
                                    this.minMonth = this.minDate.get(Calendar.MONTH) + 1;
                                    this.minDay = this.minDate.get(Calendar.DAY_OF_MONTH);
                                    this.maxYear = this.maxDate.get(Calendar.YEAR);
                                    this.maxMonth = this.maxDate.get(Calendar.MONTH) + 1;
                                    this.maxDay = this.maxDate.get(Calendar.DAY_OF_MONTH);
                                    // b means the bounds fall in different years, b2 the same year
                                    // but different months, and b3 the same year and month but
                                    // different days; when all three are false nothing is seeded
                                    // here.
                                    final boolean b = this.minYear != this.maxYear;
                                    final boolean b2 = !b && this.minMonth != this.maxMonth;
                                    final boolean b3 = !b2 && this.minDay != this.maxDay;
                                    if (b) {
                                        // Since the minimum is in 1922, this branch runs whenever
                                        // the current year is later: years from 1922 to now,
                                        // months 1 to 12, and days up to January 1922's length,
                                        // 31.
                                        this.populatePickers(12, this.minDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                                    }
                                    else if (b2) {
                                        this.populatePickers(this.maxMonth, this.minDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                                    }
                                    else if (b3) {
                                        this.populatePickers(this.maxMonth, this.maxDay);
                                    }
                                    // Kind 0 cancels the dialog and kind 1 confirms;
                                    // DialogClickListener holds both actions.
                                    closeButton.setOnClickListener(new DialogClickListener(this, 0));
                                    confirmButton.setOnClickListener(new DialogClickListener(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; the missing id's resource name goes into the
            // message.
            final String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 更新天数选择器
     */
    public final void updateDayPicker(final boolean animate) {
        // The day range depends on where the selected month sits: if the whole range lies in one
        // month it is minDay to maxDay, in the first month it starts at minDay, in the last month
        // it ends at maxDay, and otherwise it runs from 1 to the month's length.
        final int value = this.selectedDate.get(Calendar.YEAR);
        final int n = this.selectedDate.get(Calendar.MONTH) + 1;
        int n2;
        int min;
        if (this.minYear == this.maxYear && this.minMonth == this.maxMonth) {
            n2 = this.minDay;
            min = this.maxDay;
        }
        else if (value == this.minYear && n == this.minMonth) {
            n2 = this.minDay;
            min = this.selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        else if (value == this.maxYear && n == this.maxMonth) {
            n2 = 1;
            min = this.maxDay;
        }
        else {
            n2 = 1;
            // getActualMaximum takes leap years into account, so February 2024 gives 29.
            min = this.selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // The same list object is cleared and refilled, then handed to the wheel again.
        this.dayList.clear();
        for (int i = n2; i <= min; ++i) {
            this.dayList.add(new Pair2<String ,String>(this.formatter.format(i), this.formatter.format(i)));
        }
        ((PickerView)this.binding.dayPicker).setDataList(this.dayList);
        // The selected day is clamped into n2..min, so day 31 in a 30-day month becomes 30; the
        // wheel index is value3 - n2 because the entries start at n2.
        final int value2 = this.selectedDate.get(Calendar.DAY_OF_MONTH);
        int value3;
        if (value2 < n2) {
            value3 = n2;
        }
        else if ((value3 = value2) > min) {
            value3 = min;
        }
        this.selectedDate.set(Calendar.DAY_OF_MONTH, value3);
        ((PickerView)this.binding.dayPicker).setSelected(value3 - n2);
        if (animate) {
            ((PickerView)this.binding.dayPicker).f();
        }
    }

    /**
     * 填充月份选择器的数据
     * @param n 开始月份
     * @param n2 结束月份
     */
    public final void populateMonths(final int n, final int n2) {
        // Rebuilds monthList for the 1-based months n to n2 inclusive; keys are two-digit numbers
        // and labels are short month names in Chinese or US English.
        this.monthList.clear();
        final Calendar instance = Calendar.getInstance();
        // Setting the day to 1 first stops the month change from rolling over: on the 31st, moving
        // to February would otherwise spill into March.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = n; i <= n2; ++i) {
            instance.set(Calendar.MONTH, i - 1);
            final DecimalFormat decimalFormat = this.formatter;
            this.monthList.add(new Pair2<String, String>(decimalFormat.format(i), new SimpleDateFormat("MMM", AppConfig.isChineseLocale() ? Locale.CHINA : Locale.US).format(new Date(instance.getTimeInMillis()))));
        }
    }

    /**
     * 显示对话框
     */
    @Override
    public final void show() {
        try {
            // The wheels are filled only after the base show call, from the clamped selectedDate.
            super.show();
            final long timeInMillis = this.selectedDate.getTimeInMillis();
            // Formatting and parsing through yyyy-MM-dd drops the time of day, so the clamp
            // compares midnight of the chosen date in the default time zone.
            final String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeInMillis));
            if (TextUtils.isEmpty(format)) {
                return;
            }
            long time;
            // Clamps into minDate..maxDate: a timestamp before 1922-01-01 becomes minDate, and a
            // future one becomes maxDate, which keeps the time of day it was built with.
            if ((time = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(format).getTime()) < this.minDate.getTimeInMillis()) {
                time = this.minDate.getTimeInMillis();
            }
            else if (time > this.maxDate.getTimeInMillis()) {
                time = this.maxDate.getTimeInMillis();
            }
            this.selectedDate.setTimeInMillis(time);
            this.yearList.clear();
            for (int i = this.minYear; i <= this.maxYear; ++i) {
                this.yearList.add(new Pair2<String ,String>(String.valueOf(i), String.valueOf(i)));
            }
            ((PickerView)this.binding.yearPicker).setDataList(this.yearList);
            ((PickerView)this.binding.yearPicker).setSelected(this.selectedDate.get(Calendar.YEAR) - this.minYear);
            // The month wheel is rebuilt at once, with no delay and no animation, and it posts the
            // day refresh in turn.
            this.updateMonthPicker(0L, false);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 更新月份选择器
     * @param n 延迟时间
     */
    public final void updateMonthPicker(final long n, final boolean b) {
        // Month bounds: a single-year range uses minMonth to maxMonth, the first year starts at
        // minMonth, the last year ends at maxMonth, and any other year runs from 1 to 12.
        final int value = this.selectedDate.get(Calendar.YEAR);
        int maxMonth;
        int minMonth;
        if (this.minYear == this.maxYear) {
            minMonth = this.minMonth;
            maxMonth = this.maxMonth;
        }
        else if (value == this.minYear) {
            minMonth = this.minMonth;
            maxMonth = 12;
        }
        else if (value == this.maxYear) {
            minMonth = 1;
            maxMonth = this.maxMonth;
        }
        else {
            minMonth = 1;
            maxMonth = 12;
        }
        this.populateMonths(minMonth, maxMonth);
        ((PickerView)this.binding.monthPicker).setDataList(this.monthList);
        // Calendar.MONTH is 0-based, so 1 is added before clamping; a month past maxMonth in the
        // current year is pulled back to maxMonth.
        final int value2 = this.selectedDate.get(Calendar.MONTH);
        int value3;
        if ((value3 = value2 + 1) < minMonth) {
            value3 = minMonth;
        }
        else if (value3 > maxMonth) {
            value3 = maxMonth;
        }
        // The day is saved and set to 1 while the month changes, then restored but capped at the
        // new month's length, so January 31 moved to February becomes the 28th or 29th.
        final int day = this.selectedDate.get(Calendar.DAY_OF_MONTH);
        this.selectedDate.set(Calendar.DAY_OF_MONTH, 1);
        this.selectedDate.set(Calendar.MONTH, value3 - 1);
        this.selectedDate.set(Calendar.DAY_OF_MONTH, Math.min(day, this.selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        ((PickerView)this.binding.monthPicker).setSelected(value3 - minMonth);
        // When b is set the month wheel gets its f() call; in both cases a DayPickerRefresh
        // carrying b and n is posted to run after n milliseconds.
        if (b) {
            ((PickerView)this.binding.monthPicker).f();
        }
        ((PickerView)this.binding.monthPicker).postDelayed(new DayPickerRefresh(this, b, n), n);
    }

    /**
     * A wheel settled on an entry: the selected date takes its value (the day is kept within the new
     * month), and the wheels after it follow.
     */
    @Override
    public final void onSelect(final View view, final Pair2 selected) {
        // Wheel keys are plain or zero-padded numbers, so parseInt reads them directly; "03" gives
        // 3.
        final int value = Integer.parseInt((String) selected.first);
        // The day from before the change is kept so it can be capped to the new month's length
        // afterwards.
        final int day = this.selectedDate.get(Calendar.DAY_OF_MONTH);
        if (view == this.binding.yearPicker || view == this.binding.monthPicker) {
            this.selectedDate.set(Calendar.DAY_OF_MONTH, 1);
            if (view == this.binding.yearPicker) {
                this.selectedDate.set(Calendar.YEAR, value);
            } else {
                this.selectedDate.set(Calendar.MONTH, value - 1);
            }
            this.selectedDate.set(Calendar.DAY_OF_MONTH, Math.min(day, this.selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
            // A year change rebuilds the month wheel after a 100 ms delay, which then refreshes
            // the days; a month change rebuilds only the day wheel.
            if (view == this.binding.yearPicker) {
                this.updateMonthPicker(100L, true);
            } else {
                this.updateDayPicker(true);
            }
        } else {
            // Choosing a day only sets the day; no other wheel changes.
            this.selectedDate.set(Calendar.DAY_OF_MONTH, value);
        }
    }

    // 以未检查方式重新抛出受检异常（如日期解析异常）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked, so the original throwable is thrown as
        // it is; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
