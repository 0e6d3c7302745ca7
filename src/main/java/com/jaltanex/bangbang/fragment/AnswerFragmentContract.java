package com.jaltanex.bangbang.fragment;

/**
 * The role-specific actions of AnswerInformationFragment. Each role handler decides what the
 * primary and secondary actions do.
 */
interface AnswerFragmentContract {
    void onPrimaryAction();

    void onSecondaryAction();
}
