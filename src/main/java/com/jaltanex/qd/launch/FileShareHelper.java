/*
 * Holds the title, url, description and image file for one share, and connects a trigger view to a
 * ShareDialog. bindTrigger attaches FileShareClickListener, which opens the dialog;
 * FileShareItemListener then reads these package fields when an item is chosen. readFileBytes
 * supplies the image bytes for the image share.
 */
package com.jaltanex.qd.launch;

import android.app.Activity;
import android.view.View;

import com.jaltanex.qd.widget.ShareDialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class FileShareHelper {

	Activity activity;
	private View trigger;
	String title;
	String url;
	String description;
	File imageFile;
	ShareDialog dialog;
	/**
	 * Built during field initialization with this; the listener reads the fields only when an item
	 * is picked, which is after the constructor has set them.
	 */
	ShareDialog.OnShareItemSelected shareListener = new FileShareItemListener(
			this);

	public FileShareHelper(Activity activity, View trigger, String title,
			String url, String description,File imageFile) {
		this.activity = activity;
		this.trigger = trigger;
		this.title = title;
		this.url = url;
		this.description = description;
		this.imageFile = imageFile;
		trigger.setClickable(true);
		// The dialog exists from here on, but taps do nothing until bindTrigger is called.
		dialog = new ShareDialog(activity);

	}

	public void bindTrigger() {
		trigger.setOnClickListener(new FileShareClickListener(this));
	}
	
	  /**
     * 将文件转为二进制数组
     * @param filePath
     * @return
     * @throws IOException
     */
    public static byte[] readFileBytes(String filePath) throws IOException{
        FileChannel fc = null;  
        try {  
            fc = new RandomAccessFile(filePath, "r").getChannel();  
            // Maps the whole file read-only and loads it. A 10-byte file gives 10 remaining bytes,
            // and all of them are copied into the 10-byte array below. An empty file skips the
            // copy and returns an empty array.
            MappedByteBuffer byteBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size()).load();  
            System.out.println(byteBuffer.isLoaded());  
            byte[] result = new byte[(int) fc.size()];  
            if (byteBuffer.remaining() > 0) {  
                byteBuffer.get(result, 0, byteBuffer.remaining());  
            }  
            return result;  
        } catch (IOException e) {  
            e.printStackTrace();  
            // Read failures are printed and then rethrown; a failure while closing in finally is
            // only printed.
            throw e;  
        } finally {  
             try {  
                 if (fc != null) {
                     fc.close();  
                 }
             } catch (IOException e) {  
                e.printStackTrace();  
            }
        }
    }

}
