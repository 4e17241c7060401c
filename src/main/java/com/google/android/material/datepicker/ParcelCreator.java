/*
 * Rebuilds the dua models from a Parcel, with the branch picked by the kind fixed at construction.
 * Kinds 11 and 12 read an id, eight strings and a child count, then read that many nested records
 * through the child model's CREATOR. A Category parcel therefore carries its chapters inline, and
 * each chapter carries its duas. Any kind other than 11 or 12 takes the Dua branch, and newArray
 * splits on kind the same way, so the arrays match the objects built.
 */
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.dua.Category;
import app.dua.Chapter;
import app.dua.Dua;

/**
 * The app's own Parcelable.Creator for the dua models, one kind per model (the package is the one
 * the models name). Each kind reads the fields in the order the model's writeToParcel writes them:
 * 11 Category, 12 Chapter, 13 Dua.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 11: {
                int id = in.readInt();
                String ar = in.readString(), en = in.readString(), fr = in.readString(), indonesian = in.readString();
                String az = in.readString(), de = in.readString(), ms = in.readString(), ru = in.readString();
                // The count comes after the eight strings, matching the write order. A negative
                // count would make the ArrayList constructor throw IllegalArgumentException.
                int count = in.readInt();
                ArrayList<Chapter> chapters = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    chapters.add(Chapter.CREATOR.createFromParcel(in));
                }
                return new Category(id, ar, en, fr, indonesian, az, de, ms, ru, chapters);
            }
            case 12: {
                int id = in.readInt();
                String ar = in.readString(), en = in.readString(), fr = in.readString(), indonesian = in.readString();
                String az = in.readString(), de = in.readString(), ms = in.readString(), ru = in.readString();
                int count = in.readInt();
                ArrayList<Dua> items = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    items.add(Dua.CREATOR.createFromParcel(in));
                }
                return new Chapter(id, ar, en, fr, indonesian, az, de, ms, ru, items);
            }
            // This branch serves kind 13 and also every unknown kind, so a wrong kind reads the
            // parcel as a Dua and does not fail.
            default: {
                int id = in.readInt();
                String ar = in.readString(), en = in.readString(), fr = in.readString(), indonesian = in.readString();
                String az = in.readString(), de = in.readString(), ms = in.readString(), ru = in.readString();
                // Java evaluates arguments left to right, so the ninth and tenth strings in the
                // parcel fill the last two constructor parameters in that order.
                return new Dua(id, ar, en, fr, indonesian, az, de, ms, ru, in.readString(), in.readString());
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 11:
                return new Category[size];
            case 12:
                return new Chapter[size];
            default:
                return new Dua[size];
        }
    }
}
