/*
 * Decides whether a SKU is available by checking a remote-config switch, then the premium flag
 * held by the in-app manager, then a list of unlocked SKUs stored in preferences. The first check
 * that grants access ends the method with true. The lock relay is created in the constructor but
 * is not read by the check.
 */
package app.unlock;

import inapp.InAppManager;
import app.premium.PremiumManager;
import app.remoteconfig.RemoteConfigReader;
import app.storage.PrefserStore;
import app.widget.AppContainer;

import com.github.pwittchen.prefser.library.rx2.TypeToken;
import com.jakewharton.rxrelay3.PublishRelay;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockChecker {
  public final PublishRelay<Object> lock;

  public final InAppManager inAppManager;

  public final RemoteConfigReader remoteConfig;

  public UnlockChecker(InAppManager inAppManager, RemoteConfigReader remoteConfig) {
      Intrinsics.checkNotNullParameter(inAppManager, "inAppManager");
      Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
      this.inAppManager = inAppManager;
      this.remoteConfig = remoteConfig;
      PublishRelay<Object> reentrantLock = PublishRelay.create();
      this.lock = reentrantLock;
    }

  // Every SKU counts as unlocked when unlocking is disabled or the user is premium
  public boolean isSkuUnlocked(String sku) {
      Intrinsics.checkNotNullParameter(sku, "sku");
      if (remoteConfig.getBoolean("unlock_enabled")) {
          // The cast requires the injected InAppManager to be a PremiumManager; any other
          // implementation throws ClassCastException here.
          PremiumManager manager = (PremiumManager) inAppManager;
          // When premiumSubject.getValue() returns null, checkNotNull throws instead of the SKU
          // being treated as locked.
          Object premiumValue = manager.premiumSubject.getValue();
          Intrinsics.checkNotNull(premiumValue);
          // Unboxing needs a non-null Boolean in the premium flag.
          boolean premium = (Boolean) premiumValue;
          if (!premium) {
            TypeToken<ArrayList<String>> typeToken =
                new TypeToken<ArrayList<String>>() {};
            // AppContainer.preferences must be set before this runs, or the check throws.
            PrefserStore preferences = AppContainer.preferences;
            if (preferences == null) {
              Intrinsics.throwUninitializedPropertyAccessException("preferences");
              throw null;
            }
            ArrayList defaultSkus = new ArrayList<>();
            // An empty list is the default, so when nothing is stored under unlocked_skus, a
            // non-premium user gets false for every SKU. With [a, b] stored, sku b passes and c
            // returns false.
            if (!((ArrayList) preferences.prefser.get("unlocked_skus", typeToken, defaultSkus)).contains(sku)) {
              return false;
            }

          }
      }

      return true;
    }
}
