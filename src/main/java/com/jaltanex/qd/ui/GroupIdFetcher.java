/*
 * A Runnable that fetches the note group ids for the detail's news item. It posts the
 * GroupIdEntity to the activity's handler in a message with what 256, the code GroupIdHandler
 * switches on.
 */
package com.jaltanex.qd.ui;

import android.os.Message;

import com.jaltanex.qd.core.NoteRemarkApi;
import com.jaltanex.qd.entity.GroupIdEntity;

class GroupIdFetcher implements Runnable {
    final DetailActivity activity;

    GroupIdFetcher(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Parse and request failures are only printed, so no message is sent in those cases.
        try {
            GroupIdEntity gr = NoteRemarkApi.getRemarkGroupId(Integer.parseInt(this.activity.newsId));
            Message msg = Message.obtain();
            msg.what = 256;
            msg.obj = gr;
            this.activity.handler.sendMessage(msg);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
