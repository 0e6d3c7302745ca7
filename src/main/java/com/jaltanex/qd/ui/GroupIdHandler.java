/*
 * Receives the GroupIdEntity posted by GroupIdFetcher. When the result is "1", it marks the detail
 * activity active, builds a BusinessNoteItem from the parsed ids, the title and the news id, and
 * shows the note menu on the intro fragment.
 */
package com.jaltanex.qd.ui;

import android.os.Message;

import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.entity.BusinessNoteItem;
import com.jaltanex.qd.entity.GroupIdEntity;
import com.jaltanex.qd.launch.FavoriteMenu;

class GroupIdHandler extends AppHandler {
    final DetailActivity activity;

    GroupIdHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 256:
                try {
                    GroupIdEntity item = (GroupIdEntity) msg.obj;
                    // Any other result leaves the activity unchanged.
                    if (item.result.equals("1")) {
                        // A null entity or a non-numeric id throws inside the try and is only
                        // printed. Fields assigned before the failing parse, such as isActive,
                        // stay set.
                        this.activity.isActive = true;
                        this.activity.A = Integer.parseInt(item.bijiid);
                        this.activity.B = Integer.parseInt(item.zuid);
                        this.activity.businessNote = new BusinessNoteItem();
                        // The note's ids reuse the values just parsed into A and B, so both always
                        // match.
                        this.activity.businessNote.biji_id = this.activity.A;
                        this.activity.businessNote.fenzu_id = this.activity.B;
                        this.activity.businessNote.biji_title = this.activity.newsTitle;
                        this.activity.businessNote.xiangmu_id = Integer.parseInt(this.activity.newsId);
                        FavoriteMenu.showNoteMenu(this.activity.introFragment, this.activity.businessNote);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                break;
        }
    }
}
