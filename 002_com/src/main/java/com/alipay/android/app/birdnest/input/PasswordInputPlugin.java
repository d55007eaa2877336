package com.alipay.android.app.birdnest.input;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * The password input of a template page: the fields and getters that its text watcher
 * (NormalPasswordTextWatcher) and its done-action handler (EditorActionHandler) read.
 */
public class PasswordInputPlugin {
    public Context context;
    public Frame frame;
    private EditText inputView;
    private int inputId;
    private InputService inputService;

    public View getInputView() {
        return inputView;
    }

    public int getInputId() {
        return inputId;
    }

    public InputService getInputService() {
        return inputService;
    }

    /**
     * The view that takes the focus after this input, null when the input is the last one.
     */
    public View getNextFocusView() {
        return inputView.focusSearch(View.FOCUS_FORWARD);
    }

    /**
     * The page the input stands in.
     */
    public interface Frame {
        View getBodyView();

        KeyboardService getDefaultKeyboardService();
    }

    public interface KeyboardService {
        void hideKeyboard(View view);
    }

    /**
     * Receives what is typed into the page's inputs, each known by its input id.
     */
    public interface InputService {
        void clear(int inputId);

        void onTextChanged(int inputId, String text, int start, int before, int count);
    }
}
