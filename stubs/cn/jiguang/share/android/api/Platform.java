/*
 * Stand-in for JShare's Platform (cn.jiguang.share.android.api); the share and sign-in service
 * is not rebuilt: a platform by name.
 */
package cn.jiguang.share.android.api;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
