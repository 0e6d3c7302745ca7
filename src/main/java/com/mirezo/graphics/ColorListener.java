/*
 * Callback that receives the ARGB color the user confirms in the picker view.
 */
package com.mirezo.graphics;

public interface ColorListener {
    void onColorSelected(int color);
}
