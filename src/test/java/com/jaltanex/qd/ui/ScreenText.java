package com.jaltanex.qd.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltanex.resources.R;

import org.robolectric.shadows.ShadowToast;

/** What the screen shows: texts in an activity's window (AppMsg notices too) and the last toast. */
final class ScreenText {

    private ScreenText() {
    }

    static boolean shows(Activity activity, String text) {
        return contains(activity.getWindow().getDecorView(), text);
    }

    static boolean contains(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the latest toast, plain or CommonToast (its own view). */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        if (view != null && view.findViewById(R.id.toasttip) != null) {
            return ((TextView) view.findViewById(R.id.toasttip)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
