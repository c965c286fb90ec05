/*
 * Turns one detected frequency into a string index and a cents offset from that string's base
 * frequency, then reports both through the callback. When viewModel.running is true, the index is
 * picked from the frequency according to viewModel.mode. Otherwise the index is
 * viewModel.pitchIndex and only the cents are computed. Amplitude appears only in log output.
 */
package tuner.callbacks;

import kotlin.Unit;

import tuning.FrequencyTable;
import tuning.TuningTables;

import kotlin.jvm.functions.Function0;

import app.logging.LogUtils;

import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.TuningModes;
import com.garlavio.tuner.viewmodels.TunerViewModel;

import tuner.listeners.TunerPitchAction;

public final class PitchCentsLambda extends Lambda implements Function0 {
    public final TunerViewModel viewModel;
    /**
     * A value below 2.0 yields a fixed offset of -1200 cents whatever the base frequency.
     */
    public final double frequency;
    public final double amplitude;
    public final TunerPitchAction callback;

    public PitchCentsLambda(TunerViewModel viewModel, double frequency, double amplitude, TunerPitchAction callback) {
        super(0);
        this.viewModel = viewModel;
        this.frequency = frequency;
        this.amplitude = amplitude;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        if (viewModel.running) {// 自动检测
            int index;
            int mode = viewModel.mode;
            // 阈值为相邻两根弦基准频率之和，除以2即为中点
            switch (mode) {
                case -1:
                case 1:
                    // Thresholds are tested from highest to lowest and the first one exceeded
                    // wins. For example, 300 exceeds 288.285 and gives index 0, while 200 fails
                    // 288.285 and 221.47 but exceeds 171.415, giving index 2.
                    if (frequency > (576.5699999999999 / 2))
                        index = 0;
                    else if (frequency > (442.94 / 2))
                        index = 1;
                    else if (frequency > (342.83000000000004 / 2))
                        index = 2;
                    else if (frequency > (256.83000000000004 / 2))
                        index = 3;
                    else if (frequency > (192.41 / 2))
                        index = 4;
                    else
                        index = 5;
                    break;
                case 0:
                    // Uses the same cascade with four strings, so anything at or below 48.1 maps
                    // to index 3.
                    if (frequency > (171.42000000000002 / 2))
                        index = 0;
                    else if (frequency > (128.42000000000002 / 2))
                        index = 1;
                    else if (frequency > (96.2 / 2))
                        index = 2;
                    else
                        index = 3;
                    break;
                case 4:
                    // 按对数距离选最近的弦（此模式各弦频率不按顺序排列）
                    FrequencyTable ukulele = TuningModes.tableFor(mode);
                    // Starts from index 0 and moves only on a strictly smaller absolute log ratio,
                    // so ties keep the lower index. For example, 440 against candidates 220 and
                    // 880 gives ln 2 for both, and the earlier one stays.
                    index = 0;
                    for (int i = 1; i < 4; i++)
                        if (Math.abs(Math.log(frequency / ukulele.frequencyOf(i)))
                                < Math.abs(Math.log(frequency / ukulele.frequencyOf(index))))
                            index = i;
                    break;
                case 5:
                    if (frequency > (442.94 / 2))
                        index = 0;
                    else if (frequency > (342.83000000000004 / 2))
                        index = 1;
                    else
                        index = 2;
                    break;
                default:
                    // Unlisted modes yield index -1, which is still passed to frequencyOf and to
                    // the callback.
                    index = -1;
                    break;
            }
            double baseFre = TuningModes.tableFor(mode).frequencyOf(index);
            // 音分 = 1200 * log2(frequency / baseFre)，频率低于2Hz时按-1计
            int cents = (int) (1200 * (frequency < 2.0 ? -1.0 : Math.log(frequency / baseFre) / Math.log(2.0)));
            LogUtils.debug("fre " + frequency + ", baseFre "
                    + TuningModes.tableFor(viewModel.mode).frequencyOf(index)
                    + ", cents " + cents + ", amp " + amplitude);
            LogUtils.debug("TunerViewModel2 auto fre " + frequency + ", baseFre "
                    + TuningModes.tableFor(viewModel.mode).frequencyOf(index)
                    + ", cents " + cents + ", amp " + amplitude);
            callback.invoke(index, cents);
        } else {// 点选模式，算法同auto，只不过index选择是用户的
            // Here the index is taken as chosen, and only the cents depend on the frequency.
            int index = viewModel.pitchIndex;
            // 只需要根据frequency和selectedIndex算一下cents就行了

            if (index >= 0) {
                int mode = viewModel.mode;
                FrequencyTable defaultTable = TuningTables.defaultTable;
                FrequencyTable zeroTable = TuningTables.modeZeroTable;
                FrequencyTable fourTable = TuningTables.modeFourTable;
                FrequencyTable fiveTable = TuningTables.modeFiveTable;
                FrequencyTable table = defaultTable;
                // Modes -1 and 1, and any unlisted mode, keep defaultTable, while 0, 4 and 5 get
                // their own tables. This branch reads them from TuningTables rather than through
                // TuningModes.tableFor.
                switch (mode) {
                    case -1:
                    case 1:
                        break;
                    case 0:
                        table = zeroTable;
                        break;
                    case 4:
                        table = fourTable;
                        break;
                    case 5:
                        table = fiveTable;
                        break;
                }
                double baseFre = table.frequencyOf(index);
                int cents = (int) (1200 * (frequency < 2.0 ? -1.0 : Math.log(frequency / baseFre) / Math.log(2.0)));
                // The table is chosen again by mode, only for the log line, and the mapping
                // matches the one used for the cents.
                switch (viewModel.mode) {
                    case 0:
                        table = zeroTable;
                        break;
                    case 4:
                        table = fourTable;
                        break;
                    case 5:
                        table = fiveTable;
                        break;
                    default:
                        table = defaultTable;
                        break;
                }
                LogUtils.debug("TunerViewModel2 select fre " + frequency + ", baseFre "
                        + table.frequencyOf(viewModel.pitchIndex) + ", cents " + cents + ", amp " + amplitude);
                callback.invoke(viewModel.pitchIndex, cents);
            } else {
                LogUtils.debug("TunerViewModel2 selectedString is < 0");
            }
        }
        return Unit.INSTANCE;
    }

}
