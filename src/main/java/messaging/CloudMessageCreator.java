/*
 * Parcelable creator that rebuilds a CloudMessage from a field-tagged parcel. It reads the object
 * header to find where the object ends, walks the fields up to that point, and keeps only the
 * Intent found in field 1.
 */
package messaging;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;

import app.parcel.ParcelReader;

public final class CloudMessageCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new CloudMessage[size];
  }

  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readObjectHeader(parcel);
    Intent intent = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id. Every other id is
      // skipped, and a repeated field 1 replaces the earlier Intent.
      if ((char) header != 1) {
        ParcelReader.skipField(parcel, header);
      } else {
        intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
      }
    }
    ParcelReader.checkEnd(parcel, end);
    // With no field 1 present, intent stays null.
    return new CloudMessage(intent);
  }
}
