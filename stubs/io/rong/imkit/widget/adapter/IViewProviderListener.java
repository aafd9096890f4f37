// Stand-in for RongCloud IMKit's io.rong.imkit.widget.adapter.IViewProviderListener: clicks from a message row.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    /** The warning mark of a message that failed to send: send it again. */
    int CLICK_RESEND = 1;

    void onViewClick(int clickType, T data);
}
