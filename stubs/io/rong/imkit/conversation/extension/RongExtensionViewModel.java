// Stand-in for RongCloud IMKit's RongExtensionViewModel: the input bar's state, shared with the conversation screen.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RongExtensionViewModel extends ViewModel {
    /** Whether the plugin board is open; the extension follows it. */
    private final MutableLiveData<Boolean> extensionBoardState = new MutableLiveData<>(false);
    private EditText editText;

    public MutableLiveData<Boolean> getExtensionBoardState() {
        return extensionBoardState;
    }

    void setAttachedEditText(EditText editText) {
        this.editText = editText;
    }

    public void setSoftInputKeyBoard(boolean show) {
        EditText edit = editText;
        if (edit == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            edit.requestFocus();
            imm.showSoftInput(edit, 0);
        } else {
            edit.clearFocus();
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCleared() {
        editText = null;
    }
}
