/*
 * Turns a TextView's text edits into Observer notifications. Each onTextChanged sends the new text
 * unless this binding is disposed, and detach unregisters the watcher from the view.
 */
package app.ui.text;

import app.reactive.Observer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import bi.BaseBinding;

import nd.Checks;

public final class TextChangeWatcher extends BaseBinding implements TextWatcher
{
    public final TextView view;
    public final Observer observer;

    public TextChangeWatcher(TextView view, Observer observer)
    {
        super();
        Checks.checkArg(view, "view");
        Checks.checkArg(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    /**
     * The before and after callbacks only validate their argument; nothing is emitted from them.
     */
    public void beforeTextChanged(final CharSequence s, int start, int count, int after)
    {
        Checks.checkArg(s, "s");
    }

    public void afterTextChanged(final Editable s)
    {
        Checks.checkArg(s, "s");
    }

    @Override
    public void detach()
    {
        view.removeTextChangedListener(this);
    }

    public void onTextChanged(final CharSequence text, int start, int before, int count)
    {
        Checks.checkArg(text, "s");

        // Edits that arrive after disposal are dropped here instead of reaching the observer.
        if (!isDisposed()) {
            this.observer.onNext(text);
        }
    }
}
