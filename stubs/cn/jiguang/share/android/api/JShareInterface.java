/*
 * Stand-in for JShare's JShareInterface (cn.jiguang.share.android.api). The share and sign-in
 * service is not rebuilt: no platform client is installed on this host, so this plain stand-in
 * answers every share and authorization with the "client not installed" error.
 */
package cn.jiguang.share.android.api;

public class JShareInterface {
    /** Action codes of the callbacks. */
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFO = 8;
    public static final int ACTION_SHARE = 9;
    /** The error for a platform whose client is not installed. */
    public static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    public static boolean isClientValid(String platform) {
        // Always false, whatever the platform; JShare reports whether that platform's client is
        // installed.
        return false;
    }

    public static boolean isAuthorize(String platform) {
        // Always false in this stub; JShare reports whether the platform was authorized.
        return false;
    }

    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platform), ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                    new IllegalStateException(platform + " client is not installed"));
        }
    }

    public static void authorize(String platform, AuthListener listener) {
        listener.onError(new Platform(platform), ACTION_AUTHORIZING, ERROR_CLIENT_NOT_INSTALLED,
                new IllegalStateException(platform + " client is not installed"));
    }

    public static void getUserInfo(String platform, AuthListener listener) {
        listener.onError(new Platform(platform), ACTION_USER_INFO, ERROR_CLIENT_NOT_INSTALLED,
                new IllegalStateException(platform + " is not authorized"));
    }
}
