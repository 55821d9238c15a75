/*
 * Stand-in for JPush's TagAliasCallback (cn.jpush.android.api), a plain stand-in for the push
 * service.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
