// Stands in for JPush's CustomMessage: a message pushed without a notification.
package cn.jpush.android.api;

public class CustomMessage {
}
