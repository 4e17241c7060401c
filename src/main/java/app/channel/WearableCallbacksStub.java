/*
 * Receives binder transactions for a callbacks interface and branches on the transaction code. For
 * every listed code, onTransact hands the request parcel and the matching CREATOR to p_2.a. Only
 * codes 3 and 11 go on to a callback, onEventReceived or onStatusReceived, and both throw
 * UnsupportedOperationException unless a subclass overrides them. Every other listed code throws
 * whatever WakeLockIntentHelper.unknownTransaction returns, and codes with no case return false.
 */
package app.channel;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.wearable.p_2;

import app.ui.node.WakeLockIntentHelper;

import binder.BinderStub;

public abstract class WearableCallbacksStub extends BinderStub implements WearableCallbacks {
    /**
     * Passes the interface name string and the integer 5 to BinderStub.
     */
    public WearableCallbacksStub() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks", 5);
    }

    /**
     * Returns true only after a dispatched callback finishes without throwing, and false for a
     * code with no case. Codes 2, 4 to 10, 12 to 20, 22, 23, 26 to 30, 34 to 43 and 46 to 48 never
     * return normally.
     */
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Codes 1, 21, 24, 25, 31 to 33, 44, 45, and anything below 1 or above 48, reach the
        // default branch.
        switch (i) {
            case 2:
                p_2.a(parcel, ConnectionConfigHolder.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 3:
                DataHolderPair dataHolderPair = (DataHolderPair) p_2.a(parcel, DataHolderPair.CREATOR);
                p_2.b(parcel);
                // If onEventReceived is not overridden, it throws here. The writeNoException call
                // below is then skipped and the exception leaves onTransact.
                onEventReceived(dataHolderPair);
                break;
            case 4:
                p_2.a(parcel, DataPair.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 5:
                // Code 5 uses the library's DataHolder.CREATOR rather than one of this package's
                // types.
                p_2.a(parcel, DataHolder.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 6:
                p_2.a(parcel, ServiceStatus.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 7:
                p_2.a(parcel, IntPair.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 8:
                p_2.a(parcel, ChannelResult.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 9:
                p_2.a(parcel, ChannelStatus.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 10:
                p_2.a(parcel, ItemList.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 11:
                p_2.a(parcel, Status.CREATOR);
                p_2.b(parcel);
                onStatusReceived();
                break;
            case 12:
                p_2.a(parcel, LongListEntry.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 13:
                p_2.a(parcel, ConnectionConfigArrayHolder.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 14:
                p_2.a(parcel, ChildRef.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 15:
                // Codes 15 and 16 both use NodeInfo.CREATOR and behave the same way.
                p_2.a(parcel, NodeInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 16:
                p_2.a(parcel, NodeInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 17:
                p_2.a(parcel, DataItemInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 18:
                p_2.a(parcel, ServiceLocator.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 19:
                p_2.a(parcel, ChannelInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 20:
                p_2.a(parcel, YouTubePlayerHost.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 22:
                p_2.a(parcel, ResultInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 23:
                p_2.a(parcel, EventInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 26:
                p_2.a(parcel, IntValue.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 27:
                p_2.a(parcel, CodeOnly.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 28:
                p_2.a(parcel, RequestInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 29:
                p_2.a(parcel, ResponseInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 30:
                p_2.a(parcel, SessionInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 34:
                p_2.a(parcel, BytesPayload.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 35:
                p_2.a(parcel, StreamInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 36:
                p_2.a(parcel, StringIntPair.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 37:
                p_2.a(parcel, IntStringPair.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 38:
                p_2.a(parcel, MessageInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 39:
                p_2.a(parcel, PayloadInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 40:
                p_2.a(parcel, ListHolder.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 41:
                p_2.a(parcel, FileInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 42:
                p_2.a(parcel, MessagingServiceHelper.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 43:
                p_2.a(parcel, ToggleState.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 46:
                p_2.a(parcel, FlagInt.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 47:
                p_2.a(parcel, ExtraInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            case 48:
                p_2.a(parcel, GroupInfo.CREATOR);
                throw WakeLockIntentHelper.unknownTransaction(parcel);
            default:
                return false;
        }
        // Reached only from cases 3 and 11, after their callback returns. It marks the reply
        // parcel as carrying no exception before the code is reported as handled.
        parcel2.writeNoException();
        return true;
    }

    /**
     * This is the default for code 3. A subclass that wants event callbacks must override it, or
     * every code-3 transaction fails with UnsupportedOperationException.
     */
    @Override
    public void onEventReceived(DataHolderPair dataHolderPair) {
        throw new UnsupportedOperationException();
    }

    /**
     * This is the default for code 11. Without an override, every code-11 transaction fails with
     * UnsupportedOperationException.
     */
    @Override
    public void onStatusReceived() {
        throw new UnsupportedOperationException();
    }
}
