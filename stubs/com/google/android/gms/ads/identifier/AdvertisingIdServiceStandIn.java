/*
 * Stand-in for Google Play services' advertising-id service (not served here): a Binder that
 * answers the service's calls with the id and tracking settings it was given.
 */
package com.google.android.gms.ads.identifier;

import android.os.Parcel;

import jalmevex.AdvertisingIdServiceStub;

public final class AdvertisingIdServiceStandIn extends AdvertisingIdServiceStub {
    static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    final String adId;
    final boolean limited;
    final boolean disabled;

    public AdvertisingIdServiceStandIn(String adId, boolean limited, boolean disabled) {
        this.adId = adId;
        this.limited = limited;
        this.disabled = disabled;
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public boolean isAdTrackingLimited() {
        return limited;
    }

    @Override
    public boolean isAdTrackingDisabled() {
        return disabled;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        switch (code) {
            case 1:
                reply.writeString(getAdId());
                return true;
            case 2:
                data.readInt();
                reply.writeInt(isAdTrackingLimited() ? 1 : 0);
                return true;
            case 6:
                reply.writeInt(isAdTrackingDisabled() ? 1 : 0);
                return true;
            default:
                return false;
        }
    }
}
