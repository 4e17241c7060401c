package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import quran.model.Juz;
import quran.model.QuranIds;
import quran.model.Sura;
import quran.model.Translation;

/**
 * The app's own Parcelable.Creator for the Quran models, one kind per model (the package is the
 * one the models name). Each kind reads the fields in the order the model's writeToParcel writes
 * them: 17 Juz, 18 QuranIds, 19 Sura, 20 Translation.
 */
public final class SwitchingCreator implements Parcelable.Creator {
    public final int kind;

    public SwitchingCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 17:
                return new Juz(in.readInt(), in.readInt(), Sura.CREATOR.createFromParcel(in), Sura.CREATOR.createFromParcel(in), Sura.CREATOR.createFromParcel(in));
            case 18:
                return new QuranIds(in.readInt(), in.readInt());
            case 19:
                return new Sura(in.readString(), in.createStringArrayList());
            default:
                return new Translation(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 17:
                return new Juz[size];
            case 18:
                return new QuranIds[size];
            case 19:
                return new Sura[size];
            default:
                return new Translation[size];
        }
    }
}
