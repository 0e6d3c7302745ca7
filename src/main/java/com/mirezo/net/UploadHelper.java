package com.mirezo.net;

import java.io.File;

/**
 * 上传文件的位置：外部缓存下的 upload（CrApplication启动时设置）。
 * 这里不创建它：ViewImageCache 把同一路径当作文件写入。
 */
public class UploadHelper {
	public static File uploadDir;
}
