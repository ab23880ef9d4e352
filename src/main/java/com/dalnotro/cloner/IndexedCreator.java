/*
 * Reads a parcel laid out as a header int and a size, then fields that each start with an
 * id-and-size int, and fills a ParcelableStrings or ParcelableSettings. Each field is bounded by
 * jumping to its start plus its size, and the whole object by jumping to its end. A reader that
 * takes too little or too much therefore never shifts the fields after it. newArray chooses the
 * array type by the same kind rule.
 */
package com.dalnotro.cloner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel creator of the parcelables that ParcelWriter writes, by kind: 4 ParcelableStrings,
 * 9 ParcelableSettings. It reads the object header, then each field by its number; a field it
 * does not know is skipped, and one that was not written keeps its default.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        // The low 16 bits must equal 20293; any other header is rejected before anything else is
        // read.
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int length = readSize(parcel, header);
        int end = parcel.dataPosition() + length;
        // Any kind other than 4 builds ParcelableSettings, not only 9.
        Object result = kind == 4 ? new ParcelableStrings() : new ParcelableSettings();
        while (parcel.dataPosition() < end) {
            // The low 16 bits of this int are the field id; the upper 16 bits give the size
            // through readSize.
            int field = parcel.readInt();
            int size = readSize(parcel, field);
            int start = parcel.dataPosition();
            // A zero-size field is not read at all, so its member keeps its default.
            if (size > 0) {
                if (kind == 4) {
                    readField((ParcelableStrings) result, field & 0xFFFF, parcel);
                } else {
                    readField((ParcelableSettings) result, field & 0xFFFF, parcel);
                }
            }
            // Jumping to start plus size skips unknown ids and any bytes a reader left unread.
            parcel.setDataPosition(start + size);
        }
        // Ends exactly at the object's end, even when the last field ran past it.
        parcel.setDataPosition(end);
        return result;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 4 ? new ParcelableStrings[size] : new ParcelableSettings[size];
    }

    // A size of 0xFFFF in the header's upper half means that the size follows as its own int.
    private static int readSize(Parcel parcel, int header) {
        // E.g. header 0x00084F45 gives size 8, while 0xFFFF4F45 reads the next int as the size.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    private static void readField(ParcelableStrings strings, int id, Parcel parcel) {
        switch (id) {
            case 2: strings.stringField2 = parcel.readString(); break;
            case 3: strings.stringField3 = parcel.readString(); break;
            case 4: strings.stringField4 = parcel.readString(); break;
            case 5: strings.stringField5 = parcel.readString(); break;
            case 6: strings.stringField6 = parcel.readString(); break;
            case 7: strings.stringField7 = parcel.readString(); break;
            case 8: strings.stringField8 = parcel.readString(); break;
            default: break;
        }
    }

    private static void readField(ParcelableSettings settings, int id, Parcel parcel) {
        switch (id) {
            case 2: settings.widthValue = parcel.readInt(); break;
            case 3: settings.heightValue = parcel.readInt(); break;
            case 4: settings.xValue = parcel.readInt(); break;
            case 5: settings.yValue = parcel.readInt(); break;
            case 6: settings.depthValue = parcel.readInt(); break;
            case 7: settings.flagValue = parcel.readInt(); break;
            // Any non-zero int reads as true.
            case 8: settings.enabled = parcel.readInt() != 0; break;
            case 9: settings.label = parcel.readString(); break;
            default: break;
        }
    }
}
