/*
 * Reacts to content changes by reading the music stream volume as a fraction from 0 to 1. Only
 * when that fraction differs from lastVolume is it stored and pushed, as setDeviceVolume, to every
 * session in the DeviceVolumeHandler's registry.
 */
package app.util;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.android.billingclient.api.q0_2;

import common.TrackedSession;

import tracking.DeviceVolumeHandler;
import tracking.SessionRegistry;

public final class VolumeObserver extends ContentObserver {
    public float lastVolume;
    public final AudioManager audioManager;
    public final TinkHmacAdapter adapter;
    public final Context context;
    public final VolumeListener target;

    public VolumeObserver(Handler handler, Context context, TinkHmacAdapter adapter, DeviceVolumeHandler volumeHandler) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.adapter = adapter;
        this.target = volumeHandler;
    }

    public final float getStreamVolumeFraction() {
        int streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A zero maximum or zero volume returns 0, which avoids dividing by zero. A volume of 7
        // out of 15 gives about 0.467, and anything above 1 is clamped.
        if (streamMaxVolume > 0 && streamVolume > 0) {
            float fraction = ((float) streamVolume) / ((float) streamMaxVolume);
            if (fraction > 1.0f) {
                return 1.0f;
            }
            return fraction;
        }
        return 0.0f;
    }

    public final void notifyVolumeChanged() {
        float volume = this.lastVolume;
        // The constructor only accepts a DeviceVolumeHandler for target, so this cast holds for
        // objects built through it.
        DeviceVolumeHandler volumeHandler = (DeviceVolumeHandler) this.target;
        volumeHandler.volume = volume;
        // The registry is filled lazily with the shared SessionRegistry on first use.
        if (volumeHandler.registry == null) {
            volumeHandler.registry = SessionRegistry.INSTANCE;
        }
        for (TrackedSession session : volumeHandler.registry.getSessions()) {
            q0_2.b(session.bridge.getTarget(), "setDeviceVolume", volume);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float streamVolumeFraction = getStreamVolumeFraction();
        // lastVolume starts at 0.0f, so a device that is already muted produces no first
        // notification. The comparison uses exact float equality.
        boolean changed = streamVolumeFraction != this.lastVolume;
        if (changed) {
            this.lastVolume = streamVolumeFraction;
            notifyVolumeChanged();
        }
    }
}
