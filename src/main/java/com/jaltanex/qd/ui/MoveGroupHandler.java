/*
 * Shows the outcome of a group move on the main thread. Message 256 carries the ResultEntity from
 * MoveGroupRunnable: a result of "1" shows a completion message, and any other result shows the
 * entity's error text.
 */
package com.jaltanex.qd.ui;

import android.os.Message;

import com.devspark.appmsg.AppMsg;
import com.jaltanex.qd.core.AppHandler;
import com.jaltanex.qd.entity.ResultEntity;

class MoveGroupHandler extends AppHandler
{
    final BusinessNoteSubGroupListActivity activity;

    MoveGroupHandler(BusinessNoteSubGroupListActivity businessnotesubgrouplistactivity)
    {
        super();
        activity = businessnotesubgrouplistactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        // Any other message code falls here and is ignored.
        default:
            break;

        case 256: 
        	ResultEntity resultEntity = (ResultEntity)message.obj;
            if(!resultEntity.getResult().equals("1"))
            	AppMsg.makeText(activity.activity, resultEntity.getError(), AppMsg.STYLE_INFO).show();
            else
            	AppMsg.makeText(activity.activity, "调整分组完成", AppMsg.STYLE_INFO).show();
            break;
        }
    }
}
