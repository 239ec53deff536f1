package app.listeners;

import android.app.Activity;
import android.view.View;

/**
 * The buttons of MainActivity's exit confirmation. Type 0 (target: the activity) leaves the app;
 * type 1 (target: the confirmation layout) hides the confirmation.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ExitClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // The cast follows the type: type 0 needs an Activity target, type 1 a View, or a
        // ClassCastException follows.
        if (type == 0) {
            ((Activity) target).finishAffinity();
        } else {
            ((View) target).setVisibility(View.GONE);
        }
    }
}
