/*
 * Serves as both the click handlers for the two agreement links and the builder of the consent
 * text that holds them. Three shared instances differ only in type. Types 0 and 1 open the service
 * agreement and privacy policy pages, inserting "/zh-CN" into the path when the region is "CN".
 * Type 2 receives a HighlightBuilder, appends the full consent text, and highlights the two
 * bracketed titles, attaching the first two instances as their handlers.
 */
package app.privacy.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.graphics.Color;

import app.common2.AppUtils2;
import app.profile.menu.MenuItems;
import spans.HighlightBuilder;

import java.util.Arrays;

public final class AgreementLinkHandler extends Lambda implements Function1 {

    /**
     * All three constants pass arity 1, so each expects one argument. Types 0 and 1 ignore that
     * argument.
     */
    public static final AgreementLinkHandler SERVICE_AGREEMENT = new AgreementLinkHandler(1, 0);
    public static final AgreementLinkHandler PRIVACY_POLICY = new AgreementLinkHandler(1, 1);
    public static final AgreementLinkHandler CONSENT_TEXT = new AgreementLinkHandler(1, 2);

    public final int type;

    public AgreementLinkHandler(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke(Object param) {
        switch (type) {
            case 0: {
                // For example, with region "CN" the formatted path becomes the base followed by
                // "/zh-CN/agreement/service". Any other region, including null, gives just
                // "/agreement/service".
                String chineseLanguageSuffix = Intrinsics.areEqual(MenuItems.region, "CN") ? "/zh-CN" : "";
                AppUtils2.openUrl(String.format("%s%s/agreement/service", Arrays.copyOf(new Object[]{"https://5g.vendor.example", chineseLanguageSuffix}, 2)), false);
                return Unit.INSTANCE;
            }
            case 1: {
                String chineseLanguageSuffix = Intrinsics.areEqual(MenuItems.region, "CN") ? "/zh-CN" : "";
                AppUtils2.openUrl(String.format("%s%s/agreement/privacy_policy", Arrays.copyOf(new Object[]{"https://5g.vendor.example", chineseLanguageSuffix}, 2)), false);
                return Unit.INSTANCE;
            }
            default: {
                HighlightBuilder builder = (HighlightBuilder) param;
                // The text mixes an intro paragraph with a numbered list separated by "\n". Both
                // titles highlighted below appear in it verbatim.
                builder.appendText("欢迎使用Harmonia Studio的APP！在您使用本应用产品或服务前，请认真阅读并充分理解Harmonia用户协议及隐私政策。当您点击同意并开始使用产品服务时，即表示您已理解并同意该条款内容，该条款将对您产生法律约束力。如您拒绝，将无法使用本软件。点击查看《Harmonia用户服务协议》、《Harmonia用户个人信息及隐私保护政策》\n点击同意按钮代表您已同意前述协议及以下约定。\n1、我们依据法律法规以及遵循正当、合法、必要的原则而收集和使用您在使用服务过程中主动提供或由于产品或服务需要而产生的个人信息、设备信息（包括IMEI、设备序列号、OAID、MEID、Android ID、IMSI、GUID、MAC地址、SIM卡序列号）或已安装APP信息；\n2、我们可能会申请摄像头、麦克风、相册访问等权限，用于您的个性化设置，或发布多媒体资讯，包括图片、视频等；\n3、在观看视频和进行音乐弹奏时，会收集您的部分个人信息，包括：设备型号、操作系统、登录IP等；\n4、我们可能会使用第三方的SDK服务来为您提供个性化的推荐服务以及方便后续的产品改进。\n上述敏感权限均不会默认强制或强制开启收集信息。当然未经您的同意，我们不会从第三方处获取、共享或向其提供您的信息。");
                // The title strings must stay identical to those inside the appended text. Each is
                // tied to the shared instance that opens its page.
                builder.highlight("《Harmonia用户服务协议》", true, Color.parseColor("#4A42FF"), null, SERVICE_AGREEMENT);
                builder.highlight("《Harmonia用户个人信息及隐私保护政策》", true, Color.parseColor("#4A42FF"), null, PRIVACY_POLICY);
                return Unit.INSTANCE;
            }
        }
    }
}
