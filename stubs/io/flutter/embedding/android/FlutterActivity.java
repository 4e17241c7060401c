// Stand-in for the Flutter embedding's host screen (io.flutter.embedding.android.FlutterActivity),
// with only the member the app overrides. As the real one does, onCreate asks provideFlutterEngine for
// an engine to reuse and keeps it; there is no Dart UI to show, so the screen stays empty.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
    }

    /** The engine this screen should use instead of making its own; null makes none here. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
