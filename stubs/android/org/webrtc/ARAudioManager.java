/*
 * Stand-in for the audio routing part of the RTC SDK's WebRTC layer (the device's audio devices):
 * the call's sound goes to the loudspeaker or the earpiece as asked, and each choice is reported.
 */
package org.webrtc;

import android.content.Context;
import android.media.AudioManager;

import java.util.EnumSet;
import java.util.Set;

public class ARAudioManager {
    public enum AudioDevice {
        SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selected, Set<AudioDevice> available);
    }

    private final AudioManager audioManager;
    private AudioManagerEvents events;
    private AudioDevice selected = AudioDevice.EARPIECE;

    private ARAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static ARAudioManager create(Context context) {
        return new ARAudioManager(context);
    }

    public void start(AudioManagerEvents events) {
        this.events = events;
        setDefaultAudioDevice(selected);
    }

    public void stop() {
        events = null;
        audioManager.setSpeakerphoneOn(false);
    }

    public void setDefaultAudioDevice(AudioDevice device) {
        selected = device;
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        if (events != null) {
            events.onAudioDeviceChanged(device, EnumSet.of(AudioDevice.SPEAKER_PHONE, AudioDevice.EARPIECE));
        }
    }

    public AudioDevice getSelectedAudioDevice() {
        return selected;
    }

    public void setMode(boolean enable) {
        audioManager.setMode(enable ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
    }
}
