package cn.gardario.tts.offline.common;

/**
 * 错误信息，code 为错误码（如 -90001 模型准备失败，-90002 引擎初始化失败）
 */
public class USCError {
	public final int code;

	public USCError(int code) {
		this.code = code;
	}
}
