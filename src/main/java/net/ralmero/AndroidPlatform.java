/*
 * Android Platform that keeps, from construction on, the TLS providers that report themselves
 * supported. It hands socket work to the first one whose matchesSocket accepts the socket.
 * configureTlsSocket and selectProtocol scan supportedProviders in the same order, so list order
 * sets priority: the API 29 adapter when enabled, then the Conscrypt, JDK 9 and OpenSSL holders.
 * Cleartext checks go to NetworkSecurityPolicy, and chain cleaning prefers
 * X509TrustManagerExtensions.
 */
package net.ralmero;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import app.collections.CollectionUtils;
import app.prayer.util.AppHelpers;
import app.support.Intrinsics;
import app.versions.Version;
import net.ralmero.adapters.Api29TrustManager;
import net.ralmero.adapters.ConscryptProvider;
import net.ralmero.adapters.ExtensionsTrustManager;
import net.ralmero.adapters.Jdk9Provider;
import net.ralmero.adapters.OpenSslProvider;
import net.ralmero.adapters.ProviderHolder;
import net.ralmero.adapters.TrustManagerProvider;
import net.ralmero.chains.CertificateChainCleaner;
import net.ralmero.cleaners.BasicChainCleaner;

/**
 * Android platform that delegates TLS socket configuration to the first provider that matches a
 * socket.
 */
public final class AndroidPlatform extends Platform {
  /**
   * True only when AppHelpers.isDalvikVm() is true and the SDK is 29 or later. It decides whether
   * Api29TrustManager joins the provider list.
   */
  public static final boolean SUPPORTS_PLATFORM_TLS = AppHelpers.isDalvikVm() && Build.VERSION.SDK_INT >= 29;

  /**
   * Set once in the constructor, and the order of its entries is the matching priority.
   */
  public final ArrayList supportedProviders;

  @Override
  public boolean isCleartextTrafficPermitted(@NonNull String hostname) {
    Intrinsics.checkNotNullParameter(hostname, "hostname");
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
  }

  @Override
  public void configureTlsSocket(@NonNull SSLSocket sslSocket, @Nullable String hostname, @NonNull List protocols) {
    // hostname may be null and is passed to the provider unchanged.
    Intrinsics.checkNotNullParameter(protocols, "protocols");
    Object target = null;
    final Iterator it = supportedProviders.iterator();
    while (true) {
      if (!it.hasNext()) {
        target = null;
        break;
      }
      final Object next = it.next();
      final TrustManagerProvider it2 = (TrustManagerProvider) next;
      if (it2.matchesSocket(sslSocket)) {
        target = next;
        break;
      }
    }
    // With no matching provider, the socket is left unconfigured and no error is raised.
    if (target != null) {
      ((TrustManagerProvider) target).configureTlsSocket(sslSocket, hostname, protocols);
    }
  }

  @Override
  public String selectProtocol(SSLSocket sslSocket) {
    final Iterator it = supportedProviders.iterator();
    while (true) {
      if (!it.hasNext()) {
        // A null result tells the caller that no provider matched, so no protocol is reported.
        return null;
      }
      final Object next = it.next();
      final TrustManagerProvider it2 = (TrustManagerProvider) next;
      if (it2.matchesSocket(sslSocket)) {
        return (String) ((TrustManagerProvider) next).selectProtocol(sslSocket);
      }
    }
  }

  @Override
  public CertificateChainCleaner buildCertificateChainCleaner(@NonNull X509TrustManager trustManager) {
    X509TrustManagerExtensions myTrustManagerExt1 = null;
    try {
      // The constructor throws IllegalArgumentException for trust managers it cannot wrap. That
      // case falls through to the basic cleaner below.
      myTrustManagerExt1 = new X509TrustManagerExtensions(trustManager);
    } catch (IllegalArgumentException ignored) {
    }
    if (myTrustManagerExt1 != null) {
      return new ExtensionsTrustManager(trustManager, myTrustManagerExt1);
    }
    return new BasicChainCleaner(createBasicChainCleaner(trustManager));
  }

  public static final Version MIN_ANDROID_VERSION = new Version(28, 0);

  public AndroidPlatform() {
    super();
    // Null entries are dropped; only supported providers are kept.
    List providers = CollectionUtils.listOf(new TrustManagerProvider[] {
        SUPPORTS_PLATFORM_TLS ? new Api29TrustManager() : null,
        new ProviderHolder(ConscryptProvider.FACTORY),
        new ProviderHolder(Jdk9Provider.FACTORY),
        new ProviderHolder(OpenSslProvider.FACTORY)
    });
    ArrayList result  = new ArrayList();
    for (Object element : providers) {
      // isSupported is asked only here, so a provider rejected at construction is never consulted
      // later.
      if (((TrustManagerProvider) element).isSupported()) {
        result.add(element);
      }
    }
    supportedProviders = result;
  }
}
