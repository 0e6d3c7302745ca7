package com.jaltanex.bangbang.fragment;

/**
 * Supplies a text value the fragment asks for, such as the reward amount.
 */
public interface ValueProvider {
    String getText();
}
