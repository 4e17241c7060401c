package com.sylalor.expert

import android.content.Context
import com.sylalor.expert.app.MuslimApp
import io.flutter.embedding.android.FlutterActivity as FlutterHostActivity
import io.flutter.embedding.engine.FlutterEngine

class MainActivity : FlutterHostActivity() {
  // Reuses the engine owned by the application instead of creating a new one
  override fun provideFlutterEngine(context: Context): FlutterEngine {
    // The cast throws ClassCastException unless the application class is MuslimApp.
    return (context.applicationContext as MuslimApp).getFlutterEngine()
  }
}
