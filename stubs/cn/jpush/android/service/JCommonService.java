/*
 * Stand-in for JPush's JCommonService (cn.jpush.android.service), a plain stand-in for the push
 * service: the service the app declares for it.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
