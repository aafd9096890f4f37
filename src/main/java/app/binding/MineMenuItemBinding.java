/*
 * Binds the item_mine_menu layout, whose root is itself the only view: the root cast to
 * ZfjTextView serves as both rootView and textView, so the two fields point to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solrolia.app.R;
import com.lanmetor.widget.ZfjTextView;

public final class MineMenuItemBinding implements ViewBinding {
    public final ZfjTextView rootView;

    public final ZfjTextView textView;

    public MineMenuItemBinding(ZfjTextView rootView, ZfjTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public ZfjTextView getRoot() {
        return rootView;
    }

    public static MineMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mine_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for a null root before casting, and a root of any other type
     * fails the cast with ClassCastException. No child lookup happens.
     */
    public static MineMenuItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ZfjTextView textView = (ZfjTextView) rootView;

        return new MineMenuItemBinding(textView, textView);
    }
}
