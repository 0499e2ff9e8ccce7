package cn.gardario.tts.offline;

import android.content.Context;

import java.io.File;

/**
 * 模型目录，引擎从这里读取模型
 */
public class ModelData {
	/**
	 * Makes the model directory when it is missing; false when it cannot be made.
	 */
	public boolean initModel(Context context, String modelDir) {
		File dir = new File(modelDir);
		return dir.isDirectory() || dir.mkdirs();
	}
}
