/*
 * Constants naming the notification broadcast action, the extra key carrying its payload, and an
 * empty string.
 */
package ccsi.push.cons;

public class Cons {

    public static final String ACTION_BROADCAST_MESSAGE_NOTIFICATION_RECEIVED = "ccsi.push.NOTIFICATION_RECEIVED";
    public static final String PARAM_NOTIFICATION_INFO = "NotificationContent";
    public static final String EMPTY_STRING = "";
}
