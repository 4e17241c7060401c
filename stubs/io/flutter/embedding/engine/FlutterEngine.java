// Stand-in for the Flutter embedding's engine (io.flutter.embedding.engine.FlutterEngine). Flutter's
// artifacts are not served and the Dart app is not rebuilt: this plain object only stands for the one
// engine the Application holds, which MainActivity reuses. It runs nothing.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {
    private final Context context;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
