/*
 * Builds AutoDispose converters that end Rx subscriptions at the matching end event of an Android
 * Lifecycle; for example, a subscription made after ON_START is disposed at ON_STOP.
 */
package com.talvovel.meeting.utils;

import androidx.core.util.Preconditions;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RxLifecycleUtils {

    private RxLifecycleUtils() {}

    public static <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle lifecycle) {
        // checkNotNull throws at once on a null lifecycle, so the failure shows at binding time
        // rather than later.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(Preconditions.checkNotNull(lifecycle)));
    }

}
