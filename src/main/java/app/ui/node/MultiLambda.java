package app.ui.node;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.sylalor.expert.feature.premium.PremiumViewModel;

import java.util.ArrayList;
import java.util.List;

import app.premium.PremiumManager;
import app.ui.menu.MenuFragment;
import app.premium2.PremiumItem;
import app.premium2.PremiumPeriod;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.sylalor.expert.R;
import com.sylalor.expert.features.times.TimesDayPrayerView;

import java.time.Duration;
import java.time.ZonedDateTime;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of several screens in one class; kind selects the body.
 * 16: MenuFragment's premium row; 17: TimesDayPrayerView's clock tick; 18: PremiumManager's
 * offerings handler.
 */
public final class MultiLambda implements Function1 {
    public final Object receiver;
    public final int kind;

    public MultiLambda(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 16: {
                // The pair is (premium, offered plans): the premium row shows while the user is
                // not premium and there is something to buy.
                Pair states = (Pair) arg;
                boolean premium = (Boolean) states.getFirst();
                boolean offered = !((List) states.getSecond()).isEmpty();
                ((MenuFragment) receiver).premiumLayout.setVisibility(!premium && offered ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 17: {
                // The row of the next prayer still ahead shows the time left until it; the other
                // rows hide it.
                TimesDayPrayerView row = (TimesDayPrayerView) receiver;
                TextView remaining = (TextView) row.binding.prayerTimeRemaining;
                if (row.prayer == row.prayerTimes.getCurrentPrayer()) {
                    long seconds = Duration.between(ZonedDateTime.now(), row.prayerTime).getSeconds();
                    remaining.setText(row.getContext().getString(R.string.times_prayer_time_remaining, DateUtils.formatElapsedTime(seconds)));
                    remaining.setVisibility(View.VISIBLE);
                } else {
                    remaining.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // The current offering's monthly, yearly and lifetime packages become the plans
                // shown on the paywall, in the offering's order; other package types are left out.
                PremiumManager manager = (PremiumManager) receiver;
                Offering current = ((Offerings) arg).getCurrent();
                List<PremiumItem> items = new ArrayList<>();
                if (current != null) {
                    for (Package pkg : current.getAvailablePackages()) {
                        PremiumPeriod period;
                        switch (pkg.getPackageType()) {
                            case MONTHLY:
                                period = PremiumPeriod.MONTH;
                                break;
                            case ANNUAL:
                                period = PremiumPeriod.YEAR;
                                break;
                            case LIFETIME:
                                period = PremiumPeriod.LIFETIME;
                                break;
                            default:
                                continue;
                        }
                        items.add(new PremiumItem(period, pkg, PremiumViewModel.Companion.getFreeTrialDays(pkg)));
                    }
                }
                manager.offerings = items;
                manager.premiumState.accept(items);
                return Unit.INSTANCE;
            }
            // 10 (NinetyNamesContentLambda) and 20 (LocationHelper) belong to other screens and
            // are not written yet.
            default:
                throw new IllegalStateException("MultiLambda kind " + kind + " is not written");
        }
    }
}
