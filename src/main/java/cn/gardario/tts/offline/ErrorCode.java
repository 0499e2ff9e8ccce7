/*
 * Wraps a numeric error code in a new USCError, one per call.
 */
package cn.gardario.tts.offline;

import cn.gardario.tts.offline.common.USCError;

public class ErrorCode {
	public static USCError toError(int code) {
		return new USCError(code);
	}
}
