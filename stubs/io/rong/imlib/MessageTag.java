// Stand-in for RongCloud IMLib's io.rong.imlib.MessageTag: names a MessageContent class on the wire.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Kept in the message history. */
    int ISPERSISTED = 1;
    /** Kept and counted as unread. */
    int ISCOUNTED = 2;

    /** The object name the message travels under, e.g. "RC:TxtMsg". */
    String value();

    int flag() default ISPERSISTED;
}
