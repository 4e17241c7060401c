package app.adhan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylalor.expert.R;
import com.sylalor.expert.features.home.HomeActivity;

/**
 * Receives the QIBLA_ACTION broadcast sent by the notification's Qibla action.
 */
public class QiblaActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Opens Home on its Qibla tab.
        context.startActivity(HomeActivity.newIntent(context, R.id.home_qibla).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
