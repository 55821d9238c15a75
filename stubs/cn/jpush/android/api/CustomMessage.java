/*
 * Stand-in for JPush's CustomMessage (cn.jpush.android.api), a plain stand-in for the push
 * service: an in-app message.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
