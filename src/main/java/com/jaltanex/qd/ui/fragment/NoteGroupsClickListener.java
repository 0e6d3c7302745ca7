package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.BusinessNoteAllGroupsListFragment;
import com.jaltanex.qd.ui.MainActivity;

final class NoteGroupsClickListener
    implements View.OnClickListener
{
    final RightMenuUserCenter center;

    NoteGroupsClickListener(RightMenuUserCenter center)
    {
        this.center = center;
    }

    @Override
    public void onClick(View view)
    {
        // BusinessNoteAllGroupsListFragment is a fragment: it replaces the main content, as the
        // left menu's note entry does, and the right menu closes over it.
        MainActivity main = (MainActivity) center.getActivity();
        main.getSupportFragmentManager().beginTransaction()
                .replace(MainActivity.mainContentId, BusinessNoteAllGroupsListFragment.newInstance()).commitAllowingStateLoss();
        main.setActionBarTitle("业务笔记");
        main.getSlidingMenu().showAbove();
    }
}
