/*
 * Acts as a d_2 whose b(container) does one of two jobs, chosen by type. Type 0 reads a platform
 * fact selected by the payload's c field, using the Context taken from the container. It returns
 * that fact as a LibraryVersion under name, with an empty version when the fact is unavailable.
 * Any other type calls f.b(container) on the a_2 payload inside a Trace section named after name.
 */
package versioninfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.x3_2;

import com.google.firebase.FirebaseCommonRegistrar;

import f7.t0_2;

import nb.a_2;
import nb.d_2;

public final class VersionComponentFactory implements d_2 {
    public final int type;
    public final String name;
    public final Object payload;

    public VersionComponentFactory(int type, String str, Object obj) {
        this.type = type;
        this.name = str;
        this.payload = obj;
    }

    @Override
    public final Object b(x3_2 container) {
        String str;
        switch (this.type) {
            case 0:
                String libraryName = this.name;
                // The payload must be a TargetConfig that can also be cast to t0_2, since c is
                // read through that cast.
                TargetConfig config = (TargetConfig) this.payload;
                Context context = (Context) container.a(Context.class);
                switch (((t0_2) config).c) {
                    case 14:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        str = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 15:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        // minSdkVersion exists only from API 24, so older devices report an empty
                        // string even when applicationInfo is present.
                        str = (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) ? String.valueOf(applicationInfo2.minSdkVersion) : "";
                        break;
                    case 16:
                        String str2 = "";
                        // The checks run in a fixed order and the first match wins, so a device
                        // reporting both television and watch features is labelled tv. Embedded is
                        // tested only on API 26 and up.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str2 = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str2 = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str2 = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str2 = "embedded";
                        }
                        str = str2;
                        break;
                    default:
                        // Covers every c other than 14, 15 and 16; a null installer name yields an
                        // empty version.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        str = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                }
                return new LibraryVersion(libraryName, str);
            default:
                // Runs the wrapped factory inside a trace section named after the component
                String str3 = this.name;
                a_2 providerInstance = (a_2) this.payload;
                try {
                    Trace.beginSection(str3);
                    return providerInstance.f.b(container);
                } finally {
                    // endSection sits in finally, so the trace section is closed even when the
                    // wrapped factory throws.
                    Trace.endSection();
                }
        }
    }
}
