/*
 * Keeps the current recorder for a session's user log, starting with and falling back to a shared
 * no-op recorder.
 */
package app.tape;

import files.FileStore;

public final class UserLogHolder {
    public static final FavoritesRouter NO_OP = new FavoritesRouter();
    public final FileStore fileStore;
    public Recorder recorder;

    public UserLogHolder(FileStore fileStore) {
        this.fileStore = fileStore;
        this.recorder = NO_OP;
    }

    // Without a session id the no-op recorder stays in place.
    public final void open(String sessionId) {
        // The outgoing recorder is reset before it is replaced, on every call. A non-null id then
        // gets a FileRecorder on that session's userlog file.
        this.recorder.reset();
        this.recorder = NO_OP;
        if (sessionId == null) {
            return;
        }
        this.recorder = new FileRecorder(this.fileStore.getSessionFile(sessionId, "userlog"));
    }

    public UserLogHolder(FileStore fileStore, String sessionId) {
        this(fileStore);
        open(sessionId);
    }
}
