/*
 * First calls b() on the captured content. Then, if a host view is present and its text input
 * holds a non-null value in b, it passes v_2.ShowKeyboard to the input service's j. invoke builds
 * a fresh copy through b(obj, completion) and runs e on it, so each call starts from the captured
 * content and host view.
 */
package app.ui3;

import a2.u_2;
import a2.v_2;
import a2.y_2;

import androidx.compose.ui.platform.z0_2;

import w0.n_2;

public final class ShowKeyboardAction extends ej.h_2 implements lj.e_2 {
    public final n_2 $content;
    public final z0_2 $hostView;

    public ShowKeyboardAction(n_2 content, z0_2 hostView, cj.d_2 completion) {
        super(2, completion);
        this.$content = content;
        this.$hostView = hostView;
    }

    @Override
    public final cj.d_2 b(Object obj, cj.d_2 completion) {
        // Each call makes a new instance that keeps the captured fields but uses the completion it
        // is given.
        return new ShowKeyboardAction(this.$content, this.$hostView, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast to vj.v_2 and cj.d_2, so other types throw ClassCastException.
        return ((ShowKeyboardAction) b((vj.v_2) obj, (cj.d_2) obj2)).e(yi.k_2.a);
    }

    @Override
    public final Object e(Object obj) {
        dj.a_2 suspended = dj.a_2.COROUTINE_SUSPENDED;
        s8.a_2.f0(obj);
        this.$content.b();
        z0_2 hostView = this.$hostView;
        // A null host view skips the keyboard request, but content.b() has already run by this
        // point.
        if (hostView != null) {
            u_2 textInput = hostView.a;
            // Only request the keyboard while an input session is active
            if (textInput.b.get() != null) {
                y_2 inputService = (y_2) textInput.a;
                v_2 mode = v_2.ShowKeyboard;
                inputService.j.u(mode);
            }
        }
        return yi.k_2.a;
    }
}
