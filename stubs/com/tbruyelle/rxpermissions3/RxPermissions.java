/* Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, served only outside Maven Central).
 * Only the members the app calls: it checks and requests runtime permissions through the Android API,
 * from a headless fragment added to the host, and emits whether all were granted. */
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final Fragment hostFragment;
    private final FragmentActivity hostActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        hostActivity = activity;
        hostFragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        hostFragment = fragment;
        hostActivity = null;
    }

    private Context context() {
        return hostFragment != null ? hostFragment.requireContext() : hostActivity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted, after asking the user for the missing ones. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= isGranted(permission);
            }
            if (granted) {
                return Observable.just(true);
            }
            FragmentManager manager = hostFragment != null ? hostFragment.getChildFragmentManager() : hostActivity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            PublishSubject<Boolean> result = PublishSubject.create();
            // Each fragment holds one pending subject, so a new call replaces it and a request
            // still waiting loses its subject, and every given permission is asked again;
            // RxPermissions instead keeps a subject per permission and asks only for the ones not
            // yet granted.
            fragment.pending = result;
            fragment.requestPermissions(permissions, 42);
            return result;
        });
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> pending;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Boolean> subject = pending;
            if (requestCode != 42 || subject == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            pending = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
