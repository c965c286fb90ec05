/*
 * Provides one click handler that several screens share, where the integer type decides what a
 * click does. Type 0 moves the topic screen's pager to page index. Type 1 plays a reference tone
 * for string index on the tuner. Type 2 moves the group screen's pager, and type 3 opens the link
 * at index from a product link dialog. Any other value moves the instructor screen's pager. target
 * must be of the class the chosen branch casts to, or the click throws ClassCastException, and
 * every branch acts first and then reports the click through SensorsDataAutoTrackHelper.
 */
package app.listeners;

import app.binding.BindingHolder;
import app.binding.ProfileHeaderHolder;
import app.binding.ProfileTopBarHolder;

import app.deeplink.DeepLinkRouter;

import app.logging.LogUtils;


import app.product.ProductLinkParams;

import dialog.ProductLinkDialog;

import kotlin.jvm.internal.Intrinsics;

import tuner.listeners.TunerCompletionListener;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.data.Banners;
import com.garlavio.data.Product;
import com.garlavio.group.pages.GroupActivity;
import com.garlavio.instructor.pages.InstructorInfoActivity;
import com.garlavio.product.ProductDetailActivity;
import com.garlavio.topic.pages.TopicActivity;
import com.garlavio.tuner.pages.TunerActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.text.StringsKt;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and is fixed at construction, so each view needs its own
     * listener instance.
     */
    public final int type;
    /**
     * Screen or dialog the click acts on: TopicActivity for type 0, TunerActivity for 1,
     * GroupActivity for 2, ProductLinkDialog for 3 and InstructorInfoActivity otherwise.
     */
    public final Object target;
    /**
     * Page, string or link position, depending on type.
     */
    public final int index;

    /**
     * Takes index first and type second, the reverse of the field order, so callers must pass
     * arguments in this order.
     */
    public ActivityClickListener(int index, int type, Object obj) {
        this.type = type;
        this.target = obj;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int index = this.index;
        Object obj = this.target;
        switch (type) {
            case 0: {
                TopicActivity topicActivity = (TopicActivity) obj;
                ProfileTopBarHolder topicBinding = topicActivity.binding;
                // binding is a lateinit view binding, so reading it before the activity has set it
                // throws UninitializedPropertyAccessException.
                if (topicBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                topicBinding.viewPager.setCurrentItem(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 1: {
                TunerActivity tunerActivity = (TunerActivity) obj;
                // Live tuning is switched off before the reference tone plays: the switch is
                // unchecked and the view model flag is cleared, so both show the stopped state.
                if (tunerActivity.getViewModel().running) {
                    BindingHolder tunerBinding = tunerActivity.binding;
                    if (tunerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwitchCompat) tunerBinding.container).setChecked(false);
                    tunerActivity.getViewModel().running = false;
                }
                int instrument = tunerActivity.getViewModel().mode;
                // Any instrument other than 0, 2, 3, 4 and 5 plays the samples of instrument 1.
                int audioInstrument;
                // Example: mode 7 matches no branch and becomes 1, so it plays instrument 1's six
                // string samples, while mode 4 stays 4.
                if (instrument == 0) {
                    audioInstrument = 0;
                } else if (instrument == 2) {
                    audioInstrument = 2;
                } else if (instrument == 3) {
                    audioInstrument = 3;
                } else if (instrument == 4) {
                    audioInstrument = 4;
                } else if (instrument == 5) {
                    audioInstrument = 5;
                } else {
                    audioInstrument = 1;
                }
                MediaPlayer player = tunerActivity.mediaPlayer;
                // Any earlier tone is stopped and released and the field is cleared before a new
                // player is made, so quick repeated taps never leave two players running or a
                // released player referenced.
                if (player != null) {
                    player.stop();
                    MediaPlayer currentPlayer = tunerActivity.mediaPlayer;
                    if (currentPlayer != null) {
                        currentPlayer.release();
                    }
                    tunerActivity.mediaPlayer = null;
                }
                LogUtils.d("start play standard audio instrument " + audioInstrument + ", string " + index);
                // Raw sample for the chosen string; 0 means there is none.
                int rawRes = 0;
                // Only instruments 0, 1, 4 and 5 have samples. Instruments 2 and 3 leave rawRes at
                // 0, as does an index past the instrument's last string (above 3 for 0 and 4,
                // above 5 for 1, above 2 for 5). Instrument 5 reuses instrument 1's first three
                // samples.
                if (audioInstrument == 0) {
                    if (index == 0) {
                        rawRes = 2131820545;
                    } else if (index == 1) {
                        rawRes = 2131820546;
                    } else if (index == 2) {
                        rawRes = 2131820547;
                    } else if (index == 3) {
                        rawRes = 2131820548;
                    }
                } else if (audioInstrument == 1) {
                    if (index == 0) {
                        rawRes = 2131820554;
                    } else if (index == 1) {
                        rawRes = 2131820555;
                    } else if (index == 2) {
                        rawRes = 2131820556;
                    } else if (index == 3) {
                        rawRes = 2131820557;
                    } else if (index == 4) {
                        rawRes = 2131820558;
                    } else if (index == 5) {
                        rawRes = 2131820559;
                    }
                } else if (audioInstrument == 4) {
                    if (index == 0) {
                        rawRes = 2131820561;
                    } else if (index == 1) {
                        rawRes = 2131820562;
                    } else if (index == 2) {
                        rawRes = 2131820563;
                    } else if (index == 3) {
                        rawRes = 2131820564;
                    }
                } else if (audioInstrument == 5) {
                    if (index == 0) {
                        rawRes = 2131820554;
                    } else if (index == 1) {
                        rawRes = 2131820555;
                    } else if (index == 2) {
                        rawRes = 2131820556;
                    }
                }
                // With no sample nothing plays, but the string is still highlighted below. For
                // example, mode 3 with index 0 gives rawRes 0, so the old tone stops and silence
                // follows.
                if (rawRes != 0) {
                    MediaPlayer newPlayer = MediaPlayer.create(tunerActivity.getApplicationContext(), rawRes);
                    tunerActivity.mediaPlayer = newPlayer;
                    // MediaPlayer.create returns null when it cannot build a player, so the
                    // listener and start are guarded, and hasStarted is set even in that case.
                    if (newPlayer != null) {
                        newPlayer.setOnCompletionListener(new TunerCompletionListener(tunerActivity));
                    }
                    tunerActivity.hasStarted = true;
                    MediaPlayer startedPlayer = tunerActivity.mediaPlayer;
                    if (startedPlayer != null) {
                        startedPlayer.start();
                    }
                }
                tunerActivity.highlightString(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 2: {
                GroupActivity groupActivity = (GroupActivity) obj;
                ProfileHeaderHolder groupBinding = groupActivity.binding;
                if (groupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) groupBinding.pagerView).setCurrentItem(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            case 3: {
                ProductLinkDialog productLinkDialog = (ProductLinkDialog) obj;
                ProductLinkParams params = productLinkDialog.content;
                // index must lie within params.links, or get throws IndexOutOfBoundsException.
                Product.ProductLink productLink = params.links.get(index);
                ProductDetailActivity productActivity = params.activity;
                // The link is repackaged as a banner so that it can be opened with
                // DeepLinkRouter.openBanner, which takes a banner.
                Banners.Banner banner = new Banners.Banner();
                banner.setBannerId(productLink.getLinkId());
                banner.setBannerImageUrl(productLink.getImageUrl());
                String appPackage = productLink.getAppPackage();
                Integer separatorIndex = appPackage != null ? StringsKt.indexOf(appPackage, "|", 0, false) : null;
                // The redirect page is the part of the app package before "|".
                if (separatorIndex != null && separatorIndex.intValue() != -1) {
                    // Example: "main|extra" gives "main"; a value with no "|", or a null value, is
                    // passed through whole.
                    String packageValue = productLink.getAppPackage();
                    banner.setBannerAfterRedirectPage(packageValue != null ? packageValue.substring(0, separatorIndex.intValue()) : null);
                } else {
                    banner.setBannerAfterRedirectPage(productLink.getAppPackage());
                }
                banner.setBannerRedirectPage(productLink.getRedirectUrl());
                banner.setBannerRedirectType(productLink.getRedirectType());
                // The product detail activity, not the dialog, is the context for the route, and
                // the dialog is cancelled only after openBanner returns.
                DeepLinkRouter.instance.openBanner(productActivity, banner, null);
                productLinkDialog.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                InstructorInfoActivity instructorActivity = (InstructorInfoActivity) obj;
                ProfileTopBarHolder instructorBinding = instructorActivity.binding;
                if (instructorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                instructorBinding.viewPager.setCurrentItem(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
