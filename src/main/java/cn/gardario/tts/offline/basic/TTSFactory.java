package cn.gardario.tts.offline.basic;

import android.content.Context;

import cn.gardario.tts.offline.OfflineTTS;

public class TTSFactory {
	/**
	 * The offline engine needs no key, so appKey is not used.
	 */
	public static ITTSControl createTTSControl(Context context, String appKey) {
		return new OfflineTTS(context);
	}
}
