/*
 * Holds a reference to its web fragment and has no behaviour of its own.
 */
package com.jaltanex.qd.ui.fragment;

class WebFragmentHelper {

    final WebFragment fragment;

    WebFragmentHelper(WebFragment fragment) {
        this.fragment = fragment;
    }

}
