package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.qd.ui.BusinessNoteAllGroupsListFragment;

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
        // BusinessNoteAllGroupsListFragment is launched through an Intent, so it must be an
        // activity class.
        center.getActivity().startActivityForResult(new Intent(center.getActivity(), BusinessNoteAllGroupsListFragment.class), 200);
    }
}
