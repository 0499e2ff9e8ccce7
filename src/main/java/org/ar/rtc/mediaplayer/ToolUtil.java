/*
 * Static helpers that turn integer codes into the PlayerConstans enums, plus one helper that
 * appends raw bytes to a file. Each converter is a plain switch over fixed codes with a default
 * branch, so no int input throws and an unrecognised code yields a fixed fallback constant rather
 * than null.
 */
package org.ar.rtc.mediaplayer;

import org.ar.rtc.mediaplayer.PlayerConstans.MediaPlayerError;
import org.ar.rtc.mediaplayer.PlayerConstans.MediaPlayerEvent;
import org.ar.rtc.mediaplayer.PlayerConstans.MediaPlayerMetadataType;
import org.ar.rtc.mediaplayer.PlayerConstans.MediaPlayerState;

import java.io.FileOutputStream;
import java.io.IOException;

public class ToolUtil {

    /**
     * Opens the file at path in append mode (the true flag), creating it when absent, so repeated
     * calls add to the end instead of overwriting. Try-with-resources closes the stream even when
     * the write fails, and any IOException, such as one from a missing directory, is passed to the
     * caller.
     */
    public static void saveDataToFile(String path, byte[] data)
            throws IOException {
        try (FileOutputStream fos = new FileOutputStream(path, true)) {
            fos.write(data);
        }
    }

    /**
     * Maps the codes 0 through -12 onto MediaPlayerError, one constant per code; for example -4
     * gives PLAYER_ERROR_INVALID_MEDIA_SOURCE and -12 gives PLAY_ERROR_SRC_BUFFER_UNDERFLOW.
     */
    public static MediaPlayerError getMediaPlayerErrorFromInt(int err) {
        MediaPlayerError _err;

        switch (err) {
            case 0:
                _err = MediaPlayerError.PLAYER_ERROR_NONE;
                break;

            case -1:
                _err = MediaPlayerError.PLAYER_ERROR_INVALID_ARGUMENTS;
                break;

            case -2:
                _err = MediaPlayerError.PLAYER_ERROR_INTERNAL;
                break;

            case -3:
                _err = MediaPlayerError.PLAYER_ERROR_NO_RESOURCE;
                break;

            case -4:
                _err = MediaPlayerError.PLAYER_ERROR_INVALID_MEDIA_SOURCE;
                break;

            case -5:
                _err = MediaPlayerError.PLAYER_ERROR_UNKNOWN_STREAM_TYPE;
                break;

            case -6:
                _err = MediaPlayerError.PLAYER_ERROR_OBJ_NOT_INITIALIZED;
                break;

            case -7:
                _err = MediaPlayerError.PLAYER_ERROR_CODEC_NOT_SUPPORTED;
                break;

            case -8:
                _err = MediaPlayerError.PLAYER_ERROR_VIDEO_RENDER_FAILED;
                break;

            case -9:
                _err = MediaPlayerError.PLAYER_ERROR_INVALID_STATE;
                break;

            case -10:
                _err = MediaPlayerError.PLAYER_ERROR_URL_NOT_FOUND;
                break;

            case -11:
                _err = MediaPlayerError.PLAYER_ERROR_INVALID_CONNECTION_STATE;
                break;

            case -12:
                _err = MediaPlayerError.PLAY_ERROR_SRC_BUFFER_UNDERFLOW;
                break;

            // Positive codes and anything below -12, such as 5 or -13, return the same constant as
            // 0.
            default:
                _err = MediaPlayerError.PLAYER_ERROR_NONE;
                break;
        }

        return _err;
    }

    /**
     * Code 1 gives SEEK_COMPLETE, 2 gives SEEK_ERROR and 5 gives AUDIO_TRACK_CHANGED. Every other
     * value, negatives included, returns PLAYER_EVENT_SEEK_BEGIN.
     */
    public static MediaPlayerEvent getMediaPlayerEventFromInt(int event) {
        MediaPlayerEvent _event;

        switch (event) {
            case 0:
                _event = MediaPlayerEvent.PLAYER_EVENT_SEEK_BEGIN;
                break;

            case 1:
                _event = MediaPlayerEvent.PLAYER_EVENT_SEEK_COMPLETE;
                break;

            case 2:
                _event = MediaPlayerEvent.PLAYER_EVENT_SEEK_ERROR;
                break;

            case 3:
                _event = MediaPlayerEvent.PLAYER_EVENT_SEEK_BEGIN;
                break;

            case 4:
                _event = MediaPlayerEvent.PLAYER_EVENT_SEEK_BEGIN;
                break;

            case 5:
                _event = MediaPlayerEvent.PLAYER_EVENT_AUDIO_TRACK_CHANGED;
                break;

            default:
                _event = MediaPlayerEvent.PLAYER_EVENT_SEEK_BEGIN;
                break;
        }

        return _event;
    }

    /**
     * Code 1 is the only one recognised, as PLAYER_METADATA_TYPE_SEI. Code 0 and any other value
     * collapse to PLAYER_METADATA_TYPE_UNKNOWN.
     */
    public static MediaPlayerMetadataType getMediaPlayerMetadataTypeFromInt(
            int metadataType) {
        MediaPlayerMetadataType _metadataType;

        switch (metadataType) {
            case 0:
                _metadataType = MediaPlayerMetadataType.PLAYER_METADATA_TYPE_UNKNOWN;
                break;

            case 1:
                _metadataType = MediaPlayerMetadataType.PLAYER_METADATA_TYPE_SEI;
                break;

            default:
                _metadataType = MediaPlayerMetadataType.PLAYER_METADATA_TYPE_UNKNOWN;
                break;
        }

        return _metadataType;
    }

    /**
     * Codes 0 to 6 map in order from IDLE through STOPPED, and 100 is FAILED. Values in between,
     * such as 7 or 99, and negative values return PLAYER_STATE_IDLE, the same as 0.
     */
    public static MediaPlayerState getMediaPlayerStateFromInt(int state) {
        MediaPlayerState _state;

        switch (state) {
            case 0:
                _state = MediaPlayerState.PLAYER_STATE_IDLE;
                break;

            case 1:
                _state = MediaPlayerState.PLAYER_STATE_OPENING;
                break;

            case 2:
                _state = MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED;
                break;

            case 3:
                _state = MediaPlayerState.PLAYER_STATE_PLAYING;
                break;

            case 4:
                _state = MediaPlayerState.PLAYER_STATE_PAUSED;
                break;

            case 5:
                _state = MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED;
                break;

            case 6:
                _state = MediaPlayerState.PLAYER_STATE_STOPPED;
                break;

            // FAILED sits at 100, apart from the 0..6 run, so it needs its own case. A caller
            // passing 7 for failure would get IDLE.
            case 100:
                _state = MediaPlayerState.PLAYER_STATE_FAILED;
                break;

            default:
                _state = MediaPlayerState.PLAYER_STATE_IDLE;
                break;
        }

        return _state;
    }
}
