package com.jaltanex.qd.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltanex.bangbang.ui.SearchSelectorActivity;
import com.jaltanex.qd.service.ConstantsPool;
import com.jaltanex.qd.ui.MainActivity;
import com.jaltanex.qd.util.CommonToast;

class OpenSearchClickListener
    implements View.OnClickListener
{
    final LabelFiltersFragment fragment;

    OpenSearchClickListener(LabelFiltersFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // A null accountName means the user is logged out. The logged-out branch casts the host to
        // MainActivity, so this listener needs that host.
        if(ConstantsPool.accountName != null){
            // SearchSelectorActivity hosts SearchSelectorFragment. "from" is sent as the int 10.
            fragment.getActivity().startActivity(new Intent(fragment.getActivity(), SearchSelectorActivity.class).putExtra("from", 10));
        }else {
            // Not logged in: open the side menu and ask the user to log in
            ((MainActivity)fragment.getActivity()).getSlidingMenu().showBehind(256);
            CommonToast.createToast(fragment.getActivity(), "请登录后使用搜索").show();
        }
    }
}
