/*
 * Rebuilds one of twenty-nine record classes, or a FallbackParcel, from an Android Parcel, picking
 * the class by an int fixed when the creator is built. For cases 0 to 27, createFromParcel reads
 * an end position from readHeader and then loops over numbered fields until the parcel position
 * reaches that end. In that loop the low 16 bits of each header choose the local to fill, and the
 * record is built from those locals after ensureAtEnd runs. Case 28 and the default pass the whole
 * parcel to a constructor instead. newArray uses the same ids to allocate arrays of the matching
 * class, so the two switches must stay in step.
 */
package app.channel;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ConnectionConfiguration;

import data.map.BundleRecord;
import data.map.ConfigGroup;
import data.map.UriRecord;

import stream.ParcelStream;
import fallback.FallbackParcel;

import java.util.ArrayList;

/**
 * Creates the parcelable selected by {@code typeId}, reading its numbered fields from the parcel.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
  /**
   * Never changes after construction, and both createFromParcel and newArray switch on it, so one
   * instance always builds and allocates the same class. Any value outside 0 to 28, including a
   * negative one, selects FallbackParcel in both methods.
   */
  public final int typeId;

  /**
   * Any int is accepted without a range check, because the default branch of each switch covers
   * every id that has no case.
   */
  public TypedParcelCreator(int typeId) {
    this.typeId = typeId;
  }

  /**
   * Reads one record of the selected class, starting at the parcel's current position. For cases 0
   * to 27 the result gathers every recognized field found before the end position. A field that is
   * absent keeps its starting value, and a repeated field keeps the value read last, because each
   * case simply overwrites its local.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Copied to a local before the switch; typeId is final, so the copy only avoids reading the
    // field again.
    int type = typeId;
    // Each case builds a fresh object and returns it at once, so no case falls through into the
    // next.
    switch (type) {
      case 0: {
        // The value from readHeader is kept as end, the position where this record's fields stop.
        // Each field read below must take place while dataPosition is still below it.
        int end = app.widget.AppContainer.readHeader(parcel);
        // Locals start at Java defaults, so when a field is missing the built object receives
        // false, 0 or null instead of the read failing.
        boolean flagField2 = false;
        int intField1 = 0;
        // If end is at or before the current position, the body never runs and the result is
        // ToggleState(0, false).
        while (parcel.dataPosition() < end) {
          // One int header comes before each field. The full int, not just the id, is handed to
          // whichever reader handles the field.
          int header = parcel.readInt();
          // The char cast keeps only the low 16 bits as the field id. For example, a header of
          // 0x00040002 becomes 2 and selects the int reader below, and a header of 0x00040007
          // becomes 7 and goes to the default.
          switch ((char) header) {
            case 1: {
              intField1 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 2: {
              flagField2 = app.widget.AppContainer.readBooleanField(parcel, header);
              break;
            }
            // Any id other than 1 or 2, including 0, goes to skipUnknownField with the full
            // header, and then the loop reads the next header.
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        // The loop stops only once dataPosition is no longer below end, so this call always sees a
        // position at or past end.
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        return new ToggleState(intField1, flagField2);
      }
      // Reads a string at id 1 and ints at ids 2 and 3. Cases 18 and 19 also read this class
      // nested inside their records, through LabeledRange.CREATOR.
      case 1: {
        int end = app.widget.AppContainer.readHeader(parcel);
        String stringField1 = null;
        int intField2 = 0;
        int intField3 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              stringField1 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 3: {
              intField3 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // The arguments follow id order 1, 2, 3, which several later cases do not do.
        return new LabeledRange(stringField1, intField2, intField3);
      }
      // No id 1 is handled here, so a field numbered 1 goes to the default and is skipped. Ids 2
      // to 5 hold a binder, an IntentFilter array and two strings.
      case 2: {
        int end = app.widget.AppContainer.readHeader(parcel);
        String stringField4 = null;
        String stringField5 = null;
        IBinder binder = null;
        IntentFilter[] filters = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              binder = app.widget.AppContainer.readBinderField(parcel, header);
              break;
            }
            case 3: {
              // IntentFilter.CREATOR is passed so that the reader can build each element of the
              // array.
              filters = (IntentFilter[]) app.widget.AppContainer.readTypedArrayField(parcel, header, IntentFilter.CREATOR);
              break;
            }
            case 4: {
              stringField4 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 5: {
              stringField5 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // The constructor takes the binder from id 2 first and then the filters and the two
        // strings. Any of them is null when its field is absent.
        return new BinderFilterRequest(binder, filters, stringField4, stringField5);
      }
      // The ids and the constructor order differ here. The strings from ids 3 and 5 come first,
      // then the int from id 2, then the bytes from id 4. If either side is reordered, this
      // mapping has to be rechecked.
      case 3: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField2 = 0;
        String stringField3 = null;
        String stringField5 = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 3: {
              stringField3 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 4: {
              bytes = app.widget.AppContainer.readByteArrayField(parcel, header);
              break;
            }
            case 5: {
              stringField5 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        return new PayloadMessage(stringField3, stringField5, intField2, bytes);
      }
      case 4: {
        int end = app.widget.AppContainer.readHeader(parcel);
        String stringField1 = null;
        DataHolder dataHolder = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              stringField1 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 2: {
              // DataHolder.CREATOR reads the nested value at this position, so it is consumed
              // before the loop tests the position against end again.
              dataHolder = (DataHolder) app.widget.AppContainer.readParcelableField(parcel, header, DataHolder.CREATOR);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // If field 2 is absent, the event is built with a null holder.
        return new DataHolderEvent(stringField1, dataHolder);
      }
      // Id 1 is not handled here. Ids 2 and 3 are strings, id 4 is an int and id 5 is a boolean.
      case 5: {
        int end = app.widget.AppContainer.readHeader(parcel);
        boolean flagField5 = false;
        String stringField2 = null;
        String stringField3 = null;
        int intField4 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              stringField2 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 3: {
              stringField3 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 4: {
              intField4 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 5: {
              flagField5 = app.widget.AppContainer.readBooleanField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // Arguments are taken from ids 2, 4, 3, 5 in that order, which is not field order. The
        // boolean stays false when id 5 is absent.
        return new StatusRecord(stringField2, intField4, stringField3, flagField5);
      }
      case 6: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField2 = 0;
        NestedRecord nestedRecord = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 3: {
              // The nested record is read through NestedRecord.CREATOR. If id 3 never appears,
              // ChildRef receives null.
              nestedRecord = (NestedRecord) app.widget.AppContainer.readParcelableField(parcel, header, NestedRecord.CREATOR);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        return new ChildRef(intField2, nestedRecord);
      }
      case 7: {
        // Reads strings at ids 2 and 3 and a long at id 4. The same class is read as list elements
        // in case 15.
        int end = app.widget.AppContainer.readHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;
        long longField4 = 0L;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              stringField2 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 3: {
              stringField3 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 4: {
              longField4 = app.widget.AppContainer.readLongField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // The arguments are string 2, long 4, string 3: the long sits between the two strings.
        return new LayerWrapper(stringField2, longField4, stringField3);
      }
      case 8: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField2 = 0;
        String stringField3 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 3: {
              stringField3 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // Built in field order, an int from id 2 and a string from id 3. The string stays null
        // when it is missing.
        return new TaggedValue(intField2, stringField3);
      }
      case 9: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField2 = 0;
        NestedValue nestedValue = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 3: {
              // Read through NestedValue.CREATOR like the nested record in case 6. The layout
              // matches case 6 apart from the nested class and the wrapper built.
              nestedValue = (NestedValue) app.widget.AppContainer.readParcelableField(parcel, header, NestedValue.CREATOR);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        return new ValueWrapper(intField2, nestedValue);
      }
      // Only id 2 is handled, so a record holding only other ids, such as 1 or 3, builds
      // SingleIntValue(0).
      case 10: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        return new SingleIntValue(intField2);
      }
      case 11: {
        int end = app.widget.AppContainer.readHeader(parcel);
        String stringField1 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              stringField1 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // stringField1 stays null unless id 1 appears.
        return new StringValue(stringField1);
      }
      case 12: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField1 = 0;
        int intField2 = 0;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              intField1 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 3: {
              bytes = app.widget.AppContainer.readByteArrayField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // The byte array from id 3 comes first, before the ints from ids 1 and 2.
        return new BytesRange(bytes, intField1, intField2);
      }
      case 13: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField2 = 0;
        int intField3 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 3: {
              intField3 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // Both ints default to 0, so an empty record gives IntPair(0, 0).
        return new IntPair(intField2, intField3);
      }
      // The code matches case 10 line for line and differs only in the class it returns.
      case 14: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        return new IntValue(intField2);
      }
      case 15: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField2 = 0;
        long longField3 = 0L;
        ArrayList<LayerWrapper> layers = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 3: {
              longField3 = app.widget.AppContainer.readLongField(parcel, header);
              break;
            }
            case 4: {
              // Elements are built with LayerWrapper.CREATOR, the class that case 7 returns. When
              // id 4 is absent, layers stays null instead of becoming an empty list.
              layers = app.widget.AppContainer.readTypedListField(parcel, header, LayerWrapper.CREATOR);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        return new LongListEntry(intField2, longField3, layers);
      }
      case 16: {
        int end = app.widget.AppContainer.readHeader(parcel);
        byte byteField2 = 0;
        byte byteField3 = 0;
        String stringField4 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              // readByteField yields a Java byte, so each of the two values lies in -128 to 127.
              byteField2 = app.widget.AppContainer.readByteField(parcel, header);
              break;
            }
            case 3: {
              byteField3 = app.widget.AppContainer.readByteField(parcel, header);
              break;
            }
            case 4: {
              stringField4 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        return new ByteStringPair(byteField2, byteField3, stringField4);
      }
      // Handles twelve ids, 2 through 13: an int at 2, strings at 3 to 8 and at 13, and bytes at 9
      // to 12. For example, a header whose low 16 bits are 13 fills stringField13, the last
      // constructor argument.
      case 17: {
        int end = app.widget.AppContainer.readHeader(parcel);
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        String stringField13 = null;
        byte byteField9 = 0;
        byte byteField10 = 0;
        byte byteField11 = 0;
        byte byteField12 = 0;
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 3: {
              stringField3 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 4: {
              stringField4 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 5: {
              stringField5 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 6: {
              stringField6 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 7: {
              stringField7 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 8: {
              stringField8 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 9: {
              byteField9 = app.widget.AppContainer.readByteField(parcel, header);
              break;
            }
            case 10: {
              byteField10 = app.widget.AppContainer.readByteField(parcel, header);
              break;
            }
            case 11: {
              byteField11 = app.widget.AppContainer.readByteField(parcel, header);
              break;
            }
            case 12: {
              byteField12 = app.widget.AppContainer.readByteField(parcel, header);
              break;
            }
            case 13: {
              stringField13 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // The arguments follow id order 2 to 13, so a new id has to be added both to the switch
        // and to this list in the right place.
        return new ExtendedRecord(intField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, byteField9, byteField10, byteField11, byteField12, stringField13);
      }
      case 18: {
        int end = app.widget.AppContainer.readHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;
        String stringField4 = null;
        String stringField5 = null;
        // A boxed Float lets a missing id 6 reach the constructor as null, which stays distinct
        // from an explicit 0.0f.
        Float floatField6 = null;
        FlagList flagList = null;
        LabeledRange labeledRange = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              stringField1 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 2: {
              stringField2 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 3: {
              // The same class that case 1 builds, read here as a nested value.
              labeledRange = (LabeledRange) app.widget.AppContainer.readParcelableField(parcel, header, LabeledRange.CREATOR);
              break;
            }
            case 4: {
              stringField4 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 5: {
              stringField5 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 6: {
              floatField6 = app.widget.AppContainer.readFloatField(parcel, header);
              break;
            }
            case 7: {
              // FlagList is the class that case 20 builds, read nested through its CREATOR.
              flagList = (FlagList) app.widget.AppContainer.readParcelableField(parcel, header, FlagList.CREATOR);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // The arguments follow id order 1 to 7.
        return new ComplexRecord(stringField1, stringField2, labeledRange, stringField4, stringField5, floatField6, flagList);
      }
      case 19: {
        int end = app.widget.AppContainer.readHeader(parcel);
        LabeledRange labeledRange = null;
        int intField1 = 0;
        ArrayList<ComplexRecord> records = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              intField1 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 2: {
              // A list of ComplexRecord, the class that case 18 builds, with each element made by
              // ComplexRecord.CREATOR. It stays null when id 2 is absent.
              records = app.widget.AppContainer.readTypedListField(parcel, header, ComplexRecord.CREATOR);
              break;
            }
            case 3: {
              labeledRange = (LabeledRange) app.widget.AppContainer.readParcelableField(parcel, header, LabeledRange.CREATOR);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // Arguments follow id order 1, 2, 3: the int, the list, then the range.
        return new ListHolder(intField1, records, labeledRange);
      }
      case 20: {
        int end = app.widget.AppContainer.readHeader(parcel);
        boolean flagField1 = false;
        // A raw ArrayList that holds whatever readStringListField returns. It is null when id 2 is
        // missing.
        ArrayList stringListField2 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              flagField1 = app.widget.AppContainer.readBooleanField(parcel, header);
              break;
            }
            case 2: {
              stringListField2 = app.widget.AppContainer.readStringListField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // The list from id 2 comes before the boolean from id 1.
        return new FlagList(stringListField2, flagField1);
      }
      // The same layout as case 0, an int at id 1 and a boolean at id 2. Only the resulting class
      // differs.
      case 21: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField1 = 0;
        boolean flagField2 = false;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              intField1 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 2: {
              flagField2 = app.widget.AppContainer.readBooleanField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        return new FlagInt(intField1, flagField2);
      }
      case 22: {
        int end = app.widget.AppContainer.readHeader(parcel);
        int intField1 = 0;
        int intField2 = 0;
        int intField3 = 0;
        int intField4 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              intField1 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 3: {
              intField3 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 4: {
              intField4 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // Builds the library's AppTheme from four ints at ids 1 to 4, in id order. Any missing one
        // is 0.
        return new AppTheme(intField1, intField2, intField3, intField4);
      }
      // Ids 2 to 5 hold bytes, a string, a file descriptor and a uri. The library's Asset
      // constructor takes them in that order, and any absent one is null.
      case 23: {
        int end = app.widget.AppContainer.readHeader(parcel);
        Uri uri = null;
        ParcelFileDescriptor descriptor = null;
        String stringField3 = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              bytes = app.widget.AppContainer.readByteArrayField(parcel, header);
              break;
            }
            case 3: {
              stringField3 = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 4: {
              // The descriptor is read through ParcelFileDescriptor.CREATOR, in the same way as
              // the uri below is read through Uri.CREATOR.
              descriptor = (ParcelFileDescriptor) app.widget.AppContainer.readParcelableField(parcel, header, ParcelFileDescriptor.CREATOR);
              break;
            }
            case 5: {
              uri = (Uri) app.widget.AppContainer.readParcelableField(parcel, header, Uri.CREATOR);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        return new Asset(bytes, stringField3, descriptor, uri);
      }
      case 24: {
        int end = app.widget.AppContainer.readHeader(parcel);
        String host = null;
        String ifaces = null;
        int intField4 = 0;
        int intField5 = 0;
        boolean flagField6 = false;
        boolean flagField7 = false;
        String hostInetSocketAddress = null;
        boolean flagField9 = false;
        // connectTimeoutMs and readTimeoutMs are declared String and read with readStringField, so
        // the constructor receives them as text.
        String connectTimeoutMs = null;
        String readTimeoutMs = null;
        int maxRequests = 0;
        ArrayList<String> meteredDomains = null;
        boolean thirdParties = false;
        // This is the only local in the whole switch that starts at a value other than its Java
        // default. A record without id 15 therefore builds with true here, not false.
        boolean allowGooglePlayServicesRequestsOnly = true;
        ConfigGroup discoveryConfig = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              host = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 3: {
              ifaces = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 4: {
              intField4 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 5: {
              intField5 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 6: {
              flagField6 = app.widget.AppContainer.readBooleanField(parcel, header);
              break;
            }
            case 7: {
              flagField7 = app.widget.AppContainer.readBooleanField(parcel, header);
              break;
            }
            case 8: {
              hostInetSocketAddress = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 9: {
              flagField9 = app.widget.AppContainer.readBooleanField(parcel, header);
              break;
            }
            case 10: {
              connectTimeoutMs = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 11: {
              readTimeoutMs = app.widget.AppContainer.readStringField(parcel, header);
              break;
            }
            case 12: {
              maxRequests = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            case 13: {
              meteredDomains = app.widget.AppContainer.readStringListField(parcel, header);
              break;
            }
            case 14: {
              thirdParties = app.widget.AppContainer.readBooleanField(parcel, header);
              break;
            }
            case 15: {
              allowGooglePlayServicesRequestsOnly = app.widget.AppContainer.readBooleanField(parcel, header);
              break;
            }
            case 16: {
              // ConfigGroup is the class that case 25 builds, read here as a nested value through
              // its CREATOR.
              discoveryConfig = (ConfigGroup) app.widget.AppContainer.readParcelableField(parcel, header, ConfigGroup.CREATOR);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // Fifteen arguments, taken in id order 2 through 16, for the library's
        // ConnectionConfiguration. Ids 0 and 1 are not handled and are skipped.
        return new ConnectionConfiguration(host, ifaces, intField4, intField5, flagField6, flagField7, hostInetSocketAddress, flagField9, connectTimeoutMs, readTimeoutMs, maxRequests, meteredDomains, thirdParties, allowGooglePlayServicesRequestsOnly, discoveryConfig);
      }
      case 25: {
        int end = app.widget.AppContainer.readHeader(parcel);
        ArrayList uriRecords = null;
        ArrayList stringListField2 = null;
        ArrayList stringListField3 = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              // Elements are built by UriRecord.CREATOR, UriRecord being the class that case 26
              // returns.
              uriRecords = app.widget.AppContainer.readTypedListField(parcel, header, UriRecord.CREATOR);
              break;
            }
            case 2: {
              stringListField2 = app.widget.AppContainer.readStringListField(parcel, header);
              break;
            }
            case 3: {
              stringListField3 = app.widget.AppContainer.readStringListField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // The arguments follow id order 1 to 3. Each of the three lists is null if its field is
        // absent.
        return new ConfigGroup(uriRecords, stringListField2, stringListField3);
      }
      case 26: {
        int end = app.widget.AppContainer.readHeader(parcel);
        Uri uri = null;
        int intField2 = 0;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 1: {
              uri = (Uri) app.widget.AppContainer.readParcelableField(parcel, header, Uri.CREATOR);
              break;
            }
            case 2: {
              intField2 = app.widget.AppContainer.readIntField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // A uri from id 1 and an int from id 2, given in that order.
        return new UriRecord(uri, intField2);
      }
      // Ids 1 and 3 are not handled, so those fields go to the default and are skipped. Only ids
      // 2, 4, 5 and 6 fill locals.
      case 27: {
        int end = app.widget.AppContainer.readHeader(parcel);
        long longField6 = 0L;
        Uri uri = null;
        byte[] bytes = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          switch ((char) header) {
            case 2: {
              uri = (Uri) app.widget.AppContainer.readParcelableField(parcel, header, Uri.CREATOR);
              break;
            }
            case 4: {
              bundle = app.widget.AppContainer.readBundleField(parcel, header);
              break;
            }
            case 5: {
              bytes = app.widget.AppContainer.readByteArrayField(parcel, header);
              break;
            }
            case 6: {
              longField6 = app.widget.AppContainer.readLongField(parcel, header);
              break;
            }
            default: {
              app.widget.AppContainer.skipUnknownField(parcel, header);
            }
          }
        }
        app.widget.AppContainer.ensureAtEnd(parcel, end);
        // Arguments come from ids 2, 4, 5, 6: the uri, the bundle, the bytes and then the long.
        return new BundleRecord(uri, bundle, bytes, longField6);
      }
      // There is no header or field loop here. The parcel is passed whole to the ParcelStream
      // constructor, and no end position is checked afterwards.
      case 28: {
        return new ParcelStream(parcel);
      }
      // Any other typeId, negatives included, passes the parcel to FallbackParcel in the same way
      // as case 28.
      default: {
        return new FallbackParcel(parcel);
      }
    }
  }

  /**
   * Allocates an array of n null slots whose element class is the one createFromParcel returns for
   * the same typeId. Java throws NegativeArraySizeException when n is negative. A new id needs a
   * case here as well as in createFromParcel, or its arrays would have the FallbackParcel element
   * class.
   */
  @Override
  public final Object[] newArray(int n) {
    switch (this.typeId) {
      case 0: {
        return new ToggleState[n];
      }
      case 1: {
        return new LabeledRange[n];
      }
      case 2: {
        return new BinderFilterRequest[n];
      }
      case 3: {
        return new PayloadMessage[n];
      }
      case 4: {
        return new DataHolderEvent[n];
      }
      case 5: {
        return new StatusRecord[n];
      }
      case 6: {
        return new ChildRef[n];
      }
      case 7: {
        return new LayerWrapper[n];
      }
      case 8: {
        return new TaggedValue[n];
      }
      case 9: {
        return new ValueWrapper[n];
      }
      case 10: {
        return new SingleIntValue[n];
      }
      case 11: {
        return new StringValue[n];
      }
      case 12: {
        return new BytesRange[n];
      }
      case 13: {
        return new IntPair[n];
      }
      case 14: {
        return new IntValue[n];
      }
      case 15: {
        return new LongListEntry[n];
      }
      case 16: {
        return new ByteStringPair[n];
      }
      case 17: {
        return new ExtendedRecord[n];
      }
      case 18: {
        return new ComplexRecord[n];
      }
      case 19: {
        return new ListHolder[n];
      }
      case 20: {
        return new FlagList[n];
      }
      case 21: {
        return new FlagInt[n];
      }
      case 22: {
        return new AppTheme[n];
      }
      case 23: {
        return new Asset[n];
      }
      case 24: {
        return new ConnectionConfiguration[n];
      }
      case 25: {
        return new ConfigGroup[n];
      }
      case 26: {
        return new UriRecord[n];
      }
      case 27: {
        return new BundleRecord[n];
      }
      case 28: {
        return new ParcelStream[n];
      }
      // This matches the default of createFromParcel, so an id with no case still gets an array
      // whose class matches the objects it reads.
      default: {
        return new FallbackParcel[n];
      }
    }
  }
}
