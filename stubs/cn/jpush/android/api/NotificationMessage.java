// Stands in for JPush's NotificationMessage: a notification the user opened.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** The extras as a JSON object text. */
    public String notificationExtras;
}
