/*
 * Stand-in for JPush's NotificationMessage (cn.jpush.android.api), a plain stand-in for the push
 * service: a notification, with the extras JSON the server sent along.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
