/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves here. It
 * asks the Android host for the permissions through a headless fragment when it is subscribed
 * to, and emits once whether all of them were granted. A dismissed request, which the host
 * answers with empty arrays, is not granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= isGranted(permission);
        }
        if (allGranted) {
            return Observable.just(true);
        }
        return Observable.create(emitter -> {
            FragmentManager fm = activity.getSupportFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            // Each subscription overwrites the fragment's single pending emitter, so only the
            // latest outstanding request gets an answer, whereas the library keeps a subject per
            // permission.
            fragment.asked = permissions;
            fragment.result = emitter;
            fragment.requestPermissions(permissions, REQUEST_CODE);
        });
    }

    public static class PermissionsFragment extends Fragment {
        String[] asked;
        ObservableEmitter<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            for (int i = 0; i < Math.min(permissions.length, grantResults.length); i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                }
            }
            result.onNext(granted.containsAll(Arrays.asList(asked)));
            result.onComplete();
            result = null;
        }
    }
}
