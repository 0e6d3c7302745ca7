/*
 * Handles clicks on the left user-center menu through the onLoggedInClick hook of
 * LoginRequiredClickListener. Every click first resets the main activity's action bar, shows the
 * content above the sliding menu, puts the right action bar into user-center mode and re-enables
 * sliding. It then switches on the view id. Each case highlights the chosen tab against its
 * siblings, swaps in a content fragment and calls openUrl with a title. Four of the cases also
 * call loadCounts with a section code. Those codes, 110 to 140, are the same ones HideBadgeTask
 * maps to tipIcon1 through tipIcon4.
 */
package com.jaltanex.qd.ui.feed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jaltanex.bangbang.ui.SearchSelectorFragment;
import com.jaltanex.bangbang.ui.personalcenter.PersonCenterInfoListFragment;
import com.jaltanex.bangbang.uihelper.LoginRequiredClickListener;
import com.jaltanex.resources.R;
import com.jaltanex.qd.ui.BusinessNoteAllGroupsListFragment;
import com.jaltanex.qd.ui.fragment.CollectionsFragment;
import com.jaltanex.qd.ui.fragment.HistoryFragment;

class LeftMenuClickListener extends LoginRequiredClickListener {
    final NewLeftBangUserCenterFragment fragment;
    public LeftMenuClickListener(NewLeftBangUserCenterFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }
    @Override
    public void onLoggedInClick(View view) {
        // These steps run before the switch, so they apply even to an id that no case matches.
        // Such a click resets the bar and menu but switches no fragment.
        this.fragment.mainActivity.resetActionBarMode();
        this.fragment.mainActivity.getSlidingMenu().showAbove();

        this.fragment.mainActivity.getActionBarHelper().setRightAsUserCenterMode(null);
        this.fragment.enableSlidingMenu();

        switch (view.getId()) {
            case R.id.tv_home_search:
                this.fragment.switchFragment(SearchSelectorFragment
                        .newInstance(10));
                this.fragment.openUrl("搜索");
                break;
            case R.id.bt_my_sale:

                // The array lists every other button in the first group except the chosen one. The
                // first group is whole, sale, reward and the six "my" buttons. Adding a button
                // means adding it to the array in each of these cases, or it will not be
                // un-highlighted.
                this.fragment.highlightTab(this.fragment.mySaleButton, new TextView[]{
                        this.fragment.wholeButton, this.fragment.saleButton, this.fragment.rewardButton, this.fragment.myRewardButton, this.fragment.myAnswerButton,
                        this.fragment.myAttentionButton, this.fragment.myBuyButton, this.fragment.myCollectButton,this.fragment.myDraftsButton
                });
                // The string key picks which personal list PersonCenterInfoListFragment shows. The
                // same pattern repeats for reward, answer, attention, buy, drafts and collect.
                this.fragment.switchFragment(PersonCenterInfoListFragment.newInstance("sale"));
                this.fragment.openUrl("我的出售");
                // Sale uses code 110. Reward, answer and attention below use 120, 130 and 140,
                // while buy, drafts and collect load no counts.
                this.fragment.loadCounts(110);
                break;
            case R.id.bt_my_reward:
                this.fragment.highlightTab(this.fragment.myRewardButton, new TextView[]{
                        this.fragment.wholeButton, this.fragment.saleButton, this.fragment.rewardButton, this.fragment.mySaleButton, this.fragment.myAnswerButton,
                        this.fragment.myAttentionButton, this.fragment.myBuyButton, this.fragment.myCollectButton,this.fragment.myDraftsButton
                });
                this.fragment.switchFragment(PersonCenterInfoListFragment.newInstance("reward"));
                this.fragment.openUrl("我的悬赏");
                this.fragment.loadCounts(120);
                break;
            case R.id.bt_my_answer:
                this.fragment.highlightTab(this.fragment.myAnswerButton, new TextView[]{
                        this.fragment.wholeButton, this.fragment.saleButton, this.fragment.rewardButton, this.fragment.mySaleButton, this.fragment.myRewardButton,
                        this.fragment.myAttentionButton, this.fragment.myBuyButton, this.fragment.myCollectButton,this.fragment.myDraftsButton
                });
                this.fragment.switchFragment(PersonCenterInfoListFragment.newInstance("answer"));
                this.fragment.openUrl("我的回答");
                this.fragment.loadCounts(130);
                break;
            case R.id.bt_my_attention:

                this.fragment.highlightTab(this.fragment.myAttentionButton, new TextView[]{
                        this.fragment.wholeButton, this.fragment.saleButton, this.fragment.rewardButton, this.fragment.mySaleButton, this.fragment.myRewardButton,
                        this.fragment.myAnswerButton, this.fragment.myBuyButton, this.fragment.myCollectButton,this.fragment.myDraftsButton
                });
                this.fragment.switchFragment(PersonCenterInfoListFragment.newInstance("attention"));
                this.fragment.openUrl("我的关注");
                this.fragment.loadCounts(140);

                break;
            // Unlike the four cases above, buy has no loadCounts call.
            case R.id.bt_my_buy:

                this.fragment.highlightTab(this.fragment.myBuyButton, new TextView[]{
                        this.fragment.wholeButton, this.fragment.saleButton, this.fragment.rewardButton, this.fragment.mySaleButton, this.fragment.myRewardButton,
                        this.fragment.myAnswerButton, this.fragment.myAttentionButton, this.fragment.myCollectButton,this.fragment.myDraftsButton
                });
                this.fragment.switchFragment(PersonCenterInfoListFragment.newInstance("buy"));
                this.fragment.openUrl("我的购买");

                break;
            case R.id.bt_my_drafts:

                this.fragment.highlightTab(this.fragment.myDraftsButton, new TextView[]{
                        this.fragment.wholeButton, this.fragment.saleButton, this.fragment.rewardButton, this.fragment.mySaleButton, this.fragment.myRewardButton,
                        this.fragment.myAnswerButton, this.fragment.myAttentionButton, this.fragment.myBuyButton, this.fragment.myCollectButton
                });
                this.fragment.switchFragment(PersonCenterInfoListFragment.newInstance("drafts"));
                this.fragment.openUrl("草稿箱");

                break;
            case R.id.bt_my_collect:

                this.fragment.highlightTab(this.fragment.myCollectButton, new TextView[]{
                        this.fragment.wholeButton, this.fragment.saleButton, this.fragment.rewardButton, this.fragment.mySaleButton, this.fragment.myRewardButton,
                        this.fragment.myAnswerButton, this.fragment.myAttentionButton, this.fragment.myBuyButton,this.fragment.myDraftsButton
                });
                this.fragment.switchFragment(PersonCenterInfoListFragment.newInstance("collect"));
                this.fragment.openUrl("我的收藏");

                break;
            // The rb_* ids belong to a second tab group that has its own sibling list of whole,
            // location, search, collect, subscribe and note tabs. That group never mixes with the
            // button group above.
            case R.id.rb_history:

                this.fragment.highlightTab(this.fragment.historyTab, new TextView[]{
                        this.fragment.wholeTab, this.fragment.locationTab, this.fragment.searchTab, this.fragment.collectTab, this.fragment.subscribeTab,
                        this.fragment.noteTab
                });
                this.fragment.switchFragment(HistoryFragment.newInstance());
                this.fragment.openUrl("浏览记录");

                break;
            // rb_collect opens CollectionsFragment, while bt_my_collect opens the "collect"
            // personal list. Both pass the same openUrl title, so they are told apart only by
            // which tab group is highlighted.
            case R.id.rb_collect:

                this.fragment.highlightTab(this.fragment.collectTab, new TextView[]{
                        this.fragment.wholeTab, this.fragment.locationTab, this.fragment.searchTab, this.fragment.historyTab, this.fragment.subscribeTab, this.fragment.noteTab
                });
                this.fragment.switchFragment(CollectionsFragment.newInstance());
                this.fragment.openUrl("我的收藏");

                break;
            case R.id.rb_note:
                this.fragment.highlightTab(this.fragment.noteTab, new TextView[]{
                        this.fragment.wholeTab, this.fragment.locationTab, this.fragment.searchTab, this.fragment.historyTab, this.fragment.collectTab, this.fragment.subscribeTab
                });

                this.fragment.switchFragment(BusinessNoteAllGroupsListFragment.newInstance());
                this.fragment.openUrl("业务笔记");
                break;

        }

    }


}
