/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api). The push service is not rebuilt:
 * this plain stand-in keeps the alias on the device and hands each alias result, and each opened
 * notification, to the app's receiver that the manifest registers.
 */
package cn.jpush.android.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.Set;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    /** The action the app's receiver is registered for. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** The extras JSON of an opened notification. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_OPENED = "cn.jpush.android.OPENED";

    private static final String PREFS = "jpush_stand_in";

    /**
     * The result reaches the receiver synchronously, on the caller's thread and always with error
     * code 0; JPush answers later, from its own service.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        saveAlias(context, alias);
        JPushMessageReceiver receiver = findReceiver(context);
        if (receiver != null) {
            receiver.onAliasOperatorResult(context, new JPushMessage(sequence, alias, 0));
        }
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        saveAlias(context, alias);
        if (callback != null) {
            // The callback gets 0 at once, and the tags are only echoed back.
            callback.gotResult(0, alias, tags);
        }
    }

    /** The alias this device is known by; empty when none is set. */
    public static String getAlias(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("alias", "");
    }

    /** The intent the push service sends when the user opens a notification. */
    public static Intent notificationOpenedIntent(Context context, String extrasJson) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OPENED, true);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        return intent;
    }

    private static void saveAlias(Context context, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    private static JPushMessageReceiver findReceiver(Context context) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        for (ResolveInfo info : receivers) {
            try {
                // A new instance is made through the no-arg constructor, not the one the system
                // registered. If no class resolves, the alias result is dropped.
                Object receiver = Class.forName(new ComponentName(info.activityInfo.packageName,
                        info.activityInfo.name).getClassName()).newInstance();
                if (receiver instanceof JPushMessageReceiver) {
                    return (JPushMessageReceiver) receiver;
                }
            } catch (ReflectiveOperationException ignored) {
                // Not a receiver this stand-in can call.
            }
        }
        return null;
    }
}
