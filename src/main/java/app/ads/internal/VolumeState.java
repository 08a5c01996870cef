/*
 * Synchronized holder for a mute flag and a volume, where any negative volume, including the
 * initial -1, means none is set. For example, getVolume returns 1.0 before setVolume, 0.5 after
 * setVolume(0.5f), and 1.0 again after setVolume(-2f).
 */
package app.ads.internal;

public final class VolumeState {
    public boolean muted;
    public float volume = -1.0f;

    public final synchronized float getVolume() {
        return hasVolume() ? this.volume : 1.0f;
    }

    public final synchronized void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final synchronized void setVolume(float value) {
        this.volume = value;
    }

    public final synchronized boolean isMuted() {
        return this.muted;
    }

    public final boolean hasVolume() {
        float value;
        synchronized (this) {
            value = this.volume;
        }
        return value >= 0.0f;
    }
}
