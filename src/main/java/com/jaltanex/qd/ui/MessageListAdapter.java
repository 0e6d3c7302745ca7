/*
 * List adapter for a message board that owns the loaded messages and the current page, and asks
 * MessageListLoadTask to fetch pages that fill messages and adjust page. Each row is a
 * MessageDetailView kept as the row view's tag. getView binds the row from the LeftMessage and
 * isOwnBoard, and attaches reply and long-press handlers that reach back into this adapter.
 */
package com.jaltanex.qd.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltanex.bangbang.uihelper.LoginChecker;
import com.jaltanex.qd.entity.LeftMessage;
import com.jaltanex.qd.launch.MessageDetailView;
import com.jaltanex.qd.ui.base.CommonActivityInterceptor;
import com.jaltanex.qd.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

class MessageListAdapter extends BaseAdapter {
    final MessageBoardDetailActivity activity;
    private int boardType;
    /**
     * Page last requested, set to 1 on refresh. The load task decrements it when a page brings
     * nothing, so the next loadMore asks for that page again.
     */
    int page;
    List<LeftMessage> messages = new ArrayList<>();

    public MessageListAdapter(MessageBoardDetailActivity activity, int boardType) {
        this.activity = activity;
        this.boardType = boardType;
    }

    private void requestMessages() {
        new MessageListLoadTask(this, this.boardType, this.page).execute(new Void[0]);
    }

    public LeftMessage getMessage(int position) {
        return this.messages.get(position);
    }

    public void refresh() {
        this.page = 1;
        requestMessages();
    }

    /**
     * The page moves forward before the request, e.g. from 2 to 3; a failed or empty fetch sets it
     * back to 2.
     */
    public void loadMore() {
        this.page++;
        requestMessages();
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftMessage message = getMessage(position);
        View view = convertView;
        MessageDetailView view2 = new MessageDetailView(this.activity.hostActivity, this.activity.isOwnBoard);
        if (view == null) {
            view = view2.getView();
            view.setTag(view2);
        } else {
            view2 = (MessageDetailView) view.getTag();
        }
        view2.setDateTime(TimeFormatter.formatJsonDate(message.addtime));
        view2.setContent(message.recontent);
        view2.setSecretTabVisible(message.isneed == 1);
        view2.setUsername(message.ruser_name);
        // Both branches apply the same rule: when puid equals uid no reply target is shown,
        // otherwise the row names user_name and links to uid.
        if (this.activity.isOwnBoard) {
            if (message.puid == message.uid) {
                view2.hideReplyTip();
            } else {
                view2.showReplyTo(message.user_name);
                view2.setReplyToUserClick(message.uid);
            }
        } else if (message.puid == message.uid) {
            view2.hideReplyTip();
        } else {
            view2.showReplyTo(message.user_name);
            view2.setReplyToUserClick(message.uid);
        }
        // The reply button is hidden on one's own board for messages whose reuid is the logged-in
        // uid, and hidden on other boards when logged in. It is shown whenever the viewer is
        // logged out.
        if (CommonActivityInterceptor.isLoggin()) {
            if (this.activity.isOwnBoard) {
                if (message.reuid == LoginChecker.getUidInt()) {
                    view2.setReplyVisible(false);
                } else {
                    view2.setReplyVisible(true);
                }
            } else {
                view2.setReplyVisible(false);
            }
        } else {
            view2.setReplyVisible(true);
        }
        view2.setReplyClickListener(new MessageReplyClickListener(this, message));
        view2.loadAvatar(message.reuid);
        view.setOnLongClickListener(new MessageLongClickListener(this, position, message));
        return view;
    }
}
