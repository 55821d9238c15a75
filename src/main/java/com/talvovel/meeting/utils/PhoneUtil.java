/*
 * Builds an ACTION_DIAL intent that opens the dialer prefilled with the number, without placing
 * the call.
 */
package com.talvovel.meeting.utils;

import android.content.Intent;
import android.net.Uri;

public final class PhoneUtil {

    public static Intent dial(String number) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
    }

}
