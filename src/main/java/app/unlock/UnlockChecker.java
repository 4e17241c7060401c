package app.unlock;

import app.common.RxUtils;
import app.inapp.InAppManager;
import app.premium.PremiumManager;
import app.remoteconfig.RemoteConfigReader;
import app.storage.PrefserStore;

import com.sylalor.expert.unlock.impl.UnlockSettings$Companion$getUnlockedSkus$typeToken$1;

import java.util.ArrayList;

import nd.o_2;

import wi.d_2;

public final class UnlockChecker {
  public final d_2 lock;

  public final InAppManager inAppManager;

  public final RemoteConfigReader remoteConfig;

  public UnlockChecker(InAppManager inAppManager, RemoteConfigReader remoteConfig) {
      o_2.z(inAppManager, "inAppManager");
      o_2.z(remoteConfig, "remoteConfig");
      this.inAppManager = inAppManager;
      this.remoteConfig = remoteConfig;
      d_2 reentrantLock = new d_2();
      this.lock = reentrantLock;
    }

  // Every SKU counts as unlocked when unlocking is disabled or the user is premium
  public boolean isSkuUnlocked(String sku) {
      o_2.z(sku, "sku");
      if (remoteConfig.getBoolean("unlock_enabled")) {
          // Assumes inAppManager is a PremiumManager; any other implementation fails this cast.
          PremiumManager manager = (PremiumManager) inAppManager;
          Object premiumValue = manager.premiumSubject.offerings.get();
          o_2.v(premiumValue);
          // Unboxing needs a non-null Boolean in the offerings value.
          boolean premium = (Boolean) premiumValue;
          if (!premium) {
            UnlockSettings$Companion$getUnlockedSkus$typeToken$1 typeToken =
                new UnlockSettings$Companion$getUnlockedSkus$typeToken$1();
            // RxUtils.preferences must be set before this runs, or the check throws.
            PrefserStore preferences = RxUtils.preferences;
            if (preferences == null) {
              o_2.Z0("preferences");
              throw null;
            }
            // With no stored list the default is empty, so no SKU counts as unlocked from
            // preferences.
            ArrayList defaultSkus = new ArrayList<>();
            // Matching is by exact string equality against the stored list.
            if (!((ArrayList) preferences.prefser.a(typeToken, defaultSkus, "unlocked_skus")).contains(sku)) {
              return false;
            }

          }
      }

      return true;
    }
}
